package com.example.sadas.api.domain

/**
 * Progress fields share one unit, so stageStart and stageEnd bound a stage within totalDuration.
 */
data class TaskCurNodeInfo(
    val complete: Boolean,   // 是否完成任务
    val stageStart: Int,     // 阶段起始进度
    val stageEnd: Int,       // 阶段结束进度
    val totalDuration: Int,  // 总进度
    val points: Int,   // 当前阶段赠送的积分数量
    val playDuration: Int,   // 实际播放时长
)
