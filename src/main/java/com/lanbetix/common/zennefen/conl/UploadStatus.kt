/*
 * Pairs each upload state with an integer code from 1 to 3, held in status.
 */
package com.lanbetix.common.zennefen.conl

/**
 * 描述：上传状态：1：上传中，2：已完成，3：失败
 */
enum class UploadStatus(val status:Int) {
    UPLOADING(1), COMPLETED(2), FAILED(3)
}
