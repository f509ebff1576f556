/*
 * Turns the storage-permission check into one boolean callback: true at once on API 29 and above,
 * otherwise the PermissionX request outcome.
 */
package com.lanbetix.common.zennefen.utils

import android.Manifest
import android.os.Build
import androidx.fragment.app.Fragment
import com.permissionx.guolindev.PermissionX

object PermissionUtil {
    fun interface PermissionListener {
        fun callBack(result: Boolean)
    }

    // 存储权限 Android 10 起写入媒体库无需权限
    fun checkAndRequestStoragePermission(fragment: Fragment, listener: PermissionListener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            listener.callBack(true)
            return
        }
        PermissionX.init(fragment).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .request { allGranted, _, _ -> listener.callBack(allGranted) }
    }
}
