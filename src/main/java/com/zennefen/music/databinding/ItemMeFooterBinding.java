/*
 * Wraps the item_me_footer layout, whose only bound view is its FrameLayout root, giving callers
 * the same inflate, bind and getRoot entry points as the other item bindings.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.zennefen.music.R;

public final class ItemMeFooterBinding implements ViewBinding {
    private final FrameLayout rootView;

    private ItemMeFooterBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemMeFooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMeFooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_me_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMeFooterBinding bind(View rootView) {
        // With no children to look up, this null check is the only validation. A root that is not
        // a FrameLayout fails on the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemMeFooterBinding((FrameLayout) rootView);
    }
}
