/*
 * Declares the Retrofit contract the app uses to reach its backend. Each suspend method maps one
 * call to an HTTP verb, a path relative to the base URL, and query, form or raw-body parameters.
 * Retrofit's generated proxy performs the request and converts the response into an ApiResult of
 * the declared type. The only shared input is the default userId arguments, which read
 * currentUserId at call time and send an empty string in place of "-1". Because these are suspend
 * functions, a non-2xx response or a network failure is thrown by Retrofit as an exception rather
 * than returned inside ApiResult, so callers must catch around each call.
 */
package com.example.sadas.api

import com.example.sadas.a_audio_book.apidata.AdTipsApiData
import com.example.sadas.a_audio_book.apidata.AudioBookSeriesApiData
import com.example.sadas.a_novel.apidata.BookShelfApiData
import com.example.sadas.a_novel.apidata.BookStoreApiData
import com.example.sadas.a_novel.apidata.ChapterInfoApiData
import com.example.sadas.a_novel.apidata.NovelDetailApiData
import com.example.sadas.a_novel.apidata.NovelTextByIdApiData
import com.example.sadas.a_novel.apidata.SubsectionListApiData
import com.example.sadas.api.domain.AppNewVersionInfoApiData
import com.example.sadas.api.domain.BestHotMediaApiData
import com.example.sadas.api.domain.DailyShareItemApiData
import com.example.sadas.api.domain.FeedBackHistoryItem
import com.example.sadas.api.domain.HelpTitleData
import com.example.sadas.api.domain.LoginResultApiData
import com.example.sadas.api.domain.MediaCommentInfoApiData
import com.example.sadas.api.domain.MediaCommentListApiData
import com.example.sadas.api.domain.MediaDetailInfoApiData
import com.example.sadas.api.domain.MediaInfoApiData
import com.example.sadas.api.domain.MediaPlayInfoApiData
import com.example.sadas.api.domain.MediaSubEpisodeIndexApiData
import com.example.sadas.api.domain.MediaSubEpisodeIndexInfoApiData
import com.example.sadas.api.domain.MediaSubEpisodeInfoApiData
import com.example.sadas.api.domain.MediaTypeAllApiData
import com.example.sadas.api.domain.MediaTypeInfoApiData
import com.example.sadas.api.domain.MessageApiData
import com.example.sadas.api.domain.NewUserWelfareApiData
import com.example.sadas.api.domain.NovelMediaInfoApiData
import com.example.sadas.api.domain.PayRecordApiData
import com.example.sadas.api.domain.RecommendResId
import com.example.sadas.api.domain.SadaConfigApiData
import com.example.sadas.api.domain.ShortVideoBuyInfoApiData
import com.example.sadas.api.domain.SubEpisodeMediaBuyInfoApiData
import com.example.sadas.api.domain.TaskCurNodeInfo
import com.example.sadas.api.domain.TaskExchangePageData
import com.example.sadas.api.domain.TaskResultInfo
import com.example.sadas.api.domain.TemplateApiData
import com.example.sadas.api.domain.TipDialogApiData
import com.example.sadas.api.domain.TopRankApiData
import com.example.sadas.api.domain.UserInfoApiData
import com.example.sadas.api.domain.VideoInfoApiData
import com.example.sadas.api.domain.VideoMediaInfoApiData
import com.example.sadas.api.domain.VipPackageApiData
import com.example.sadas.api.domain.WechatPayInfoApiData
import com.example.sadas.api.domain.WelfareTaskPageData
import com.example.sadas.download.model.ResourceStatusApiData
import com.example.sadas.entity.CommonStaggeredApiData
import com.example.sadas.entity.MessageEntity
import com.example.sadas.home.apidata.HomeDataPopupApiData
import com.example.sadas.home.entity.HomeFragmentTabData
import com.example.sadas.home.entity.TabContentResult
import com.example.sadas.search.bean.SearchRankApiData
import com.example.sadas.search.bean.SearchWordsApiData
import com.example.sadas.store.userId as currentUserId
import com.example.sadas.vip.apidata.HomeDataVipContentApiData

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface ApiService {
    @GET("v1/homeData/getSadaConfig")
    suspend fun getSadaConfig(): ApiResult<SadaConfigApiData>

    @GET("v1/home/getTab")
    suspend fun getHomeFragmentTab(): ApiResult<List<HomeFragmentTabData>>

    /**
     * tabId is a required Int query parameter, so every request carries it. The result is the
     * whole list, with no paging parameters.
     */
    @GET("v1/home/getKkList")
    suspend fun getKkList(
        @Query("tabId") tabId: Int
    ): ApiResult<List<MediaTypeAllApiData>>

    @GET("v1/home/getTabContent")
    suspend fun getTabContent(
        @Query("id") id: Int
    ): ApiResult<List<TabContentResult>>

    @POST("v1/help/list")
    suspend fun getHelpList(): ApiResult<List<HelpTitleData>>

    @GET("v1/homeData/novelWaterfall")
    suspend fun getNovelWaterfall(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("tagId") tagId: Int?,
        @Query("tabId") tabId: Int
    ): ApiResult<PagingApiData<CommonStaggeredApiData>>

    /**
     * A null type is omitted from the query rather than sent as an empty value.
     */
    @GET("v1/search/rank")
    suspend fun getSearchRankList(@Query("type") type: Int?): ApiResult<SearchRankApiData>

    /**
     * Retrofit URL-encodes the keyword, so spaces and non-ASCII text can be passed exactly as the
     * user typed them. As with the rank call, a null type is left out, and the response is parsed
     * into the same SearchRankApiData type.
     */
    @GET("v1/search/list")
    suspend fun getSearchList(
        @Query("type") type: Int?,
        @Query("keyword") keyword: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
    ): ApiResult<SearchRankApiData>

    @GET("v1/user/mergeHistory")
    suspend fun mergeHistory(): ApiResult<Any>

    /**
     * Paths that begin with "/" resolve from the host root, while those without it are appended to
     * the base URL's path. The two forms only reach the same address when the base URL has no path
     * segment. The caller builds the RequestBody, including its media type, because this interface
     * adds no content type of its own.
     */
    @POST("/v1/user/reportLocalHistory")
    suspend fun UploadReadHistory(@Body requestBody: RequestBody): ApiResult<Any>

    /**
     * The Kotlin parameter is named videoId, but the annotation sends it under the query name
     * dramaId. Renaming the parameter is harmless; changing the annotation value changes the
     * request.
     */
    @GET("v1/dramaPlay/getDramaPrice")
    suspend fun getShortVideoBuyInfo(
        @Query("dramaId") videoId: String
    ): ApiResult<ShortVideoBuyInfoApiData>

    @GET("/v1/")
    suspend fun reporter(
        @Query("data") data: String,
        @Query("encryptSecretKey") encryptSecretKey: String
    ): ApiResult<PagingApiData<HomeDataVipContentApiData>>

    @GET("/v1/homeData/vipContent")
    suspend fun homeDataVipContent(
        @Query("type") type: Int,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResult<PagingApiData<HomeDataVipContentApiData>>

    /**
     * The default is evaluated on each call from the current value of currentUserId. A stored id
     * of "-1" becomes an empty userId, and any other id is sent unchanged, so "-1" yields userId=
     * and "42" yields userId=42. Passing an explicit argument skips this mapping.
     */
    @GET("/v1/homeData/popup")
    suspend fun homeDataPopup(
        @Query("userId") userId: String = currentUserId.let { if (it == "-1") "" else it }
    ): ApiResult<HomeDataPopupApiData>

    /**
     * This uses the same per-call default as homeDataPopup, so the "-1" id is sent as an empty
     * string.
     */
    @GET("/v1/homeData/everyDayShare")
    suspend fun getDailyShareList(
        @Query("userId") userId: String = currentUserId.let { if (it == "-1") "" else it }
    ): ApiResult<List<DailyShareItemApiData>>

    /**
     * This PUT carries only query parameters and no body. The allowed like values are decided by
     * callers and the server.
     */
    @PUT("v1/user/everyDayShare/like")
    suspend fun likeOrDislikeDailyShare(@Query("id") dailyShareId: String, @Query("like") like: Int): ApiResult<Any>

    @GET("v1/sadaAppNovelBookshelf/list")
    suspend fun getNovelShelfList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResult<BookShelfApiData>

    @POST("v1/sadaAppNovelBookshelf/add")
    suspend fun addBookShelf(@Body body: RequestBody): ApiResult<Any>

    /**
     * The single delete sends one novelId, while deleteBookShelf sends several ids packed into one
     * string that the caller must format.
     */
    @DELETE("/v1/sadaAppNovelBookshelf/delete")
    suspend fun deleteBookShelfSingle(@Query("novelId") novelId: String): ApiResult<Boolean>

    @DELETE("v1/sadaAppNovelBookshelf/deleteBatch")
    suspend fun deleteBookShelf(@Query("ids") ids: String): ApiResult<Any>

    /**
     * The id is fixed inside the path, so this method always requests the same page configuration.
     * The three pageConfigList methods below use the same endpoint with other fixed ids and parse
     * the response as TemplateApiData instead.
     */
    @GET("v1/homeData/pageConfigList?id=4")
    suspend fun getNovelStoreConfig(): ApiResult<List<BookStoreApiData>>

    /**
     * Unlike the album calls, userId has no default here. Callers pass it themselves, and the "-1"
     * mapping is not applied.
     */
    @GET("v1/novelDetail/detail")
    suspend fun novelDetail(
        @Query("novelId") novelId: String,
        @Query("userId") userId: String
    ): ApiResult<NovelDetailApiData>

    @GET("/v1/novelDetail/addToStatistic")
    suspend fun addToStatistic(
        @Query("novelId") novelId: String,
        @Query("novelSubSetId") novelSubSetId: String
    ): ApiResult<Any>

    @GET("v1/novelDetail/getNovelTextById")
    suspend fun getNovelTextById(
        @Query("novelId") novelId: String,
        @Query("novelSubSetId") novelSubSetId: String
    ): ApiResult<NovelTextByIdApiData>

    @GET("v1/novelDetail/getSetNumberList")
    suspend fun chapterSubsection(
        @Query("novelId") novelId: String,
        @Query("novelSubSetId") novelSubSetId: String,
        @Query("sort") sort: String
    ): ApiResult<SubsectionListApiData>

    /**
     * Two overloads share this endpoint. This one sends no pageNo or pageSize, which leaves paging
     * to the server, while the next overload sets both. Retrofit treats each overload as a
     * separate method, so they coexist.
     */
    @GET("v1/novelDetail/chapterList")
    suspend fun chapterList(
        @Query("novelId") novelId: String,
        @Query("userId") userId: String,
        @Query("sortRule") sortRule: Int
    ): ApiResult<PagingApiData<ChapterInfoApiData>>

    @GET("v1/novelDetail/chapterList")
    suspend fun chapterList(
        @Query("novelId") novelId: String,
        @Query("userId") userId: String,
        @Query("sortRule") sortRule: Int,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
    ): ApiResult<PagingApiData<ChapterInfoApiData>>

    @GET("v1/homeData/pageConfigList?id=1")
    suspend fun getRecommendDataList(): ApiResult<List<TemplateApiData>>

    @GET("v1/homeData/pageConfigList?id=2")
    suspend fun getMediaFoundList(): ApiResult<List<TemplateApiData>>

    @GET("v1/homeData/pageConfigList?id=3")
    suspend fun getMediaTopRankList(): ApiResult<List<TemplateApiData>>

    @GET("/v1/homeData/albumByTagPage?tagId=5&pageSize=10")
    suspend fun getHaveFunList(@Query("pageNo") currentPage: Int): ApiResult<PagingApiData<MediaInfoApiData>>

    /**
     * The caller supplies randomFactor, and it is sent as randFactor next to the fixed pageSize of
     * 10.
     */
    @GET("/v1/drama/getDramaRecommendPage?pageSize=10")
    suspend fun getRecommendShortVideoList(
        @Query("pageNo") currentPage: Int,
        @Query("randFactor") randomFactor: Int
    ): ApiResult<PagingApiData<VideoInfoApiData>>

    /**
     * Both paging values are fixed in the path, so only dramaId varies. The client never asks for
     * a later page through this method.
     */
    @GET("/v1/drama/getDramaSubsetPage?pageSize=-1&pageNo=1")
    suspend fun getSpecificShortVideoList(@Query("dramaId") videoId: String): ApiResult<PagingApiData<VideoInfoApiData>>

    /**
     * tagId is sent as a String here, unlike the Int tagId of the waterfall calls. A null status
     * omits endStatus from the query.
     */
    @GET("v1/homeData/albumByTagPage?pageSize=10")
    suspend fun getMediaListInMediaType(
        @Query("pageNo") currentPage: Int,
        @Query("tagId") mediaTypeId: String,
        @Query("endStatus") status: Int?
    ): ApiResult<PagingApiData<MediaInfoApiData>>

    @GET("v1/homeData/getBestHotAlbums")
    suspend fun getBestHotMedia(): ApiResult<List<BestHotMediaApiData>>

    @GET("v1/homeData/getBestHotDramas")
    suspend fun getBestHotShortVideo(): ApiResult<List<BestHotMediaApiData>>

    @GET("v1/homeData/tagList")
    suspend fun getMediaTypeList(): ApiResult<List<MediaTypeInfoApiData>>

    /**
     * Two overloads share this URL but differ in response type. This one parses MediaInfoApiData
     * pages, and the four-parameter version parses CommonStaggeredApiData pages. Which one is
     * called decides how the same endpoint's JSON is mapped.
     */
    @GET("v1/homeData/albumWaterfall")
    suspend fun getStaggeredRecommendDataList(
        @Query("pageNo") currentPage: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResult<PagingApiData<MediaInfoApiData>>

    @GET("v1/homeData/albumWaterfall")
    suspend fun getStaggeredRecommendDataList(
        @Query("pageNo") currentPage: Int,
        @Query("pageSize") pageSize: Int,
        @Query("tagId") tagId: Int?,
        @Query("tabId") tabId: Int
    ): ApiResult<PagingApiData<CommonStaggeredApiData>>

    /**
     * The parameters match the staggered overload above: a null tagId is dropped from the query,
     * and the response is parsed into CommonStaggeredApiData pages.
     */
    @GET("/v1/drama/getDramaPage")
    suspend fun getShortVideoMediaList(
        @Query("pageNo") currentPage: Int,
        @Query("pageSize") pageSize: Int,
        @Query("tagId") tagId: Int?,
        @Query("tabId") tabId: Int
    ): ApiResult<PagingApiData<CommonStaggeredApiData>>

    /**
     * This POST sends all its data as query parameters, so the request body is empty.
     * albumSubsetIds is one string that the caller assembles.
     */
    @POST("v1/albumDetail/getResourceStatus")
    suspend fun getResourceStatus(@Query("albumId") albumId: String, @Query("albumSubsetIds") albumSubsetIds: String): ApiResult<ResourceStatusApiData>

    @GET("/v1/albumDetail/getById")
    suspend fun getMediaDetail(
        @Query("albumId") mediaId: String,
        @Query("userId") userId: String = currentUserId.let { if (it == "-1") "" else it }
    ): ApiResult<MediaDetailInfoApiData>

    @GET("v1/albumDetail/getAdTips")
    suspend fun getAdTips(@Query("albumId") albumId: String): ApiResult<AdTipsApiData>

    @GET("v1/albumDetail/getAlbumPlayInfo")
    suspend fun getAlbumPlayInfo(@Query("albumId") mediaId: String): ApiResult<MediaPlayInfoApiData>

    /**
     * sortRule defaults to 1 and userId to the mapped current id, so callers usually pass only
     * mediaId and paging. The response uses PagingInfoApiData with two type arguments, not
     * PagingApiData.
     */
    @GET("v1/albumDetail/getAlbumSubSet")
    suspend fun getSubEpisodeIndexList(
        @Query("albumId") mediaId: String,
        @Query("pageNo") currentPage: Int,
        @Query("pageSize") pageSize: Int,
        @Query("sortRule") sortType: Int = 1,
        @Query("userId") userId: String = currentUserId.let { if (it == "-1") "" else it },
    ): ApiResult<PagingInfoApiData<MediaSubEpisodeIndexApiData, MediaSubEpisodeIndexInfoApiData>>

    /**
     * type defaults to 0 when the caller omits it. sort is passed as a String.
     */
    @GET("v1/albumDetail/getSetNumberList")
    suspend fun getSubEpisodeSubsectionList(
        @Query("albumId") albumId: String,
        @Query("albumSubSetId") albumSubSetId: String,
        @Query("sort") sort: String,
        @Query("type") type: Int = 0
    ): ApiResult<SubsectionListApiData>

    /**
     * The default user id is sent under the query name sadaUserId rather than userId.
     */
    @GET("v1/play/getSubSetByPlay")
    suspend fun getMediaSubEpisodeDetail(
        @Query("albumId") mediaId: String,
        @Query("albumSubsetId") subEpisodeId: String,
        @Query("sadaUserId") userId: String = currentUserId.let { if (it == "-1") "" else it }
    ): ApiResult<MediaSubEpisodeInfoApiData>

    @POST("/v1/play/addAdviceCommentSubSet")
    suspend fun uploadFeedback(@Body requestBody: RequestBody): ApiResult<Any>

    /**
     * The response is parsed into MediaCommentInfoApiData, unlike uploadFeedback, whose result is
     * untyped.
     */
    @POST("/v1/play/addCommentSubSet")
    suspend fun publishComment(@Body requestBody: RequestBody): ApiResult<MediaCommentInfoApiData>

    @POST("v1/user/changeIsOn")
    suspend fun changeIsOn(@Body body: RequestBody): ApiResult<Any>

    /**
     * pageSize is fixed at 10 in the path. A null commentId leaves commentId out of the query, and
     * the user id goes under sadaUserId.
     */
    @GET("/v1/play/getSubsetCommentList?pageSize=10")
    suspend fun getMediaCommentList(
        @Query("albumId") mediaId: String,
        @Query("commentId") commentId: String?,
        @Query("pageNo") currentPage: Int,
        @Query("sadaUserId") userId: String = currentUserId.let { if (it == "-1") "" else it }
    ): ApiResult<MediaCommentListApiData>

    /**
     * Fields are form-encoded into the POST body, and a null field is skipped. This lets a caller
     * send only pushToken or only memberId.
     */
    @FormUrlEncoded
    @POST("v1/sys/report")
    suspend fun pushToken(
        @Field("pushToken") pushToken: String? = null,
        @Field("memberId") memberId: String? = null
    ): ApiResult<Any>

    /**
     * These play counters post ids as query parameters with an empty body.
     */
    @POST("v1/play/addPlaySubSet")
    suspend fun addSubEpisodePlayCount(
        @Query("albumId") mediaId: String,
        @Query("albumSubsetId") subEpisodeId: String
    ): ApiResult<Any>

    @POST("v1/play/addDramaPlaySubSet")
    suspend fun addDramaPlayCount(
        @Query("dramaId") dramaId: String,
        @Query("dramaSubsetId") dramaSubsetId: String
    ): ApiResult<Any>

    /**
     * Albums use albumId/albumSubsetId on the play path, while the short-video variant below uses
     * dramaId/dramaSubsetId on dramaPlay.
     */
    @POST("v1/play/addLikeSubSet")
    suspend fun likeOrDislikeSubEpisode(
        @Query("albumId") mediaId: String,
        @Query("albumSubsetId") subEpisodeId: String,
        @Query("like") like: Int
    ): ApiResult<Any>

    @POST("v1/dramaPlay/addLikeSubSet")
    suspend fun likeOrDislikeSubEpisodeVideo(
        @Query("dramaId") videoId: String,
        @Query("dramaSubsetId") subEpisodeVideoId: String,
        @Query("like") like: Int
    ): ApiResult<Any>

    @GET("v1/play/getPriceSubSet")
    suspend fun getSubEpisodeMediaByInfo(@Query("albumSubsetId") subEpisodeId: String): ApiResult<SubEpisodeMediaBuyInfoApiData>

    @GET("v1/user/getUserInfo")
    suspend fun getUserInfo(): ApiResult<UserInfoApiData>

    /**
     * These two methods differ only in the fixed pageSize, so their page numbers do not line up.
     * Page 2 at size 5 covers items 6–10, while page 2 at size 10 covers items 11–20. Paging must
     * stay on one method.
     */
    @GET("v1/user/getUserAlbumHistory?pageSize=5")
    suspend fun getUserPlayHistoryMediaListSize5(@Query("pageNo") currentPage: Int): ApiResult<PagingApiData<MediaInfoApiData>>

    @GET("v1/user/getUserAlbumHistory?pageSize=10")
    suspend fun getUserPlayHistoryMediaList(@Query("pageNo") currentPage: Int): ApiResult<PagingApiData<MediaInfoApiData>>

    @GET("v1/user/getUserCollectList?pageSize=10")
    suspend fun getUserCollectMediaList(@Query("pageNo") currentPage: Int): ApiResult<PagingApiData<MediaInfoApiData>>

    /**
     * The short-video history uses the same split between size 5 and size 10 as the album history
     * above.
     */
    @GET("v1/user/getUserDramaHistory?pageSize=5")
    suspend fun getUserShortVideoPlayHistoryMediaListSize5(@Query("pageNo") currentPage: Int): ApiResult<PagingApiData<VideoMediaInfoApiData>>

    @GET("v1/user/getUserDramaHistory?pageSize=10")
    suspend fun getUserShortVideoPlayHistoryMediaList(@Query("pageNo") currentPage: Int): ApiResult<PagingApiData<VideoMediaInfoApiData>>

    @GET("v1/user/getUserAlbumBuyed?pageSize=10")
    suspend fun getUserBuyMediaList(@Query("pageNo") currentPage: Int): ApiResult<PagingApiData<MediaInfoApiData>>

    @GET("v1/user/getUserIpCity")
    suspend fun getUserIp(): ApiResult<Boolean>

    @GET("v1/user/getUserDramaBuyed?pageSize=10")
    suspend fun getUserBuyShortVideoList(@Query("pageNo") currentPage: Int): ApiResult<PagingApiData<VideoMediaInfoApiData>>

    @POST("/v1/play/getSeries")
    suspend fun getSeries(@Body body: RequestBody): ApiResult<List<AudioBookSeriesApiData>>

    @POST("/v1/ad/adSwitch")
    suspend fun adSwitch(@Body body: RequestBody): ApiResult<Boolean>

    /**
     * The paging values travel as form fields in the POST body, not as query parameters. pageSize
     * defaults to 10.
     */
    @FormUrlEncoded
    @POST("v1/user/getUserNovelHistory")
    suspend fun getUserNovelHistory(
        @Field("pageNo") pageNo: Int,
        @Field("pageSize") pageSize: Int = 10
    ): ApiResult<PagingApiData<NovelMediaInfoApiData>>

    @GET("/v1/user/checkAppVersion")
    suspend fun checkAppVersion(@Query("appVersion") appVersion: String): ApiResult<AppNewVersionInfoApiData>

    /**
     * userId uses the same per-call default as the album calls.
     */
    @GET("v1/user/getUserPlayTime")
    suspend fun getRankList(
        @Query("userId") userId: String = currentUserId.let { if (it == "-1") "" else it }
    ): ApiResult<TopRankApiData>

    @POST("/v1/ad/addAdInfo")
    suspend fun addAdInfo(@Body body: RequestBody): ApiResult<Boolean>

    @GET("v1/user/getUserMessageList?pageSize=10")
    suspend fun getMessageList(@Query("pageNo") currentPage: Int): ApiResult<PagingApiData<MessageApiData>>

    /**
     * This is the same endpoint as getMessageList, but it fixes pageSize=1 and pageNo=1. The
     * result therefore holds at most one entry, the first of page one.
     */
    @GET("v1/user/getUserMessageList?pageSize=1&pageNo=1")
    suspend fun getNewestMessage(): ApiResult<PagingApiData<MessageApiData>>

    @GET("/v1/msg/getMsgStatus")
    suspend fun getMessageState(): ApiResult<MessageState>

    /**
     * This is a GET, and a null argument drops that query parameter. Only the fields being changed
     * are sent; for example, (null, "x") sends only nickName=x.
     */
    @GET("v1/user/editUserInfo")
    suspend fun modifyUserInfo(
        @Query("avatar") headPicUrl: String?,
        @Query("nickName") nickname: String?
    ): ApiResult<Any>

    /**
     * The caller builds the upload body, usually multipart, and the response is a single String.
     */
    @POST("v1/sys/common/upload")
    suspend fun uploadFile(@Body body: RequestBody): ApiResult<String>

    @GET("v1/pay/getVipPackList")
    suspend fun getVipPackageList(): ApiResult<List<VipPackageApiData>>

    @GET("v1/task/list")
    suspend fun getWelfareTaskPageInfo(): ApiResult<WelfareTaskPageData>

    @GET("v1/task/share")
    suspend fun doShareAction(): ApiResult<TaskResultInfo>

    @GET("v1/task/signIn")
    suspend fun doSignAction(): ApiResult<TaskResultInfo>

    /**
     * type is sent as a form field, and the result is parsed as TaskResultInfo.
     */
    @FormUrlEncoded
    @POST("v1/task/report")
    suspend fun doReportTime(
        @Field("type") type: Int
    ): ApiResult<TaskResultInfo>

    @GET("v1/task/getProgress")
    suspend fun getCurNodeTimeByType(
        @Query("type") type: Int
    ): ApiResult<TaskCurNodeInfo>

    @GET("v1/task/setSignRemind")
    suspend fun doChangeSignRemindAction(): ApiResult<Any>

    @GET("v1/task/getExInfo")
    suspend fun getTaskExchangePageInfo(): ApiResult<TaskExchangePageData>

    /**
     * days is form-encoded into the POST body.
     */
    @FormUrlEncoded
    @POST("v1/task/exchange")
    suspend fun doExchangeGiftAction(
        @Field("days") days: Int
    ): ApiResult<Boolean>

    /**
     * Both values go in the query of a PUT with no body. The response is parsed as
     * WechatPayInfoApiData.
     */
    @PUT("v1/pay/createOrder")
    suspend fun createOrder(
        @Query("id") id: String,
        @Query("payType") payType: Int,
    ): ApiResult<WechatPayInfoApiData>

    @GET("v1/task/getTips")
    suspend fun getTips(): ApiResult<TipDialogApiData>

    @POST("/v1/task/newGuide")
    suspend fun newUserGuide(): ApiResult<NewUserWelfareApiData>

    @GET("v1/user/getPayRecordByUser")
    suspend fun getUserPayRecordList(
        @Query("pageNo") currentPage: Int,
        @Query("pageSize") pageSize: Int,
    ): ApiResult<PagingApiData<PayRecordApiData>>

    /**
     * Both login bodies come from the caller, and each login method returns LoginResultApiData.
     * getVerifyCode, between them, returns an untyped result.
     */
    @POST("v1/sys/quickLogin")
    suspend fun verifyQuickLogin(@Body requestBody: RequestBody): ApiResult<LoginResultApiData>

    @POST("v1/sys/sms")
    suspend fun getVerifyCode(@Body requestBody: RequestBody): ApiResult<Any>

    @POST("v1/sys/phoneLogin")
    suspend fun verifyCodeLogin(@Body requestBody: RequestBody): ApiResult<LoginResultApiData>

    /**
     * The wxCode is sent as a query parameter on a POST with an empty body.
     */
    @POST("v1/sys/wxLogin")
    suspend fun wechatLogin(@Query("wxCode") wxCode: String): ApiResult<LoginResultApiData>

    /**
     * Paging and type are form fields, and the result is parsed into MessageEntity rather than a
     * PagingApiData wrapper.
     */
    @FormUrlEncoded
    @POST("v1/msg/list")
    suspend fun queryMessageList(
        @Field("type") type: Int,
        @Field("pageNo") pageNo: Int,
        @Field("pageSize") pageSize: Int
    ): ApiResult<MessageEntity>

    @PUT("v1/user/phoneBindWx")
    suspend fun bindWeChat(
        @Query("wxCode") wxCode: String
    ): ApiResult<Any>

    /**
     * The new number and its code go as query parameters on a PUT.
     */
    @PUT("v1/user/wxBindPhone")
    suspend fun bindPhone(
        @Query("newPhone") bindPhone: String,
        @Query("code") verifyCode: String
    ): ApiResult<Any>

    /**
     * A phone change sends three values together: the new number plus one code for the new phone
     * and one for the old.
     */
    @PUT("v1/user/changePhone")
    suspend fun modifyPhoneNumber(
        @Query("newPhone") newPhoneNumber: String,
        @Query("newPhoneCode") newPhoneVerifyCode: String,
        @Query("oldPhoneCode") oldPhoneVerifyCode: String
    ): ApiResult<Any>

    @GET("v1/task/getResourceId")
    suspend fun getTaskRecommendIdByType(
        @Query("type") type: Int
    ): ApiResult<RecommendResId>

    /**
     * type is a String here, unlike the Int type used by the task endpoints. The response is a
     * plain list of ids.
     */
    @GET("v1/drama/getDramaIds")
    suspend fun getAllVideoMediaIdList(
        @Query("type") type: String
    ): ApiResult<List<String>>

    /**
     * This POST uses a query parameter and an empty body.
     */
    @POST("v1/user/delReportLocalHistory")
    suspend fun delReportLocalHistory(
        @Query("type") type: Int
    ): ApiResult<Any>

    @POST("v1/help/submitFeedback")
    suspend fun submitProblemFeedback(@Body body: RequestBody): ApiResult<Boolean>

    @GET("v1/help/getFeedback")
    suspend fun getProblemFeedbackHistory(): ApiResult<List<FeedBackHistoryItem>>

    @GET("v1/help/getFeedbackStatus")
    suspend fun getProblemFeedbackMsgStatus(): ApiResult<Boolean>

    @POST("v1/search/words")
    suspend fun getSearchWords(): ApiResult<SearchWordsApiData>

    /**
     * Collecting and uncollecting differ only in path, and both take just the albumId.
     */
    @POST("v1/play/addSubSetCollect")
    suspend fun collectMedia(
        @Query("albumId") mediaId: String
    ): ApiResult<Any>

    @POST("v1/play/cancelSubSetCollect")
    suspend fun unCollectMedia(
        @Query("albumId") mediaId: String
    ): ApiResult<Any>

    /**
     * A null ids leaves the query empty, so the DELETE is sent with no ids parameter at all.
     */
    @DELETE("v1/play/cancelCollectBatch")
    suspend fun deleteAudioBookShelf(
        @Query("ids") ids: String?
    ): ApiResult<Any>

    /**
     * The code is passed as a query parameter on a POST.
     */
    @POST("v1/user/userLogOff")
    suspend fun unregisterAccount(
        @Query("code") verifyCode: String
    ): ApiResult<Any>

    /**
     * The age goes as a String under deviceAge and gender as an Int, both in the query.
     */
    @POST("/v1/sys/deviceAge")
    suspend fun uploadChooseUserInfo(@Query("deviceAge") age: String, @Query("gender") gender: Int): ApiResult<Any>

    /**
     * The caller supplies the event body and its media type, and the server's response is untyped.
     */
    @POST("/v1/homeData/report")
    suspend fun reportEvent(@Body body:RequestBody):ApiResult<Any>

}
