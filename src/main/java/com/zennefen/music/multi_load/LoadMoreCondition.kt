package com.zennefen.music.multi_load

/**
 * Load-more states mapped onto loadMoreModule by setLoadCondition.
 */
enum class LoadMoreCondition {
    Complete,//当前加载完成
    Loading,//当前加载中
    Fail,//当前加载失败了
    End,//全部加载结束，显示无更多数据的layout
    EndGone//全部加载结束，不显示无更多数据的layout
}
