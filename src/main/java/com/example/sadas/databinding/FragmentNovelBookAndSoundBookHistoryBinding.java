/*
 * Binds the fragment_novel_book_and_sound_book_history layout to five typed children: a background
 * image, a tab strip, a title container, a text view and a ViewPager. inflate builds the tree and
 * passes it to bind. bind looks the children up in a fixed order and throws at the first absent
 * one, naming its resource. The private constructor is reached only with all five found, so no
 * public field of an instance is null.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.example.sadas.R;
import com.example.sadas.view.FitImmersionBarLayout;
import com.example.sadas.view.SadaTextView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class FragmentNovelBookAndSoundBookHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgBg;

    /**
     * This is the library SmartTabLayout from com.ogaclejapan.smarttablayout, not the app's own
     * class of the same simple name used in FragmentHomeBinding. The layout element must be the
     * library class or bind throws a ClassCastException.
     */
    @NonNull
    public final SmartTabLayout stlDiscoverTab;

    @NonNull
    public final FitImmersionBarLayout titleDiscoverContainer;

    @NonNull
    public final SadaTextView tvCollectHistory;

    @NonNull
    public final ViewPager vpCollectContent;

    private FragmentNovelBookAndSoundBookHistoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgBg, @NonNull SmartTabLayout stlDiscoverTab,
            @NonNull FitImmersionBarLayout titleDiscoverContainer, @NonNull SadaTextView tvCollectHistory,
            @NonNull ViewPager vpCollectContent) {
        this.rootView = rootView;
        this.imgBg = imgBg;
        this.stlDiscoverTab = stlDiscoverTab;
        this.titleDiscoverContainer = titleDiscoverContainer;
        this.tvCollectHistory = tvCollectHistory;
        this.vpCollectContent = vpCollectContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNovelBookAndSoundBookHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNovelBookAndSoundBookHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets the inflater derive layout params from it. When
        // attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_novel_book_and_sound_book_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNovelBookAndSoundBookHistoryBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // The lookup order is img_bg, stlDiscoverTab, titleDiscoverContainer, tv_collect_history,
        // vpCollectContent. If the first three are found but tv_collect_history is not, id holds
        // R.id.tv_collect_history and vpCollectContent is never looked up.
        missingId: {
            id = R.id.img_bg;
            ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
            if (imgBg == null) {
                break missingId;
            }

            id = R.id.stlDiscoverTab;
            SmartTabLayout stlDiscoverTab = ViewBindings.findChildViewById(rootView, id);
            if (stlDiscoverTab == null) {
                break missingId;
            }

            id = R.id.titleDiscoverContainer;
            FitImmersionBarLayout titleDiscoverContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleDiscoverContainer == null) {
                break missingId;
            }

            id = R.id.tv_collect_history;
            SadaTextView tvCollectHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvCollectHistory == null) {
                break missingId;
            }

            id = R.id.vpCollectContent;
            ViewPager vpCollectContent = ViewBindings.findChildViewById(rootView, id);
            if (vpCollectContent == null) {
                break missingId;
            }

            // This is reached only after all five lookups succeed. The cast requires the layout's
            // root to be a ConstraintLayout.
            return new FragmentNovelBookAndSoundBookHistoryBinding((ConstraintLayout) rootView, imgBg, stlDiscoverTab,
                    titleDiscoverContainer, tvCollectHistory, vpCollectContent);
        }
        // getResourceName gives the qualified entry, for example
        // com.example.sadas:id/tv_collect_history, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
