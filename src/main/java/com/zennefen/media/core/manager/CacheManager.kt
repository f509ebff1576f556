/*
 * Lazily builds one SimpleCache under cacheDir/media_cache with LRU eviction, and wraps it in a
 * caching data-source factory that reads from the cache and fetches misses upstream.
 */
package com.zennefen.media.core.manager

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

/**
 * 播放器的媒体缓存 边播边存 进程内只有一个缓存目录实例
 */
@OptIn(UnstableApi::class)
object CacheManager {
    /**
     * 512 MiB, that is 536,870,912 bytes, before least-recently-used eviction starts.
     */
    private const val MAX_CACHE_BYTES = 512L * 1024 * 1024
    private var cache: SimpleCache? = null

    /**
     * Synchronized so concurrent first calls share one instance; SimpleCache locks its folder, so
     * a second instance on the same directory throws.
     */
    @Synchronized
    fun getCache(context: Context): SimpleCache = cache ?: SimpleCache(
        File(context.cacheDir, "media_cache"),
        LeastRecentlyUsedCacheEvictor(MAX_CACHE_BYTES),
        StandaloneDatabaseProvider(context.applicationContext)
    ).also { cache = it }

    fun getDataSourceFactoryCache(context: Context): DataSource.Factory =
        CacheDataSource.Factory()
            .setCache(getCache(context))
            .setUpstreamDataSourceFactory(DefaultDataSource.Factory(context))
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
}
