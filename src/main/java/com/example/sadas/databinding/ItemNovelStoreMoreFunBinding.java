/*
 * Wraps the item_novel_store_more_fun layout in typed view references. inflate builds the view
 * tree and passes its root to bind. bind checks for six child views in a fixed order and builds an
 * instance that holds them. clContent is never looked up: it is the root itself, so clContent and
 * getRoot() return the same object. If any child is absent, bind throws a NullPointerException
 * that names the first absent ID.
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

public final class ItemNovelStoreMoreFunBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final SadaTextView tvDesc;

    @NonNull
    public final SadaTextView tvLab1;

    @NonNull
    public final SadaTextView tvLab2;

    @NonNull
    public final SadaTextView tvTitle;

    @NonNull
    public final SadaTextView tvYdl;

    private ItemNovelStoreMoreFunBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContent,
            @NonNull ImageView ivCover, @NonNull SadaTextView tvDesc, @NonNull SadaTextView tvLab1,
            @NonNull SadaTextView tvLab2, @NonNull SadaTextView tvTitle, @NonNull SadaTextView tvYdl) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.ivCover = ivCover;
        this.tvDesc = tvDesc;
        this.tvLab1 = tvLab1;
        this.tvLab2 = tvLab2;
        this.tvTitle = tvTitle;
        this.tvYdl = tvYdl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNovelStoreMoreFunBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout parameters from, so the
        // root's layout attributes in the XML are not applied at this point.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNovelStoreMoreFunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Giving the parent lets the inflater apply the root's layout attributes without attaching
        // it. When attachToParent is true, parent must not be null, because addView is called on
        // it.
        View root = inflater.inflate(R.layout.item_novel_store_more_fun, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNovelStoreMoreFunBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root of another type fails with
            // ClassCastException before any child ID is checked.
            ConstraintLayout clContent = (ConstraintLayout) rootView;

            // id is updated before each lookup, so the first lookup that returns null decides
            // which ID the error reports. Reordering these blocks changes which view is named when
            // several are missing.
            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            SadaTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_lab1;
            SadaTextView tvLab1 = ViewBindings.findChildViewById(rootView, id);
            if (tvLab1 == null) {
                break missingId;
            }

            id = R.id.tv_lab2;
            SadaTextView tvLab2 = ViewBindings.findChildViewById(rootView, id);
            if (tvLab2 == null) {
                break missingId;
            }

            id = R.id.tv_title;
            SadaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_ydl;
            SadaTextView tvYdl = ViewBindings.findChildViewById(rootView, id);
            if (tvYdl == null) {
                break missingId;
            }

            // rootView is passed twice on purpose: once as the private root and once as clContent,
            // which is the same view.
            return new ItemNovelStoreMoreFunBinding((ConstraintLayout) rootView, clContent, ivCover, tvDesc, tvLab1,
                    tvLab2, tvTitle, tvYdl);
        }
        // For example, if iv_cover and tv_desc are present but tv_lab1 is missing, id is
        // R.id.tv_lab1 here, and the message gives its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
