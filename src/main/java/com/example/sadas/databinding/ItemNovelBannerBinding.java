/*
 * Wraps the item_novel_banner layout in typed view references. Both inflate overloads end in bind,
 * which looks up the two image views under the root by ID and stores them with the root in a new
 * instance. Callers read the public fields and add getRoot() to the screen.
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

public final class ItemNovelBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBannerImage;

    @NonNull
    public final ImageView ivVipFlag;

    private ItemNovelBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBannerImage,
            @NonNull ImageView ivVipFlag) {
        this.rootView = rootView;
        this.ivBannerImage = ivBannerImage;
        this.ivVipFlag = ivVipFlag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNovelBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNovelBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build the root's layout parameters from
        // it, and attaching is done by the next step. When attachToParent is true the parent must
        // be non-null, or addView throws.
        View root = inflater.inflate(R.layout.item_novel_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNovelBannerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, so after a break it still holds the ID that came back
        // null.
        missingId: {
            id = R.id.ivBannerImage;
            ImageView ivBannerImage = ViewBindings.findChildViewById(rootView, id);
            if (ivBannerImage == null) {
                break missingId;
            }

            id = R.id.ivVipFlag;
            ImageView ivVipFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivVipFlag == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; the cast throws ClassCastException if the
            // layout's root is not a ConstraintLayout.
            return new ItemNovelBannerBinding((ConstraintLayout) rootView, ivBannerImage, ivVipFlag);
        }
        // For example, if ivBannerImage is found but ivVipFlag is not, id is R.id.ivVipFlag here,
        // and the message ends with that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
