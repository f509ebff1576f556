package com.lanbetix.common.zennefen.conl

/**
 * 返回码
 * {@code 1}系统设置 {@code 2}音乐文件访问  {@code 3}相机 {@code 4}存储 {@code 5}通知栏
 */
enum class PermissionEnum(val value: Int) {
    /**
     * The codes start at 1 and follow the order given in the header comment.
     */
    SYSTEM_SETTING(1), MUSIC(2), CAMERA(3), STORAGE(4), NOTIFY(5)
}
