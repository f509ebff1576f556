/*
 * Wraps the item_novel_store_recommend layout in typed view references. inflate builds the view
 * tree and passes its root to bind. bind treats the root as the cslContainer field, looks up the
 * cover image, the mark image and the title by ID, and stores all of them. The first child not
 * found stops binding with a NullPointerException that names it.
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

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class ItemNovelStoreRecommendBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout cslContainer;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivMark;

    @NonNull
    public final SadaTextView tvTitle;

    private ItemNovelStoreRecommendBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cslContainer, @NonNull ImageView ivCover, @NonNull ImageView ivMark,
            @NonNull SadaTextView tvTitle) {
        this.rootView = rootView;
        this.cslContainer = cslContainer;
        this.ivCover = ivCover;
        this.ivMark = ivMark;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNovelStoreRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root keeps no layout parameters from a container until
        // it is added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNovelStoreRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflated root is what bind receives. When
        // attachToParent is true, the view is added separately, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.item_novel_store_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNovelStoreRecommendBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Casting before the lookups means a root of the wrong type throws ClassCastException
            // even when every child exists.
            ConstraintLayout cslContainer = (ConstraintLayout) rootView;

            // Lookups run cover, then mark, then title. id tracks the current one so the error
            // after the block can name it.
            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.ivMark;
            ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
            if (ivMark == null) {
                break missingId;
            }

            id = R.id.tv_title;
            SadaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Only reached when all three lookups returned a view, which keeps the @NonNull
            // promise on the public fields.
            return new ItemNovelStoreRecommendBinding((ConstraintLayout) rootView, cslContainer, ivCover, ivMark,
                    tvTitle);
        }
        // For example, with iv_cover found and ivMark absent, id is R.id.ivMark, so the thrown
        // message names ivMark's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
