// Stand-in for GSYVideoPlayer's exo2 kernel class (tv.danmaku.ijk.media.exo2); only its class literal is used.
package tv.danmaku.ijk.media.exo2;

public class Exo2PlayerManager {
}
