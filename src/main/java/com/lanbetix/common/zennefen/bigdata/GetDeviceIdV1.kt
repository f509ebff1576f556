/*
 * Produces a device ID that stays stable across calls. getDeviceId checks an in-memory cache
 * first, then SharedPreferences, and only then derives a value through getOriginalDeviceId. That
 * method prefers ANDROID_ID and falls back to a string built from Build fields. Whatever value is
 * found is cached in memory and written back to preferences, so later calls and launches reuse it.
 */
package com.lanbetix.common.zennefen.bigdata

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings

/**
 *获取设备id
 */
object GetDeviceIdV1 {

  /**
   * The preferences file name and the key inside it are the same string.
   */
  const val DEVICE_ID_SP_V1 = "device_id"

  const val DEVICE_ID_KEY_V1 = "device_id"

  /**
   * An empty string means nothing has been loaded yet. It is checked first so repeated calls skip
   * preference reads.
   */
  private var memoryCacheDeviceId = ""

  fun getDeviceId(context: Context): String {
    if (memoryCacheDeviceId.isNotEmpty()) {
      return memoryCacheDeviceId
    }

    var deviceId =
      context.getSharedPreferences(DEVICE_ID_SP_V1, Context.MODE_PRIVATE)
        .getString(DEVICE_ID_KEY_V1, null)

    // A stored value that is null or empty is treated as missing.
    if (deviceId.isNullOrEmpty()) {
      deviceId = getOriginalDeviceId(context)
    }

    memoryCacheDeviceId = deviceId

    // This write runs on every cache miss, even when the value was just read from preferences.
    // apply() saves asynchronously.
    context.getSharedPreferences(DEVICE_ID_SP_V1, Context.MODE_PRIVATE).edit()
      .putString(DEVICE_ID_KEY_V1, deviceId).apply()

    return memoryCacheDeviceId
  }

  @SuppressLint("HardwareIds")
  fun getOriginalDeviceId(context: Context): String {
    return try {
      // android id 有可能获取为空
      val androidId =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
      // If ANDROID_ID is empty or equals this one specific value, it is rejected and the
      // hardware-based ID is used.
      if (androidId.isNullOrEmpty() || androidId == "9774d56d682e549c") {
        getHardWareInfoEncode()
      } else {
        androidId
      }
    } catch (e: Exception) {
      // Any exception while reading settings also falls back to the hardware-based ID.
      getHardWareInfoEncode()
    }
  }

  /**
   * 通过硬件信息设置deviceId
   *
   * 硬件信息：BOARD/BRAND/CPU_ABI/DEVICE/DISPLAY/HOST/ID/MANUFACTURER/MODEL
   * PRODUCT/TAGS/TYPE/USER
   *
   * 实现方法：固定前缀35，拼接以上各项硬件信息长度的个位数，再拼接序列号的hash值
   */
  private fun getHardWareInfoEncode(): String {
    // The result is "35" plus 13 digits, each being a field's length mod 10. For example, a MODEL
    // of "Pixel 7" (7 chars) adds 7, and a 12-char BRAND adds 2, so dev is always 15 characters.
    val dev =
      "35" + Build.BOARD.length % 10 + Build.BRAND.length % 10 + Build.CPU_ABI.length % 10 + Build.DEVICE.length % 10 + Build.DISPLAY.length % 10 + Build.HOST.length % 10 + Build.ID.length % 10 +
          Build.MANUFACTURER.length % 10 + Build.MODEL.length % 10 + Build.PRODUCT.length % 10 + Build.TAGS.length % 10 + Build.TYPE.length % 10 + Build.USER.length % 10

    // hash value
    val serial = try {
      // SERIAL is read reflectively. On any exception the literal "serial" is used, so every such
      // device gets the same suffix.
      Build::class.java.getField("SERIAL").get(null).toString()
    } catch (e: Exception) {
      "serial"
    }
    // String.hashCode can be negative, so the ID may contain a minus sign.
    return dev + serial.hashCode()
  }
}
