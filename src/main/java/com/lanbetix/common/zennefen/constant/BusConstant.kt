/*
 * Defines string keys, one for each kind of notification: login and binding, payment results,
 * playback and collection state, dialogs, downloads, and list or page refreshes. Every value
 * differs from the others, so each key names exactly one kind of notification.
 */
package com.lanbetix.common.zennefen.constant

/** 描述：EventBus 常量 */
const val WX_LOGIN_ACCESS_TOKEN = "wx_login_access_token"
const val REFRESH_HOME_PAGE = "refresh_home_page"
const val GO_RETURN = "go_return"
const val BIND_SUCCESS = "bind_success"
/**
 * This is a separate key from WX_LOGIN_ACCESS_TOKEN, so a token sent for binding is never seen
 * under the login key.
 */
const val WX_BIND_ACCESS_TOKEN = "wx_bind_access_token"
const val USER_CHANGE = "user_change"
const val RECREATE = "recreate"
const val JUMP_HOME_TOP = "jump_home_top"
const val REFRESH_LOCAL_LIST = "refresh_local_list"
/**
 * Unlike the keys above it, this value is upper case, so a hand-typed lowercase literal would not
 * equal it.
 */
const val DOWNLOAD_FINISH = "DOWNLOAD_FINISH"
const val PUSH_TOKEN = "push_token"
const val LOGIN_SUCCESS = "login_success"
const val GO_LISTEN = "go_listen"
const val SHOW_FLOAT_DIALOG = "show_float_dialog"
const val FLOAT_DIALOG_DATA = "float_dialog_data"
const val REFRESH_DOWNLOAD = "refresh_download"
const val AGREE_PRIVACY_POLICY_KEY = "agree_privacy_policy_key"
const val REMOVE_PIC="remove_pic"
const val REFRESH_UI = "refresh_ui"
const val SHOW_PHOTO_DIALOG = "show_photo_dialog"
/**
 * Success, failure and cancel are three separate keys rather than one key carrying a status.
 */
const val PAY_SUCCESS = "pay_success"
const val PAY_FAILED = "pay_failed"
const val PAY_CANCEL = "pay_cancel"
const val REQUEST_MUSIC_DATA = "request_music_data"
const val PLAY_STATE_CHANGED = "PLAY_STATE_CHANGED" // 播放状态改变
const val COLLECT_STATE_CHANGED = "COLLECT_STATE_CHANGED" // 收藏状态改变
const val COLLECT_STATE_BATCH_CHANGED = "COLLECT_STATE_BATCH_CHANGED" // 收藏状态批量改变
const val PLAYER_ACTIVITY_IS_DESTROY = "PLAYER_ACTIVITY_IS_DESTROY"
const val LOGIN_MEMBER_STATE_CHANGE = "LOGIN_MEMBER_STATE_CHANGE" // 登录，关闭会员后，刷新会员状态
const val REFRESH_SONG_LIST = "REFRESH_SONG_LIST"
const val DELETE_MUSIC_SUCCESS_FROM_LIST = "DELETE_MUSIC_SUCCESS_FROM_LIST" //列表页面删歌
const val DELETE_MUSIC_SUCCESS_FROM_EDIT = "DELETE_MUSIC_SUCCESS_FROM_EDIT" //编辑页面删歌
const val FLOAT_GLOBE_HEIGHT_CHANGED="FLOAT_GLOBE_HEIGHT_CHANGED" //通知关闭全局搜索或更新全局悬浮按钮的距离
const val CLOSE_ALL_LOGIN_DIALOG="CLOSE_ALL_LOGIN_DIALOG" //关闭所有登录弹窗
const val SHOW_LOGIN_DIALOG="SHOW_LOGIN_DIALOG" //显示登录弹窗
//历史搜索发生改变
const val SEARCH_HISTORY_CHANGE="SEARCH_HISTORY_CHANGE"
