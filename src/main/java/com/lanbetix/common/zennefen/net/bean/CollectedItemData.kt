/*
 * Pairs a nullable music_id with an is_collect integer; neither has a default, so both must be
 * passed.
 */
package com.lanbetix.common.zennefen.net.bean

data class CollectedItemData(var music_id: String?, var is_collect: Int)
