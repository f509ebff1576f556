/*
 * Prepares the player screen for one album, either from downloaded episodes in the local database
 * (initDownloadFile) or from the server (init). Each path fills the album fields and hands an
 * episode list and a starting episode to PlayManager. Both paths first check whether PlayManager
 * already holds the requested content; if so, they only copy its current values and report
 * success. Load progress goes out through loadContentStatus, while ad tips and the series list
 * arrive on their own LiveData. Reward ads pass through adSwitch, the privacy flag and the ad SDK,
 * and a granted reward sets reloadCurrentAlbum so that the next init skips the already-playing
 * shortcut.
 */
package com.example.sadas.a_audio_book.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.example.sadas.R
import com.example.sadas.SadaActivityManager
import com.example.sadas.SadaApplication
import com.example.sadas.a_audio_book.entity.AdTipsEntity
import com.example.sadas.a_audio_book.entity.AudioBookSeriesEntity
import com.example.sadas.a_audio_book.play.PlayManager
import com.example.sadas.a_ttadv.request.TTAdManagerHolder
import com.example.sadas.a_ttadv.request.loadRewardAd
import com.example.sadas.api.RetrofitClient
import com.example.sadas.base.AdBaseViewModel
import com.example.sadas.dialog.PrivacyPolicyAgreeDialogFragment
import com.example.sadas.entity.MediaSubEpisodeInfo
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.showToast
import com.example.sadas.loadsir.LoadContentStatus
import com.example.sadas.room.SadaDatabase
import com.example.sadas.room.table.MediaPlayRecordEntity
import com.example.sadas.store.userId
import com.example.sadas.utils.Bus
import com.example.sadas.utils.LogHelper
import com.example.sadas.utils.ToastUtils
import com.example.sadas.utils.getSpValue
import com.example.sadas.utils.mapper

open class PlayViewModel : AdBaseViewModel() {
    /**
     * Set by initDownloadFile and init. getAdTips, loadRewardAd and handleAdReward read it later,
     * so it must hold the album being shown before any of them run.
     */
    var mediaId = ""
    var albumName = ""
    var albumNameCn = ""
    var posterUrl = ""
    var mainVip: Boolean = false
    var albumDesc = ""
    /**
     * Set to true only by handleAdReward and cleared by init once the shortcut has been bypassed,
     * so each reward forces exactly one full reload.
     */
    private var reloadCurrentAlbum = false
    /**
     * Filled by getAdTips with the mapped server result for the current mediaId.
     */
    val adTipsEntity = MutableLiveData<AdTipsEntity>()

    companion object {
        /**
         * 构造一个只带子集id的默认MediaSubEpisodeInfo占位实例
         */
        fun buildDefaultMediaSubEpisodeInfo(subEpisodeId: String): MediaSubEpisodeInfo {
            // Only the id is meaningful. The -1 counts and index and the "unknown" strings mark
            // fields that init never loads for episodes other than the starting one, whose real
            // detail is fetched separately.
            return MediaSubEpisodeInfo(
                id = subEpisodeId,
                index = -1,
                name = "unknown",
                albumName = "unknown",
                albumNameCn = "0",
                albumSubsetNameCn = "0",
                imageUrlList = emptyList(),
                playCount = -1,
                likeCount = -1,
                liked = false,
                collected = false,
                duration = -1L,
                audioUrl = "unknown",
                content = "unknown",
                mediaImageUrl = "unknown",
                mediaDesc = "unknown",
                mediaUpdateRule = "unknown",
                shareUrl = "",
                commentsNum = "0",
                needVip = false,
                isLast = false,
                mediaPlayRecordEntity = MediaPlayRecordEntity(
                    mediaId = "unknown",
                    subEpisodeId = "unknown",
                    userId = "unknown",
                    playProgressTime = 0,
                    updateTime = 0,
                    playCompleteOnce = false
                )
            )
        }
    }

    /**
     * Plays from local downloads. It reads every stored episode of the album, maps them to
     * MediaSubEpisodeInfo with local file paths, and starts PlayManager on the clicked episode.
     */
    fun initDownloadFile(mediaId: String, subEpisodeId: String) {
        this.mediaId = mediaId
        launch({
            loadContentStatus.value = LoadContentStatus.DEFAULT_LOADING
            // If this downloaded episode is already current in PlayManager, nothing is reloaded.
            // The view fields are copied from PlayManager, with "0" or "" when its value is null.
            if (subEpisodeId == PlayManager.currentPlayMediaSubEpisodeInfo.value?.id
                && PlayManager.isDownloadFile
            ) {
                loadContentStatus.value = LoadContentStatus.SUCCESS
                albumName = PlayManager.currentPlayMediaSubEpisodeInfo.value?.albumName ?: "0"
                albumNameCn = PlayManager.currentPlayMediaSubEpisodeInfo.value?.albumNameCn ?: "0"
                posterUrl = PlayManager.currentPlayMediaSubEpisodeInfo.value?.mediaImageUrl ?: "0"
                mainVip = PlayManager.currentIsVip.value == true
                albumDesc = PlayManager.currentPlayMediaSubEpisodeInfo.value?.mediaDesc ?: ""

                return@launch
            }
            //查询数据库获取该专辑下的集列表
            val queryAllEpisodeList =
                SadaDatabase.getInstance().audioDownloadDao().getByAlbumIdAndStatus(mediaId)
            if (queryAllEpisodeList.isEmpty()) {
                SadaActivityManager.topActivity?.let {
                    showToast(it, R.string.can_not_play_text)
                }
                return@launch
            }
            val curClickAlbumSubSetEntity = queryAllEpisodeList.firstOrNull {
                it.albumSubSetId == subEpisodeId
            }
            // The clicked episode is not among the stored rows for this album. Its stored task
            // status is updated to 3, and then the load is reported as failed.
            if (curClickAlbumSubSetEntity == null) {
                //刷新数据库状态
                SadaDatabase.getInstance().audioDownloadDao().updateTaskFileStatusById(subEpisodeId, 3)
                //提示用户无法播放
                SadaActivityManager.topActivity?.let {
                    showToast(it, R.string.can_not_play_text)
                }
                loadContentStatus.value = LoadContentStatus.ERROR
                return@launch
            }
            albumName = curClickAlbumSubSetEntity.albumName
            albumNameCn = curClickAlbumSubSetEntity.albumNameCn
            posterUrl = curClickAlbumSubSetEntity.posterUrl
            mainVip = curClickAlbumSubSetEntity.mainVip
            albumDesc = curClickAlbumSubSetEntity.albumDesc
            // Only an endStatus of exactly 1 marks the album as still updating.
            PlayManager.currentIsUpdating = curClickAlbumSubSetEntity.endStatus == 1
            PlayManager.currentIsVip.value = curClickAlbumSubSetEntity.mainVip

            //已下载集的播放信息列表
            val queryAllDownloadedMediaIdList =
                queryAllEpisodeList.map {
                    // Each row becomes a playable entry. playCount, likeCount, needVip and the
                    // comment count are fixed defaults, because a downloaded file carries none of
                    // them.
                    MediaSubEpisodeInfo(
                        id = it.albumSubSetId,
                        index = it.sortNum,
                        name = it.albumSubSetName,
                        albumName = it.albumName,
                        albumNameCn = it.albumNameCn,
                        albumSubsetNameCn = it.albumSubSetName,
                        imageUrlList = arrayListOf(it.posterUrl),
                        playCount = -1,
                        likeCount = -1,
                        liked = false,
                        collected = false,
                        duration = it.duration,
                        audioUrl = "${SadaApplication.downloadDirChildPath}/${it.fileName}",
                        content = "",
                        mediaImageUrl = it.posterUrl,
                        mediaDesc = it.albumDesc,
                        mediaUpdateRule = "",
                        shareUrl = it.shareUrl,
                        commentsNum = "0",
                        needVip = false,
                        isLast = it.isLast,
                        mediaPlayRecordEntity = SadaDatabase.getInstance().audioDownloadDao()
                            .getByAlbumSubSetId(it.albumSubSetId)
                            ?.let { entity ->
                                MediaPlayRecordEntity(
                                    entity.albumId,
                                    entity.albumSubSetId,
                                    "unknown",
                                    entity.playProgressTime,
                                    entity.timestamp,
                                    entity.playCompleteOnce
                                )
                            } ?: MediaPlayRecordEntity(
                            "unknown",
                            "unknown",
                            "unknown",
                            0,
                            0,
                            false
                        )
                    )
                }

            if (queryAllDownloadedMediaIdList.isEmpty()) {
                SadaActivityManager.topActivity?.let {
                    showToast(it, R.string.can_not_play_text)
                }
                loadContentStatus.value = LoadContentStatus.ERROR
                return@launch
            }
            //找到当前点击的集，找不到则播放第一集
            val currentClickMediaEntity = queryAllDownloadedMediaIdList.firstOrNull {
                it.id == subEpisodeId
            }

            PlayManager.setupMediaInfoAndPlaySubEpisode(
                mediaId,
                queryAllDownloadedMediaIdList,
                currentClickMediaEntity ?: queryAllDownloadedMediaIdList[0]
            )

            // Set only after setup succeeds. The shortcut here and the !isDownloadFile check in
            // init both depend on it to tell local playback from online playback.
            PlayManager.isDownloadFile = true
            loadContentStatus.value = LoadContentStatus.SUCCESS
        }, {
            // Failures are only logged here, so loadContentStatus keeps whatever value it last
            // had.
            LogHelper.e("play throwable:${it.message}")
        })
    }

    /**
     * 此函数默认自动播放
     */
    fun init(mediaId: String, subEpisodeId: String, isNeedAutoPlay: Boolean = true) {
        // mediaId is assigned before getAdTips, which reads the field. getSeries and getAdTips are
        // launched on every call, even when the shortcut below returns early.
        this.mediaId = mediaId
        getSeries(mediaId)
        getAdTips()
        loadContentStatus.value = LoadContentStatus.DEFAULT_LOADING
        // Reuses the online album PlayManager is already playing. A pending reward reload
        // (reloadCurrentAlbum) or local playback forces the full fetch instead.
        if (mediaId == PlayManager.currentPlayMediaId && !PlayManager.isDownloadFile && !reloadCurrentAlbum) {
            loadContentStatus.value = LoadContentStatus.SUCCESS

            albumName = PlayManager.currentPlayMediaSubEpisodeInfo.value?.albumName ?: "0"
            albumNameCn = PlayManager.currentPlayMediaSubEpisodeInfo.value?.albumNameCn ?: "0"
            posterUrl = PlayManager.currentPlayMediaSubEpisodeInfo.value?.mediaImageUrl ?: "0"
            mainVip = PlayManager.currentIsVip.value == true
            albumDesc = PlayManager.currentPlayMediaSubEpisodeInfo.value?.mediaDesc ?: ""
            return
        }

        reloadCurrentAlbum = false
        //发送开始播放页面事件
        Bus.post("start_play_activity", true)
        //重置倍速播放状态
        PlayManager.reCoverDefaultMultipleSpeed()

        launch({
            //获取专辑下所有子集
            val albumPlayInfo =
                RetrofitClient.API_SERVICE.getAlbumPlayInfo(mediaId).apiData()
            // A null id list throws, so the error handler sets ERROR.
            val seriesIds = albumPlayInfo
                .albumSubsetIds ?: throw IllegalStateException("专辑下没有剧集")

            val seriesList =
                seriesIds.map { buildDefaultMediaSubEpisodeInfo(it) }
            //从本地数据库获取最近播放记录
            val recentPlayRecord =
                SadaDatabase.getInstance().mediaPlayRecordDao().getRecentMediaPlayRecord(
                    mediaId, userId
                )
            //设置播放的集id
            val currentPlayEpisodeId = when {
                subEpisodeId.isNotEmpty() -> {
                    LogHelper.d("PlayManager", "使用指定的子集id")
                    subEpisodeId
                }

                recentPlayRecord.isNullOrEmpty() -> {
                    LogHelper.d("PlayManager", "使用服务端最近播放记录")
                    albumPlayInfo.albumSubsetId
                }

                else -> {
                    LogHelper.d("PlayManager", "使用本地最近一条播放记录")
                    recentPlayRecord
                }
            }
            // An id missing from the list falls back to the first episode. For example, "x"
            // against ids ["a","b"] gives index 0, which plays "a". An empty list throws and ends
            // in ERROR.
            var mediaIndex = seriesList.indexOfFirst { it.id == currentPlayEpisodeId }
            if (mediaIndex < 0) {
                if (seriesList.isEmpty()) {
                    throw IllegalArgumentException("播放信息有误")
                }
                mediaIndex = 0
            }
            var initSubEpisodeId = seriesList[mediaIndex].id
            // Set inside the VIP callback below, which also switches initSubEpisodeId to the first
            // episode for a possible retry.
            var isNeedVip = false
            //单曲播放信息实体
            val mediaSubEpisodeInfoEntity =
                RetrofitClient
                    .API_SERVICE.getMediaSubEpisodeDetail(
                        mediaId,
                        initSubEpisodeId
                    )
                    .apiDataOrNullIfNeedVip {
                        isNeedVip = true
                        initSubEpisodeId = seriesList[0].id
                    }?.let {
                        // The album playTime is multiplied by 1000 before mapping. For example, 90
                        // becomes 90000, and a null playTime gives 0.
                        it.mapper(mediaId, (albumPlayInfo.playTime ?: 0L) * 1000)
                    }

            //获取失败时改为从第一集重新加载
            if (mediaSubEpisodeInfoEntity == null && isNeedVip && initSubEpisodeId != seriesList[mediaIndex].id) {
                // Retries from the first episode only when the detail call signalled VIP
                // (isNeedVip), produced no entity and the first episode was not the one just
                // requested; otherwise it falls through with null fields. The recursive call also
                // re-runs getSeries and getAdTips and uses the default autoplay, so isNeedAutoPlay
                // is not carried over.
                init(mediaId, initSubEpisodeId)
                return@launch
            }

            // When the entity is null but no retry happened, for example because the VIP episode
            // was already the first, the fields fall back to "0" or "".
            albumName = mediaSubEpisodeInfoEntity?.albumName ?: "0"
            albumNameCn = mediaSubEpisodeInfoEntity?.albumNameCn ?: "0"
            posterUrl = mediaSubEpisodeInfoEntity?.mediaImageUrl ?: "0"
            mainVip = albumPlayInfo.vip == true
            albumDesc = mediaSubEpisodeInfoEntity?.mediaDesc ?: ""
            // A null endStatus defaults to 2, which counts as not updating.
            PlayManager.currentIsUpdating = (albumPlayInfo.endStatus ?: 2) == 1
            PlayManager.currentIsVip.value = albumPlayInfo.vip == true

            // With a null entity PlayManager is left unchanged, yet the status below still becomes
            // SUCCESS.
            mediaSubEpisodeInfoEntity?.let {
                if (isNeedAutoPlay) {
                    PlayManager.setupMediaInfoAndPlaySubEpisode(
                        mediaId,
                        seriesList,
                        it
                    )
                } else {
                    // Loads the list and episode without starting playback.
                    PlayManager.setupMediaInfoAndPrepare(
                        mediaId,
                        seriesList,
                        it
                    )
                }
            }

            // Marks the current content as online, which stops initDownloadFile's shortcut from
            // treating it as a download.
            PlayManager.isDownloadFile = false
            loadContentStatus.value = LoadContentStatus.SUCCESS
        }, {
            // Any thrown exception in the block, including the explicit ones above, ends here.
            loadContentStatus.value = LoadContentStatus.ERROR
        })
    }

    /**
     * Requests tips for the current mediaId and publishes the mapped result on adTipsEntity. No
     * error callback is passed, so failures go to launch's default handling.
     */
    private fun getAdTips() {
        launch({
            RetrofitClient.API_SERVICE.getAdTips(
                mediaId
            ).apiData().let {
                adTipsEntity.value = it.mapper()
            }
        })
    }

    /**
     * Runs only after adSwitch reports whether an ad may be shown. The ad also needs a top
     * activity, a stored privacy agreement and a ready SDK, in that order. videoIndex is not used
     * in this body.
     */
    fun loadRewardAd(subEpisodeId: String, videoIndex: String, episodes: String = "") {
        adSwitch(2, 1, true) {
            if (it) {
                SadaActivityManager.topActivity?.let { activity ->
                    if (getSpValue("agree_privacy_policy_key", false)) {
                        if (TTAdSdk.isSdkReady()) {
                            activity.loadRewardAd(1, mediaId, subEpisodeId, {
                                handleAdShow(it)
                            }, {
                                handleAdReward(subEpisodeId, it, episodes)
                            })
                        } else {
                            // While the SDK is not ready, the user sees a toast and the manager is
                            // initialised. The ad is not retried automatically, so the user must
                            // trigger it again.
                            ToastUtils.showToast(
                                activity,
                                getStringCompat(activity, R.string.be_acquiring_adv_text)
                            )
                            TTAdManagerHolder.init(activity)
                        }
                    } else {
                        // Without a stored privacy agreement, the agreement dialog is shown
                        // instead of loading an ad.
                        PrivacyPolicyAgreeDialogFragment.newInstance()
                            .show(activity.supportFragmentManager)
                    }
                }
            } else {
                SadaActivityManager.topActivity?.let { showToast(it, R.string.free_times_already_use_finish_text) }
            }
        }
    }

    /**
     * Playback is paused when the ad shows. A false value means the ad failed to show, and the
     * user gets a toast.
     */
    private fun handleAdShow(isShow: Boolean) {
        if (isShow) {
            PlayManager.pause()
        } else {
            SadaActivityManager.topActivity?.let { showToast(it, R.string.adv_load_error_text) }
        }
    }

    /**
     * Called with the reward outcome. The unlock toast appears only when an episodes text was
     * given; it is formatted into the string resource.
     */
    private fun handleAdReward(subEpisodeId: String, isGet: Boolean, episodes: String = "") {
        if (isGet) {
            if (episodes.isNotEmpty()) {
                SadaActivityManager.topActivity?.let {
                    showToast(
                        it, String.format(
                            getStringCompat(
                                SadaActivityManager.topActivity!!,
                                R.string.unlocked_successfully_free_listen_text
                            ), episodes
                        )
                    )
                }
            }
            // Must be set before init, otherwise init's shortcut would keep the old detail for the
            // album that is already playing instead of fetching the newly unlocked episode.
            reloadCurrentAlbum = true
            init(mediaId, subEpisodeId)
        } else {
            SadaActivityManager.topActivity?.let { showToast(it, R.string.not_get_award_text) }
        }
    }

    /**
     * Sends albumId and content as a JSON body, then broadcasts the mapped server reply on the
     * "publish_comment_success" bus event.
     */
    fun fetchPublishComment(mediaId: String, content: String) {
        launch({
            RetrofitClient.API_SERVICE.publishComment(
                buildJsonRequestBody(
                    mapOf(
                        "albumId" to mediaId,
                        "content" to content
                    )
                )
            ).apiData().let {
                Bus.post(
                    "publish_comment_success",
                    it.mapper()
                )
            }
        })
    }

    /**
     * Requests series entries of seriesType 1 for the given id, maps each one and publishes the
     * whole list at once, so observers never see a partial list.
     */
    fun getSeries(seriesResourceId: String) {
        launch({
            val data = mutableListOf<AudioBookSeriesEntity>()
            RetrofitClient
                .API_SERVICE
                .getSeries(
                    buildJsonRequestBody(
                        mapOf(
                            "seriesResourceId" to seriesResourceId,
                            "seriesType" to 1
                        )
                    )
                ).apiData().forEach {
                    data.add(
                        it.mapper()
                    )
                }
            seriesListData.value = data
        })
    }

    /**
     * Although declared after the methods, it is created during construction like every property
     * initializer, so it exists before getSeries can assign it.
     */
    val seriesListData = MutableLiveData<List<AudioBookSeriesEntity>>()
}
