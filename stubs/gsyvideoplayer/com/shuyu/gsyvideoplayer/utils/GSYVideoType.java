// Stand-in for GSYVideoPlayer's GSYVideoType (com.shuyu.gsyvideoplayer.utils): the surface always fills the view.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    public static void setRenderType(int type) {
    }

    public static void setShowType(int type) {
    }
}
