/*
 * Shows a home-page popup image loaded by the view model and sends a tap on it to one of several
 * destinations before closing. The fragment is one step in a display-order chain. checkDisplay
 * uses shared preferences to decide whether to show itself or pass to the next step through the
 * operator, and onDestroyView calls the operator again once the dialog closes. initData requests
 * the popup, and initObserver either dismisses or reveals, dims and fills the dialog. Lifecycle
 * callbacks size the window, set dimming and animations, and report the click fields in onPause.
 */
package com.example.sadas.dialog

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.example.sadas.R
import com.example.sadas.SadaActivityManager
import com.example.sadas.a_audio_book.ui.PlayActivity
import com.example.sadas.a_novel.ui.ReadActivity
import com.example.sadas.a_short_video.ui.ShortVideoDetailActivity
import com.example.sadas.base.BaseVmDialogFragment
import com.example.sadas.databinding.DialogInsertScreenBinding
import com.example.sadas.display_order.IDisplayOrder
import com.example.sadas.display_order.IDisplayOrderOperator
import com.example.sadas.ext.getScreenWidth
import com.example.sadas.ext.isYesterdayOrEarlier
import com.example.sadas.ext.openBrowserWithUrl
import com.example.sadas.ext.payFor
import com.example.sadas.ext.singleClick
import com.example.sadas.main.InsertScreenDialogViewModel
import com.example.sadas.report_data.ReportDataHelper
import com.example.sadas.report_data.entity.PageLeaveReportData
import com.example.sadas.report_data.entity.PopWindowReportData
import com.example.sadas.store.enableShortVideoModule
import com.example.sadas.store.isLogin
import com.example.sadas.store.sadaSelfAdvTimes
import com.example.sadas.ui.login.QuickLoginActivity
import com.example.sadas.ui.task.TaskWelfareActivity
import com.example.sadas.ui.web.WebActivity
import com.example.sadas.utils.Bus
import com.example.sadas.utils.getSpValue
import com.example.sadas.utils.putSpValue
import com.example.sadas.vip.VipActivity

class InsertScreenDialogFragment :
    BaseVmDialogFragment<InsertScreenDialogViewModel, DialogInsertScreenBinding>(),
    IDisplayOrder {

    companion object {
        fun newInstance() = InsertScreenDialogFragment()
    }

    /**
     * Becomes true only when popup data arrives with a target other than "-1". onStart reads it to
     * decide whether dimming is cleared.
     */
    var isLoaded = false

    /**
     * Set through setDisplayOrderOperator. While it is null, every call that advances the chain
     * does nothing.
     */
    private var operator: IDisplayOrderOperator? = null
    val PAGE_ID = "insertScreenPage"
    /**
     * Written by the cover click handler and reported as a string in onPause.
     */
    var buttonType = 0  // 0：未跳转  1：策略跳转
    /**
     * Stays "none" until the cover is tapped, then holds the tapped target type, including types
     * the handler does not recognise.
     */
    var windowType = "none"
    /**
     * Holds contentId for links and packages, albumNameCn for album, drama and novel, and "0"
     * otherwise.
     */
    var targetName = "0"  // 策略跳转位置名称
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogInsertScreenBinding {
        return DialogInsertScreenBinding.inflate(inflater, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Taps outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false)
        // Returns true only for the release of the back key. That marks the release as handled
        // here, so the dialog's own back handling does not get it.
        dialog.setOnKeyListener { _, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_UP
        }
        return dialog
    }

    override fun initData() {
        super.initData()
        // The result arrives through homePopupData, which initObserver observes.
        mViewModel.homeDataPopup()
    }

    override fun initView() {

    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.homePopupData.observe(this) { data ->
            if (data.targetType == "-1") {
                dismiss()
                return@observe
            }

            // The container becomes visible and the dim flag is added only at this point. Until
            // then, onStart keeps the empty dialog from darkening the screen.
            binding.cslContainer.isVisible = true
            isLoaded = true
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // A CustomTarget is used so the bitmap's size is known before it is shown, and the
            // view can be resized to match.
            Glide.with(binding.ivCover).asBitmap().load(data.popupImage).fitCenter().into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // A bitmap with zero or negative height is shown as it is, without resizing.
                    if (resource.height <= 0) {
                        binding.ivCover.setImageBitmap(resource)
                        return
                    }
                    val screenWidth = binding.ivCover.context.getScreenWidth()
                    binding.ivCover.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        width = screenWidth
                        // Keeps the aspect ratio at full screen width. For example, a 1080 px
                        // screen and a 540×720 bitmap give 1080 / 540 × 720 = 1440 px high.
                        height = (screenWidth.toFloat() / resource.width * resource.height).toInt()
                    }
                    binding.ivCover.setImageBitmap(resource)
                }
                // Nothing is done when Glide clears the request. The view keeps the bitmap that
                // was last set.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
            // windowType is recorded before the branch, so onPause reports the target type even
            // when it matches no case.
            binding.ivCover.singleClick {
                windowType = data.targetType
                when (data.targetType) {
                    "inlink" -> {
                        buttonType = 1
                        targetName = data.contentId
                        WebActivity.startActivity(context, data.contentId, "")
                        dismiss()
                    }
                    "outlink" -> {
                        buttonType = 1
                        targetName = data.contentId
                        context?.openBrowserWithUrl(data.contentId)
                        dismiss()
                    }
                    "package" -> {
                        buttonType = 1
                        targetName = data.contentId
                        // Shadows the property with a non-null local. If the fragment has no
                        // context, the click ends here, with buttonType and targetName already
                        // set.
                        val context = context ?: return@singleClick
                        // A logged-out user is sent to login and the dialog stays open, so the
                        // popup can be tapped again after returning.
                        if (!isLogin()) {
                            QuickLoginActivity.startActivity(context)
                        } else {
                            // After the order is created, the dialog closes. A matching
                            // pay-success event, observed below, would also close it.
                            mViewModel.fetchCreateOrder(data.contentId, "1", "popWindow", false, "0", "1")
                            dismiss()
                        }
                    }
                    "orderpage" -> {
                        buttonType = 1
                        targetName = "0"
                        VipActivity.startActivity(context, -1, PAGE_ID, null, null, "popWindow", "0", "1")
                        dismiss()
                    }
                    "album" -> {
                        buttonType = 1
                        targetName = data.albumNameCn
                        PlayActivity.startActivity(
                            context, data.contentId, null, PAGE_ID, null, data.contentId
                        )
                        dismiss()
                    }
                    "drama" -> {
                        buttonType = 1
                        targetName = data.albumNameCn
                        ShortVideoDetailActivity.startActivity(
                            context, data.contentId, data.contentId, 0L, true, PAGE_ID, null, null
                        )
                        dismiss()
                    }
                    "novel" -> {
                        buttonType = 1
                        targetName = data.albumNameCn
                        ReadActivity.startActivity(context, data.contentId, fromPageId = PAGE_ID, fromEventId = null, fromAudioId = null)
                        dismiss()
                    }
                    "point" -> {
                        buttonType = 1
                        targetName = "0"
                        TaskWelfareActivity.startActivity(context, false, PAGE_ID, null, null, null)
                        dismiss()
                    }
                    else -> {
                        // For an unknown target, the fields are reset and the dialog stays open.
                        buttonType = 0
                        targetName = "0"
                    }
                }
            }
        }

        // Closes the dialog when the payment reported on the bus resolves to "1" through payFor.
        Bus.observe<String>("sada_pay_success", this) {
            if (it.payFor() == "1") {
                dismiss()
            }
        }
    }

    override fun initListener() {
        binding.ivClose.singleClick {
            dismiss()
        }
    }

    fun show(manager: FragmentManager) {
        // The tag is fixed, so every show call adds the fragment under the same tag.
        super.show(manager, "SadaSelfAdvDialogFragment")
    }

    override fun checkDisplay() {
        // Teenager mode, or a disabled short-video module, skips the popup and moves to the next
        // step in the chain.
        if (getSpValue("teenagers_model_is_open", false) || !enableShortVideoModule) {
            operator?.next()
            return
        }
        // On the first app launch the flag is cleared and the popup is skipped, so it never shows
        // on that launch.
        if (getSpValue("is_first_open_app", true)) {
            putSpValue("is_first_open_app", false)
            operator?.next()
        } else {
            // The daily counter resets when the stored date is yesterday or earlier. This includes
            // the default 0, so the very first check also resets it.
            if (getSpValue("show_sada_self_adv_times_date", 0L).isYesterdayOrEarlier()) {
                putSpValue("show_sada_self_adv_times_date", System.currentTimeMillis())
                putSpValue("show_sada_self_adv_times", 0)
            }
            val times = getSpValue("show_sada_self_adv_times", 0)
            // Example with sadaSelfAdvTimes = 2: a stored count of 0 shows the popup and stores 1,
            // a count of 1 shows it and stores 2, and a count of 2 moves to the next step.
            if (times >= sadaSelfAdvTimes) {
                operator?.next()
            } else {
                putSpValue("show_sada_self_adv_times", times + 1)
                // The counter is increased before showing. The dialog is shown only when a main
                // activity and its fragment manager are available.
                SadaActivityManager.getMainActivity()?.supportFragmentManager?.let {
                    show(it)
                }
            }
        }
    }

    override fun setDisplayOrderOperator(operator: IDisplayOrderOperator) {
        this.operator = operator
    }
    override fun needInjectLoadingView(): Boolean = true

    override fun layoutRes(): Int = R.layout.dialog_insert_screen

    override fun viewModelClass(): Class<InsertScreenDialogViewModel> =
        InsertScreenDialogViewModel::class.java

    override fun onDestroyView() {
        super.onDestroyView()
        // Once the dialog's view is gone, whether after a tap, a close, a "-1" response or a
        // payment, control passes to the next step in the chain.
        operator?.next()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Full width, with the height following the content, such as the resized cover.
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            if (!isLoaded) {
                clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Animations are cleared on stop. onResume sets the fade animation again 500 ms after
        // resuming, so the resume itself runs without it.
        dialog?.window?.setWindowAnimations(0)
    }

    override fun onResume() {
        super.onResume()
        view?.postDelayed({
            dialog?.window?.setWindowAnimations(R.style.AlphaInOutDownAnimation)
        }, 500)
        // Starts page timing. It is paired with onPageEnd in onPause.
        ReportDataHelper.onPageStart(PAGE_ID)
    }

    override fun onPause() {
        super.onPause()
        ReportDataHelper.onPageEnd(PAGE_ID)
        // Reports on every pause. If the cover was never tapped, the defaults "none", "0" and "0"
        // are sent.
        ReportDataHelper.reportEvent(
            "eventPopWindow",
            PopWindowReportData(windowType, targetName, "$buttonType")
        )
        ReportDataHelper.reportEvent(
            "eventPageVisit",
            PageLeaveReportData(
                PAGE_ID,
                "插屏弹窗",
                pageInTime.toString(),
                System.currentTimeMillis().toString(),
                "mainPage",
                "0",
                "0",
                "0"
            )
        )
    }
}
