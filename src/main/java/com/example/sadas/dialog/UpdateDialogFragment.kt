/*
 * Shows an app-update dialog that lists the new version's release notes, then downloads and
 * installs its APK. A version check runs on an IO coroutine and maps the server answer. It rejects
 * an answer with no download URL, and otherwise shows the dialog on the main thread. Any failure
 * hands control to the display-order operator instead. initView reads updateInfo, so show must set
 * it before the fragment is added. Cancelability follows allowSkipUpdate except while a download
 * runs, and destroying the view also advances the operator.
 */
package com.example.sadas.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.example.sadas.R
import com.example.sadas.SadaActivityManager
import com.example.sadas.api.RetrofitClient
import com.example.sadas.base.BaseViewModel
import com.example.sadas.base.BaseVmDialogFragment
import com.example.sadas.brvah.base.BaseBindingAdapter
import com.example.sadas.databinding.DialogUpdateBinding
import com.example.sadas.databinding.ItemUpdateInfoBinding
import com.example.sadas.display_order.IDisplayOrder
import com.example.sadas.display_order.IDisplayOrderOperator
import com.example.sadas.entity.AppVersionUpdateInfo
import com.example.sadas.ext.getDrawableCompat
import com.example.sadas.ext.gone
import com.example.sadas.ext.invisible
import com.example.sadas.ext.openInstallManager
import com.example.sadas.ext.showToast
import com.example.sadas.ext.singleClick
import com.example.sadas.ext.visible
import com.example.sadas.utils.ApkDownloadManager
import com.example.sadas.utils.dpToPx
import com.example.sadas.utils.loadImage
import com.example.sadas.utils.ImageOptions
import com.example.sadas.utils.mapper
import com.lzx.starrysky.utils.orDef
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UpdateDialogFragment : BaseVmDialogFragment<BaseViewModel, DialogUpdateBinding>(),
    IDisplayOrder {

    companion object {
        fun newInstance() = UpdateDialogFragment()
    }

    /**
     * Set by setDisplayOrderOperator; while it is null, every next() call here is skipped.
     */
    private var operator: IDisplayOrderOperator? = null
    /**
     * Stays null until show(manager, info) assigns it.
     */
    var updateInfo: AppVersionUpdateInfo? = null

    override fun viewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogUpdateBinding =
        DialogUpdateBinding.inflate(inflater, container, false)

    override fun layoutRes(): Int = R.layout.dialog_update

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the view is torn down, so the next queued display starts however this dialog
        // was closed.
        operator?.next()
    }

    override fun initView() {
        // A fragment the system recreated (rotation, process restore) has no update info: it closes.
        if (updateInfo == null) dismiss()
        // Back press and outside taps follow allowSkipUpdate from the moment the view is built.
        updateCancelable(updateInfo?.allowSkipUpdate.orDef())
        binding.apply {
            ivUpdateBgBottom.loadImage(
                getDrawableCompat(context, R.drawable.bg_update_bottom),
                ImageOptions().apply {
                    topLeftRadius = dpToPx(15f)
                    topRightRadius = dpToPx(15f)
                }
            )

            tvNewVersion.text = "v${updateInfo?.versionName}"

            // Forced update: null?.not() gives null and orDef(false) gives false, so a missing
            // flag keeps both buttons. Only an explicit false hides refuse and lets the update
            // button span the bottom.
            if (updateInfo?.allowSkipUpdate?.not().orDef(false)) {
                tvRefuse.gone()
                viewVerticalDivider.gone()
                tvUpdate.setBackgroundResource(R.drawable.shape_gradient_bg_color_six_to_seven_bottom_left_right_15)
            }

            // Each updateContent string becomes one row; a null list yields an empty adapter.
            rvUpdateInfo.adapter =
                object : BaseBindingAdapter<ItemUpdateInfoBinding, String>(
                    updateInfo?.updateContent?.toMutableList() ?: mutableListOf()
                ) {
                    override fun convertPlus(binding: ItemUpdateInfoBinding, item: String) {
                        binding.tvUpdateInfo.text = item
                    }
                }
        }
    }

    override fun initListener() {
        singleClick(binding.tvRefuse) {
            dismiss()
        }

        singleClick(binding.tvUpdate) {
            // Without a downloadUrl the tap does nothing.
            updateInfo?.downloadUrl?.let { url ->
                ApkDownloadManager.startDownloadApk(
                    url,
                    object : ApkDownloadManager.DownloadListener {
                        // invisible keeps the button row's height so the progress row can take its
                        // place without the dialog resizing.
                        override fun onStart() {
                            binding.viewDivider.gone()
                            binding.llOperateContainer.invisible()
                            binding.llProgressContainer.visible()
                            // The user cannot close the dialog while the APK is downloading.
                            updateCancelable(false)
                        }

                        // For example, 42 sets the bar to 42 and the label to "42%".
                        override fun onProgress(percent: Int) {
                            binding.pbDownloadProgress.progress = percent
                            binding.tvDownloadProgress.text = "${percent}%"
                        }

                        // Buttons and cancelability come back, so the user can tap update again or
                        // skip if the installer is left.
                        override fun onComplete(file: File) {
                            binding.viewDivider.visible()
                            binding.llOperateContainer.visible()
                            binding.llProgressContainer.invisible()
                            updateCancelable(updateInfo?.allowSkipUpdate.orDef())

                            context?.openInstallManager(file)
                        }

                        // Same restore as onComplete plus a toast; another tap on update starts a
                        // fresh download.
                        override fun onError(e: Exception) {
                            binding.viewDivider.visible()
                            binding.llOperateContainer.visible()
                            binding.llProgressContainer.invisible()
                            context?.showToast(R.string.load_error_retry_text)
                            updateCancelable(updateInfo?.allowSkipUpdate.orDef())
                        }
                    })
            }
        }
    }

    /**
     * Use this instead of the plain show so initView finds updateInfo; the tag is fixed.
     */
    fun show(manager: FragmentManager, updateInfo: AppVersionUpdateInfo) {
        this.updateInfo = updateInfo
        super.show(manager, "UpdateDialogFragment")
    }

    /**
     * Used by the display queue. It shows over the main activity's fragment manager, looked up
     * only once the check succeeds.
     */
    override fun checkDisplay() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val newVersionApiData =
                    RetrofitClient.API_SERVICE.checkAppVersion("20250828")
                        .apiData()
                val versionInfo =
                    newVersionApiData.mapper()
                // Throwing here routes an unusable answer to the catch, so the queue moves on
                // instead of showing a dialog whose update button cannot work.
                if (versionInfo.downloadUrl.isNullOrEmpty()) throw IllegalStateException("update info invalid")
                withContext(Dispatchers.Main) {
                    SadaActivityManager.getMainActivity()?.supportFragmentManager?.let {
                        show(it, versionInfo)
                    }
                }
            } catch (e: Exception) {
                // No usable update: hand over to the next queued display
                operator?.next()
            }
        }
    }

    /**
     * Same check as checkDisplay, but it shows on the manager the caller passes in.
     */
    fun checkUpdate(manager: FragmentManager) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val newVersionApiData =
                    RetrofitClient.API_SERVICE.checkAppVersion("20250828")
                        .apiData()
                val versionInfo =
                    newVersionApiData.mapper()
                if (versionInfo.downloadUrl.isNullOrEmpty()) throw IllegalStateException("update info invalid")
                withContext(Dispatchers.Main) {
                    manager?.let {
                        show(it, versionInfo)
                    }
                }
            } catch (e: Exception) {
                operator?.next()
            }
        }
    }

    override fun setDisplayOrderOperator(operator: IDisplayOrderOperator) {
        this.operator = operator
    }

    /**
     * Sets the fragment flag and, once the dialog exists, the live dialog, so the change applies
     * both before and after creation.
     */
    fun updateCancelable(cancelable: Boolean) {
        isCancelable = cancelable
        dialog?.setCancelable(cancelable)
        dialog?.setCanceledOnTouchOutside(cancelable)
    }
}
