/*
 * Prompts the user to turn on notifications as one step in a display-order chain. The operator
 * must be set through setDisplayOrderOperator before checkDisplay runs. checkDisplay skips
 * straight to the next step when notifications are already enabled, and shows the dialog
 * otherwise. When the shown dialog's view is destroyed, after either button, onDestroyView
 * advances the chain, so next() runs once per path. If there is no main activity, the chain does
 * not advance.
 */
package com.example.sadas.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.example.sadas.R
import com.example.sadas.SadaActivityManager
import com.example.sadas.base.BaseViewModel
import com.example.sadas.base.BaseVmDialogFragment
import com.example.sadas.databinding.DialogOpenNotificationNoticeBinding
import com.example.sadas.display_order.IDisplayOrder
import com.example.sadas.display_order.IDisplayOrderOperator
import com.example.sadas.ext.areNotificationsEnabled
import com.example.sadas.ext.getDrawableCompat
import com.example.sadas.ext.openNotificationSettingPage
import com.example.sadas.ext.singleClick
import com.example.sadas.utils.ImageOptions
import com.example.sadas.utils.dpToPx
import com.example.sadas.utils.loadImage

class OpenNotificationNoticeDialogFragment :
    BaseVmDialogFragment<BaseViewModel, DialogOpenNotificationNoticeBinding>(),
    IDisplayOrder {
    companion object {
        fun newInstance(): OpenNotificationNoticeDialogFragment {
            return OpenNotificationNoticeDialogFragment()
        }
    }

    /**
     * While this is null, every next() call here does nothing.
     */
    private var operator: IDisplayOrderOperator? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogOpenNotificationNoticeBinding {
        return DialogOpenNotificationNoticeBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        binding.ivTopBg.loadImage(
            context.getDrawableCompat(R.drawable.bg_open_notification),
            ImageOptions().apply {
                // Rounds only the top corners, at 15dp converted to pixels.
                topLeftRadius = dpToPx(15f)
                topRightRadius = dpToPx(15f)
            }
        )
    }

    override fun initListener() {
        binding.tvRefuse.singleClick {
            dismiss()
        }
        binding.tvGotoOpen.singleClick {
            // Opens the settings page and closes; the chain advances through onDestroyView whether
            // or not the user enables notifications.
            context?.openNotificationSettingPage()
            dismiss()
        }
    }

    override fun layoutRes(): Int = R.layout.dialog_open_notification_notice
    override fun viewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    fun show(manager: FragmentManager) {
        super.show(manager, "OpenNotificationNoticeDialogFragment")
    }

    /**
     * 检查是否显示当前dialog
     */
    override fun checkDisplay() {
        // With no main activity, this returns without showing the dialog or calling next(), so the
        // chain waits here.
        val mainActivity = SadaActivityManager.getMainActivity() ?: return
        if (mainActivity.areNotificationsEnabled()) {
            // The dialog is never shown on this path, so onDestroyView does not run and this is
            // the only next() call.
            operator?.next()
        } else {
            show(mainActivity.supportFragmentManager)
        }
    }

    override fun setDisplayOrderOperator(operator: IDisplayOrderOperator) {
        this.operator = operator
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Advances the chain after the shown dialog closes by either button.
        operator?.next()
    }
}
