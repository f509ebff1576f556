/*
 * Pairs each system config type with its string code, "1" to "5".
 */
package com.lanbetix.common.zennefen.conl

/**
 * 描述：系统配置类型（1：URL，2：播放页面，3：首页主题，4：首页歌手，5：首页分类）
 */
enum class ConfigTypeEnum(val value: String) {
    URL("1"), PLAY_PAGE("2"), THEME_PAGE("3"), SINGER_PAGE("4"), CATEGORY_PAGE("5")
}
