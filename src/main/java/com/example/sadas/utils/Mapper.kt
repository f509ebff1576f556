/*
 * Converts nullable server response objects, plus a few app models, into the non-null entities
 * that screens, the download store and list adapters use, putting a fixed default in place of each
 * missing field. Most functions only call a constructor, so a positional argument list must follow
 * the target constructor's parameter order exactly. Several do more: the sub-episode mapper reads
 * and writes the play-record table, the episode index mapper reads the player's state, and the pay
 * mappers throw when required fields are missing. TabContentResult.mapper sits at the top of the
 * home-tab path: it picks a list template from the template type and maps each item through
 * TabData.mapper.
 */
package com.example.sadas.utils

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.example.sadas.R
import com.example.sadas.SadaActivityManager
import com.example.sadas.a_audio_book.apidata.AdTipsApiData
import com.example.sadas.a_audio_book.apidata.AudioBookSeriesApiData
import com.example.sadas.a_audio_book.entity.AdTipsEntity
import com.example.sadas.a_audio_book.entity.AudioBookSeriesEntity
import com.example.sadas.a_audio_book.play.PlayManager
import com.example.sadas.a_novel.apidata.BookShelfListApiData
import com.example.sadas.a_novel.apidata.BookStoreApiHBannerData
import com.example.sadas.a_novel.apidata.BookStoreHBannerEntity
import com.example.sadas.a_novel.apidata.NovelDetailApiData
import com.example.sadas.a_novel.apidata.NovelTextByIdApiData
import com.example.sadas.a_novel.apidata.NovelWaterfallApiData
import com.example.sadas.a_novel.apidata.SadaAppPageNovelVosApiData
import com.example.sadas.a_novel.entity.NovelDetailEntity
import com.example.sadas.a_novel.entity.NovelShelfEntity
import com.example.sadas.a_novel.entity.NovelTextByIdEntity
import com.example.sadas.a_novel.entity.NovelWaterfallEntity
import com.example.sadas.a_novel.entity.SadaAppPageNovelVosEntity
import com.example.sadas.api.domain.AppNewVersionInfoApiData
import com.example.sadas.api.domain.DailyShareItemApiData
import com.example.sadas.api.domain.MediaCommentInfoApiData
import com.example.sadas.api.domain.MediaDetailInfoApiData
import com.example.sadas.api.domain.MediaInfoApiData
import com.example.sadas.api.domain.MediaSubEpisodeIndexApiData
import com.example.sadas.api.domain.MediaSubEpisodeInfoApiData
import com.example.sadas.api.domain.MediaTypeInfoApiData
import com.example.sadas.api.domain.NovelMediaInfoApiData
import com.example.sadas.api.domain.PayRecordApiData
import com.example.sadas.api.domain.SadaConfigApiData
import com.example.sadas.api.domain.ShortVideoBuyInfoApiData
import com.example.sadas.api.domain.SubEpisodeMediaBuyInfoApiData
import com.example.sadas.api.domain.TipDialogApiData
import com.example.sadas.api.domain.UserInfoApiData
import com.example.sadas.api.domain.VideoInfoApiData
import com.example.sadas.api.domain.VideoMediaInfoApiData
import com.example.sadas.api.domain.VipPackageApiData
import com.example.sadas.api.domain.WechatPayInfoApiData
import com.example.sadas.brvah.provider.TemplateAlbumRecommend
import com.example.sadas.brvah.provider.TemplateMediaActivityType
import com.example.sadas.brvah.provider.TemplateMediaBanner
import com.example.sadas.brvah.provider.TemplateMediaLattice
import com.example.sadas.brvah.provider.TemplateMediaSlideAd1
import com.example.sadas.brvah.provider.TemplateMediaSlideAd2
import com.example.sadas.brvah.provider.TemplateMediaSlideRecommend
import com.example.sadas.brvah.provider.TemplateMediaTurn
import com.example.sadas.brvah.provider.TemplateMediaType
import com.example.sadas.brvah.provider.TemplateShortVideoSlideRecommend
import com.example.sadas.brvah.provider.TemplateTopRank
import com.example.sadas.brvah.provider.TemplateTopRankList
import com.example.sadas.download.dao.DownloadEntity
import com.example.sadas.download.model.MyAudioDownloadSecondPageInfo
import com.example.sadas.entity.AdConfigEntity
import com.example.sadas.entity.AppVersionUpdateInfo
import com.example.sadas.entity.CommonStaggeredApiData
import com.example.sadas.entity.CommonStaggeredInfo
import com.example.sadas.entity.DailyShareItemInfo
import com.example.sadas.entity.MediaCommentInfo
import com.example.sadas.entity.MediaCommentInfo2
import com.example.sadas.entity.MediaDetailInfo
import com.example.sadas.entity.MediaInfo
import com.example.sadas.entity.MediaSubEpisodeIndexInfo
import com.example.sadas.entity.MediaSubEpisodeInfo
import com.example.sadas.entity.MediaTypeInfo
import com.example.sadas.entity.NovelMediaInfo
import com.example.sadas.entity.PayRecordInfo
import com.example.sadas.entity.SadaConfigEntity
import com.example.sadas.entity.ShortVideoBuyInfo
import com.example.sadas.entity.SubEpisodeMediaBuyInfo
import com.example.sadas.entity.TipDialogEntity
import com.example.sadas.entity.UserInfo
import com.example.sadas.entity.VideoInfo
import com.example.sadas.entity.VideoMediaInfo
import com.example.sadas.entity.VipPackageInfo
import com.example.sadas.entity.WechatPayInfo
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.mp3FileName
import com.example.sadas.home.apidata.HomeDataPopupApiData
import com.example.sadas.home.entity.HomeDataPopupEntity
import com.example.sadas.home.entity.RankData
import com.example.sadas.home.entity.TabContentResult
import com.example.sadas.home.entity.TabData
import com.example.sadas.room.SadaDatabase
import com.example.sadas.room.table.MediaPlayRecordEntity
import com.example.sadas.search.bean.SearchListEntity
import com.example.sadas.search.bean.SearchRankApiData
import com.example.sadas.search.bean.SearchRankBeanApiData
import com.example.sadas.search.bean.SearchRankEntity
import com.example.sadas.search.bean.SearchWordsApiData
import com.example.sadas.search.bean.SearchWordsEntity
import com.example.sadas.store.enableShortVideoModule
import com.example.sadas.store.userId
import com.example.sadas.vip.apidata.HomeDataVipContentApiData
import com.example.sadas.vip.entity.HomeDataVipContentEntity
import com.lzx.starrysky.utils.orDef

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * resourceType 1, 2 and 3 choose the album, drama or novel id and names, and any other value gives
 * an empty id and name. posterUrl fills three image slots. A video counts as landscape only when
 * its width is strictly greater than its height, so equal sizes map as portrait.
 */
fun TabData.mapper(resourceType: Int) = MediaInfo(
    (when (resourceType) {
        1 -> albumId ?: ""
        2 -> dramaId ?: ""
        3 -> novelId ?: ""
        else -> ""
    }),
    "",
    (when (resourceType) {
        1 -> albumName ?: ""
        2 -> dramaName ?: ""
        3 -> novelName ?: ""
        else -> ""
    }),
    when (resourceType) {
        // For an unknown resourceType, this Cn-name slot is filled from the jump settings instead.
        // For "inlink" or "outlink" it takes jumpValue, or "0" when that is null. For "orderpage",
        // "none" or "point" it is always "0". For any other jumpType it takes resourceName, or
        // "0". Example: resourceType 5 with jumpType "none" gives "0".
        1 -> albumNameCn ?: ""
        2 -> dramaNameCn ?: ""
        3 -> novelNameCn ?: ""
        else -> when (jumpType) {
            "inlink", "outlink" -> jumpValue ?: "0"
            "orderpage", "none", "point" -> "0"
            else -> resourceName ?: "0"
        }
    },
    (endStatus == 2),
    (description ?: ""),
    (tagNames ?: ""),
    (posterUrl ?: ""),
    (posterUrl ?: ""),
    (posterUrl ?: ""),
    (vip.orDef(false)),
    (playCount),
    (updateCount),
    "173:238",
    null,
    null,
    "",
    (subscriptType),
    (false),
    (false),
    (false),
    (cover ?: ""),
    (tagNames ?: ""),
    (tagNameCns ?: ""),
    (jumpType ?: ""),
    (jumpValue ?: ""),
    "",
    (0),
    (videoWidth > videoHeight),
    "",
    (avId ?: ""),
    (smallImg ?: ""),
    (bigImg ?: ""),
    (title ?: ""),
    (tag_id ?: 0)
)

/**
 * Uses the same 1/2/3 selection as TabData.mapper, but an unknown type gives an empty Cn name with
 * no jump fallback, and the third image slot stays empty. The argument list stops after jumpValue,
 * so every later MediaInfo parameter takes its constructor default.
 */
fun RankData.mapper(resourceType: Int) = MediaInfo(
    (when (resourceType) {
        1 -> albumId ?: ""
        2 -> dramaId ?: ""
        3 -> novelId ?: ""
        else -> ""
    }),
    "",
    (when (resourceType) {
        1 -> albumName ?: ""
        2 -> dramaName ?: ""
        3 -> novelName ?: ""
        else -> ""
    }),
    when (resourceType) {
        1 -> albumNameCn ?: ""
        2 -> dramaNameCn ?: ""
        3 -> novelNameCn ?: ""
        else -> ""
    },
    (endStatus == 2),
    (description ?: ""),
    (tagNames ?: ""),
    (posterUrl ?: ""),
    (posterUrl ?: ""),
    "",
    (vip.orDef(false)),
    (playCount),
    (updateCount),
    "173:238",
    null,
    null,
    "",
    (subscriptType),
    (false),
    (false),
    (false),
    (cover ?: ""),
    (tagNames ?: ""),
    (tagNameCns ?: ""),
    (jumpType ?: ""),
    (jumpValue ?: "")
    )

/**
 * The first id slot prefers albumId, then id, then "-1". The second slot keeps id alone, or "".
 * currentNum and percentage go in twice: raw and nullable in slots 15 and 16, and again at the end
 * with defaults of "" and 0. A null subscriptType or count becomes 0.
 */
fun MediaInfoApiData.mapper() = MediaInfo(
    (albumId ?: id ?: "-1"),
    (id ?: ""),
    (albumName ?: ""),
    (albumNameCn ?: ""),
    (endStatus == 2),
    (description ?: ""),
    (tagNames ?: ""),
    (posterUrl ?: ""),
    (squarePosterUrl ?: ""),
    (posterUrl ?: ""),
    (vip.orDef(false)),
    (playCount ?: 0),
    (updateCount ?: 0),
    "173:238",
    currentNum,
    percentage,
    color ?: "",
    (subscriptType ?: 0),
    (false),
    (false),
    (false),
    "",
    (tagNames ?: ""),
    "",
    "",
    "",
    (percentage ?: ""),
    (currentNum ?: 0)
)

/**
 * The id falls back from dramaId to id to 0. Unlike TabData.mapper, any resourceType other than 1
 * or 2 takes the novel names, not empty ones. Both vip flags are true only when the server sent
 * exactly true, so null counts as false.
 */
fun CommonStaggeredApiData.mapper(resourceType: Int) = CommonStaggeredInfo(
    (dramaId ?: id ?: 0),
    (description ?: ""),
    (endStatus ?: 0),
    (posterUrl ?: ""),
    (updateCount ?: 0),
    (when (resourceType) {
        1 -> albumName ?: ""
        2 -> dramaName ?: ""
        else -> novelName ?: ""
    }),
    (when (resourceType) {
        1 -> albumNameCn ?: ""
        2 -> dramaNameCn ?: ""
        else -> novelNameCn ?: ""
    }),
    (subscriptType ?: 0),
    (vip == true),
    (squarePosterUrl ?: ""),
    (isVip == true),
    videoHeight ?: 0, videoWidth ?: 0, playCount ?: 0, tagNameCns ?: "", tagNames ?: ""
)

/**
 * A missing id becomes "-1" and every text field becomes "".
 */
fun MediaTypeInfoApiData.mapper() = MediaTypeInfo(
    (id ?: "-1"), (tagName ?: ""), (tagNameCn ?: ""), (tagCover ?: "")
)

/**
 * Tips are hidden when showTips is missing, and episodes defaults to "1".
 */
fun AdTipsApiData.mapper() = AdTipsEntity(
    (showTips ?: false), (tips ?: ""), (subsetId ?: ""), (episodes ?: "1")
)

/**
 * Attaches a play record for this episode to the result. The record is looked up by mediaId,
 * episode id and the current userId. serverPlayProgressTime only seeds a new record, so a stored
 * record's progress always wins over the server's. The database is read, and possibly written, on
 * the calling thread.
 */
fun MediaSubEpisodeInfoApiData.mapper(
    mediaId: String,
    serverPlayProgressTime: Long = 0
): MediaSubEpisodeInfo {
    // Every episode without an id uses the key "-1", so such episodes of the same media share a
    // single record.
    var mediaPlayProgress: MediaPlayRecordEntity? =
        SadaDatabase.instance.mediaPlayRecordDao().getMediaPlayRecord(
            mediaId,
            this.id ?: "-1",
            userId
        )
    // First time this episode is seen: store a fresh play record
    if (null == mediaPlayProgress) mediaPlayProgress =
        MediaPlayRecordEntity(
            mediaId,
            this.id ?: "-1",
            userId,
            serverPlayProgressTime,
            System.currentTimeMillis(),
            false
        ).also {
            // The insert sits inside also, so the object that is stored is the same one put into
            // the result.
            SadaDatabase.instance.mediaPlayRecordDao().insertMediaPlayRecord(it)
        }
    // Note that a missing sortNum defaults to 1 here, but to 0 in the episode index mapper.
    return MediaSubEpisodeInfo(
        this.id ?: "-1",
        this.sortNum ?: 1,
        this.albumSubsetName ?: "",
        this.albumName ?: "",
        this.albumNameCn ?: "",
        this.albumSubsetNameCn ?: "",
        this.bannerPosters ?: emptyList(),
        this.playCount ?: 0,
        this.likeCount ?: 0,
        this.isLike.orDef(false),
        this.isCollect.orDef(false),
        this.duration ?: 0L,
        this.albumSubsetAudioUrl ?: "",
        this.albumSubsetContent ?: "",
        this.posters ?: "",
        this.description ?: "",
        this.updateRule ?: "",
        this.shareUrl ?: "",
        this.commentsNum ?: "0",
        this.vip.orDef(false),
        false,
        mediaPlayRecordEntity = mediaPlayProgress
    )
}


/**
 * gender becomes true when it is 0, false for any other value, and stays null when it is missing.
 * The last flag is true only when openId is non-null and non-empty.
 */
fun UserInfoApiData.mapper() = UserInfo(
    (id ?: "-1"),
    (nickName ?: ""),
    (avatar ?: ""),
    (phone ?: ""),
    gender?.let { it == 0 },
    (age ?: ""),
    (city ?: ""),
    (wxNickName ?: ""),
    (isMember.orDef(false)),
    (memberExpireTime ?: ""),
    !openId.isNullOrEmpty()
)

/**
 * Album-level fields come from the parameters and episode-level fields from this response.
 * inPlayed is true only when the given play id equals albumSubSetId, so an episode with a null id
 * is never marked as played.
 */
fun MediaSubEpisodeIndexApiData.mapper(
    currentSubEpisodePlayId: String,
    alreadyPlayTime: Long = 0,
    playCompleteOnce: Boolean = false,
    indexOfChildOfParent: Int = 0,
    albumId: String,
    albumName: String,
    albumNameCn: String,
    posterUrl: String,
    mainVip: Boolean,
    albumDesc: String
): MediaSubEpisodeIndexInfo {
    // pauseState reads PlayManager.playState once, at the moment of mapping. It is true whenever
    // the value is not 0, and it does not follow later changes in the player.
    return MediaSubEpisodeIndexInfo(
        albumId = albumId,
        albumName = albumName,
        albumNameCn = albumNameCn,
        posterUrl = posterUrl,
        mainVip = mainVip,
        albumDesc = albumDesc,
        id = this.albumSubSetId ?: "",
        name = this.albumSubsetName ?: "",
        albumSubsetNameCn = this.albumSubsetNameCn ?: "",
        resourceSize = this.resourceSize ?: "",
        playCount = this.playCount.toString(),
        duration = this.duration ?: 0L,
        sortNum = this.sortNum ?: 0,
        indexOfChildOfParent = indexOfChildOfParent,
        alreadyPlayTime = alreadyPlayTime,
        playCompleteOnce = playCompleteOnce,
        bought = this.isBuy.orDef(false),
        inPlayed = (currentSubEpisodePlayId == this.albumSubSetId),
        pauseState = (PlayManager.playState.value != 0),
        viewMode = this.viewMode ?: 0,
        resourceUrl = this.resourceUrl ?: "",
        updateTime = this.updateTime ?: "0",
        shareUrl = this.shareUrl ?: ""
    )
}

/**
 * The version description is split on commas into separate lines, and a missing description gives
 * the single line "unknown". The last flag is the inverse of isForceUpdate and is true when that
 * is missing. Example: true gives false, and null gives true.
 */
fun AppNewVersionInfoApiData.mapper() = AppVersionUpdateInfo(
    (appVersion ?: "unknown"),
    (versionDescription?.split(",") ?: arrayListOf<String>("unknown")),
    (versionUrl ?: ""),
    isForceUpdate?.let { !it }.orDef(true)
)

/**
 * Plain field copy with a default for each field. vip becomes false when missing.
 */
fun HomeDataVipContentApiData.mapper() = HomeDataVipContentEntity(
    (description ?: ""),
    (id ?: ""),
    (name ?: ""),
    (nameCn ?: ""),
    (posterUrl ?: ""),
    (tags ?: ""),
    (vip.orDef(false))
)

/**
 * An ipAddr that is null or empty shows as "unknown", while a missing reply IP stays "". Name,
 * time and content also default to "unknown".
 */
fun MediaCommentInfoApiData.mapper() = MediaCommentInfo(
    (avatar ?: ""),
    (nickName ?: "unknown"),
    (createTime ?: "unknown"),
    (content ?: "unknown"),
    (ipAddr?.run { this.ifEmpty { "unknown" } } ?: "unknown"),
    (replyIpAddr ?: ""),
    (replyTime ?: ""),
    (isVip ?: false),
    (isTop ?: false),
    (isOfficial ?: false),
    (replyContent ?: "")
)

/**
 * Copies the top-level fields in order and groups the three reply fields into a nested
 * ResponseBean.
 */
fun MediaCommentInfo.mapper() = MediaCommentInfo2(
    userHeadPicUrl, userNickname, time, content, ipAddress, isVip, isTop, isOfficial,
    MediaCommentInfo2.ResponseBean(replyContent, replyIpAddr, replyTime)
)

/**
 * A missing bannerPosters becomes an empty list, and a missing ranking becomes 0.
 */
fun MediaDetailInfoApiData.mapper() = MediaDetailInfo(
    (id ?: ""),
    (albumName ?: ""),
    (albumNameCn ?: ""),
    (squarePosterUrl ?: ""),
    (vip.orDef(false)),
    (playCount ?: 0),
    (tagNames ?: ""),
    (tagIds ?: ""),
    (ranking ?: 0),
    (updateRule ?: ""),
    (isCollect.orDef(false)),
    (description ?: ""),
    (bannerPosters ?: emptyList())
)

/**
 * Each of the three fields defaults to "".
 */
fun PayRecordApiData.mapper() = PayRecordInfo(
    (amount ?: ""), (resourceName ?: ""), (updateTime ?: "")
)

/**
 * time is cut at fixed positions: characters 0–4, 5–7 and 8–10, which fits a four-digit year,
 * separator, two-digit month, separator, two-digit day shape. Each part is caught on its own, so a
 * string that is too short only blanks the parts it cannot reach. Example: a 7-character string
 * still yields year and month but an empty day. A missing duration becomes -1.
 */
fun DailyShareItemApiData.mapper() = DailyShareItemInfo(
    (id ?: ""),
    (resourceId ?: ""),
    (posterUrl ?: ""),
    (try {
        time?.substring(0, 4) ?: ""
    } catch (e: Exception) {
        ""
    }),
    (try {
        time?.substring(5, 7) ?: ""
    } catch (e: Exception) {
        ""
    }),
    (try {
        time?.substring(8, 10) ?: ""
    } catch (e: Exception) {
        ""
    }),
    (resourceName ?: ""),
    (content ?: ""),
    (resourceNameCn ?: ""),
    isLike.orDef(false),
    (likeCount ?: 0),
    (audioUrl ?: ""),
    (duration ?: -1),
    (shareUrl ?: "")
)

/**
 * The per-day price is worked out when isEveryday is true or missing. BigDecimal.divide with only
 * a rounding mode keeps the dividend's scale, so the floor happens at amount's scale before
 * setScale. Example: "30.00"/30 gives "1.00", but "10"/3 floors to 3 and shows "3.00". A missing
 * days uses Int.MAX_VALUE, which floors to zero. A days of 0 throws ArithmeticException, and a
 * non-numeric amount throws NumberFormatException.
 */
fun VipPackageApiData.mapper() = VipPackageInfo(
    id ?: -1,
    isSale.orDef(false),
    when (isEveryday.orDef(true)) {
        true -> {
            val everydayPrice = BigDecimal(amount ?: "0.00")
                .divide(BigDecimal((days ?: Int.MAX_VALUE)), RoundingMode.FLOOR)
                .setScale(2, RoundingMode.FLOOR).toString()
            // A price that floors to zero is shown as empty. Example: "1.00"/365 gives 0.00, so
            // the result is "".
            if (everydayPrice == "0.00") ""
            else everydayPrice

        }
        else -> {
            ""
        }
    },
    description ?: "",
    underline_amount ?: "0.00",
    name ?: "",
    amount ?: "unknown",
    days ?: -1,
    (false),
    isEveryday ?: false,
    type ?: -1
)

/**
 * popup_time defaults to 0, and ad and isMusicOpen pass through unchanged.
 */
fun SadaConfigApiData.mapper() = SadaConfigEntity(
    isComment ?: false,
    popup_time ?: 0,
    // Built-in ad slot ids are used wherever the server sends none
    adConfig?.run {
        // An empty string counts the same as null here, so an empty field also falls back to its
        // built-in id. Each field falls back on its own, independently of the others.
        AdConfigEntity(
            csjAppId?.run { this.ifEmpty { "YOUR_CSJ_APP_ID" } }
                ?: "YOUR_CSJ_APP_ID",
            csjDdAdvCodeId?.run { this.ifEmpty { if ("2" == "2") "YOUR_CSJ_DD_ADV_CODE_ID" else "YOUR_CSJ_DD_ADV_CODE_ID_2" } }
                ?: if ("2" == "2") "YOUR_CSJ_DD_ADV_CODE_ID" else "YOUR_CSJ_DD_ADV_CODE_ID_2",
            csjAdvSplashId?.run { this.ifEmpty { if ("2" == "2") "YOUR_CSJ_ADV_SPLASH_ID" else "YOUR_CSJ_ADV_SPLASH_ID_2" } }
                ?: if ("2" == "2") "YOUR_CSJ_ADV_SPLASH_ID" else "YOUR_CSJ_ADV_SPLASH_ID_2",
            csjAdvVideoId?.run { this.ifEmpty { if ("2" == "2") "YOUR_CSJ_ADV_VIDEO_ID" else "YOUR_CSJ_ADV_VIDEO_ID_2" } }
                ?: if ("2" == "2") "YOUR_CSJ_ADV_VIDEO_ID" else "YOUR_CSJ_ADV_VIDEO_ID_2",
            csjAdvNovelPageId?.run { this.ifEmpty { if ("2" == "2") "YOUR_CSJ_ADV_NOVEL_PAGE_ID" else "YOUR_CSJ_ADV_NOVEL_PAGE_ID_2" } }
                ?: if ("2" == "2") "YOUR_CSJ_ADV_NOVEL_PAGE_ID" else "YOUR_CSJ_ADV_NOVEL_PAGE_ID_2"
        )
    } ?: AdConfigEntity(
        "YOUR_CSJ_APP_ID",
        "YOUR_CSJ_DD_ADV_CODE_ID",
        "YOUR_CSJ_ADV_SPLASH_ID",
        "YOUR_CSJ_ADV_VIDEO_ID",
        "YOUR_CSJ_ADV_NOVEL_PAGE_ID"
    ),
    ad, isMusicOpen
)

/**
 * targetType defaults to "-1". The popup counts as landscape only when width is greater than
 * height, with missing sizes read as 0.
 */
fun HomeDataPopupApiData.mapper() = HomeDataPopupEntity(
    (contentId ?: ""),
    (albumNameCn ?: ""),
    (name ?: ""),
    (popupImage ?: ""),
    (targetType ?: "-1"),
    ((videoWidth ?: 0) > (videoHeight ?: 0))
)

/**
 * A missing vipPackId becomes -1 and a missing remainDay becomes 0.
 */
fun TipDialogApiData.mapper() = TipDialogEntity(
    (isMember ?: false),
    (remainDay ?: 0),
    (vipPackId ?: -1),
    (loginTipText ?: ""),
    (payVipTipText ?: ""),
    (renewVipText ?: "")
)

/**
 * A missing switchInt becomes 0 and a missing records string becomes "".
 */
fun SearchWordsApiData.mapper() = SearchWordsEntity(
    (switchInt ?: 0), (records ?: "")
)

/**
 * Each of the three lists maps its items through SearchRankBeanApiData.mapper, and a null list
 * becomes an empty one.
 */
fun SearchRankApiData.mapper() = SearchRankEntity(
    albums?.map { it.mapper() } ?: emptyList(),
    dramas?.map { it.mapper() } ?: emptyList(),
    novels?.map { it.mapper() } ?: emptyList()
)

/**
 * All six fields are strings that default to "", including playCount.
 */
fun SearchRankBeanApiData.mapper() = SearchListEntity(
    (id ?: ""),
    (name ?: ""),
    (description ?: ""),
    (tags ?: ""),
    (posterUrl ?: ""),
    (playCount ?: "")
)

/**
 * originalPrice is required: a missing value throws IllegalArgumentException. setScale(2) without
 * a rounding mode throws ArithmeticException when rounding would be needed. Example: "1.5" gives
 * "1.50", but "1.234" throws.
 */
fun ShortVideoBuyInfoApiData.mapper() = ShortVideoBuyInfo(
    perEpisodePrice = BigDecimal(originalPrice ?: throw IllegalArgumentException("pay info invalid")).setScale(2).toString(),
    videoPoster = (dramaPoster ?: "")
)

/**
 * Only orderId and total have defaults. The other seven fields are required, and arguments are
 * evaluated in order, so the first missing one throws IllegalArgumentException with the same
 * message. Callers must catch it.
 */
fun WechatPayInfoApiData.mapper() = WechatPayInfo(
    orderId ?: "",
    total ?: 0,
    appid ?: throw IllegalArgumentException("pay params error"),
    partnerId ?: throw IllegalArgumentException("pay params error"),
    prepayId ?: throw IllegalArgumentException("pay params error"),
    nonceStr ?: throw IllegalArgumentException("pay params error"),
    timestamp ?: throw IllegalArgumentException("pay params error"),
    packageVal ?: throw IllegalArgumentException("pay params error"),
    sign ?: throw IllegalArgumentException("pay params error")
)

/**
 * The last flag always starts false.
 */
fun SubEpisodeMediaBuyInfoApiData.mapper() = SubEpisodeMediaBuyInfo(
    subsetPrice ?: "unknown",
    description ?: "",
    false
)

/**
 * playTime is multiplied by 1000 as a Long, so 12 becomes 12000. Play-record id, index and percent
 * pass through and may be null. posterUrl fills both image fields.
 */
fun VideoMediaInfoApiData.mapper() = VideoMediaInfo(
    id = (dramaId ?: "-1"),
    name = (dramaName ?: ""),
    dramaNameCn = (dramaNameCn ?: ""),
    finished = endStatus == 2,
    description = (description ?: ""),
    tagNames = (tagNames ?: ""),
    tagNameCns = (tagNameCns ?: ""),
    imageUrl = (posterUrl ?: ""),
    posterUrl = (posterUrl ?: ""),
    updateCount = (updateCount ?: 0),
    isLandscapeVideo = ((videoWidth ?: 0) > (videoHeight ?: 0)),
    playRecordSubEpisodeVideoId = dramaSubsetId,
    playRecordIndex = currentNum,
    playRecordPercent = percentage,
    playRecordProgress = ((playTime ?: 0) * 1000L),
    subscriptType = (subscriptType ?: 0),
    jumpType = (jumpType ?: ""),
    jumpValue = (jumpValue ?: ""),
    needVip = (vip.orDef(false))
)

/**
 * Fills MediaInfo from a drama. vip and play count are fixed to false and 0, and the last
 * positional slot holds dramaSubsetId, or "0" when it is missing.
 */
fun VideoMediaInfoApiData.mapper2() = MediaInfo(
    (dramaId ?: "-1"),
    "",
    (dramaName ?: ""),
    "",
    (endStatus == 2),
    (description ?: ""),
    "",
    (posterUrl ?: ""),
    "",
    (posterUrl ?: ""),
    false,
    0,
    (updateCount ?: 0),
    "",
    currentNum,
    percentage,
    "",
    (subscriptType ?: 0),
    (false),
    (false),
    (false),
    "",
    (tagNames ?: ""),
    (tagNameCns ?: ""),
    (jumpType ?: ""),
    (jumpValue ?: ""),
    "",
    0,
    ((videoWidth ?: 0) > (videoHeight ?: 0)),
    (dramaSubsetId ?: "0")
)

/**
 * novelSubsetId, updateCount, currentNum, percentage and subscriptType pass through without
 * defaults. Finished means endStatus is 2.
 */
fun NovelMediaInfoApiData.mapper() = NovelMediaInfo(
    (novelId ?: "-1"),
    novelSubsetId,
    (novelName ?: ""),
    (novelNameCn ?: ""),
    description = (description ?: ""),
    imageUrl = (posterUrl ?: ""),
    updateCount = (updateCount),
    playRecordIndex = (currentNum),
    playRecordPercent = (percentage),
    finished = (endStatus == 2),
    subscriptType = (subscriptType),
    needVip = (vip.orDef(false))
)

/**
 * Playback state always starts fresh: progress 0, not playing and not selected. Landscape means
 * width is greater than height, with missing sizes read as 0.
 */
fun VideoInfoApiData.mapper() = VideoInfo(
    videoId = dramaId ?: "-1",
    subEpisodeVideoId = dramaSubsetId ?: "-1",
    url = videoUrl ?: "",
    name = dramaSubsetName ?: "",
    dramaNameCn = dramaNameCn ?: "",
    dramaSubsetNameCn = dramaSubsetNameCn ?: "",
    desc = description ?: "",
    poster = subsetPosterUrl ?: "",
    width = width ?: 0,
    height = height ?: 0,
    duration = duration ?: 0,
    liked = isLike.orDef(false),
    likeCount = likeCount ?: 0,
    isLandscapeVideo = ((width ?: 0) > (height ?: 0)),
    index = subsetIndex ?: 0,
    totalCount = totalCount ?: 0,
    viewMode = viewMode ?: 0,
    isBuy = isBuy ?: false,
    shareUrl = shareUrl ?: "",
    currentPlayProgress = 0L,
    isPlaying = false,
    isSelect = false
)

/**
 * Builds a new download row. The counters start at 0 and 0f, the file name comes from url through
 * mp3FileName, and the timestamp is the time of mapping. The first slot is always "".
 */
fun MyAudioDownloadSecondPageInfo.mapper() = DownloadEntity(
    "",
    albumName,
    albumNameCn,
    albumId,
    albumSubSetId,
    albumSubSetName,
    albumSubsetNameCn,
    0,
    0f,
    posterUrl,
    mainVip,
    isLast,
    endStatus,
    updateTime,
    url,
    urlDownloadExpire,
    fileSize,
    durationDownloadExpire,
    duration,
    fileSizeDownloadExpire,
    sortNum,
    0,
    url.mp3FileName(), albumDesc, shareUrl,
    0L,
    false,
    System.currentTimeMillis()
)

/**
 * resourceSize is parsed as a Long. Example: "1048576" gives 1048576, and any non-numeric text
 * gives 0. The expiry URL slot stays empty and the expiry sizes are 0. The caller supplies the
 * file name, end status and last-item flag.
 */
fun MediaSubEpisodeIndexInfo.mapper(
    fileName: String, endStatus: Int, isLast: Boolean
) = DownloadEntity(
    "",
    albumName,
    albumNameCn,
    albumId,
    id,
    name,
    albumSubsetNameCn,
    0,
    0f,
    posterUrl,
    mainVip,
    isLast,
    endStatus,
    updateTime,
    resourceUrl,
    "", resourceSize.toLongOrNull() ?: 0L,
    0L,
    duration,
    0L,
    sortNum,
    0,
    fileName,
    albumDesc,
    shareUrl,
    0L,
    false,
    System.currentTimeMillis()
)

/**
 * Keeps the server's string fields as strings. A missing endStatus becomes "1".
 */
fun NovelWaterfallApiData.mapper() = NovelWaterfallEntity(
    (description ?: ""), (endStatus ?: "1"), (id ?: ""), (novelName ?: ""), (novelNameCn ?: ""), (playCount
        ?: ""), (posterUrl ?: ""), (tagNameCns ?: ""), (tagNames ?: ""), (updateCount ?: ""), (vip?:false)
)

/**
 * Here endStatus is compared with the string "2". playCount and updateCount are parsed with toInt,
 * so text that is not an Int throws NumberFormatException. Example: "1200" gives 1200, but "1.2k"
 * throws.
 */
fun NovelWaterfallApiData.mapper2() = MediaInfo(
    (id ?: ""),
    "",
    (novelName ?: ""),
    (novelNameCn ?: ""),
    (endStatus == "2"),
    (description ?: ""),
    (tagNames ?: ""),
    (posterUrl ?: ""),
    (posterUrl ?: ""),
    (posterUrl ?: ""),
    (vip.orDef(false)),
    ((playCount ?: "0").toInt()),
    ((updateCount ?: "0").toInt()),
    "",
    null,
    null,
    "",
    (0),
    (false),
    (false),
    (false),
    "",
    (tagNames ?: ""),
    (tagNameCns ?: "")
)

/**
 * Both fields default to "".
 */
fun BookStoreApiHBannerData.mapper() = BookStoreHBannerEntity(
    bannerUrl ?: "",
    linkType ?: "",
)

/**
 * Tag names stay a list, empty when missing. shouldNovelSubset defaults to "0".
 */
fun NovelDetailApiData.mapper() = NovelDetailEntity(
    albumId = albumId ?: "",
    isInBookshelf = isInBookshelf ?: false,
    novelId = novelId ?: "",
    novelName = novelName ?: "",
    novelNameCn = novelNameCn ?: "",
    albumNameCn = albumNameCn ?: "",
    playInt = playInt ?: 0,
    shouldNovelSubset = shouldNovelSubset ?: "0",
    description = description ?: "",
    tagNames = tagNames ?: listOf(),
    cover = cover ?: "",
    novelSubSetSum = novelSubSetSum ?: 0,
    lastUpdateTimeStamp = lastUpdateTimeStamp ?: 0,
    isVip = vip.orDef(false)
)

/**
 * A missing isBuy becomes false and a missing viewMode becomes 0.
 */
fun NovelTextByIdApiData.mapper() = NovelTextByIdEntity(
    novelSubsetName ?: "",
    novelSubsetNameCn ?: "",
    novelText ?: "",
    isBuy ?: false,
    viewMode ?: 0
)

/**
 * A missing percentage shows as "0%", and the server's isUpdate flag drives the red-point marker.
 */
fun BookShelfListApiData.mapper() = NovelShelfEntity(
    id = id ?: "",
    novelId = novelId ?: "",
    novelName = novelName ?: "",
    novelNameCn = novelNameCn ?: "",
    posterUrl = posterUrl ?: "",
    sadaUserId = sadaUserId ?: "",
    percentage = percentage ?: "0%",
    currentNum = currentNum ?: 0,
    isShowRedPoint = isUpdate ?: false,
    needVip = vip.orDef(false)
)

/**
 * Both sortNum and desc default to "0".
 */
fun AudioBookSeriesApiData.mapper() = AudioBookSeriesEntity(
    id ?: "",
    seriesId ?: "",
    seriesResourceId ?: "",
    sortNum ?: "0",
    desc ?: "0"
)

/**
 * The same defaults as the waterfall mapper, with linkType added at the end.
 */
fun SadaAppPageNovelVosApiData.mapper() = SadaAppPageNovelVosEntity(
    (description ?: ""), (endStatus ?: "1"), (novelId ?: ""), (novelName ?: ""), (novelNameCn ?: ""), (playCount
        ?: ""), (posterUrl ?: ""), (tagNameCns ?: ""), (tagNames ?: ""), (updateCount ?: ""), (vip ?: false), linkType ?: ""
)

/**
 * Returns the list template for one home-tab section, or null when that section should not be
 * shown. Every branch returns null for a null or empty data list, and an unknown templateType also
 * gives null. recommendTypeNum is used only by "albumRecommend", and the callback only by "falls",
 * where it runs synchronously before the function returns.
 */
fun TabContentResult.mapper(
    recommendTypeNum: Int,
    invoke: (tagId: Int, resourceType: Int) -> Unit
): MultiItemEntity?  {
    return when (this.templateType) {
        "banner" -> {
            // Only the first item is shown. A missing name gets a fixed default title.
            if (this.data.isNullOrEmpty()) null
            else TemplateMediaActivityType(
                name ?: "横向单个图片banner模板",
                data[0].mapper(resourceType)
            )
        }
        "change" -> {
            // Items are shown in groups of exchangeNum, defaulting to 3. groupCount is the number
            // of whole groups, and the list is trimmed to groupCount*groupSize so every group is full.
            // Example: 8 items with groupSize 3 give groupCount 2 and keep the first 6. A null list
            // counts as size 1, giving 0 groups. An exchangeNum of 0 would throw on the division.
            val groupSize = exchangeNum ?: 3
            val groupCount = (data?.size ?: 1)/groupSize
            val tempData = data?.subList(0, groupCount*groupSize)
            // A list shorter than one full group ends here as null. Example: 2 items with a group
            // size of 3.
            if ((tempData?.size ?: 1) < groupSize) null
            else TemplateMediaTurn(
                name ?: "",
                name ?: "",
                0,
                groupCount,
                groupSize,
                tempData!!.map { it.mapper(resourceType) }.toMutableList()
            )
        }
        "pictureRecommend" -> {
            // Maps every item in order into a lattice template.
            if(data.isNullOrEmpty()) null
            else TemplateMediaLattice(
                name?:"",
                data.map { it.mapper(resourceType) }
            )
        }
        "albumRecommend" -> {
            // This is the only template that receives recommendTypeNum.
            if (data.isNullOrEmpty()) null
            else TemplateAlbumRecommend(
                name ?: "",
                recommendTypeNum,
                name ?: "",
                data.map { it.mapper(resourceType) }
            )
        }
        "rotation" -> {
            // Without a name, a fixed default title is used.
            if (data.isNullOrEmpty()) null
            else TemplateMediaBanner(name ?: "轮播大图", data.map { it.mapper(resourceType) })
        }
        "kk" -> {
            // The resulting list has one more entry than data. An entry with id and jumpType
            // "mediaTypeAll" is put first, so anything that reads this list must expect that added
            // entry.
            if(data.isNullOrEmpty()) null
            else TemplateMediaType(
                name?:"",
                data.map { it.mapper(resourceType) }.run {
                    toMutableList<MediaInfo>().apply {
                        // The title of the added entry comes from a string resource through
                        // SadaActivityManager.topActivity, so a top activity must be available
                        // while mapping.
                        add(0, MediaInfo(
                            id = "mediaTypeAll",
                            title = SadaActivityManager.topActivity.getStringCompat(
                                R.string.all_text2
                            ),
                            jumpType = "mediaTypeAll"
                        ))
                    }
                }
            )
        }
        "avA" -> {
            // The second argument always starts as null.
            if(data.isNullOrEmpty()) null else TemplateMediaSlideAd1(data.map { it.mapper(resourceType) }, null)
        }
        "avB" -> {
            // Same as "avA" but with a mutable list, again with null as the second argument.
            if (data.isNullOrEmpty()) null else TemplateMediaSlideAd2(data.map { it.mapper(resourceType) }.toMutableList(), null)
        }
        "falls" -> {
            // Waterfall templates yield no item; the tag id is handed to the caller instead
            if(data.isNullOrEmpty()) null
            else data.isEmpty().let {
                if(it) invoke.invoke(-1, resourceType)
                else {
                    LogHelper.e("tagId00: ${data[0].tag_id?:-1}")
                    // Only the first item's tag_id is passed on, or -1 when it is missing.
                    invoke.invoke(data[0].tag_id?:-1, resourceType)
                }
                // This branch always returns null, so the section adds no item to the list.
                null
            }
        }
        "ranking" -> {
            // Each rank keeps its name, and a rank with no data keeps an empty list rather than
            // being dropped.
            if (data.isNullOrEmpty()) null
            else TemplateTopRankList(
                name ?: "",
                data.map {
                    TemplateTopRank(
                        it.rankName ?: "",
                        it.rankName ?: "",
                        if (it.data.isNullOrEmpty()) mutableListOf()
                        else it.data.map { data -> data.mapper(resourceType) }
                    )
                }
            ).run {
                // The whole template is dropped only when every rank is empty. Example: two ranks
                // with 0 and 3 items keep both ranks, while two empty ranks give null.
                if (this.topRankList.any { it.mediaList.isNotEmpty() }) this
                else null
            }
        }
        "slideRecommend" -> {
            if (data.isNullOrEmpty()) null
            else TemplateMediaSlideRecommend(
                name ?: "",
                name ?: "",
                data.map { it.mapper(resourceType) }.toMutableList()
            )
        }
        "rotationRecommend" -> {
            // This section is shown only when enableShortVideoModule is on. Items are built inline
            // with the same 1/2/3 selection as TabData.mapper, and the play-record fields are
            // fixed to empty or zero.
            if (!enableShortVideoModule) null
            else if (data.isNullOrEmpty()) null
            else TemplateShortVideoSlideRecommend(
                name ?: "",
                name ?: "",
                data.map { tabData ->
                    VideoMediaInfo(
                        id = (when (resourceType) {
                            1 -> tabData.albumId ?: ""
                            2 -> tabData.dramaId ?: ""
                            3 -> tabData.novelId ?: ""
                            else -> ""
                        }),
                        name = (when (resourceType) {
                            1 -> tabData.albumName ?: ""
                            2 -> tabData.dramaName ?: ""
                            3 -> tabData.novelName ?: ""
                            else -> ""
                        }),
                        dramaNameCn = (when (resourceType) {
                            1 -> tabData.albumNameCn ?: ""
                            2 -> tabData.dramaNameCn ?: ""
                            3 -> tabData.novelNameCn ?: ""
                            else -> ""
                        }),
                        finished = (tabData.endStatus == 2),
                        description = (tabData.description ?: ""),
                        tagNames = (tabData.tagNames ?: ""),
                        tagNameCns = (tabData.tagNameCns ?: ""),
                        posterUrl = (tabData.posterUrl ?: ""),
                        updateCount = (tabData.updateCount),
                        isLandscapeVideo = (tabData.videoWidth > tabData.videoHeight),
                        playRecordSubEpisodeVideoId = (""),
                        playRecordIndex = (0),
                        playRecordPercent = (""),
                        playRecordProgress = (0L),
                        subscriptType = (tabData.subscriptType),
                        jumpType = (tabData.jumpType ?: ""),
                        jumpValue = (tabData.jumpValue ?: "")
                    )
                }
            )
        }
        else -> null
    }
}
