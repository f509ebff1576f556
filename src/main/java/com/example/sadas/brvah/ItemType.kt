package com.example.sadas.brvah

/**
 * @Desc 定义列表的itemType
 */


const val MEDIA_STAGGERED_ITEM_TYPE = 0  // 瀑布流
/**
 * Values need not follow declaration order, but each must stay unique: adapters dispatch on
 * itemType, so two equal values would route rows to the same provider.
 */
const val NOVEL_MEDIA_STAGGERED_ITEM_TYPE = 9  // 小说瀑布流
const val MEDIA_BANNER_ITEM_TYPE = 1   // 轮播
const val MEDIA_TYPE_ITEM_TYPE = 2  // 分类
const val MEDIA_TURN_ITEM_TYPE = 3  // 热门推荐回合
const val MEDIA_TOP_RANK_LIST_ITEM_TYPE = 4  // 排行榜list
const val MEDIA_ALBUM_RECOMMEND_LIST_ITEM_TYPE = 5  // 书籍详情中猜你喜欢list
const val MEDIA_SLIDE_RECOMMEND_LIST_ITEM_TYPE = 6  // 滑动——书籍详情中猜你喜欢
const val VIDEO_MEDIA_STAGGERED_ITEM_TYPE = 7     // 视频瀑布流
const val SHORT_VIDEO_SLIDE_RECOMMEND_LIST_ITEM_TYPE = 8  //滑动短视频播放
const val FEEDBACK_PIC_SHOW_TYPE = 10            //反馈底部图片展示
const val FEEDBACK_PIC_SELECT_TYPE = 11       //反馈底部选择上传图片
const val MEDIA_HORIZONTAL_ITEM_TYPE = 12 //水平——滚动条
const val VIDEO_MEDIA_HORIZONTAL_ITEM_TYPE = 13  //短视频中水平——滚动条
const val SEARCH_RECOMMEND_HORIZONTAL_ITEM_TYPE = 14 //搜索未搜索之前——精品推荐
const val MEDIA_ACTIVITY_ITEM_TYPE = 15 //活动
const val MEDIA_NEW_USER_ITEM_TYPE = 16 //新用户礼包
const val MEDIA_LATTICE_ITEM_TYPE = 17 // 格子布局
const val MEDIA_NOVEL_LIST_ITEM_TYPE = 18 // 小说横向list
const val MEDIA_SLIDE_AD1_ITEM_TYPE = 19 // 九宫格广告
/**
 * A new type takes the next unused value, here 21.
 */
const val MEDIA_SLIDE_AD2_ITEM_TYPE = 20 // 验证码广告
