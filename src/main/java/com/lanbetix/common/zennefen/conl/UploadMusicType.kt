/*
 * Declares one source type whose string code "2" is held in value.
 */
package com.lanbetix.common.zennefen.conl

/**
 * 描述：归属来源：2：本地扫描
 */
enum class UploadMusicType(val value: String) {
    SCAN("2")
}
