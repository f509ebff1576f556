// Stand-in for NewbieGuide (com.app.hubert.guide.model.RelativeGuide): a layout placed on one side (gravity) of a
// highlight, with the margins offsetMargin may adjust.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

public class RelativeGuide {
    public final int layout;
    private final int gravity;

    public RelativeGuide(int layout, int gravity) {
        this.layout = layout;
        this.gravity = gravity;
    }

    protected void offsetMargin(MarginInfo marginInfo, ViewGroup viewGroup, View view) {
    }

    public void applyOffset(MarginInfo marginInfo, ViewGroup viewGroup, View view) {
        offsetMargin(marginInfo, viewGroup, view);
    }

    /**
     * The guide sits flush against the highlight here, while the library's RelativeGuide also
     * takes a padding that it adds to this gap.
     */
    public MarginInfo marginInfo(RectF r, ViewGroup parent) {
        MarginInfo m = new MarginInfo();
        m.gravity = Gravity.TOP | Gravity.LEFT;
        switch (gravity) {
            case Gravity.LEFT:
                m.gravity = Gravity.TOP | Gravity.RIGHT;
                m.rightMargin = (int) (parent.getWidth() - r.left);
                m.topMargin = (int) r.top;
                break;
            case Gravity.TOP:
                m.gravity = Gravity.BOTTOM | Gravity.LEFT;
                m.bottomMargin = (int) (parent.getHeight() - r.top);
                m.leftMargin = (int) r.left;
                break;
            case Gravity.RIGHT:
                m.leftMargin = (int) r.right;
                m.topMargin = (int) r.top;
                break;
            default:
                m.leftMargin = (int) r.left;
                m.topMargin = (int) r.bottom;
        }
        return m;
    }

    public static class MarginInfo {
        public int leftMargin, topMargin, rightMargin, bottomMargin, gravity;
    }
}
