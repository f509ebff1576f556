/*
 * Shows a bottom sheet offering two ways to get images: take a new photo with the camera or pick
 * existing ones from the gallery. For the camera, it checks or requests the camera permission,
 * creates a file in the app's external pictures folder, and hands the camera a content URI for it;
 * on success that URI goes to takePhotoResult. For the gallery, it builds a picker intent sized by
 * imgMax and sends the collected URIs to pickImagesResult. Both result handlers close the dialog,
 * so callers set the callback fields before showing it.
 */
package com.zennefen.music.view.dialog

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.ext.SdkExtensions
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager
import com.zennefen.music.R
import com.zennefen.music.databinding.ViewPhotoDialogLayoutBinding
import com.lanbetix.common.zennefen.base.BaseDialog
import com.lanbetix.common.zennefen.conl.PermissionEnum
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener
import com.lanbetix.common.zennefen.view.PermissionCustomDialog
import com.permissionx.guolindev.PermissionX
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * imgMax caps how many images the gallery may return; only a value above 1 turns on multiple
 * selection.
 */
class BottomPhotoDialog(var imgMax: Int) : BaseDialog<ViewPhotoDialogLayoutBinding>() {

    // The system recreates a shown dialog (a turn of the phone, a process restored) through a
    // constructor without arguments; onCreate closes that copy.
    constructor() : this(1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system recreated lacks what its opener gave it, so it closes instead of showing.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        // Makes the window a full-width sheet pinned to the bottom with a dimmed backdrop, and
        // removes the default dialog background.
        dialog?.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            setDimAmount(0.6f)
            setWindowAnimations(R.style.BottomDialogAnimation)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun setupData() {
        super.setupData()
    }

    override fun setupViews() {

    }

    override fun listener() {
        super.listener()
        binding.tvTakePhoto.setDebouncedClickListener {
            context?.let { context ->
                if (PermissionX.isGranted(context, Manifest.permission.CAMERA)) {
                    takePhoto()
                } else {
                    PermissionX.init(this).permissions(Manifest.permission.CAMERA)
                        .onForwardToSettings { scope, deniedList ->
                            PermissionCustomDialog(PermissionEnum.CAMERA.value).show(requireActivity().supportFragmentManager)
                        }
                        .request { allGranted, grantedList, deniedList ->
                            if (allGranted) {
                                takePhoto()
                            }
                        }
                }
            }
        }
        binding.tvAlbum.setDebouncedClickListener {
            // Uses the system photo picker where ACTION_PICK_IMAGES exists (Android 11 with SDK
            // extension 2 or later); older systems fall back to ACTION_PICK on the gallery content
            // URI.
            val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2) {
                Intent(MediaStore.ACTION_PICK_IMAGES).apply {
                    type = "image/*"
                    // The max-count extra is added only when more than one image is allowed, since
                    // the picker selects a single image by default.
                    if (imgMax > 1) putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, imgMax)
                }
            } else {
                Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).apply {
                    type = "image/*"
                    if (imgMax > 1) putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                }
            }
            pickImagesLauncher.launch(intent)
        }

    }

    override fun isCancel(): Boolean {
        return true
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewPhotoDialogLayoutBinding {
        return ViewPhotoDialogLayoutBinding.inflate(layoutInflater)
    }

    fun show(manager: FragmentManager){
        super.show(manager, "BottomPhotoDialog")
    }

    /**
     * photoURI is held between launching the camera and its result, because TakePicture reports
     * only success, not where the image was written.
     */
    private var currentPhotoPath: String? = null
    var takePhotoResult:((Uri?) -> Unit)? = null
    private var photoURI: Uri? = null
    /**
     * Registered as a property so the launcher exists before the fragment is created, as the
     * Activity Result API requires; a cancelled or failed capture closes the dialog without
     * calling takePhotoResult.
     */
    private val takePictureLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        if (success) {
            takePhotoResult?.invoke(photoURI)
        }
        dismissAllowingStateLoss()
    }

    private fun takePhoto(){
        context?.let { context ->
            val photoFile = createImageFile()
            // The authority must match a FileProvider declared in the app manifest; if the file
            // could not be created, the URI stays null.
            photoURI = photoFile?.let {
                FileProvider.getUriForFile(context, "${context.packageName}.provider", it)
            }
            takePictureLauncher.launch(photoURI)
        }
    }

    private fun createImageFile(): File? {
        return try {
            // Names are JPEG_ plus a yyyyMMdd_HHmmss stamp plus the random suffix createTempFile
            // adds, so two photos in the same second still get distinct files; any exception
            // yields null.
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            val storageDir = context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir).apply {
                currentPhotoPath = absolutePath
            }
        } catch (e: Exception) {
            null
        }
    }

    var pickImagesResult:((List<Uri>) -> Unit)? = null
    /**
     * The list starts empty, so a cancelled pick or a result without data still calls
     * pickImagesResult with an empty list before the dialog closes.
     */
    private val pickImagesLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val selectedImageUris = mutableListOf<Uri>()
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val clipData = data?.clipData
            if (clipData != null) {
                // 多张图片的情况
                for (i in 0 until clipData.itemCount) {
                    val uri = clipData.getItemAt(i).uri
                    selectedImageUris.add(uri)
                }
            } else {
                // 单张图片的情况
                data?.data?.let { selectedImageUris.add(it) }
            }
        }
        pickImagesResult?.invoke(selectedImageUris)
        dismissAllowingStateLoss()
    }

}
