/*
 * Each price category maps to a fixed integer code from 0 to 2.
 */
package com.lanbetix.common.zennefen.net.bean

// 歌曲价格类型 MusicType.price_type
enum class PriceType(val code: Int) {
    FREE_TYPE(0), VIP_TYPE(1), PAY_TYPE(2)
}
