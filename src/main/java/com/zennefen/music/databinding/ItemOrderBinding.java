/*
 * Binds the item_order layout, a LinearLayout root with two images and three MusicTextViews, to
 * typed fields. inflate builds the tree and passes its root to bind. bind looks up each child by
 * id in declaration order and either builds the binding or throws a NullPointerException naming
 * the first id it did not find.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.MusicTextView;

public final class ItemOrderBinding implements ViewBinding {
    public final ImageView ivCover;
    public final ImageView ivRefund;
    private final LinearLayout rootView;
    public final MusicTextView tvName;
    public final MusicTextView tvPrice;
    public final MusicTextView tvTime;

    private ItemOrderBinding(LinearLayout rootView, ImageView ivCover, ImageView ivRefund, MusicTextView tvName, MusicTextView tvPrice, MusicTextView tvTime) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.ivRefund = ivRefund;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvTime = tvTime;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so bind receives the item's own root rather than the parent.
        View root = inflater.inflate(R.layout.item_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A failed lookup skips all later ones. For example, if tv_price is missing, iv_cover,
     * iv_refund and tv_name were found, id still holds R.id.tv_price, and tv_time is never
     * searched.
     */
    public static ItemOrderBinding bind(View rootView) {
        int id = R.id.iv_cover;
        ImageView ivCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivCover != null) {
            id = R.id.iv_refund;
            ImageView ivRefund = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRefund != null) {
                id = R.id.tv_name;
                MusicTextView tvName = (MusicTextView) ViewBindings.findChildViewById(rootView, id);
                if (tvName != null) {
                    id = R.id.tv_price;
                    MusicTextView tvPrice = (MusicTextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvPrice != null) {
                        id = R.id.tv_time;
                        MusicTextView tvTime = (MusicTextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvTime != null) {
                            // Created only once all five children are non-null; the root must also
                            // be a LinearLayout for this cast to pass.
                            return new ItemOrderBinding((LinearLayout) rootView, ivCover, ivRefund, tvName, tvPrice, tvTime);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
