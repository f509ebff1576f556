/*
 * Wraps a Media3 ExoPlayer behind BaseMediaPlayer. The first prepareAsync builds the player and
 * later calls only reapply the entity's settings to it. The player is bound to the main looper, so
 * most commands are launched as main-thread coroutines. Playlist edits pass straight through to
 * ExoPlayer. The class is also its own Player and Analytics listener: it turns isPlaying and
 * isLoading callbacks into a PAUSE/PLAYING/LOADING state and forwards prepared, completion, error,
 * size and media-change events to globListener. An error sets a flag that checkIsCanPlay consumes,
 * re-preparing the player on the next play, skip or index switch.
 */
package com.zennefen.media.core.exo.player

import android.content.Context
import android.os.Looper
import android.view.Surface
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.MappingTrackSelector
import androidx.media3.exoplayer.video.PlaceholderSurface
import com.zennefen.media.core.manager.CacheManager
import com.zennefen.media.core.player.impl.BaseMediaPlayer
import com.zennefen.media.model.MediaEntity
import com.zennefen.media.model.PlayMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.IOException

/**
 * ExoPlayer 播放器实现
 */
class Exo3MediaPlayer(var context: Context) : BaseMediaPlayer(), Player.Listener,
    AnalyticsListener {


    /**
     * Null until initPlayer runs and again after reset; most methods then do nothing or return
     * defaults.
     */
    protected var mExoPlayer: ExoPlayer? = null
    /**
     * The track selector, renderer factory and load control are created once and are not cleared
     * by reset, so a later initPlayer reuses them.
     */
    private var mTrackSelector: MappingTrackSelector? = null
    private var mRendererFactory: DefaultRenderersFactory? = null
    private var mLoadControl: LoadControl? = null
    /**
     * Holds null instead of a surface that is no longer valid.
     */
    private var mSurface: Surface? = null
    /**
     * Created anew by each initPlayer and released by reset.
     */
    private var placeholderSurface: PlaceholderSurface? = null

    /**
     * Width already scaled by the pixel aspect ratio in onVideoSizeChanged.
     */
    private var mVideoWidth = 0
    private var mVideoHeight = 0
    /**
     * Derived from the isPlaying and isLoading callbacks; isLoading() reads this rather than the
     * isLoading field.
     */
    private var playState = PlayState.PAUSE
    private var isPlaying=false
    private var isLoading=false
    /**
     * Only cleared at the first STATE_READY and never set back to true here, so onPrepared is
     * reported once per instance, even across reset.
     */
    private var isPreparing = true
    /**
     * The mode reported to listeners, kept apart from ExoPlayer's repeatMode, which setMode always
     * forces to REPEAT_MODE_ALL.
     */
    private var mode = PlayMode.REPEAT_MODE_ALL

    /**
     * A call with the same surface is ignored. An invalid surface is stored as null and clears the
     * player's output. The listener hears of every change except a switch to the placeholder, and
     * a change to null is reported too.
     */
    override fun setSurface(surface: Surface?) {
        if (mSurface == surface) {
            return
        }
        val actSurface =
            if (surface == null || !surface.isValid) null else surface
        mSurface = actSurface
        if (mExoPlayer != null) {
            mExoPlayer!!.setVideoSurface(actSurface)
            Timber.d( "设置了新的mSurface  $mSurface")
        }
        if (mSurface !is PlaceholderSurface){
            CoroutineScope(Dispatchers.Main).launch {
                globListener?.onBindSurfaceChanged(mSurface)
            }
        }
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun prepareAsync(mediaEntity: MediaEntity,successListener:(()->Unit)?) {
        // Only the first call, with no player yet, builds one and invokes successListener. Later
        // calls reapply start index, mode, mute and surface to the existing player and then call
        // prepare.
        CoroutineScope(Dispatchers.Main).launch {
            if (mExoPlayer!=null){
                setPlaySource(mediaEntity)
            }else{
                initPlayer(mediaEntity,successListener)
            }
        }
    }

    /**
     * play() launches its own coroutine, so checkIsCanPlay runs here at once and again once that
     * coroutine runs.
     */
    override fun previous() {
        if (mExoPlayer!=null){
            mExoPlayer?.seekToPreviousMediaItem()
        }
        if (!playingState()){
            play()
        }
        checkIsCanPlay()
    }


    /**
     * Goes through setVolume, whose average of two equal channels gives exactly 0 or 1.
     */
    override fun setNeedMute(needMute: Boolean){
        mainThreadAction {
            setVolume(if (needMute) 0F else 1F, if (needMute) 0F else 1F)
        }

    }

    /**
     * True only with a player whose volume is exactly 0; with no player, null is not 0F, so false.
     */
    override fun getNeedMute(): Boolean {
        return mExoPlayer?.volume==0F
    }

    override fun next() {
        if (mExoPlayer!=null){
            mExoPlayer?.seekToNextMediaItem()
        }
        if (!playingState()){
            play()
        }
        checkIsCanPlay()
    }

    /**
     * The seek runs on the caller's thread. Playback is started 500 ms later back on the main
     * thread, after the switch has had time to take effect.
     */
    override fun switchIndex(index:  Int) {
        Timber.d( "切换前播放的位置：${mExoPlayer?.currentMediaItemIndex}")
        if (mExoPlayer!=null){
            mExoPlayer?.seekToDefaultPosition(index)
        }
        defaultThreadAction {
            delay(500)
            withContext(Dispatchers.Main){
                if (!playingState()){
                    play()
                }
                checkIsCanPlay()
            }
        }
    }

    /**
     * A null entity gives defaults: start at index 0, REPEAT_MODE_ALL, unmuted, playWhenReady left
     * as is. A start index of 0 or less skips the seek. prepare() comes last, after the surface is
     * set, but the mute is queued as a new main-thread coroutine, so it lands after prepare().
     */
    private suspend fun setPlaySource(mediaEntity: MediaEntity?){
        val needPlay = mediaEntity?.isNeedPlay
        val startIndex = mediaEntity?.startIndex?:0
        val repeatMode= mediaEntity?.repeatMode?:PlayMode.REPEAT_MODE_ALL.code
        val needMute = mediaEntity?.isNeedMute?:false
        if (needPlay!=null){
            mExoPlayer?.playWhenReady = needPlay
        }
        if (startIndex>0){
            mExoPlayer?.seekTo(startIndex,-1L)
            Timber.d( "当前播放的位置：$startIndex")
        }
        setMode(repeatMode)
        mExoPlayer?.setVideoSurface(mSurface)
        setNeedMute(needMute)
        mExoPlayer?.prepare()
    }


    /**
     * Unknown codes fall back to REPEAT_MODE_ALL. Whatever the code, ExoPlayer itself is left
     * looping the whole list; for example, the REPEAT_MODE_ONE code records ONE and tells the
     * listener, but the player still repeats all items.
     */
    private fun setMode(mode:Int) {
        when (mode) {
            PlayMode.REPEAT_MODE_ONE.code -> setRepeatPlayMode(PlayMode.REPEAT_MODE_ONE)
            PlayMode.REPEAT_MODE_ALL.code -> setRepeatPlayMode(PlayMode.REPEAT_MODE_ALL)
            PlayMode.REPEAT_MODE_SHUFFLE.code -> setRepeatPlayMode(
                PlayMode.REPEAT_MODE_SHUFFLE
            )
            else -> setRepeatPlayMode(PlayMode.REPEAT_MODE_ALL)
        }
        mExoPlayer?.repeatMode = Player.REPEAT_MODE_ALL
    }


    /**
     * Listeners are added before setPlaySource so this class receives the events raised by
     * prepare(). onPlayerInitSuccess and successListener fire only after the source is applied.
     */
    private suspend fun initPlayer(mediaEntity: MediaEntity?,successListener:(()->Unit)?) {
        if (mTrackSelector == null) {
            mTrackSelector = DefaultTrackSelector(context)
        }
        if (mRendererFactory == null) {
            mRendererFactory = DefaultRenderersFactory(context)
                .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
                .setEnableDecoderFallback(true)
        }
        if (mLoadControl==null){
            mLoadControl = DefaultLoadControl()
        }
        placeholderSurface = PlaceholderSurface.newInstance(context, false)

        // Built on the main looper, so the player must be driven from the main thread; this is why
        // commands are wrapped in main-thread coroutines.
        mExoPlayer =
            ExoPlayer
                .Builder(context, mRendererFactory!!)
                .setLooper(Looper.getMainLooper())
                .setMediaSourceFactory(
                    DefaultMediaSourceFactory(context)
                        .setDataSourceFactory(CacheManager.getDataSourceFactoryCache(context))
                )
                .setTrackSelector(mTrackSelector!!)
                .setLoadControl(mLoadControl!!)
                .build()
        mExoPlayer?.addListener(this)
        mExoPlayer?.addAnalyticsListener(this)
        setPlaySource(mediaEntity)
        globListener?.onPlayerInitSuccess(mExoPlayer)
        successListener?.invoke()
        Timber.d( "初始化了播放器 mInternalPlayer.playWhenReady=${mExoPlayer?.playWhenReady}")
    }

    /**
     * The player is kept and goes to STATE_IDLE, which checkIsCanPlay later answers by calling
     * prepare() again.
     */
    override fun stop() {   //停止播放
        MainScope().launch {
            mExoPlayer?.stop()
        }
    }

    override fun pause() {
        MainScope().launch {
            // Clearing isLoading first means a following onIsPlayingChanged(false) will not report
            // LOADING.
            isLoading=false
            mExoPlayer?.playWhenReady=false
            switchPauseState()
        }
    }

    override fun play() {
        MainScope().launch {
            mExoPlayer?.playWhenReady = true //准备好就播放
            //播放器检测及恢复
            switchPlayingState()
            checkIsCanPlay()
        }
    }


    /**
     * The cleanup runs later in a main-thread coroutine, so fields are still set when this
     * returns. The try only guards the launch itself. The listener is not told that the surface
     * was cleared.
     */
    override fun reset() {
        try {
            Timber.d("播放器 reset()")
            MainScope().launch {
                mExoPlayer?.release()
                mExoPlayer = null
                placeholderSurface?.release()
                placeholderSurface = null
                mSurface=null
                mVideoWidth=0
                mVideoHeight=0
            }
        } catch (e: Exception) {

        }
    }


    override fun getVideoWidth(): Int {
        return mVideoWidth
    }

    override fun getVideoHeight(): Int {
        return mVideoHeight
    }

    override fun getSurface(): Surface? {
        return mSurface
    }

    override fun getPlaceholderSurface(): Surface? {
        return placeholderSurface
    }

    /**
     * Reports the wish to play (playWhenReady), which can be true while buffering; isPlaying()
     * reports actual playback.
     */
    override fun playingState(): Boolean {
        if (mExoPlayer==null){
            return false
        }
        return mExoPlayer!!.playWhenReady
    }

    /**
     * 播放器是否真的在播放
     */
    override fun isPlaying(): Boolean {
        // With no player this is false, even if the isPlaying flag still holds a stale true.
        if (mExoPlayer==null){
            return false
        }
        return isPlaying
    }

    override fun isLoading(): Boolean {
        return playState== PlayState.LOADING
    }

    /**
     * A paused player is resumed after the seek; with no player, playWhenReady is null rather than
     * false, so nothing happens.
     */
    override fun seekTo(msec: Long) {
        MainScope().launch {
            mExoPlayer?.seekTo(msec)
            if (mExoPlayer?.playWhenReady == false){
                play()
            }
        }
    }


    override fun getCurrentProgress(): Long {
        return mExoPlayer?.currentPosition?:0
    }

    override fun getTotalDuration(): Long {
        val duration = mExoPlayer?.duration?:0
        // Only durations from 1 to Long.MAX_VALUE-1 pass; zero and negative values, such as an
        // unknown duration, return 0.
        return if (duration in 1..Long.MAX_VALUE-1)duration else 0
    }

    override fun getMediaItemCount(): Int {
        return mExoPlayer?.mediaItemCount?:0
    }

    override fun setVolume(leftVolume: Float, rightVolume: Float) {
        MainScope().launch {
            // Both channels are averaged into one volume, e.g. (1, 0) gives 0.5.
            mExoPlayer?.volume = (leftVolume + rightVolume) / 2
        }
    }

    /**
     * Only isNeedPlay == true switches to the inserted item; null counts as false.
     */
    override fun addMusic(mediaItem: MediaItem,position:  Int,isNeedPlay: Boolean?) {
        mainThreadAction {
            mExoPlayer?.addMediaItem(position,mediaItem)
            if (isNeedPlay==true){
                switchIndex(position)
            }
        }
    }

    /**
     * Replaces the whole playlist with this one item.
     */
    override fun setMusic(mediaItem: MediaItem,isNeedPlay:Boolean?) {
        mainThreadAction {
            mExoPlayer?.setMediaItem(mediaItem)
            if (isNeedPlay==true){
                if (!playingState()){
                    play()
                }
                checkIsCanPlay()
            }
        }
    }


    /**
     * Removes the range from 'from' inclusive to 'to' exclusive.
     */
    override fun removeMusic(from: Int, to: Int) {
        MainScope().launch {
            mExoPlayer?.removeMediaItems(from,to)
        }
    }

    override fun removeMusic(position: Int) {
        MainScope().launch {
            // The bounds are checked on the main thread just before removal; an out-of-range
            // position is ignored.
            if (position>=0&& position<getMediaItemCount()){
                mExoPlayer?.removeMediaItem(position)
            }
        }
    }

    /**
     * A null or negative playPosition keeps the new list without switching; 0 switches to the
     * first item.
     */
    override fun replaceMusicList(newList: List<MediaItem>,playPosition: Int?) {
        mainThreadAction {
            mExoPlayer?.setMediaItems(newList)
            if (playPosition!=null&&playPosition> -1){
                switchIndex(playPosition)
            }
        }
    }

    /**
     * Shuffle, or else repeat-one, is switched off around the replacement and then restored. When
     * both are on, only shuffle is toggled.
     */
    override fun replaceMusic(mediaItem: MediaItem, position: Int,isNeedPlay: Boolean?) {
        MainScope().launch {
            when{
                mExoPlayer?.shuffleModeEnabled==true-> {
                    //如果当前开启了随机播放的话  把随机播放关闭
                    mExoPlayer?.shuffleModeEnabled = false
                    replaceMediaItem(mediaItem,position,isNeedPlay)
                    //再重新开启随机
                    mExoPlayer?.shuffleModeEnabled = true
                }
                mExoPlayer?.repeatMode==Player.REPEAT_MODE_ONE->{
                    //如果当前开启了单曲循环的话  改成列表循环
                    mExoPlayer?.repeatMode = Player.REPEAT_MODE_ALL
                    replaceMediaItem(mediaItem,position,isNeedPlay)
                    //再重新开启单曲循环
                    mExoPlayer?.repeatMode = Player.REPEAT_MODE_ONE
                }
                else-> {
                    replaceMediaItem(mediaItem,position,isNeedPlay)
                }
            }
        }
    }

    /**
     * Runs inside replaceMusic's main-thread coroutine; switchIndex then defers playback by 500
     * ms.
     */
    private fun replaceMediaItem(mediaItem: MediaItem, position: Int,isNeedPlay: Boolean?){
        mExoPlayer?.replaceMediaItem(position, mediaItem)
        Timber.d( "替换后开始播放的url=${mediaItem.mediaId} 替换对应的位置=${position}   总数=${getMediaItemCount()} isNeedPlay=$isNeedPlay")
        if (isNeedPlay==true){
            switchIndex(position)
        }
    }

    override fun getCurrentMediaItem(): MediaItem? {
        return mExoPlayer?.currentMediaItem
    }

    /**
     * Unlike most commands, this calls the player directly on the caller's thread.
     */
    override fun moveTo(from: Int, to: Int) {
        mExoPlayer?.moveMediaItem(from,to)
        Timber.d( "移动范围 from=$from to=$to")
    }

    /**
     * Exceptions from prepare() are swallowed, so a failed retry leaves no trace beyond this log.
     */
    override fun tryAgainPlayer() {
        Timber.d( "出错之后 重试中：")
        try {
            mExoPlayer?.prepare()
        } catch (_: Exception) {
        }
    }

    /**
     * Records the mode and notifies the listener; ExoPlayer's own repeat mode is not touched.
     */
    override fun setRepeatPlayMode(mode: PlayMode) {
        this.mode=mode
        globListener?.onRepeatModeChanged(mode)
    }

    override fun getRepeatPlayMode():PlayMode{
        return mode
    }

    override fun getShuffleModeEnabled(): Boolean {
        return mExoPlayer?.shuffleModeEnabled?:false
    }

    override fun getPlaybackState(): Int? {
        return mExoPlayer?.playbackState
    }

    override fun getMediaItemAt(index: Int): MediaItem? {
        // An out-of-range index returns null instead of letting ExoPlayer throw.
        return if (index>=0 && index <getMediaItemCount()) mExoPlayer?.getMediaItemAt(index) else null
    }

    /**
     * The next index follows the player's repeat and shuffle settings, so under REPEAT_MODE_ALL
     * the last item's next is the first.
     */
    override fun getNextMediaItem(): MediaItem? {
        return if (mExoPlayer==null|| mExoPlayer?.hasNextMediaItem()==false){
            null
        }else{
            mExoPlayer?.getMediaItemAt(mExoPlayer!!.nextMediaItemIndex)
        }
    }

    override fun getPreviousMediaItem(): MediaItem? {
        return if (mExoPlayer==null|| mExoPlayer?.hasPreviousMediaItem()==false){
            null
        }else{
            mExoPlayer?.getMediaItemAt(mExoPlayer!!.previousMediaItemIndex)
        }
    }

    override fun clearAllMediaItem() {
        MainScope().launch {
            mExoPlayer?.clearMediaItems()
        }
    }

    /**
     * The three checks are independent and each may call prepare(). The error flag is cleared
     * before retrying, so one error causes one retry.
     */
    fun checkIsCanPlay(){
        if (isError){
            isError=false
            tryAgainPlayer()
        }
        if (mExoPlayer?.isReleased == true){
            tryAgainPlayer()
        }
        if (mExoPlayer?.playbackState==Player.STATE_IDLE){
            Timber.d( "状态恢复到了STATE_IDLE")
            tryAgainPlayer()
        }
    }

    enum class PlayState{
        PAUSE,
        PLAYING,
        LOADING
    }

    /**
     * The analytics variant is left empty; the Player.Listener variant below only logs.
     */
    override fun onMediaMetadataChanged(eventTime: AnalyticsListener.EventTime, mediaMetadata: MediaMetadata) {

    }

    /**
     * true means PLAYING. false while loading means LOADING with the buffered percentage. false
     * otherwise leaves playState unchanged, and pause is then reported by pause() or
     * onIsLoadingChanged.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        Timber.d("呵呵呵 onIsPlayingChanged isPlaying=$isPlaying")
        this.isPlaying=isPlaying
        when{
            isPlaying->{  //正常播放
                switchPlayingState()
            }
            isLoading-> switchLoadingState(mExoPlayer?.bufferedPercentage?:0)
        }
    }

    /**
     * Acts only when not playing. Loading reports LOADING only for a buffer of 1..99 percent, e.g.
     * 0 or 100 is skipped. The end of loading reports a pause.
     */
    override fun onIsLoadingChanged(isLoading: Boolean) {
        this.isLoading=isLoading
        val buffer = mExoPlayer?.bufferedPercentage ?:0
        Timber.d("onIsLoadingChanged isLoading="+isLoading+"  buffer="+buffer)
        if (!isPlaying){
            if (isLoading){
                if (buffer in 1..99&&isLoading){
                    switchLoadingState(buffer)
                }
            }else{
                switchPauseState()
            }
        }
    }

    /**
     * Each switch notifies the listener before updating playState.
     */
    private fun switchPlayingState(){
        globListener?.onPlaying()
        playState= PlayState.PLAYING
    }

    private fun switchLoadingState(buffer:Int){
        globListener?.onLoading(buffer)
        playState= PlayState.LOADING
    }

    private fun switchPauseState(){
        globListener?.onPause()
        playState= PlayState.PAUSE
    }

    /**
     * READY reports onPrepared once per instance. ENDED reports completion of the current item.
     * IDLE and BUFFERING are ignored.
     */
    override fun onPlaybackStateChanged(state: Int) {
        Timber.d("onPlaybackStateChanged state=$state")
        when (state) {
            Player.STATE_READY -> {
                if (isPreparing){
                    globListener?.onPrepared()
                    isPreparing=false
                }
            }
            Player.STATE_IDLE -> {
            }
            Player.STATE_BUFFERING -> {
            }
            Player.STATE_ENDED -> {
                Timber.d( "当前播放项：${mExoPlayer?.currentMediaItem}")
                globListener?.onCompletion(mExoPlayer?.currentMediaItem)
            }
        }
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, playbackState: Int) {
        Timber.d("playWhenReady=$playWhenReady   playbackState=$playbackState")
    }

    /**
     * Fires on every transition, automatic or caused by a seek.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        Timber.d( "转换媒体变化：当前的是${mediaItem?.mediaId} reason=${reason} ")
        globListener?.onChangedMedia()
    }

    /**
     * On an automatic move to the next item, the listener gets onCompletion with the item now
     * current while playWhenReady is false. Playback is then resumed whatever playWhenReady was
     * before.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        Timber.d( "onPositionDiscontinuity1111  reason=$reason ")
        if (reason== Player.DISCONTINUITY_REASON_AUTO_TRANSITION){
            mExoPlayer?.playWhenReady=false
            globListener?.onCompletion(mExoPlayer?.currentMediaItem)
            mExoPlayer?.playWhenReady=true
        }
    }

    /**
     * Sink, codec and load errors are only logged before the default handling; they do not set
     * isError, so only onPlayerError leads to a retry.
     */
    override fun onAudioSinkError(
        eventTime: AnalyticsListener.EventTime,
        audioSinkError: Exception
    ) {
        Timber.d( "onAudioSinkError  错误："+audioSinkError.message)
        super.onAudioSinkError(eventTime, audioSinkError)
    }

    override fun onAudioCodecError(
        eventTime: AnalyticsListener.EventTime,
        audioCodecError: Exception
    ) {
        Timber.d( "onAudioCodecError  错误："+audioCodecError.message)
        super.onAudioCodecError(eventTime, audioCodecError)
    }

    override fun onVideoCodecError(
        eventTime: AnalyticsListener.EventTime,
        videoCodecError: Exception,
    ) {
        Timber.d( "onVideoCodecError  错误："+videoCodecError.message)
        super.onVideoCodecError(eventTime, videoCodecError)
    }

    override fun onLoadError(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        Timber.d( "onLoadError  错误："+error.message)
        super.onLoadError(eventTime, loadEventInfo, mediaLoadData, error, wasCanceled)
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
        Timber.d( "onMediaMetadataChanged ")
    }

    /**
     * Set by onPlayerError and consumed by checkIsCanPlay.
     */
    private var isError=false
    override fun onPlayerError(error: PlaybackException) {
        Timber.d( "onPlayerError  错误："+error.errorCode)
        isError=true
        // The error code and message go to the listener; recovery waits for the next play, skip or
        // switch.
        globListener?.onError(this,error.errorCode, error.message)
    }

    /**
     * The width is scaled by the pixel aspect ratio so non-square pixels report their display
     * width, e.g. 720 × 1.5 gives 1080. The height is kept as is.
     */
    override fun onVideoSizeChanged(eventTime: AnalyticsListener.EventTime, videoSize: VideoSize) {
        Timber.d("  onVideoSizeChanged1 =   videoSize=${videoSize} ${videoSize.width}---${videoSize.height}-----${videoSize.pixelWidthHeightRatio}")
        mVideoWidth=(videoSize.width*videoSize.pixelWidthHeightRatio).toInt()
        mVideoHeight=videoSize.height
        globListener?.onVideoSizeChanged(this,mVideoWidth, mVideoHeight)
    }

    /**
     * Only logged; the mute state is read from the player on demand.
     */
    override fun onVolumeChanged(volume: Float) {
        Timber.d( "音量变化监听：volume="+volume)
    }

    /**
     * Playlist and source changes are only logged.
     */
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        when(reason){
            Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED->{
                Timber.d( "播放器测试 播放列表发生了变化llll")
            }
            Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE->{
                Timber.d( "播放器测试 播放资源发生了变化")
            }
        }
    }

    /**
     * Same as reset, so release is also asynchronous and keeps the reusable selector, factory and
     * load control.
     */
    override fun release() {
        reset()
    }

    /**
     * Each call creates a fresh scope that nothing cancels, so a pending block still runs after
     * reset.
     */
    private fun defaultThreadAction(block: suspend CoroutineScope.() -> Unit) {
        CoroutineScope(Dispatchers.Default).launch {
            block.invoke(this)
        }
    }

    private fun mainThreadAction(block: suspend CoroutineScope.() -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            block.invoke(this)
        }
    }
}
