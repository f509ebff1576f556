/*
 * Wraps the inflated search screen layout in one object whose final fields point straight at its
 * root and eleven named views, so callers skip repeated id lookups. Both inflate overloads build
 * the view tree and pass it to bind. bind looks up each required child in a fixed order and throws
 * a NullPointerException naming the first id it cannot find. The root is cast to ConstraintLayout
 * and stored twice: privately as rootView, which getRoot returns, and publicly as
 * constraintSearch. A built binding never changes its references.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.zennefen.music.view.SearchGuideView;
import com.lanbetix.common.zennefen.view.MusicEditText;

/**
 * A view binding for the layout file 'fragment_search_music.xml'.
 */
@SuppressWarnings("unused")
public final class FragmentSearchMusicBinding implements ViewBinding {
    /**
     * Same instance as constraintSearch; getRoot hands it out.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * the element 'cons_search_root' in layout
     */
    @NonNull
    public final ConstraintLayout consSearchRoot;

    /**
     * Not found by id: bind fills it with the root view itself, so it and rootView are one object.
     */
    @NonNull
    public final ConstraintLayout constraintSearch;

    /**
     * the element 'frame_result' in layout
     */
    @NonNull
    public final FrameLayout frameResult;

    /**
     * the element 'frame_search_icon' in layout
     */
    @NonNull
    public final FrameLayout frameSearchIcon;

    /**
     * the element 'img_back' in layout
     */
    @NonNull
    public final ImageView imgBack;

    /**
     * the element 'iv_clear_input' in layout
     */
    @NonNull
    public final FrameLayout ivClearInput;

    /**
     * The element 'iv_search' in layout.
     */
    @NonNull
    public final ImageView ivSearch;

    /**
     * The element 'mt_search' in layout, typed as the library's MusicEditText.
     */
    @NonNull
    public final MusicEditText mtSearch;

    /**
     * the element 'rv_list' in layout
     */
    @NonNull
    public final RecyclerView rvList;

    /**
     * the element 'search_guide_view' in layout
     */
    @NonNull
    public final SearchGuideView searchGuideView;

    /**
     * the element 'view_bg' in layout
     */
    @NonNull
    public final View viewBg;

    /**
     * Only bind calls this, and only after every lookup succeeded, so each argument is non-null.
     */
    private FragmentSearchMusicBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout consSearchRoot, @NonNull ConstraintLayout constraintSearch,
            @NonNull FrameLayout frameResult, @NonNull FrameLayout frameSearchIcon,
            @NonNull ImageView imgBack, @NonNull FrameLayout ivClearInput,
            @NonNull ImageView ivSearch, @NonNull MusicEditText mtSearch,
            @NonNull RecyclerView rvList, @NonNull SearchGuideView searchGuideView,
            @NonNull View viewBg) {
        this.rootView = rootView;
        this.consSearchRoot = consSearchRoot;
        this.constraintSearch = constraintSearch;
        this.frameResult = frameResult;
        this.frameSearchIcon = frameSearchIcon;
        this.imgBack = imgBack;
        this.ivClearInput = ivClearInput;
        this.ivSearch = ivSearch;
        this.mtSearch = mtSearch;
        this.rvList = rvList;
        this.searchGuideView = searchGuideView;
        this.viewBg = viewBg;
    }

    /**
     * The inflated layout root, which a fragment returns as its view or a caller adds to a
     * container.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater ignores the root's layout_ attributes, so the caller must
     * attach the view and supply layout params itself.
     */
    @NonNull
    public static FragmentSearchMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
     * root.
     */
    @NonNull
    public static FragmentSearchMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets LayoutInflater build layout params of the parent's
        // type while still returning the layout's own root, not the parent, for bind to use.
        View root = inflater.inflate(R.layout.fragment_search_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the root of this layout: it is cast to ConstraintLayout, and each child is
     * searched for beneath it.
     */
    @NonNull
    public static FragmentSearchMusicBinding bind(@NonNull View rootView) {
        // Any missing view breaks out so its id can be reported.
        int id;
        // Leaving the block early skips the return, so control reaches the error path with id
        // still set. For example, if frame_result is absent, id equals R.id.frame_result when the
        // block exits.
        missingId: {
            id = R.id.cons_search_root;
            ConstraintLayout consSearchRoot = ViewBindings.findChildViewById(rootView, id);
            if (consSearchRoot == null) {
                break missingId;
            }

            // Because this cast comes after the cons_search_root check, a missing cons_search_root
            // is reported before a wrongly typed root fails here with ClassCastException.
            ConstraintLayout constraintSearch = (ConstraintLayout) rootView;

            id = R.id.frame_result;
            FrameLayout frameResult = ViewBindings.findChildViewById(rootView, id);
            if (frameResult == null) {
                break missingId;
            }

            id = R.id.frame_search_icon;
            FrameLayout frameSearchIcon = ViewBindings.findChildViewById(rootView, id);
            if (frameSearchIcon == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.iv_clear_input;
            FrameLayout ivClearInput = ViewBindings.findChildViewById(rootView, id);
            if (ivClearInput == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.mt_search;
            MusicEditText mtSearch = ViewBindings.findChildViewById(rootView, id);
            if (mtSearch == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.search_guide_view;
            SearchGuideView searchGuideView = ViewBindings.findChildViewById(rootView, id);
            if (searchGuideView == null) {
                break missingId;
            }

            id = R.id.view_bg;
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            // Reached only when all ten id lookups found a view.
            return new FragmentSearchMusicBinding((ConstraintLayout) rootView, consSearchRoot,
                    constraintSearch, frameResult, frameSearchIcon, imgBack, ivClearInput, ivSearch,
                    mtSearch, rvList, searchGuideView, viewBg);
        }
        // Turns the numeric id into its full resource name for the message, so the failure names
        // the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
