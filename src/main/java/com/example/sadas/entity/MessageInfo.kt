/*
 * Mutable data holder whose fields all default to null, zero or false, so it can be built with no
 * arguments; both time fields are Long values.
 */
package com.example.sadas.entity

data class MessageInfo(
    var title: String? = null,
    var content: String? = null,
    var image: String? = null,
    var create_time: Long = 0,
    var jump_type: String? = null,
    var jump_value: String? = null,
    var reply_avatar: String? = null,
    var reply_name: String? = null,
    var reply_time: Long = 0,
    var reply_content: String? = null,
    var name: String? = null,
    var comment_id:String? = null,
    var album_id: String? = null,
    var is_version: Boolean? = false
)
