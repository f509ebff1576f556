package com.zennefen.media.util

// 视频渲染的全局设置
object MVideoType {
    // 显示比例类型 0-默认铺满 其他-按视频比例
    @JvmField
    var TYPE = 0

    // TextureView 是否复用保存的 SurfaceTexture
    @JvmField
    var sTextureMediaPlay = false
}
