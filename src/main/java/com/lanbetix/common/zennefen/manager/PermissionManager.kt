/*
 * Checks Android runtime permissions and requests them from a FragmentActivity, reporting the
 * outcome through plain callbacks rather than a launcher the caller must register. If every
 * permission is already granted, the success callback runs at once and no dialog appears.
 * Otherwise a one-off launcher is registered on the activity's ActivityResultRegistry under a
 * unique key from requestCounter and then launched. It is unregistered inside its own result
 * callback, so each request cleans up after itself.
 */
package com.lanbetix.common.zennefen.manager

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Process
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.atomic.AtomicInteger

/**
 * 权限管理器：权限申请（支持FragmentActivity）
 * ```
 * val accelerometerPermissions = arrayOf(
 *     Manifest.permission.ACTIVITY_RECOGNITION,
 *     Manifest.permission.ACCESS_FINE_LOCATION
 * )
 *
 * PermissionManager.requestPermissions(
 *     activity = this,
 *     permissions = accelerometerPermissions,
 *     onAllGranted = {
 *         // 所有权限均被授予
 *         // 可以开始获取加速度数据
 *     },
 *     onDenied = { missingPermissions ->
 *         // 部分权限被拒绝
 *         // 处理缺失的权限，例如向用户解释为何需要这些权限
 *     }
 * )
 * ```
 */
object PermissionManager {
    /**
     * Gives each registration a distinct key such as "PermissionManager#0", then
     * "PermissionManager#1", so overlapping requests never share a registry entry; AtomicInteger
     * keeps the numbers distinct across threads.
     */
    private val requestCounter = AtomicInteger(0)

    /**
     * 检查是否已经获得特定权限(必须在在设置-app-Advanced-Draw over other apps 显示的应用列表中打开开关)
     * @param context Context对象
     * @return Boolean 是否已经获得权限
     */
    fun isSystemAlertWindowPermissionGranted(context: Context): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // Only MODE_ALLOWED counts as granted; MODE_DEFAULT, MODE_IGNORED and MODE_ERRORED all
        // give false. checkOpNoThrow reports problems as a mode instead of throwing.
        return appOps.checkOpNoThrow(
            AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
            Process.myUid(), context.packageName
        ) == AppOpsManager.MODE_ALLOWED
    }

    /**
     * 请求单个权限
     * ```
     * val ACTIVITY_RECOGNITION = Manifest.permission.ACTIVITY_RECOGNITION
     * PermissionManager.requestPermission(this, ACTIVITY_RECOGNITION, {
     *     // 权限许可
     *     ........
     * }) {
     *     // 权限拒绝
     *     .........
     * }
     *```
     *
     * @param activity FragmentActivity对象
     * @param permission 要请求的权限
     * @param onGranted 权限被授予时的回调
     * @param onDenied 权限被拒绝时的回调
     */
    fun requestPermission(
        activity: FragmentActivity,
        permission: String,
        onGranted: () -> Unit,
        onDenied: () -> Unit
    ) {
        if (isPermissionGranted(activity, permission)) {
            onGranted()
        } else {
            // lateinit lets the result callback refer to the launcher it belongs to, which is only
            // assigned once register returns.
            lateinit var launcher: ActivityResultLauncher<String>
            // Registering on the registry without a LifecycleOwner can happen at any point in the
            // activity's life. The entry stays until unregister is called, which the callback does
            // before anything else.
            launcher = activity.activityResultRegistry.register(
                "PermissionManager#" + requestCounter.getAndIncrement(),
                ActivityResultContracts.RequestPermission()
            ) { isGranted ->
                launcher.unregister()
                if (isGranted) onGranted() else onDenied()
            }
            launcher.launch(permission)
        }
    }

    /**
     * 请求多个权限
     *
     * @param activity FragmentActivity对象
     * @param permissions 要请求的权限数组
     * @param onAllGranted 所有权限被授予时的回调
     * @param onDenied 部分权限被拒绝时的回调
     */
    fun requestPermissions(
        activity: FragmentActivity,
        permissions: Array<String>,
        onAllGranted: () -> Unit,
        onDenied: (List<String>) -> Unit
    ) {
        val notGranted = permissions.filterNot { isPermissionGranted(activity, it) }
        if (notGranted.isEmpty()) {
            onAllGranted()
        } else {
            // Same pattern as requestPermission, but with the multiple-permissions contract, whose
            // result maps each requested permission to its grant flag.
            lateinit var launcher: ActivityResultLauncher<Array<String>>
            launcher =
                activity.activityResultRegistry.register(
                    "PermissionManager#" + requestCounter.getAndIncrement(),
                    ActivityResultContracts.RequestMultiplePermissions()
                ) { result ->
                    launcher.unregister()
                    // The result map only holds the permissions that were launched, so
                    // already-granted ones never appear. For example, with [CAMERA, LOCATION] and
                    // CAMERA already held, the result {LOCATION=false} leads to
                    // onDenied([LOCATION]).
                    val deniedPermissions = result.filterValues { !it }.keys.toList()
                    if (deniedPermissions.isEmpty()) {
                        onAllGranted()
                    } else {
                        onDenied(deniedPermissions)
                    }
                }
            // Only the missing permissions are requested, so the user is never prompted again for
            // ones already held.
            launcher.launch(notGranted.toTypedArray())
        }
    }

    /**
     * 检查是否已经获得特定权限
     *
     * @param context Context对象
     * @param permission 要检查的权限
     * @return Boolean 是否已经获得权限
     */
    fun isPermissionGranted(context: Context, permission: String): Boolean {
        // Any result other than PERMISSION_GRANTED, including PERMISSION_DENIED, reads as not
        // granted.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }
}
