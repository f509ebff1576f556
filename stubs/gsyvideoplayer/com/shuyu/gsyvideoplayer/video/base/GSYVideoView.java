// Stand-in for GSYVideoPlayer's GSYVideoView (com.shuyu.gsyvideoplayer.video.base): a FrameLayout that inflates
// getLayoutId() and plays into a SurfaceView in its surface_container through its manager (media3 ExoPlayer).
// States: 0 normal, 1 preparing, 2 playing, 3 buffering, 5 paused, 6 completed, 7 error.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class GSYVideoView extends FrameLayout {
    protected String mUrl;
    protected boolean mCache;
    protected String mTitle;
    protected int mCurrentState = 0;
    private SurfaceView surface;

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, getLayoutId(), this);
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        setStateAndUi(0);
        return true;
    }

    /** The surface the manager's player draws on, made on first use. */
    public SurfaceView getSurface() {
        if (surface == null) {
            // This is a SurfaceView, where the library renders to a TextureView by default.
            surface = new SurfaceView(getContext());
            int id = getResources().getIdentifier("surface_container", "id", getContext().getPackageName());
            ViewGroup container = id != 0 ? findViewById(id) : null;
            (container != null ? container : this).addView(surface, 0, new LayoutParams(-1, -1));
        }
        return surface;
    }

    protected void prepareVideo() {
        GSYVideoView old = getGSYVideoManager().listener();
        if (old != null && old != this) old.onCompletion();
        setStateAndUi(1);
        getGSYVideoManager().prepare(mUrl, this);
    }

    public void onPrepared() {
        setStateAndUi(2);
    }

    public void onAutoCompletion() {
        setStateAndUi(6);
    }

    /** Another view took the player over. */
    public void onCompletion() {
        setStateAndUi(0);
    }

    public void onBufferingUpdate(int percent) {
    }

    public void onError(int what, int extra) {
        setStateAndUi(7);
    }

    /** 701: buffering started, 702: buffering ended. */
    public void onInfo(int what, int extra) {
        if (what == 701 && mCurrentState == 2) setStateAndUi(3);
        else if (what == 702 && mCurrentState == 3) setStateAndUi(2);
    }

    public void seekTo(long position) {
        getGSYVideoManager().seekTo(position);
    }

    public long getCurrentPositionWhenPlaying() {
        return mCurrentState == 2 || mCurrentState == 5 ? getGSYVideoManager().getCurrentPosition() : 0;
    }

    public boolean isInPlayingState() {
        // Paused (5) isn't counted here, though the library counts it as a playing state.
        return mCurrentState >= 1 && mCurrentState <= 3;
    }

    public void release() {
        if (getGSYVideoManager().listener() == this) releaseVideos();
    }

    protected abstract void setStateAndUi(int state);

    protected abstract void setSmallVideoTextureView();

    protected abstract boolean backFromFull(Context context);

    public abstract GSYVideoViewBridge getGSYVideoManager();

    protected abstract void onBackFullscreen();

    protected abstract void releaseVideos();

    public abstract int getLayoutId();

    public abstract void startPlayLogic();
}
