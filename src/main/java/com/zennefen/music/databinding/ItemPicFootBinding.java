/*
 * Wraps the item_pic_foot layout, whose root is a single ImageView, giving it the same inflate,
 * bind and getRoot entry points as the other item bindings.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.zennefen.music.R;

public final class ItemPicFootBinding implements ViewBinding {
    public final ImageView ivAddPic;
    private final ImageView rootView;

    private ItemPicFootBinding(ImageView rootView, ImageView ivAddPic) {
        this.rootView = rootView;
        this.ivAddPic = ivAddPic;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ImageView getRoot() {
        return this.rootView;
    }

    public static ItemPicFootBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is done afterwards with addView, which requires a non-null parent when
     * attachToParent is true.
     */
    public static ItemPicFootBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_pic_foot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPicFootBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // ivAddPic is the root view itself, not a child. A root that is not an ImageView fails
        // this cast with ClassCastException.
        ImageView imageView = (ImageView) rootView;
        return new ItemPicFootBinding((ImageView) rootView, imageView);
    }
}
