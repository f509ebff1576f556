// Stand-in for GSYVideoPlayer's CacheFactory (com.shuyu.gsyvideoplayer.cache): the stand-in plays without a cache.
package com.shuyu.gsyvideoplayer.cache;

public class CacheFactory {
    /**
     * Ignores its argument.
     */
    public static void setCacheManager(Class<?> manager) {
    }
}
