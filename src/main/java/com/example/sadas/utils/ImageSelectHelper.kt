/*
 * Lets a screen pick one image from the system content picker and exposes the result as a local
 * file path. The constructor registers a GetContent launcher on the given host. doLaunchChoosePic
 * checks the media-images permission on the top activity, then either launches the picker or first
 * asks through a confirm dialog. A picked URI is copied into app storage and compressed with Luban
 * off the main thread. The resulting path is then posted to selectPicImagePath.
 */
package com.example.sadas.utils

import android.Manifest
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.example.sadas.R
import com.example.sadas.SadaActivityManager
import com.example.sadas.SadaApplication
import com.example.sadas.dialog.ConfirmDialogConfig
import com.example.sadas.dialog.ConfirmDialogFragment
import com.example.sadas.ext.copyUriToFile
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.hasPermissions
import com.example.sadas.ext.requestPermissionsUsePermissionX
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import top.zibin.luban.Luban

/**
 * Registration happens in init, so this must be constructed before the host reaches STARTED, as
 * AndroidX requires for registerForActivityResult. The activity is used if given, otherwise the
 * fragment. With both null the launcher stays null and launch calls do nothing.
 */
class ImageSelectHelper(activity: FragmentActivity?, fragment: Fragment?) {

    private var chooseImageFromGalleryLauncher: ActivityResultLauncher<String>? = null

    init {
        (activity ?: fragment)?.apply {
            chooseImageFromGalleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { imageUri: Uri? ->
                imageUri?.apply {
                    transSelectedPic(this)
                }
            }
        }
    }

    /**
     * init only registers a callback that runs after construction, so this field is initialized
     * before anything is posted to it.
     */
    val selectPicImagePath = MutableLiveData<String>()

    fun doLaunchChoosePic() {
        // Permission checks and the dialog use whatever activity is on top, which may differ from
        // the host that owns the launcher.
        val activity = SadaActivityManager.topActivity ?: return
        if (activity.hasPermissions(arrayOf(Manifest.permission.READ_MEDIA_IMAGES))) {
            chooseImageFromGalleryLauncher?.launch("image/*")
        } else {
            val confirmDialogFragment = ConfirmDialogFragment.newInstance(
                ConfirmDialogConfig(
                    title = activity.getStringCompat(R.string.request_permission_text),
                    content = activity.getStringCompat(R.string.storage_permission_use_reason_text),
                    negativeText = activity.getStringCompat(R.string.cancel_text),
                    positiveText = activity.getStringCompat(R.string.goto_request_permission_text),
                    onPositiveClickListener = {
                        activity.requestPermissionsUsePermissionX(arrayOf(Manifest.permission.READ_MEDIA_IMAGES), onResult = { _, _ ->
                            chooseImageFromGalleryLauncher?.launch("image/*")
                        })
                    }
                )
            )
            confirmDialogFragment.show(activity.supportFragmentManager)
        }
    }

    private fun transSelectedPic(imageUri: Uri?) {
        imageUri ?: return
        // postValue is needed because this runs on an IO thread; observers receive the path on the
        // main thread.
        GlobalScope.launch(Dispatchers.IO) {
            // Any failure in copying or compressing is swallowed, and then nothing is posted.
            runCatching {
                val originalFile = File(SadaApplication.application.filesDir, "pic_${System.currentTimeMillis()}.png")
                SadaApplication.application.copyUriToFile(imageUri, originalFile)
                // get() runs Luban synchronously and returns the output files as a list.
                val compressFiles = Luban.with(SadaApplication.application)
                    .load(originalFile)
                    .get()
                val compressedFile = compressFiles.firstOrNull()
                // The original file is deleted only when a distinct compressed copy exists. If
                // Luban returned nothing, a missing file, or the original's own path, the original
                // path is posted instead.
                if (compressedFile != null && compressedFile.exists() && compressedFile.absolutePath != originalFile.absolutePath) {
                    selectPicImagePath.postValue(compressedFile.absolutePath)
                    originalFile.delete()
                } else {
                    selectPicImagePath.postValue(originalFile.absolutePath)
                }
            }
        }
    }
}
