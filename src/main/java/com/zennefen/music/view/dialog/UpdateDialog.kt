/*
 * Shows a centered update prompt with the new version name and notes. The confirm button downloads
 * the APK through DownloadApkManager and then opens the installer. While the download runs, the
 * button row turns invisible and the progress row appears; onComplete or onError swaps them back.
 * The close icon appears only when canCancel is true, and every close through dismiss() runs the
 * caller's function afterwards.
 */
package com.zennefen.music.view.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ScreenUtils
import com.zennefen.music.R
import com.zennefen.music.databinding.ViewUpdateDialogLayoutBinding
import com.zennefen.music.ext.getStringCompat
import com.zennefen.music.ext.openInstallManager
import com.zennefen.music.util.DownloadApkManager
import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.base.BaseDialog
import com.lanbetix.common.zennefen.manager.ToastManager
import com.lanbetix.common.zennefen.net.bean.NewCodeData
import com.lanbetix.common.zennefen.utils.DisplayUtils
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener
import java.io.File

/**
 * canCancel decides whether the close icon is offered, and function is the hook run after dismiss.
 */
class UpdateDialog(val canCancel: Boolean, val newCodeData: NewCodeData, val function: () -> Unit) : BaseDialog<ViewUpdateDialogLayoutBinding>() {

    // The system recreates a shown dialog (a turn of the phone, a process restored) through a
    // constructor without arguments; onCreate closes that copy.
    constructor() : this(false, NewCodeData(null, null, null, null), {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system recreated lacks what its opener gave it, so it closes instead of showing.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.window?.apply {
                // Width is 275/375 of the screen, multiplied before dividing so integer math keeps
                // precision: a 1080 px screen gives 1080 * 275 / 375 = 792 px.
                setLayout(ScreenUtils.getScreenWidth() * 275 / 375, ViewGroup.LayoutParams.WRAP_CONTENT)
                setGravity(Gravity.CENTER)
                setDimAmount(0.6f)
                setBackgroundDrawableResource(android.R.color.transparent)
            }
        }
    }


    /**
     * Returns false whatever canCancel holds; for a cancellable prompt, the close icon is the way
     * to close it, not this flag.
     */
    override fun isCancel(): Boolean {
        return false
    }

    override fun onStop() {
        super.onStop()
    }

    override fun setupViews() {
        binding.apply {
            ivCancel.isVisible = canCancel
            // When the server sends no version name, the installed app's own version name is shown
            // instead.
            tvVersion.text = newCodeData.appVersion ?: DisplayUtils.getVersionName(BaseApplicationManager.mBaseApp)
            tvContent.text = newCodeData.versionDescription
            pbDownloadProgress.progress = 0
            pbDownloadProgress.max = 100
            pbDownloadProgress.isRtl = true
            pbDownloadProgress.setTextPadding(5f)
        }
    }

    override fun setupData() {
        super.setupData()
    }

    override fun dismiss() {
        super.dismiss()
        // The callback runs after the dialog has closed, both for the close icon and for any other
        // call to dismiss().
        function.invoke()
    }

    override fun listener() {
        super.listener()
        binding.btSure.setDebouncedClickListener {
            // Without a download URL the tap does nothing and the dialog stays as it is.
            val versionUrl = newCodeData.versionUrl ?: return@setDebouncedClickListener
            DownloadApkManager.startDownloadApk(versionUrl, object : DownloadApkManager.DownloadListener {
                override fun onStart() {
                    // isInvisible keeps the button row's space so the dialog keeps its height. The
                    // close icon is hidden so the prompt cannot be closed mid-download.
                    binding.llOperateContainer.isInvisible = true
                    binding.llProgressContainer.isVisible = true
                    binding.ivCancel.isGone = true
                }

                override fun onProgress(percent: Int) {
                    binding.pbDownloadProgress.progress = percent
                    binding.tvFindVersion.text = context.getStringCompat(R.string.new_version_downloading_text)
                }

                override fun onComplete(file: File) {
                    binding.llOperateContainer.isVisible = true
                    binding.llProgressContainer.isInvisible = true
                    // Restores the close icon only for a cancellable prompt, matching setupViews.
                    binding.ivCancel.isVisible = canCancel
                    // If the dialog is no longer attached, context is null and the installer is
                    // not opened.
                    context?.apply {
                        openInstallManager(file)
                    }
                    binding.tvFindVersion.text = context.getStringCompat(R.string.find_new_version)
                }

                override fun onError(e: Exception) {
                    // The button row returns so the user can tap confirm again after the error.
                    binding.llOperateContainer.isVisible = true
                    binding.llProgressContainer.isInvisible = true
                    ToastManager.showSingleToast(context!!, R.string.load_error_retry_text)
                    binding.ivCancel.isVisible = canCancel
                }
            })
        }
        binding.ivCancel.setDebouncedClickListener {
            dismiss()
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewUpdateDialogLayoutBinding {
        return ViewUpdateDialogLayoutBinding.inflate(layoutInflater)
    }

    fun show(manager: FragmentManager) {
        super.show(manager, "UpdateDialog")
    }

}
