// Stand-in for StarrySky (com.lzx.starrysky, a customised fork): the entry points, config and listener types the app calls.
package com.lzx.starrysky

import android.app.Application
import com.lzx.starrysky.control.PlayerControl
import com.lzx.starrysky.intercept.StarrySkyInterceptor
import com.lzx.starrysky.notification.NotificationConfig
import com.lzx.starrysky.notification.imageloader.GlideImageLoader
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

data class SongInfo(
    var songId: String = "",
    var songUrl: String = "",
    var isLast: Boolean = false,
    var songName: String = "",
    var albumCover: String = "",
    var duration: Long = -1,
)

interface OnPlayerEventListener {
    fun onPlaybackStageChange(stage: com.lzx.starrysky.manager.PlaybackStage)
}

interface OnPlayProgressListener {
    fun onPlayProgress(currPos: Long, duration: Long)
}

/** One player with its own settings; [useInterceptors] runs the interceptors given to [StarrySkyInstall]. */
open class StarrySkyPlayer(internal val useInterceptors: Boolean) {
    internal var openCache = false
    internal var cacheDir: String? = null
    internal var cacheMaxBytes = 512L shl 20
    internal var notificationSwitch = false
    private var control: PlayerControl? = null

    fun setOpenCache(open: Boolean) = also { openCache = open }
    fun setNotificationSwitch(on: Boolean) = also { notificationSwitch = on }
    fun with(): PlayerControl = control ?: PlayerControl(this).also { control = it }
}

object StarrySky {
    internal lateinit var context: Application
    internal val interceptors = ArrayList<StarrySkyInterceptor>()
    internal val global = StarrySkyPlayer(true)
    internal var notificationConfig: NotificationConfig? = null
    private val caches = HashMap<String, SimpleCache>()

    fun with() = global.with()
    fun openNotification() { global.notificationSwitch = true }
    fun closeNotification() { global.notificationSwitch = false }

    internal fun dataSourceFactory(p: StarrySkyPlayer): DataSource.Factory {
        val upstream = DefaultDataSource.Factory(context)
        if (!p.openCache) return upstream
        val dir = File(p.cacheDir ?: File(context.cacheDir, "starrysky").path)
        val cache = caches.getOrPut(dir.absolutePath) {
            SimpleCache(dir, LeastRecentlyUsedCacheEvictor(p.cacheMaxBytes), StandaloneDatabaseProvider(context))
        }
        return CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(upstream)
    }
}

/** Configures the global player; [apply] ends the chain. */
object StarrySkyInstall {
    fun init(app: Application) = also {
        StarrySky.context = app
        StarrySky.interceptors.clear()
        StarrySky.with().release()
    }
    fun addInterceptor(interceptor: StarrySkyInterceptor) = also { StarrySky.interceptors.add(interceptor) }
    fun setOpenCache(open: Boolean) = also { StarrySky.global.openCache = open }
    /**
     * The flag is ignored here; StarrySky uses it to turn on debug logging.
     */
    fun setDebug(debug: Boolean) = this
    fun setCacheMaxBytes(bytes: Long) = also { StarrySky.global.cacheMaxBytes = bytes }
    fun setCacheDestFileDir(dir: String) = also { StarrySky.global.cacheDir = dir }
    fun setNotificationSwitch(on: Boolean) = also { StarrySky.global.notificationSwitch = on }
    fun setNotificationConfig(config: NotificationConfig) = also { StarrySky.notificationConfig = config }
    /**
     * The loader is dropped here, whereas StarrySky uses it to load notification cover images.
     */
    fun setImageLoader(loader: GlideImageLoader) = this
    /**
     * Does nothing in this stub; in StarrySky this call performs the setup that init does here.
     */
    fun apply() {}
}
