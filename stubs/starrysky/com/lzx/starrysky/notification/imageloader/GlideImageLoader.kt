// Stand-in for StarrySky's GlideImageLoader (com.lzx.starrysky.notification.imageloader): the stand-in shows no notification cover.
package com.lzx.starrysky.notification.imageloader

class GlideImageLoader
