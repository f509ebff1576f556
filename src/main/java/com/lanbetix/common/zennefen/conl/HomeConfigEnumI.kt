/*
 * Pairs each home page section with its string code, "1" through "6", held in value.
 */
package com.lanbetix.common.zennefen.conl

/**
 * 描述：首页配置的枚举
 */
enum class HomeConfigEnumI(val value: String) {
    DANQUTUIJIAN("1"), GEQUFENLEI("2"), ZHUTIYINYUE("3"), JINGXUANTUIJIAN("4"), REGETOPBANGDAN("5"), JINGXUANMV(
        "6"
    )
}
