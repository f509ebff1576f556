/*
 * Explains, after a permission was refused, why it is needed, and on confirm opens the system
 * settings screen that matches the type code. setupViews picks the message text and button labels
 * from the type, listener wires both buttons, and show adds the dialog under a fixed tag. The same
 * type code drives both the message and the settings intent, so a new PermissionEnum value needs a
 * branch in each when block. Both buttons end by dismissing with state loss allowed.
 */
package com.lanbetix.common.zennefen.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.lanbetix.common.zennefen.R
import com.lanbetix.common.zennefen.base.BaseDialog
import com.lanbetix.common.zennefen.conl.PermissionEnum
import com.lanbetix.common.zennefen.databinding.ViewPermissionSettingDialogLayoutBinding
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener

/**
 * 权限被拒后的引导弹窗 type 见 [PermissionEnum]，确定跳到对应的系统设置页
 */
class PermissionCustomDialog(private val type: Int) : BaseDialog<ViewPermissionSettingDialogLayoutBinding>() {

    // The system recreates a shown dialog (a turn of the phone, a process restored) through a
    // constructor without arguments; onCreate closes that copy.
    constructor() : this(PermissionEnum.STORAGE.value)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system recreated lacks what its opener gave it, so it closes instead of showing.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ViewPermissionSettingDialogLayoutBinding.inflate(inflater, container, false)

    override fun setupViews() {
        // Only four type codes have their own text; STORAGE and any unlisted code fall to the
        // storage message, so the constructor without arguments shows that one.
        binding.tvContent.setText(when (type) {
            PermissionEnum.SYSTEM_SETTING.value -> R.string.open_system_permission
            PermissionEnum.MUSIC.value -> R.string.open_music_permission
            PermissionEnum.CAMERA.value -> R.string.open_camera_permission
            PermissionEnum.NOTIFY.value -> R.string.open_notify_permission_tips
            else -> R.string.open_storage_permission
        })
        binding.btCancel.setText(R.string.cancel)
        binding.btSure.setText(R.string.open_now)
    }

    override fun listener() {
        binding.btCancel.setDebouncedClickListener { dismissAllowingStateLoss() }
        binding.btSure.setDebouncedClickListener {
            val context = requireContext()
            // The package URI is used by the write-settings and app-details screens. The
            // notification screen takes the package name as an extra instead, so it gets no URI.
            val uri = Uri.parse("package:" + context.packageName)
            startActivity(when (type) {
                PermissionEnum.SYSTEM_SETTING.value -> Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, uri)
                PermissionEnum.NOTIFY.value -> Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                else -> Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
            })
            // This dismiss runs only after startActivity returns.
            dismissAllowingStateLoss()
        }
    }

    fun show(manager: FragmentManager) {
        // The fixed tag is what findFragmentByTag on the same manager looks up.
        show(manager, "PermissionCustomDialog")
    }
}
