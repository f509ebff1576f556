// Stand-in for NewbieGuide (com.app.hubert.guide.core.Builder): label, anchor, pages, show count and listener of a guide.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import java.util.ArrayList;
import java.util.List;

public class Builder {
    final Activity activity;
    final Fragment fragment;
    String label;
    View anchor;
    int showCounts = 1;
    OnGuideChangedListener listener;
    final List<GuidePage> pages = new ArrayList<>();

    public Builder(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    public Builder anchor(View anchor) {
        this.anchor = anchor;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        pages.add(page);
        return this;
    }

    public Builder setShowCounts(int showCounts) {
        this.showCounts = showCounts;
        return this;
    }

    public Builder setOnGuideChangedListener(OnGuideChangedListener listener) {
        this.listener = listener;
        return this;
    }

    /** For a page's own layout, which no page here has, so it is never called. */
    public Builder setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        return this;
    }

    /**
     * Nothing is checked here, while the library's build throws when the label is empty or no page
     * was added.
     */
    public Controller build() {
        return new Controller(this);
    }
}
