/*
 * Binds the fragment_novel layout, whose root is a FrameLayout, to an ImageView and a
 * NoScrollHorizontallyViewPager. inflate creates the tree and passes it to bind. bind resolves
 * both children in order and throws naming the first one missing. Only when both are found does it
 * build the instance.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.a_novel.view.NoScrollHorizontallyViewPager;

public final class FragmentNovelBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivBackBookStore;

    /**
     * Typed as the app's NoScrollHorizontallyViewPager, so the layout's vp element must be that
     * class or the assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final NoScrollHorizontallyViewPager vp;

    private FragmentNovelBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBackBookStore,
            @NonNull NoScrollHorizontallyViewPager vp) {
        this.rootView = rootView;
        this.ivBackBookStore = ivBackBookStore;
        this.vp = vp;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNovelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNovelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_novel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNovelBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // iv_back_book_store is checked before vp. If both are absent, the exception names
        // iv_back_book_store, because the break happens on the first miss.
        missingId: {
            id = R.id.iv_back_book_store;
            ImageView ivBackBookStore = ViewBindings.findChildViewById(rootView, id);
            if (ivBackBookStore == null) {
                break missingId;
            }

            id = R.id.vp;
            NoScrollHorizontallyViewPager vp = ViewBindings.findChildViewById(rootView, id);
            if (vp == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a FrameLayout, otherwise a
            // ClassCastException is thrown here.
            return new FragmentNovelBinding((FrameLayout) rootView, ivBackBookStore, vp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
