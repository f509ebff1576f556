/*
 * Binds the search history panel layout: a FrameLayout root holding a title text, a clear image, a
 * history RecyclerView and a RelativeLayout container. Each inflate path ends in bind, which finds
 * the four children by id in that order. The first missing child is reported by resource name
 * through a NullPointerException. Unlike the ConstraintLayout bindings, no field here aliases the
 * root: relHistoryRoot is a separate child found by id, and only getRoot exposes the FrameLayout.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.MusicTextView;

/**
 * A view binding for the layout file 'history_recommend_layout.xml'.
 */
@SuppressWarnings("unused")
public final class HistoryRecommendLayoutBinding implements ViewBinding {
    /**
     * The outer FrameLayout; a separate view from relHistoryRoot, which is looked up inside it.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * the element 'bt_search_title' in layout
     */
    @NonNull
    public final MusicTextView btSearchTitle;

    /**
     * the element 'img_clear' in layout
     */
    @NonNull
    public final ImageView imgClear;

    /**
     * the element 'recycle_history' in layout
     */
    @NonNull
    public final RecyclerView recycleHistory;

    /**
     * the element 'rel_history_root' in layout
     */
    @NonNull
    public final RelativeLayout relHistoryRoot;

    /**
     * Only bind builds an instance, after all four children have been found.
     */
    private HistoryRecommendLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull MusicTextView btSearchTitle, @NonNull ImageView imgClear,
            @NonNull RecyclerView recycleHistory, @NonNull RelativeLayout relHistoryRoot) {
        this.rootView = rootView;
        this.btSearchTitle = btSearchTitle;
        this.imgClear = imgClear;
        this.recycleHistory = recycleHistory;
        this.relHistoryRoot = relHistoryRoot;
    }

    /**
     * Gives the FrameLayout that wraps the whole history panel.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HistoryRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container; the caller must add the result and set its layout params.
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null, because addView is called on it.
     */
    @NonNull
    public static HistoryRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only steers layout params creation; passing false keeps the returned view as the
        // panel's own root.
        View root = inflater.inflate(R.layout.history_recommend_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the FrameLayout at the top of history_recommend_layout, or the final cast
     * fails.
     */
    @NonNull
    public static HistoryRecommendLayoutBinding bind(@NonNull View rootView) {
        // Any missing view breaks out so its id can be reported.
        int id;
        // Checks follow field order. For example, if only recycle_history is absent,
        // bt_search_title and img_clear pass, id becomes R.id.recycle_history, and
        // rel_history_root is never searched.
        missingId: {
            id = R.id.bt_search_title;
            MusicTextView btSearchTitle = ViewBindings.findChildViewById(rootView, id);
            if (btSearchTitle == null) {
                break missingId;
            }

            id = R.id.img_clear;
            ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
            if (imgClear == null) {
                break missingId;
            }

            id = R.id.recycle_history;
            RecyclerView recycleHistory = ViewBindings.findChildViewById(rootView, id);
            if (recycleHistory == null) {
                break missingId;
            }

            // Found by id like any other child, even though its name suggests a root; it is not
            // the view getRoot returns.
            id = R.id.rel_history_root;
            RelativeLayout relHistoryRoot = ViewBindings.findChildViewById(rootView, id);
            if (relHistoryRoot == null) {
                break missingId;
            }

            // Reached only when all four lookups returned views.
            return new HistoryRecommendLayoutBinding((FrameLayout) rootView, btSearchTitle, imgClear,
                    recycleHistory, relHistoryRoot);
        }
        // Converts the failing id to its resource name so the thrown message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
