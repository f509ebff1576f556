// Stand-in for NewbieGuide (com.app.hubert.guide.core.Controller): a dimmed overlay over the anchor (or the window) with
// the page's highlights cut out and its guide layouts placed beside them; a tap goes to the next page, then removes it.
// Shown at most setShowCounts times per label.
package com.app.hubert.guide.core;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.app.hubert.guide.lifecycle.FragmentLifecycleAdapter;
import com.app.hubert.guide.lifecycle.V4ListenerFragment;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.RelativeGuide;
import java.util.ArrayList;
import java.util.List;

public class Controller {
    private final Builder b;
    private final List<RectF> holes = new ArrayList<>();
    private FrameLayout overlay;
    private int page;

    Controller(Builder builder) {
        b = builder;
    }

    public void show() {
        SharedPreferences sp = b.activity.getSharedPreferences("NewbieGuide", 0);
        int shown = sp.getInt(b.label, 0);
        if (overlay != null || shown >= b.showCounts || b.pages.isEmpty()) return;
        sp.edit().putInt(b.label, shown + 1).apply();
        Paint clear = new Paint();
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        overlay = new FrameLayout(b.activity) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
                canvas.drawColor(0xb2000000);
                for (RectF r : holes) canvas.drawRect(r, clear);
                canvas.restoreToCount(save);
                super.dispatchDraw(canvas);
            }
        };
        overlay.setWillNotDraw(false);
        overlay.setOnClickListener(v -> {
            if (page + 1 < b.pages.size()) showPage(page + 1);
            else remove();
        });
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -1);
        // The overlay takes the anchor's window position and size once, so it is 0 by 0 if the
        // anchor is not laid out yet and does not follow later moves; the library instead puts the
        // guide inside the anchor, wrapping it in a FrameLayout when it is not one.
        if (b.anchor != null) {
            int[] at = new int[2];
            b.anchor.getLocationInWindow(at);
            lp = new FrameLayout.LayoutParams(b.anchor.getWidth(), b.anchor.getHeight());
            lp.leftMargin = at[0];
            lp.topMargin = at[1];
        }
        ((ViewGroup) b.activity.getWindow().getDecorView()).addView(overlay, lp);
        if (b.fragment != null) {
            V4ListenerFragment f = new V4ListenerFragment();
            f.setFragmentLifecycle(new FragmentLifecycleAdapter() {
                @Override
                public void onDestroyView(V4ListenerFragment fragment) {
                    remove();
                }
            });
            b.fragment.getChildFragmentManager().beginTransaction().add(f, "listener_fragment").commitAllowingStateLoss();
        }
        showPage(0);
        if (b.listener != null) b.listener.onShowed(this);
    }

    private void showPage(int index) {
        page = index;
        overlay.removeAllViews();
        holes.clear();
        int[] origin = new int[2];
        if (b.anchor != null) b.anchor.getLocationInWindow(origin);
        for (GuidePage.HighLight h : b.pages.get(index).highLights) {
            RectF r = h.rect;
            if (h.view != null) {
                int[] at = new int[2];
                h.view.getLocationInWindow(at);
                r = new RectF(at[0] - origin[0], at[1] - origin[1], at[0] - origin[0] + h.view.getWidth(), at[1] - origin[1] + h.view.getHeight());
            }
            holes.add(r);
            if (h.guide != null) addGuide(h.guide, r);
        }
        overlay.invalidate();
    }

    private void addGuide(RelativeGuide guide, RectF r) {
        View view = LayoutInflater.from(b.activity).inflate(guide.layout, overlay, false);
        RelativeGuide.MarginInfo m = guide.marginInfo(r, overlay);
        guide.applyOffset(m, overlay, view);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2, m.gravity);
        lp.setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
        overlay.addView(view, lp);
    }

    public void remove() {
        if (overlay == null) return;
        ((ViewGroup) overlay.getParent()).removeView(overlay);
        overlay = null;
        if (b.listener != null) b.listener.onRemoved(this);
    }
}
