/*
 * Wraps the item_pic layout, whose root is itself a RoundedCornerImageView, so the binding has no
 * children to look up. bind checks the root for null and casts it.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.RoundedCornerImageView;

public final class ItemPicBinding implements ViewBinding {
    public final RoundedCornerImageView ivPic;
    private final RoundedCornerImageView rootView;

    private ItemPicBinding(RoundedCornerImageView rootView, RoundedCornerImageView ivPic) {
        this.rootView = rootView;
        this.ivPic = ivPic;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RoundedCornerImageView getRoot() {
        return this.rootView;
    }

    public static ItemPicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPicBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPicBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // ivPic and rootView are the same object: the layout's single image view serves both as
        // the root and as the named field, so changes made through either affect that one view.
        RoundedCornerImageView roundedCornerImageView = (RoundedCornerImageView) rootView;
        return new ItemPicBinding((RoundedCornerImageView) rootView, roundedCornerImageView);
    }
}
