/*
 * Holds the event name strings used as analytics event ids. The constant names do not always match
 * the strings sent, so search by value when matching server records.
 */
package com.example.sadas.report_data

const val EVENT_ID_POP_WINDOW = "eventPopWindow"
const val EVENT_ID_CLICK = "eventClick"
const val EVENT_ID_PAGE_VISIT = "eventPageVisit"

const val EVENT_ID_GUIDE_BAR = "eventGuideBar"
const val EVENT_ID_CLICK_RECOMMEND = "eventClickRecommend"
const val EVENT_ID_BUYING_VIP = "eventBuyingVip"
const val EVENT_ID_AD_BUTTON = "eventAdButton"

/**
 * The sent value is "eventStartType", not a name derived from APP_START.
 */
const val EVENT_ID_APP_START = "eventStartType"
const val EVENT_ID_APP_LIST = "eventAppList"
const val EVENT_ID_NOVEL_TO_ALBUM = "eventNovelToAlbum"
const val EVENT_ID_PLAY_PAGE_CLICK = "eventPlayPageClick"
const val EVENT_ID_LA_SWITCHING = "eventLaSwitching"

const val EVENT_ID_EVENT_START_PLAY = "eventStartPlay"
const val EVENT_ID_EVENT_END_PLAY = "eventEndPlay"
const val EVENT_ID_PLAY_ERROR = "eventPlayError"
const val EVENT_ID_PLAY_TIME_OUT = "eventPlayTimeOut"
const val EVENT_ID_EVENT_CONTENT_DOWNLOAD = "eventContentDownload"

/**
 * The repeated EVENT in the constant name is not part of the value; the string sent is
 * "eventClickDownloadList".
 */
const val EVENT_ID_EVENT_EVENT_CLICK_DOWNLOAD_LIST = "eventClickDownloadList"
const val EVENT_ID_EVERY_DAY_TO_ALBUM = "eventEverydayToAlbum"
const val EVENT_ID_CLICK_CHANGE_LIST = "eventClickChangeList"

const val EVENT_ID_TAB_CLICK = "eventTabClick"
const val EVENT_ID_READ_SCRIPT = "eventReadScript"
