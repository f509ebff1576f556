/*
 * Shows a lock-screen and permission settings screen whose rows either open system settings,
 * request a permission, or switch the lock playback style. The style choice is stored as an
 * integer under "lock_play_style" through MMKVUtil, and setLockStyle reads it back so the two
 * style icons always reflect the saved value. Each row's click is debounced and checks the current
 * grant state first, so a toast is shown instead of a request when nothing is missing. Results of
 * permission requests are reported only through once-per-message toasts.
 */
package com.zennefen.music.ui.setup

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import androidx.core.content.ContextCompat
import com.zennefen.music.R
import com.zennefen.music.base.BaseDownloadActivity
import com.zennefen.music.databinding.ActivitySetLockBinding
import com.lanbetix.common.zennefen.conl.PermissionEnum
import com.lanbetix.common.zennefen.manager.PermissionManager
import com.lanbetix.common.zennefen.manager.ToastManager
import com.lanbetix.common.zennefen.utils.MMKVUtil
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener
import com.lanbetix.common.zennefen.view.PermissionCustomDialog
import com.permissionx.guolindev.PermissionX

class SetLockActivity : BaseDownloadActivity<ActivitySetLockBinding, SetUpModel>() {

    override fun getViewBinding(): ActivitySetLockBinding {
        return ActivitySetLockBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<SetUpModel> {
        return SetUpModel::class.java
    }

    override fun isDarkFont(): Boolean {
        return false
    }

    /**
     * Hands the title bar to the base download activity, paired with true, for the base class to
     * use.
     */
    override fun getDownloadView(): Pair<View?, Boolean> {
        return Pair(binding.rlTitleBar, true)
    }

    override fun setupViews() {
        super.setupViews()
        setLockStyle()
    }

    /**
     * Stored 0 selects the notify style and 1 the lock style; a missing key reads as 0, so notify
     * is selected on first launch, while any other number leaves both icons unselected.
     */
    private fun setLockStyle() {
        binding.ivStyleNotify.isSelected = MMKVUtil.getOrDefault("lock_play_style", 0) ==  0
        binding.ivStyleLock.isSelected = MMKVUtil.getOrDefault("lock_play_style", 0) ==  1
    }

    override fun setListener() {
        super.setListener()
        binding.ivBack.setDebouncedClickListener { finish() }
        binding.llLock.setDebouncedClickListener {
            // The launcher is used rather than startActivity so the activity can receive a result
            // when the user returns from settings.
            settingsLauncher.launch(settingIntent)
        }

        binding.llAlertDialog.setDebouncedClickListener {
            // When the overlay permission is already granted, the click ends here with a toast and
            // no PermissionX request is made.
            if (PermissionManager.isSystemAlertWindowPermissionGranted(this)){
                ToastManager.showOnceToast(this, R.string.open_system_alert_already)
                return@setDebouncedClickListener
            }
            val permissionArray: Array<String> = arrayOf(Manifest.permission.SYSTEM_ALERT_WINDOW)
            PermissionX.init(this)
                .permissions(*permissionArray)
                .onExplainRequestReason { scope, deniedList, beforeRequest ->
                    val appName = ContextCompat.getString(this, R.string.app_name)
                    val reason = ContextCompat.getString(this, R.string.need_lock_permission)
                    // The app name and the reason text are joined with no separator, so any
                    // spacing must come from the reason string itself.
                    val message = appName + reason
                    val positiveText = getString(R.string.allow)
                    val negativeText = getString(R.string.deny)
                    scope.showRequestReasonDialog(deniedList, message, positiveText, negativeText)
                }.request { allGranted, grantedList, deniedList ->
                    if (allGranted){
                        ToastManager.showOnceToast(this, R.string.open_system_alert_already)
                    }else{
                        ToastManager.showOnceToast(this, R.string.open_system_alert_need)
                    }
                }
        }
        binding.llNotify.setDebouncedClickListener {
            // Notifications already enabled on any API level only produce the toast in the else
            // branch.
            if (!PermissionX.areNotificationsEnabled(this)) {
                // 仅 Android 13 及以上需要运行时申请通知权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Below Android 13 this branch shows nothing and requests nothing.
                    PermissionX.init(this).permissions(Manifest.permission.POST_NOTIFICATIONS)
                        .onForwardToSettings{
                                scope, deniedList ->
                            val dialog = PermissionCustomDialog(PermissionEnum.NOTIFY.value)
                            dialog.show(supportFragmentManager)
                        }.request { allGranted, grantedList, deniedList ->
                            if (allGranted){
                                ToastManager.showOnceToast(this, R.string.open_notify_already)
                            } else{
                                ToastManager.showOnceToast(this, R.string.open_notify_need)
                            }
                        }
                }
            } else {
                ToastManager.showOnceToast(this, R.string.open_notify_already)
            }

        }

        binding.llShowBack.setDebouncedClickListener {
            val intent = Intent()
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The app-details settings action needs a "package:" URI naming this app to open its
            // page.
            intent.setData(Uri.parse("package:$packageName"))
            startActivity(intent)
        }


        binding.ivStyleNotify.setDebouncedClickListener {
            ToastManager.showOnceToast(this, R.string.change_notify_style)
            // The value is written before setLockStyle runs, so the refresh reads the new value
            // and only the tapped icon becomes selected.
            MMKVUtil.put("lock_play_style", 0)
            setLockStyle()
        }

        binding.ivStyleLock.setDebouncedClickListener {
            ToastManager.showOnceToast(this, R.string.change_lock_style)
            MMKVUtil.put("lock_play_style", 1)
            setLockStyle()
        }
    }

    private fun isIgnoringBatteryOptimizations(): Boolean {
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        // Returns true only when the system has exempted this package from battery optimization.
        return powerManager.isIgnoringBatteryOptimizations(packageName)
    }
}
