/*
 * Builds analytics events for page views, playback, clicks, searches and payments and sends them
 * to a reporting service. Each upload method fills a JSONObject with event fields and hands it to
 * uploadOnClickEvent. That method adds device, user, network, time and version fields in a task on
 * Dispatchers.IO, wraps the result in an EventData and calls uploadEvent. uploadEvent builds the
 * final JSON envelope and passes it to BaseApplicationManager.operateFun. Page timing uses mutable
 * PageInfo entries shared in one map, so onPageStart must run before onPageStop for the same page.
 */
package com.lanbetix.common.zennefen.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.bigdata.BigDataSDK
import com.lanbetix.common.zennefen.domain.PageInfo
import com.lanbetix.common.zennefen.manager.userId
import com.lanbetix.common.zennefen.net.bean.BigDataPauseEvent
import com.lanbetix.common.zennefen.net.bean.BigDataPlayEvent
import com.lanbetix.common.zennefen.net.bean.EventData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import kotlin.math.ceil

/**
 * The map holds one PageInfo per page key, and onPageStart and onPageStop write timing into those
 * same instances, so a stop measures from the most recent start for that page.
 */
object BigDataUtil {
    /************************************************************************
     * 以下为页面事件
     ***********************************************************************/
    // 页面信息
    val map = mapOf(
        PAGE_HOME       to PageInfo(PAGE_HOME,       "首页"),
        PAGE_SEARCH     to PageInfo(PAGE_SEARCH,     "搜索"),
        PAGE_MY         to PageInfo(PAGE_MY,         "我的"),

        PAGE_THEME_SONG           to PageInfo(PAGE_THEME_SONG,           "主题音乐"),
        PAGE_HOME_CLASSIFY        to PageInfo(PAGE_HOME_CLASSIFY,        "首页-歌曲分类"),
        PAGE_HOME_SINGER          to PageInfo(PAGE_HOME_SINGER,          "歌手精选推荐"),
        PAGE_SONG_PLAYING         to PageInfo(PAGE_SONG_PLAYING,         "歌曲播放页"),
        PAGE_SEARCH_CLASSIFY      to PageInfo(PAGE_SEARCH_CLASSIFY,      "搜索-推荐分类"),

        PAGE_NEW_SONG_LIST        to PageInfo(PAGE_NEW_SONG_LIST,        "新歌榜"),
        PAGE_HOT_SONG_LIST        to PageInfo(PAGE_HOT_SONG_LIST,        "热歌榜"),
        PAGE_SETUP                to PageInfo(PAGE_SETUP,                "设置")
    )

    //首页
    const val PAGE_HOME = "homePage"
    //搜索页
    const val PAGE_SEARCH = "searchPage"
    //我的
    const val PAGE_MY = "myPage"
    //主题音乐
    const val PAGE_THEME_SONG = "themeSongPage"
    //首页-歌曲分类
    const val PAGE_HOME_CLASSIFY = "homeClassifyPage"
    //歌手精选推荐
    const val PAGE_HOME_SINGER = "homeSingerPage"
    //歌曲播放页
    const val PAGE_SONG_PLAYING = "songPlayingPage"
    //搜索-推荐分类
    const val PAGE_SEARCH_CLASSIFY = "searchClassifyPage"
    //新歌榜
    const val PAGE_NEW_SONG_LIST = "newSongList"
    //热歌榜
    const val PAGE_HOT_SONG_LIST = "hotSongList"
    //设置页面
    const val PAGE_SETUP = "SetupPage"

    /**
     * Writes into the caller's compoundId in place, so the caller's object ends up holding the
     * common fields too. Every letter v is removed from the version name, so v2.1.0 becomes 2.1.0.
     * The onFailure handler only logs.
     */
    fun uploadOnClickEvent(eventId: String, compoundId: JSONObject) {
        CoroutineScope(Dispatchers.IO).launchTask(false, onFailure = {
            Timber.tag("BigDataUtilUpLoad").d("上传失败：${it.message}")
        }, onErrorDisplay = {}, action = {
            //设备ID
            compoundId.put("deviceId", BigDataSDK.getDeviceId(BaseApplicationManager.mBaseApp))
            //用户ID
            compoundId.put("userId", userId)
            //网络类型
            compoundId.put("networkStatus", getNetworkType(BaseApplicationManager.mBaseApp))
            //用户操作发起的时间戳
            compoundId.put("clientTime", System.currentTimeMillis().toString())
            //用户APP版本号
            compoundId.put("userVersion", DisplayUtils.getVersionName(BaseApplicationManager.mBaseApp).replace("v", ""))
            compoundId.put("userType", "3")

            val eventData = EventData().apply {
                this.eventId = eventId
                // The payload is stored as a string, and uploadEvent parses it back into a
                // JSONObject before sending.
                this.compoundId = compoundId.toString()
                this.createTime = System.currentTimeMillis()
            }
            Timber.tag("BigDataUtilUpLoad").d("存入数据库：$eventData")
            uploadEvent(eventData)
        })
    }

    /**
     * 接口上传事件
     */
    suspend fun uploadEvent(eventData: EventData) {
        try {
            val compoundObj: JSONObject
            try {
                // A compoundId that is not valid JSON is logged and the event is dropped without
                // reaching the reporter.
                compoundObj = JSONObject(eventData.compoundId)
            }catch (e:Exception){
                Timber.tag("BigDataUtilUpLoad").d(e, "compoundId 非法，内容为：${eventData.compoundId}")
                return
            }
            // The envelope nests the payload as an object under compound_id, next to event_id, a
            // formatted create_time and tableType 2.
            val json = JSONObject()
            json.put("event_id", eventData.eventId)
            json.put("create_time", TimeUtils.timestampToString(eventData.createTime))
            json.put("compound_id", compoundObj)
            json.put("tableType", 2)
            val text = json.toString()
            val newText = text.trimIndent()
            Timber.tag("BigDataUtilUpLoad").d("原始数据：$newText")
            // Any exception from the reporter is caught below and only logged, so callers never
            // see a failed upload; the success log runs only if reportEvent returns normally.
            BaseApplicationManager.operateFun.reportEvent(eventData, newText)
            Timber.tag("BigDataUtilUpLoad").d("接口提交成功，删除：$eventData")
        } catch (e: Exception) {
            Timber.tag("BigDataUtilUpLoad").d(e, "上传事件失败")
        }
    }

    // 扩展函数：判断网络是否可用
    fun Context.isNetworkAvailable(): Boolean {
        // Counts a network as available only when an active one exists and declares internet
        // capability. It is declared as a member extension, so it is callable only where
        // BigDataUtil is in scope as a receiver.
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * Returns a display label rather than a code; having no active network and having no
     * capabilities both give the no-network label.
     */
    fun getNetworkType(context: Context): String {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return "无网络"
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return "无网络"

        // Checks run in order, so a network with both Wi-Fi and cellular transports reports WiFi,
        // and any transport not listed falls through to the last label.
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WiFi"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "有线网络"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "移动网络"
            else -> "其他"
        }
    }


    fun onPageStart(pageType: String, mFromPageId: String) {
        Timber.d("onPageStart:" + pageType)
        // Unknown page types are ignored; a known one records where the user came from and the
        // start time that onPageStop measures from.
        map[pageType]?.let {
            it.fromPageId = mFromPageId
            it.startDuration = System.currentTimeMillis()
        }
    }

    fun onPageStop(pageType: String) {
        map[pageType]?.let {
            // Stay time is rounded up to whole seconds: 1200 ms gives 2, 3000 ms gives 3 and 0 ms
            // gives 0.
            it.stayDuration =
                ceil((System.currentTimeMillis() - it.startDuration) / 1000.0).toLong()
            try {
                val json = JSONObject()
                json.put("pageSign", it.pageSign)
                json.put("pageName", it.pageName)
                json.put("fromPageId", it.fromPageId)
                json.put("stayDuration", it.stayDuration)
                // Page views go out under the literal event id PageView, and exceptions while
                // building the JSON are swallowed.
                uploadOnClickEvent("PageView", json)
                Timber.d("onPageStop   :" + json)
            } catch (ignored: Exception) {
            }
        }
    }


    /**
     * 播放开始上报
     */
    fun uploadPlayEvent(
        data: BigDataPlayEvent
    ) {
        try {
            // The event bean is serialised and then reparsed into a JSONObject; a null result
            // sends nothing, and parse errors are swallowed.
            val jsonString = JsonUtil.jsonFromObject(data)

            jsonString?.let { json ->
                val jsonObject = JSONObject(json)
                uploadOnClickEvent("PlayStart", jsonObject)
                Timber.d("大数据上报的数据  PlayStart :" + json)
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * 播放中断上报
     */
    fun uploadPauseEvent(
        data: BigDataPauseEvent
    ) {
        try {
            val jsonString = JsonUtil.jsonFromObject(data)

            jsonString?.let { json ->
                val jsonObject = JSONObject(json)
                // Same flow as uploadPlayEvent, but under the PlayInterrupt event id.
                uploadOnClickEvent("PlayInterrupt", jsonObject)
                Timber.d("大数据上报的数据  PlayInterrupt :" + json)
            }


        } catch (e: Exception) {

        }
    }

    /**
     * 点击事件上报
     */
    fun uploadClickEvent(
        elementType: String, // 元素类型（如按钮、链接、图片等控件名称） 必填
        elementId: String, // 控件标识符（如按钮ID） 必填
        sourcePage: String, // PageID 来源页面ID
        position: String? = "", // 点击位置 非必填
        linkContent: String? = "" // 链接内容 非必填
    ) {
        Timber.d("点击事件：elementType=$elementType elementId=$elementId sourcePage=$sourcePage position=$position linkContent=$linkContent")
        // org.json drops a key whose value is null, so a null position or linkContent is left out,
        // while the empty-string defaults are sent as empty fields.
        val json = JSONObject()
        json.put("elementType", elementType)
        json.put("elementId", elementId)
        json.put("sourcePage", sourcePage)
        json.put("position", position)
        json.put("linkContent", linkContent)
        uploadOnClickEvent("ElementClick", json)
    }

    /**
     * Event ids passed to uploadOnClickEvent; EVENT_CLICK matches the literal used by
     * uploadClickEvent.
     */
    const val EVENT_CLICK = "ElementClick" //点击事件
    const val EVENT_PAY = "PaymentTracking" //支付事件
    const val EVENT_SEARCH = "searchTrigger" //搜索事件
    const val EVENT_LOGIN = "slogIn" //登录事件
    /**
     * 搜索事件
     */
    fun uploadSearchEvent(
        searchKeyword: String?,
        //自动完成搜索
        autoComplete: Boolean,
    ) {
        val json = JSONObject()
        // A null searchKeyword removes the key instead of sending null.
        json.put("searchKeyword", searchKeyword)
        json.put("autoComplete", autoComplete)
        uploadOnClickEvent(EVENT_SEARCH, json)
        Timber.d("searchTrigger   :" +"searchKeyword="+ searchKeyword+" autoComplete="+autoComplete)
    }
    /**
     * 支付事件
     */
    @Throws(JSONException::class)
    fun uploadPayEvent(
       paymentType: String, 	// 充值方式
        targetName: String?, 	//支付商品名称
        packageId: String? = "",// 套餐档位ID
        isPay: String, 	//支付是否成功
        orderId: String? = "", 	//订单编号
    ) {
        // Success is passed through as the caller's string, and the payment type goes under the
        // capitalised key PaymentType; a null targetName, packageId or orderId is left out of the
        // payload.
        val json = JSONObject()
        json.put("PaymentType", paymentType)
        json.put("targetName", targetName)
        json.put("packageId", packageId)
        json.put("isPay", isPay)
        json.put("orderId", orderId)
        uploadOnClickEvent(EVENT_PAY, json)


    }
}
