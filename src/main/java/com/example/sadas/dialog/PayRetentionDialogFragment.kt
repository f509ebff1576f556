/*
 * Shows a renewal retention dialog with up to three poster images, a renew button and two ways to
 * close it. newInstance puts an optional poster URL list into the arguments. initData hands that
 * list to PayRetentionViewModel, and initObserver fills the three image slots from the LiveData
 * the view model publishes. The renew button calls the externally set callback and then dismisses.
 * The refuse and close buttons only dismiss. Back presses and outside touches cannot cancel the
 * dialog.
 */
package com.example.sadas.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.example.sadas.R
import com.example.sadas.base.BaseVmDialogFragment
import com.example.sadas.databinding.DialogPayRetentionBinding
import com.example.sadas.ext.getDrawableCompat
import com.example.sadas.ext.singleClick
import com.example.sadas.utils.ImageOptions
import com.example.sadas.utils.dpToPx
import com.example.sadas.utils.loadImage

/**
 * 付费留存挽回
 *
 * @see newInstance
 */
class PayRetentionDialogFragment :
    BaseVmDialogFragment<PayRetentionViewModel, DialogPayRetentionBinding>() {

    // 外部设置的续订点击回调
    @set:JvmName("assignOnContinuePayClickListener")
    var onContinuePayClickListener: (() -> Unit)? = null

    fun setOnContinuePayClickListener(listener: () -> Unit) { onContinuePayClickListener = listener }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogPayRetentionBinding {
        return DialogPayRetentionBinding.inflate(inflater, container, false)
    }

    override fun layoutRes(): Int {
        return R.layout.dialog_pay_retention
    }

    override fun viewModelClass(): Class<PayRetentionViewModel> {
        return PayRetentionViewModel::class.java
    }

    /**
     * Fragment-level and dialog-level cancelable are both turned off, and outside touches are
     * ignored, so the buttons are the only way out.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // 配合“dialog.setCancelable(false)”的属性，阻止边缘点击时的 onCancel 事件的触发
        setCancelable(false)
        return super.onCreateDialog(savedInstanceState).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun initView() {
        // Only the two top corners are rounded, by 15dp converted to pixels.
        binding.ivBg.loadImage(context.getDrawableCompat(R.drawable.bg_pay_retention), ImageOptions().apply {
            topLeftRadius = 15f.dpToPx()
            topRightRadius = 15f.dpToPx()
        })
    }

    override fun initData() {
        // If the arguments hold no list, null is passed, and the view model then fetches posters
        // itself.
        mViewModel.fetchPayRetentionPosterList(arguments?.getStringArrayList(POSTER_LIST_KEY))
    }

    override fun initListener() {
        // 按钮：拒绝
        binding.tvRefuse.singleClick {
            dismiss()
        }
        // 按钮：续订
        binding.tvContinuePay.singleClick {
            // The callback runs before dismiss. With no callback set, this button only closes the
            // dialog.
            onContinuePayClickListener?.invoke()
            dismiss()
        }
        // 按钮：关闭
        binding.ivClose.singleClick {
            dismiss()
        }
    }

    override fun initObserver() {
        // Slot i shows posterList[i]. A missing or empty URL makes that slot INVISIBLE, so it
        // keeps its space, but loadImage is still called with that value. For example, a two-item
        // list hides the third slot, and items past the third are ignored.
        mViewModel.payRetentionPosterList.observe(this) { posterList ->
            arrayOf(binding.ivMediaImage1, binding.ivMediaImage2, binding.ivMediaImage3).forEachIndexed { index, view ->
                posterList.getOrNull(index).let { posterUrl ->
                    view.visibility = if (posterUrl.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                    // The 8dp radius is converted to pixels and truncated to an Int.
                    view.loadImage(posterUrl, ImageOptions().apply {
                        cornersRadius = 8f.dpToPx().toInt()
                    })
                }
            }
        }
    }

    fun show(manager: FragmentManager) {
        // Uses a fixed tag for this dialog.
        super.show(manager, "PayRetentionDialogFragment")
    }

    companion object {
        private const val POSTER_LIST_KEY = "poster_list_key"
        private const val ACTIVE_VIP_TYPE_KEY = "active_vip_type_key"

        /**
         * 展示用户到期后需挽留的[PayRetentionDialogFragment]
         *
         * 你可以传递具体海报信息，否则内部从热门影视里获取
         * @param postList 海报地址列表，可为空
         * @param activeVipType 当前激活的 VIP 会员的类型
         * */
        fun newInstance(
            postList: ArrayList<String>? = null,
            activeVipType: String? = null
        ) = PayRetentionDialogFragment().apply {
            // bundleOf stores omitted parameters as null, so getStringArrayList in initData
            // returns null for them.
            arguments = bundleOf(
                POSTER_LIST_KEY to postList,
                ACTIVE_VIP_TYPE_KEY to activeVipType
            )
        }
    }
}
