// Stand-in for NewbieGuide (com.app.hubert.guide.model.GuidePage): one page's highlights, each a view or a rect with the
// guide layout placed beside it.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    public final List<HighLight> highLights = new ArrayList<>();

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view, RelativeGuide guide) {
        highLights.add(new HighLight(view, null, guide));
        return this;
    }

    public GuidePage addHighLight(RectF rect, RelativeGuide guide) {
        highLights.add(new HighLight(null, rect, guide));
        return this;
    }

    /** For the page's own layout, which no caller gives, so it is never called. */
    public GuidePage setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        return this;
    }

    public static class HighLight {
        public final View view;
        public final RectF rect;
        public final RelativeGuide guide;

        HighLight(View view, RectF rect, RelativeGuide guide) {
            this.view = view;
            this.rect = rect;
            this.guide = guide;
        }
    }
}
