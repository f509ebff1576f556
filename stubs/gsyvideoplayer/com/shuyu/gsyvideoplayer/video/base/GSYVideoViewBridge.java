// Stand-in for GSYVideoPlayer's GSYVideoViewBridge (com.shuyu.gsyvideoplayer.video.base): what a video view asks of its manager.
package com.shuyu.gsyvideoplayer.video.base;

public interface GSYVideoViewBridge {
    boolean isPlaying();

    void pause();

    void start();

    void prepare(String url, GSYVideoView view);

    void seekTo(long position);

    long getCurrentPosition();

    GSYVideoView listener();
}
