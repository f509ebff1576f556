package com.example.sadas.a_audio_book.play

/**
 * 其他播放异常
 */
private val handleApiException2 = {
    // 暂时没有处理
}
