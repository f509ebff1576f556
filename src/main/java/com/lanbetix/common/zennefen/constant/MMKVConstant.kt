/*
 * String keys for the app's key-value storage. Each must stay distinct, because two entries
 * sharing a key would overwrite each other.
 */
package com.lanbetix.common.zennefen.constant

const val USER_OPENID = "user_openid"
const val USER_WCHATNAME = "user_wchatname"
const val USER_ID = "user_id"
const val USER_TOKEN = "user_token"
const val USER_PHONE = "user_phone"
const val USER_FULL_PHONE = "user_full_phone"
const val USER_DISPLAY_NAME = "user_display_name"
const val USER_AVATAR = "user_avatar"
const val MEMBER_EXPIRE_TIME = "member_expire_time"
const val IS_MEMBER = "is_member"
const val LOCK_PLAY_STYLE = "lock_play_style"
const val USER_BIRTH = "user_birth"
const val GUIDE_DRAG = "guide_drag"
const val HIDE_DRAG_TIME = "hide_drag_time"
const val USER_LOGIN_LAST = "user_login_last"
const val MUSIC_TIMER_SWITCH = "music_timer_switch"
const val MUSIC_TIMER = "music_timer"
const val IS_FIRST_OPEN = "is_first_open"
const val GENERATE_KEY = "generate_key"
/**
 * BigDataSDK.getUUID reads this key with a "null" default, and when it gets that default it stores
 * a new random UUID here.
 */
const val USER_UUID = "user_uuid"
