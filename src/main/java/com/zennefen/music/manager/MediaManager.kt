/*
 * Keeps one process-wide bound CommonMusicService and forwards playback, playlist, surface and
 * timer calls to it. initMusic stores the Application and player settings. bindMusicService starts
 * binding, and only the connection callback fills mService and reports the result to the single
 * stored BindServiceListener. Every forward is null-safe, so before connecting or after release
 * the actions do nothing and the getters return defaults such as false, 0 or an empty list. The
 * repeat mode is also persisted in MMKV under SpLib.PLAY_STYLE, so getCurrentPlayMode works even
 * when no service is bound.
 */
package com.zennefen.music.manager

import android.annotation.SuppressLint
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.view.Surface
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zennefen.media.core.ext.initPlayerSetting
import com.zennefen.media.core.manager.IMediaManager
import com.zennefen.media.model.PlayMode
import com.zennefen.music.R
import com.zennefen.music.service.CommonMusicService
import com.zennefen.music.util.SpLib
import com.lanbetix.common.zennefen.manager.ToastManager
import com.lanbetix.common.zennefen.net.bean.BigDataSource
import com.lanbetix.common.zennefen.net.bean.MusicType
import com.lanbetix.common.zennefen.net.bean.model.MediaModel
import com.lanbetix.common.zennefen.utils.MMKVUtil
import timber.log.Timber

/**
 * The object holds the Application and the service for the life of the process, and the annotation
 * silences the lint warning about that.
 */
@SuppressLint("StaticFieldLeak")
object MediaManager:DefaultLifecycleObserver, IMediaManager {

    /**
     * Set by initMusic and used only by unBindMusicService; bindMusicService binds with its own
     * Application argument instead.
     */
    private lateinit var mApp:Application
    /**
     * Only one listener is kept, and checkServiceState replaces it. It is told true on connect and
     * false on an unexpected disconnect.
     */
    private var bindServiceListener: BindServiceListener? =null
    /**
     * Becomes true in onServiceConnected and false after an unexpected disconnect or a completed
     * unbind.
     */
    private var isBound = false;
    private var mService: CommonMusicService? = null
    /**
     * The same connection instance must be passed to bindService and unbindService for the unbind
     * to match the earlier bind.
     */
    private val conn: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, iBinder: IBinder) {
            Timber.tag("CommonMusicService").d("服务绑定成功")
            isBound = true
            // The cast works only when the binder comes from CommonMusicService; any other binder
            // type throws ClassCastException.
            val myBinder: CommonMusicService.MyBinder = iBinder as CommonMusicService.MyBinder
            mService = myBinder.getService()
            // Registering here routes the service's lifecycle events, including onDestroy, to this
            // object.
            mService?.lifecycle?.addObserver(this@MediaManager)
            // The player is initialised before the listener hears true, so a listener can use the
            // player right away.
            mService?.initPlayer()
            bindServiceListener?.bindResult(true)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            Timber.tag("CommonMusicService").d("意外解绑的情况回调，服务取消")
            // Releases and stops the service and clears mService, so later forwards become no-ops
            // until the next connect.
            stopAndRelease()
            isBound = false
            bindServiceListener?.bindResult(false)
        }
    }

    /**
     * 初始化 媒体播放器
     */
    fun initMusic(mApp: Application){
        this.mApp = mApp
        initPlayerSetting()//初始化播放器设置
    }

    fun isBindMusicService():Boolean{
        return isBound
    }

    fun bindMusicService(mApp: Application){
        val intent = Intent(mApp, CommonMusicService::class.java)
        // The result only reports whether binding was started; isBound and mService are set later
        // in onServiceConnected.
        val flag: Boolean = mApp.bindService(intent, conn, Context.BIND_AUTO_CREATE)
        Timber.tag("CommonMusicService").d("绑定 方法标志：flag=$flag")
    }



    /**
     * Release comes first, then stopSelf, then clearing the reference. If release or stopSelf
     * throws, the exception is only logged and mService stays set.
     */
    private fun stopAndRelease(){
        mService?.let {
            try {
                mService?.apply {
                    release();
                }
                mService?.stopSelf();
                mService = null;
            } catch (e:Exception) {
                Timber.tag("CommonMusicService")
                    .d("释放资源异常：${e.message}")
            }
        }
    }

    /**
     * Does nothing when no service is connected, so isBound is left as it is in that case.
     */
    fun unBindMusicService(){
        mService?.let {
            try {
                stopAndRelease();
                // The service is stopped and released before unbinding; an exception from either
                // step skips resetting isBound.
                mApp.unbindService(conn);
                isBound = false;
            } catch (e:Exception) {
                Timber.tag("CommonMusicService")
                    .d("解绑服务抛出异常：${e.message}")
            }
        }
    }

    /**
     * 切换模式
     */
    fun changePlayMode() {
        // The stored code defaults to REPEAT_MODE_ALL. The next mode is the one whose code equals
        // the stored code plus one.
        var mode = MMKVUtil.get(SpLib.PLAY_STYLE, PlayMode.REPEAT_MODE_ALL.code)!!

        mode++

        when {
            mode == PlayMode.REPEAT_MODE_ONE.code -> {
                MMKVUtil.put(SpLib.PLAY_STYLE, mode)
                mService?.setRepeatPlayMode(PlayMode.REPEAT_MODE_ONE)
                ToastManager.showCustomToast(R.string.repeat_mode_one)
            }
            mode == PlayMode.REPEAT_MODE_ALL.code -> {
                MMKVUtil.put(SpLib.PLAY_STYLE, mode)
                mService?.setRepeatPlayMode(PlayMode.REPEAT_MODE_ALL)
                ToastManager.showCustomToast(R.string.repeat_mode_all)
            }
            mode == PlayMode.REPEAT_MODE_SHUFFLE.code -> {
                MMKVUtil.put(SpLib.PLAY_STYLE, mode)
                mService?.setRepeatPlayMode(PlayMode.REPEAT_MODE_SHUFFLE)
                ToastManager.showCustomToast(R.string.repeat_mode_shuffle)
            }
            else -> {
                // A code that matches no mode, such as one past the last mode, wraps back to
                // REPEAT_MODE_ALL, and that value is stored.
                mode = PlayMode.REPEAT_MODE_ALL.code
                MMKVUtil.put(SpLib.PLAY_STYLE, mode)
                mService?.setRepeatPlayMode(PlayMode.REPEAT_MODE_ALL)
                ToastManager.showCustomToast(R.string.repeat_mode_all)
            }
        }
    }

    /** Sets [mode] as the play mode (stored and applied to the service), with its toast when [showToast]. */
    fun onPlayModeChanged(mode: PlayMode, showToast: Boolean) {
        // The mode is persisted even with no service bound, so getCurrentPlayMode still reflects
        // it.
        MMKVUtil.put(SpLib.PLAY_STYLE, mode.code)
        mService?.setRepeatPlayMode(mode)
        if (showToast) ToastManager.showCustomToast(
            when (mode) {
                // Any mode other than ONE or SHUFFLE shows the repeat-all text.
                PlayMode.REPEAT_MODE_ONE -> R.string.repeat_mode_one
                PlayMode.REPEAT_MODE_SHUFFLE -> R.string.repeat_mode_shuffle
                else -> R.string.repeat_mode_all
            }
        )
    }

    /**
     * 添加音乐
     * @param mediaModel 音乐
     * @param isNeedPlay 是否需要立即播放
     */
    fun addMusic(mediaModel: MusicType, isNeedPlay:Boolean, isNeedMute:Boolean = false, bigDataSource: BigDataSource?) {
        // The mute state is sent to the service before the item is added. With no service, both
        // calls do nothing.
        setNeedMute(isNeedMute)
        mService?.addMusic(mediaModel, isNeedPlay,bigDataSource);
    }

    /**
     * 覆盖添加音乐集合
     */
    fun replaceMusicList(list:List<MusicType>, isNeedPlay: Boolean,  bigDataSource: BigDataSource){
        mService?.replaceMusicList(list, isNeedPlay,bigDataSource)
    }

    /**
     * 移除音乐
     * @param position 位置
     */
    fun removeMusic(position:Int){
        mService?.removeMusic(position)
    }

    /**
     * 查找播放列表中是否已存在该条目
     */
    suspend fun getExistItem(videoId: String): MusicType? {
        // Returns null both when no service is bound and when the service finds no matching item.
        return mService?.getExistItem(videoId)
    }

    /**
     * 是否正在播放中
     */
    override val isPlaying: Boolean
        get() = mService != null && mService!!.isPlayIng()

    fun playingState(): Boolean {
        return mService?.playingState() ?: false
    }

    /**
     * 替换音乐链接
     */
    fun replaceUrl(mediaModel: MusicType,isNeedPlay: Boolean?){
        mService?.replaceUrl(mediaModel,isNeedPlay)
    }

    /**
     * 当前音乐
     */
    fun getCurrentMusic(): MusicType?{
        return mService?.currentMusic
    }

    /**
     * 缓存最大值
     */
    fun setMaxCount(max: Int) {
        mService?.setMaxCount(max)
    }

    /**
     * 设置试听的间隔 默认是30S
     */
    fun setEndPositionMs(endPositionMs: Int) {
        mService?.setEndPositionMs(endPositionMs)
    }

    fun getEndEndPositionMs(): Int {
        // Returns 30 when no service is bound.
        return mService?.getEndPositionMs() ?: 30
    }

    /**
     * 当前播放列表
     */
    fun getCurrentMusicList(): List<MediaModel>{
        // Returns a new empty list on each call while unbound.
        return mService?.currentMusicList ?: ArrayList<MediaModel>()
    }

    fun getCurrentProgress(): Long {
        return mService?.currentProgress ?: 0
    }

    fun getDuration(): Long {
        return mService?.duration ?: 0
    }

    fun getSurface(): Surface?= mService?.surface

    /**
     * 获取当前播放模式
     */
    fun getCurrentPlayMode(): PlayMode {
        // Reads the same key that changePlayMode and onPlayModeChanged write. A missing or unknown
        // code maps to REPEAT_MODE_ALL, matching the default used when reading.
        when (MMKVUtil.get(SpLib.PLAY_STYLE, PlayMode.REPEAT_MODE_ALL.code)) {
            PlayMode.REPEAT_MODE_ONE.code -> return PlayMode.REPEAT_MODE_ONE
            PlayMode.REPEAT_MODE_ALL.code -> return PlayMode.REPEAT_MODE_ALL
            PlayMode.REPEAT_MODE_SHUFFLE.code -> return PlayMode.REPEAT_MODE_SHUFFLE
            else -> return PlayMode.REPEAT_MODE_ALL
        }
    }

    fun isLoading(): Boolean {
        return mService?.isLoading() ?: false
    }

    /**
     * 设置当前播放时间
     */
    fun seekToTime(time: Long) {
        // Logs the requested time next to the service duration, which shows as null while unbound.
        Timber.tag("CommonMusicService").d("设置的进度时间：${time} 总时间${mService?.duration}")
        mService?.seekToTime(time)
    }

    /**
     * 上一首
     */
    fun previous(){
        // Mute is cleared before going back; the service's previous() and next() clear it too.
        if(isMute()){
            setNeedMute(false)
        }
        // Going back is forwarded without arguments, while next() passes true to the service.
        mService?.previous()
    }

    /**
     *下一首
     */
    fun next(){
        mService?.next(true)
    }

    /**
     * 播放
     */
    fun play(){
        // notCanPlay is fixed to false, so this always takes the start branch.
        if(notCanPlay){
            pause();
        }else{
            mService?.start()
        }
    }

    /**
     * 暂停
     */
    fun pause(){
        mService?.pause()
    }

    fun playOrPause():Unit{
        // With no service, play() is called, and its forward then does nothing.
        if(mService != null && mService!!.isPlayIng()){
            pause();
        }else{
            play();
        }
    }

    /**
     * A constant getter, so play() never pauses instead of starting.
     */
    private val notCanPlay get() = false

    /**
     * 位置从 from 至 to
     * @param from 起始位置
     * @param to 终点位置
     */
    fun moveTo(from:Int, to:Int){
        mService?.moveTo(from,to)
    }

    /**
     * 设置静音
     */
    fun setNeedMute(needMute: Boolean){
        mService?.setNeedMute(needMute)
    }

    fun isMute(): Boolean {
        return mService?.isMute() ?: false
    }

    /**
     *
     * 校验服务绑定状态
     *
     */
    fun checkServiceState(listener: BindServiceListener) {
        // The listener is stored even when no service is connected, so a later onServiceConnected
        // reports to it. It is called at once with true only if a service is already present.
        bindServiceListener = listener
        if(mService != null) {
            listener?.bindResult(true);
        }
    }

    /**
     * 服务绑定回调接口
     */
    interface BindServiceListener{
        fun bindResult(success: Boolean)
    }

    /**
     * Adds nothing beyond the default behaviour; it does not clear mService or isBound.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    fun reStartTime(time: Int) {
        mService?.reStartTime(time)
    }

    fun closeTime() {
        // Only resets the stored timer switch and value; the service is not called here.
        MMKVUtil.put("music_timer_switch", false)
        MMKVUtil.put("music_timer", 0)
    }


    override val videoWidth: Int
        get() = mService?.videoWidth ?: 0

    override val videoHeight: Int
        get() = mService?.videoHeight ?: 0

    override fun setSurfaceView(surfaceView: Surface?) {
        // Returns Unit when no service is bound, so the surface is simply not set.
        return mService?.setSurface(surfaceView) ?: Unit
    }

    override fun unBindSurface(surface: Surface?) {
        mService?.unBindSurface(surface) ?: Unit
    }

    override fun bindSurface(surface: Surface?) {
        mService?.bindSurface(surface) ?: Unit
    }

    fun notifyLoginOrVipChanged() {
        Timber.d("登录状态变化")
        // With no service bound, the change notification is dropped.
        mService?.notifyLoginOrVipChanged() ?: Unit
    }

    fun notifyPayChanged(musicId: String) {
        Timber.d("购买的音乐id=$musicId")
        // The purchase notice for musicId is dropped when no service is bound.
        mService?.notifyPayChanged(musicId) ?: Unit
    }

    fun checkIsNeedRefreshMusic(newMusicType: MusicType) {
        // Passes fixed extra arguments: null, false and a listener that does nothing.
        mService?.checkIsNeedRefreshMusic(newMusicType, null, false) {} ?: Unit

    }
}
