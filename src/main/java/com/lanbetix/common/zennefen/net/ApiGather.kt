/*
 * Declares the music service's HTTP calls as Retrofit suspend functions, covering login, recent
 * plays, song menus, collections, search, topics, rankings, orders and VIP packs, user profile,
 * phone and WeChat binding, feedback and uploads. Every method returns an ApiResult envelope, so
 * callers reach the payload through apiData(), which throws NetRequestException when the code is
 * not the success code. Methods marked @FormUrlEncoded send their @Field arguments as a form body.
 * The rest send a caller-built RequestBody, @Query values or no parameters at all. The interface
 * itself keeps no state.
 */
package com.lanbetix.common.zennefen.net

import com.lanbetix.common.zennefen.domain.FeedBackHistoryData
import com.lanbetix.common.zennefen.domain.OrderEntity
import com.lanbetix.common.zennefen.domain.PayStateData
import com.lanbetix.common.zennefen.domain.SuggestListItemData
import com.lanbetix.common.zennefen.domain.VipItemData
import com.lanbetix.common.zennefen.domain.WxOrderData
import com.lanbetix.common.zennefen.net.bean.CollectedItemData
import com.lanbetix.common.zennefen.net.bean.ConfigB
import com.lanbetix.common.zennefen.net.bean.CreateSongMenu
import com.lanbetix.common.zennefen.net.bean.LoginData
import com.lanbetix.common.zennefen.net.bean.MusicConfig
import com.lanbetix.common.zennefen.net.bean.MusicListData
import com.lanbetix.common.zennefen.net.bean.MusicThemeListData
import com.lanbetix.common.zennefen.net.bean.MusicType
import com.lanbetix.common.zennefen.net.bean.NewCodeData
import com.lanbetix.common.zennefen.net.bean.PhoneBindData
import com.lanbetix.common.zennefen.net.bean.RecommendEntity
import com.lanbetix.common.zennefen.net.bean.RecommendWords
import com.lanbetix.common.zennefen.net.bean.SearchDataEntiy
import com.lanbetix.common.zennefen.net.bean.SongMenuEntity
import com.lanbetix.common.zennefen.net.bean.SortResult
import com.lanbetix.common.zennefen.net.bean.TopicListData
import com.lanbetix.common.zennefen.net.bean.UserInfoData
import com.lanbetix.common.zennefen.net.bean.VipState
import com.lanbetix.common.zennefen.net.bean.WxBindData

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit builds the implementation, so each path here is relative and resolves against the base
 * URL of the Retrofit instance that creates it; every path starts with either api/v1 or v1. Kotlin
 * fills in default argument values before the call reaches Retrofit, so a parameter such as
 * pageSize = 20 is still sent as a field unless the caller passes null explicitly.
 */
interface ApiGather {

    /**
     * Logs in by posting five non-null strings as a form body. verifyQuickLogin posts to the same
     * api/v1/login path but takes a raw RequestBody, so the two calls differ only in how the body
     * is built.
     */
    @FormUrlEncoded
    @POST("api/v1/login")
    suspend fun login(
        @Field("type") type: String,
        @Field("openid") openid: String,
        @Field("nickname") nickname: String,
        @Field("avatar") avatar: String,
        @Field("email") email: String,
    ): ApiResult<LoginData>

    //一键登录登录
    @POST("api/v1/login")
    suspend fun verifyQuickLogin(
        @Body requestBody: RequestBody,
    ): ApiResult<LoginData>

    //历史推荐歌曲
    @FormUrlEncoded
    @POST("v1/music/rencent/list")
    suspend fun queryCurrentPlayList(
        @Field("device") device: String,
        @Field("pageNo") page: Int? = 1,
        @Field("pageSize") pageSize: Int? = 12,
    ): ApiResult<MusicListData>

    //添加历史推荐歌曲
    @FormUrlEncoded
    @POST("v1/music/rencent/add")
    suspend fun uploadCurrentRecently(
        @Field("device") device: String,
        @Field("type") type: String,
        @Field("music_id") music_id: String,
        @Field("file") file: String,
        @Field("file_mp3") file_mp3: String,
        @Field("cover") cover: String,
        @Field("music_name") music_name: String,
        @Field("author") author: String,
        @Field("search_name") search_name: String,
        @Field("play_type") play_type: String,
    ): ApiResult<VipState>


    /**
     * ids is one form field, so removing several recent records means packing them into this
     * single string; the reply carries no typed data.
     */
    @FormUrlEncoded
    @POST("v1/music/rencent/del")
    suspend fun deleteRecent(
        @Field("ids") ids: String,
    ): ApiResult<Any>


    //用户配置音乐
    @POST("v1/music/config")
    suspend fun queryConfig(): ApiResult<MusicConfig>


    //头部轮播
    @POST("v1/music/search/words")
    suspend fun getRecommendWords(): ApiResult<List<RecommendWords>>


    //添加搜索记录
    @FormUrlEncoded
    @POST("v1/music/search/add")
    suspend fun addSearchRecord(
        @Field("name") name: String,
        @Field("search_type") search_type: Int,
        @Field("source_type") source_type: Int,
    ): ApiResult<Any>

    //添加歌单
    @POST("v1/music/sheet/add")
    suspend fun createSongMenu(
        @Body createBody: RequestBody,
    ): ApiResult<CreateSongMenu>

    /**
     * Edits one song menu, given by sheet_id: its name, cover and intro.
     */
    @FormUrlEncoded
    @POST("v1/music/sheet/edit")
    suspend fun editSongMenu(
        @Field("sheet_id") sheet_id: String,
        @Field("name") name: String,
        @Field("cover") cover: String,
        @Field("intro") intro: String,
    ): ApiResult<Any>

    /**
     * Deletes the song menu whose sheet_id is given, the same key that editSongMenu uses to pick
     * the menu to change.
     */
    @FormUrlEncoded
    @POST("v1/music/sheet/del")
    suspend fun deleteSongMenu(
        @Field("sheet_id") sheet_id: String,
    ): ApiResult<Any>

    //添加歌曲到歌单 JSON {sheet_ids, musics}
    @POST("v1/music/sheet/addMusic")
    suspend fun addMusicToMenu(
        @Body body: RequestBody,
    ): ApiResult<Any>

    //上传扫描到的本地歌曲 data 为 JSON 数组字符串
    @FormUrlEncoded
    @POST("v1/music/scan/add")
    suspend fun addScanRecord(
        @Field("data") data: String,
    ): ApiResult<Any>

    @POST("v1/music/sheet/removeMusic")
    suspend fun deleteSongMenuForMusic(
        @Body createBody: RequestBody,
    ): ApiResult<Any>

    //收藏列表
    @FormUrlEncoded
    @POST("v1/music/collect/list")
    suspend fun queryMyLikeList(
        @Field("device") device: String,
        @Field("pageNo") page: Int? = 1,
        @Field("pageSize") pageSize: Int? = 20
    ): ApiResult<MusicListData>

    //新歌推荐
    @FormUrlEncoded
    @POST("v1/music/newMusic")
    suspend fun queryNewList(
        @Field("pageSize") pageSize: Int = 10,
    ): ApiResult<List<MusicType>>

    //单曲
    @FormUrlEncoded
    @POST("v1/music/single")
    suspend fun querySingleList(
        @Field("pageNo") page: Int? = 1,
        @Field("pageSize") pageSize: Int? = 6
    ): ApiResult<MusicListData>

    //通过歌单获取歌曲列表
    @POST("v1/music/sheet/view")
    suspend fun queryMusicListByMenu(
        @Query("pageNo") page: Int? = 1,
        @Query("pageSize") pageSize: Int? = 20,
        @Query("id") id: String,
    ): ApiResult<MusicListData>

    //获取MV推荐列表
    @POST("v1/music/mvSelected")
    suspend fun queryMusicMv(): ApiResult<List<MusicType>>

    @FormUrlEncoded
    @POST("v1/music/topic/topic")
    suspend fun queryTopic(
        @Field("pageNo") page: Int? = 1,
        @Field("pageSize") pageSize: Int = 10,
    ): ApiResult<TopicListData>

    /**
     * Pages through the music of the topic given by topic_id.
     */
    @FormUrlEncoded
    @POST("v1/music/topic/music")
    suspend fun queryTopicMusic(
        @Field("pageNo") page: Int? = 1,
        @Field("topic_id") topic_id: String,
        @Field("pageSize") pageSize: Int = 10,
    ): ApiResult<MusicListData>

    //榜单
    @FormUrlEncoded
    @POST("v1/music/ranking")
    suspend fun queryHotList(
        @Field("pageSize") pageSize: Int = 10,
    ): ApiResult<List<MusicType>>

    /**
     * Unlike queryTopic, this takes no paging arguments and returns a plain list of theme entries
     * in one reply.
     */
    @POST("v1/music/topic/list")
    suspend fun topicIndex(): ApiResult<List<MusicThemeListData>>

    //歌手列表
    @POST("v1/music/author/list")
    suspend fun queryRecommendList(): ApiResult<List<RecommendEntity>>

    //推荐详情歌单列表
    @FormUrlEncoded
    @POST("v1/music/author/info")
    suspend fun queryRecommendDetailList(
        @Field("pageNo") page: Int? = 1,
        @Field("author_id") author_id: String,
        @Field("pageSize") pageSize: Int? = 20
    ): ApiResult<MusicListData>


    //获取搜索分类列表
    @POST("v1/music/category/list")
    suspend fun querySearchTypeList(): ApiResult<List<SuggestListItemData>>

    //获取搜索详情列表
    @FormUrlEncoded
    @POST("v1/music/category/categoryMusic")
    suspend fun querySearchDetailList(
        @Field("pageNo") page: Int? = 1,
        @Field("category_id") category_id: String,
        @Field("pageSize") pageSize: Int? = 20
    ): ApiResult<MusicListData>

    //搜索
    @FormUrlEncoded
    @POST("v1/music/search/detail")
    suspend fun searchMusic(
        @Field("name") name: String,
        @Field("pageNo") page: Int,
        @Field("pageSize") pageSize: Int = 20
    ): ApiResult<SearchDataEntiy>


    /**
     * Sends the typed text as name and gets back bare strings, unlike searchMusic on
     * search/detail, which pages and returns SearchDataEntiy.
     */
    @FormUrlEncoded
    @POST("v1/music/search/search")
    suspend fun querySearchKey(
        @Field("name") name: String,
    ): ApiResult<List<String>>

    /**
     * Takes the same song fields as uploadCurrentRecently except search_name and play_type, and
     * all of them are required. The reply is untyped, whereas uploadCurrentRecently returns
     * VipState.
     */
    @FormUrlEncoded
    @POST("v1/music/collect/add")
    suspend fun collect(
        @Field("device") device: String,
        @Field("type") type: String,
        @Field("music_id") music_id: String,
        @Field("file") file: String,
        @Field("file_mp3") file_mp3: String,
        @Field("cover") cover: String,
        @Field("music_name") music_name: String,
        @Field("author") author: String,
    ): ApiResult<Any>

    //获取返回的收藏的排序接口
    @FormUrlEncoded
    @POST("v1/music/collect/order")
    suspend fun likeOrder(
        @Field("id") id: String,
        @Field("pre_sort") pre_sort: String,
    ): ApiResult<SortResult>

    //判断是否已收藏接口
    @FormUrlEncoded
    @POST("v1/music/collect/collected")
    suspend fun isCollected(
        @Field("music_ids") ids: String,
    ): ApiResult<List<CollectedItemData>>

    //歌单列表
    @FormUrlEncoded
    @POST("v1/music/sheet/list")
    suspend fun querySongMenuList(
        @Field("show_like") show_like: Int?,
        @Field("show_recent") show_recent: Int?,
        @Field("show_sheet") show_sheet: Int?,
        @Field("show_local") show_local: Int?,
    ): ApiResult<List<SongMenuEntity>>

    //查询音乐信息
    @FormUrlEncoded
    @POST("v1/music/musicDetail")
    suspend fun musicDetail(
        @Field("id") id: String,
    ): ApiResult<MusicType>

    /**
     * Removes likes by the music_ids field, the same key isCollected uses, so one string may carry
     * several ids.
     */
    @FormUrlEncoded
    @POST("v1/music/collect/del")
    suspend fun deleteLike(
        @Field("music_ids") ids: String,
    ): ApiResult<Any>

    //微信支付相关
    @FormUrlEncoded
    @POST("v1/music/order/placeAnOrder")
    suspend fun createWxOrder(
        @Field("product_type") product_type: Int,
        @Field("product_id") product_id: String,
    ): ApiResult<WxOrderData>

    /**
     * A GET with no parameters, so it sends no form body and only reads the list of VIP packs.
     */
    @GET("v1/music/order/vipPacklist")
    suspend fun getVipPack(): ApiResult<List<VipItemData>>

    /**
     * A POST that still carries music_ids in the query string rather than in a form body; the
     * reply is a map from string keys to PayStateData.
     */
    @POST("v1/music/musicVipInfo")
    suspend fun checkPayState(@Query("music_ids") music_ids: String): ApiResult<Map<String, PayStateData>>

    /**
     * page defaults to 1 and pageSize to 10, and both go into the query string of a GET.
     */
    @GET("v1/music/order/list")
    suspend fun queryOrderList(
        @Query("pageNo") page: Int? = 1,
        @Query("pageSize") pageSize: Int = 10,
    ): ApiResult<OrderEntity>

    //版本升级
    @POST("api/v1/newversion")
    suspend fun getLaseNewCode(@Query("appVersion") appVersion: String): ApiResult<NewCodeData>

    /**配置B接口**/
    @POST("v1/music/configb")
    suspend fun getConfigB(): ApiResult<ConfigB>


    //以下是个人信息存储
    @GET("v1/user/getUserInfo")
    suspend fun getUserInfo(): ApiResult<UserInfoData>

    //更新个人信息
    @FormUrlEncoded
    @POST("v1/user/editUserInfo")
    suspend fun updateUserInfo(
        @Field("nickName") nickname: String,
        @Field("phone") phone: String,
        @Field("avatar") avatar: String,
        @Field("birth") birth: String,
        @Field("email") email: String,
    ): ApiResult<Any>


    //微信绑定
    @FormUrlEncoded
    @POST("api/v1/user/bindWchat")
    suspend fun bindWeChat(
        @Field("code") code: String,
    ): ApiResult<WxBindData>

    /**
     * Posts no parameters at all, unlike bindWeChat, which sends the WeChat code.
     */
    @POST("api/v1/user/unbindWchat")
    suspend fun unBindWeChat(): ApiResult<Any>

    //发送验证码
    @POST("api/v1/sendSms")
    suspend fun sendSms(@Query("type")type:Int,@Query("phone") phone: String): ApiResult<Any>

    //绑定手机号及解除绑定
    @FormUrlEncoded
    @POST("api/v1/user/replaceCodePhone")
    suspend fun replaceCodePhone(@Field("phone") phone: String,  @Field("code")code: String): ApiResult<PhoneBindData>

    //绑定手机号及解除绑定
    @FormUrlEncoded
    @POST("api/v1/user/replaceMobPhone")
    suspend fun replaceMobPhone(@Field("token") token: String,
                                @Field("opToken") opToken: String,
                                @Field("operator") operator: String): ApiResult<PhoneBindData>

    //一键登录绑定手机号验证验证码要绑定的是否合法
    @FormUrlEncoded
    @POST("api/v1/recValidate")
    suspend fun recValidate(@Field("phone") phone: String,
                             @Field("code")code: String): ApiResult<Any>


    //注销
    @FormUrlEncoded
    @POST("api/v1/user/logoff")
    suspend fun loginOff(@Field("code")code: String): ApiResult<Any>

    /**
     * Returns the preset problem texts as plain strings, with no paging.
     */
    @POST("v1/music/feedback/presetProblem")
    suspend fun getPresetProblem(): ApiResult<List<String>>

    @FormUrlEncoded
    @POST("v1/music/feedback/add")
    suspend fun upLoadFeedBack(
        @Field("content") content: String,
        @Field("pic") pic: String? = null,
        @Field("contact_way") contactWay: String? = null,
        @Field("music_id") musicId: Int? = null,
        @Field("utobe_id") utobeId: String? = null,
    ): ApiResult<Any>

    /**
     * Uses the same path as upLoadFeedBack but adds title and local_music_id. title has no
     * default, so callers must pass it, yet null is allowed and is then left out of the form.
     */
    @FormUrlEncoded
    @POST("v1/music/feedback/add")
    suspend fun upLoadFeedBackMusic(
        @Field("content") content: String,
        @Field("title") title: String?,
        @Field("music_id") musicId: String? = null,
        @Field("utobe_id") utobeId: String? = null,
        @Field("local_music_id") localMusicId: String? = null,
    ): ApiResult<Any>

    //反馈历史记录
    @FormUrlEncoded
    @POST("v1/music/feedback/list")
    suspend fun queryFeedbackList(
        @Field("pageNo") page: Int? = 1,
        @Field("pageSize") pageSize: Int = 10,
    ): ApiResult<FeedBackHistoryData>

    //上传用户头像
    @POST("v1/sys/common/upload")
    suspend fun upLoadHeaderPic(
        @Body upLoadBody: RequestBody,
    ): ApiResult<String>

    //音乐图片上传
    @POST("v1/sys/musicUpload")
    suspend fun upLoadPic(@Body upLoadBody: RequestBody): ApiResult<String>
}
