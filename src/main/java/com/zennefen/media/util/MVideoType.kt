package com.zennefen.media.util

// 视频渲染的全局设置
object MVideoType {
    // 显示比例类型 0-完整显示在范围内 其他-铺满范围(超出部分裁掉)，见 MMeasureHelper
    @JvmField
    var TYPE = 0

    // TextureView 是否复用保存的 SurfaceTexture
    @JvmField
    var sTextureMediaPlay = false
}
