// Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer): the one shared player, a media3 ExoPlayer on
// the main looper, reporting to the view that prepared last.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.os.Looper;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

public class GSYVideoManager implements GSYVideoViewBridge, Player.Listener {
    private static GSYVideoManager instance;
    private Context context;
    private ExoPlayer player;
    private GSYVideoView view;
    private boolean prepared;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) instance = new GSYVideoManager();
        return instance;
    }

    public void initContext(Context context) {
        releaseAllVideos();
        this.context = context.getApplicationContext();
    }

    /**
     * Always false, because there is no fullscreen window here; the library closes its fullscreen
     * window and returns true.
     */
    public static boolean backFromWindowFull(Context context) {
        return false;
    }

    /**
     * The view is dropped without a call to its onCompletion, which the library makes, so that
     * view keeps its last state.
     */
    public static void releaseAllVideos() {
        GSYVideoManager m = instance();
        if (m.player != null) m.player.release();
        m.player = null;
        m.view = null;
    }

    @Override
    public void prepare(String url, GSYVideoView v) {
        if (url == null || url.isEmpty()) { // nothing to play: an error, as the player reports one
            v.onError(-1, 0);
            return;
        }
        if (player == null) {
            player = new ExoPlayer.Builder(context != null ? context : v.getContext().getApplicationContext())
                    .setLooper(Looper.getMainLooper()).build();
            player.addListener(this);
        }
        view = v;
        prepared = false;
        player.setVideoSurfaceView(v.getSurface());
        player.setMediaItem(MediaItem.fromUri(url));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    @Override
    public GSYVideoView listener() {
        return view;
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    @Override
    public void pause() {
        if (player != null) player.pause();
    }

    @Override
    public void start() {
        if (player != null) player.play();
    }

    @Override
    public void seekTo(long position) {
        if (player != null) player.seekTo(position);
    }

    @Override
    public long getCurrentPosition() {
        return player != null ? player.getCurrentPosition() : 0;
    }

    /**
     * Buffering percentages are never reported, where the library passes them to
     * onBufferingUpdate.
     */
    @Override
    public void onPlaybackStateChanged(int state) {
        if (view == null) return;
        if (state == Player.STATE_BUFFERING) view.onInfo(701, 0);
        else if (state == Player.STATE_READY && !prepared) {
            prepared = true;
            view.onPrepared();
        } else if (state == Player.STATE_READY) view.onInfo(702, 0);
        else if (state == Player.STATE_ENDED) view.onAutoCompletion();
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        if (view != null) view.onError(error.errorCode, 0);
    }
}
