/*
 * Names the string channels passed to Bus throughout the app. Each value is only a key, so a
 * sender and its observers must use the same constant and agree on the payload type. Values must
 * stay distinct, because two equal strings would address one channel.
 */
package com.example.sadas.utils

const val START_PLAY_ACTIVITY = "start_play_activity"

const val SWITCH_HOME_TAB = "switch_home_tab"

const val HOME_ICON_TAB_CHANGE_STATE = "home_icon_tab_change_state"

/**
 * Unlike most channels this value is upper-case. Keys are plain strings, so changing the case on
 * one side alone would split the channel.
 */
const val RECOMMEND_SCROLL_TO_TOP = "RECOMMEND_SCROLL_TO_TOP"

const val HISTORY_SHELF_REFRESH = "history_shelf_refresh"

const val PLAY_SHELF_REFRESH = "play_shelf_refresh"

const val NOVEL_SHELF_REFRESH = "novel_shelf_refresh"

const val REPLACE_MEDIA_SHELF_FROM_INSIDE = "replace_media_shelf_from_inside"

const val REPLACE_NOVEL_SHELF_FROM_INSIDE = "replace_novel_shelf_from_inside"

const val REPLACE_NOVEL_SHELF = "replace_novel_shelf"

const val USER_INFO_UPDATE = "user_info_update"

const val USER_LOGIN_STATE_CHANGED = "user_login_state_changed"

const val PLAY_MORE_OPERATE_DIALOG_SHARE_BTN_EVENT = "play_more_operate_dialog_share_btn_event"

const val IS_CREATE_ORDER = "is_create_order"

const val READ_CLICK_BOOK_SHELF = "read_click_book_shelf"

const val OPEN_BUY_VIP_OR_SUB_EPISODE_REFRESH_BOOK = "open_buy_vip_or_sub_episode_refresh_book"

const val OPEN_FREE_READ_MODEL = "open_free_read_model"

const val SUB_BOOK_VIP = "sub_book_vip"

const val OPEN_BUY_VIP_OR_SUB_EPISODE_MEDIA_DIALOG =
    "open_buy_vip_or_sub_episode_media_dialog"

const val SWITCH_TO_MEMBER_TAB = "switch_to_member_tab"

const val SWITCH_TO_VIP_TAB = "switch_to_vip_tab"

const val BANNER_COLOR_CHANGE = "banner_color_change"

const val DISMISS_BUY_VIP_SUCCESS_DIALOG = "dismiss_buy_vip_success_dialog"

const val SWITCH_MEDIA_TO_PLAY = "switch_media_to_play"

/**
 * The left, right and plain ViewPager clicks are three separate channels. A post on one is not
 * seen by observers of the others.
 */
const val READ_CLICK_VIEW_PAGER_LEFT = "read_click_view_pager_left"

const val READ_CLICK_VIEW_PAGER_RIGHT = "read_click_view_pager_right"

const val READ_CLICK_VIEW_PAGER = "read_click_view_pager"

const val READ_ACT_BACK = "read_act_back"

const val DAILY_SHARE_LIKE_SUCCESS = "daily_share_like_success"

/**
 * Like and dislike results travel on separate channels, here for daily shares and below for media
 * episodes. A screen tracking both must observe both.
 */
const val DAILY_SHARE_DISLIKE_SUCCESS = "daily_share_dislike_success"

const val MEDIA_SUB_EPISODE_LIKE_SUCCESS = "media_sub_episode_like_success"

const val MEDIA_SUB_EPISODE_DISLIKE_SUCCESS = "media_sub_episode_dislike_success"

const val HIDE_WINDOW_TIP = "hide_window_tip"

const val HOT_START_APP = "hot_start_app"

const val CHANGE_LAND_SCAPE_PLAY_CONTAINER = "change_land_scape_play_container"

/**
 * Also upper-case valued, so the exact case must be kept at both ends.
 */
const val REPLACE_SEARCH_RESULT_PAGE = "REPLACE_SEARCH_RESULT_PAGE"

const val SELECT_AUDIO_BOOK_SERIES = "select_audio_book_series"

const val CHANGE_WINDOW_STATUS = "change_window_status"

const val FROM_BUY_VIP_LOOK_ADV_TIP_DIALOG_LOGIN_SUCCESS = "from_buy_vip_look_adv_tip_dialog_login_success"

const val MULTIPLE_SPEED_SELECT = "multiple_speed_select"

const val CLICK_MINE_TAB = "click_mine_tab"

const val READ_NOVEL_DATA_PAGING = "read_novel_data_paging"

const val SHORT_VIDEO_UNLOCK_STATE_RESET = "short_video_unlock_state_reset"

const val MEDIA_PLAY_COUNT_ADDED = "media_play_count_added"

const val GET_FIRST_RECOMMEND_MEDIA_ID = "get_first_recommend_media_id"

const val SWITCH_TO_HOME_SHORT_VIDEO_TAB = "switch_to_home_short_video_tab"

const val SWITCH_TO_HOME_FOUND_TAB = "switch_to_home_found_tab"

const val SEARCH_HISTORY_CLICK = "search_history_click"

/**
 * Upper-case valued like the other channels noted above.
 */
const val TASK_LISTEN_STORY_GET_GOLD = "TASK_LISTEN_STORY_GET_GOLD"

/**
 * Payment success, failure and cancel are separate channels. Code waiting for any outcome of a
 * payment must observe all three to avoid hanging.
 */
const val SADA_PAY_SUCCESS = "sada_pay_success"

const val SADA_PAY_FAILED = "sada_pay_failed"

const val SADA_PAY_CANCEL = "sada_pay_cancel"

/**
 * Collect and un-collect also use separate channels, so a collected-state indicator needs both to
 * stay in step.
 */
const val MEDIA_COLLECT_SUCCESS = "media_collect_success"

const val MEDIA_UN_COLLECT_SUCCESS = "media_un_collect_success"

const val PUBLISH_COMMENT_SUCCESS = "publish_comment_success"

const val BIND_PHONE_SUCCESS = "bind_phone_success"

const val BIND_WECHAT_SUCCESS = "bind_wechat_success"

/**
 * Login and binding use different channels. A value posted for binding never reaches a login
 * observer, and the reverse holds too.
 */
const val WX_LOGIN_ACCESS_TOKEN = "wx_login_access_token"

const val WX_BIND_ACCESS_TOKEN = "wx_bind_access_token"
