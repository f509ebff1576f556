/*
 * Typed access to a delete guide layout whose RelativeLayout root holds a single ImageView,
 * img_guide. The inflate overloads build the tree and then call bind. bind finds the image or
 * throws a NullPointerException naming its id.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;

/**
 * A view binding for the layout file 'guide_list_delete_layout.xml'.
 */
@SuppressWarnings("unused")
public final class GuideListDeleteLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * the element 'img_guide' in layout
     */
    @NonNull
    public final ImageView imgGuide;

    /**
     * Called from bind only, once img_guide has been found.
     */
    private GuideListDeleteLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgGuide) {
        this.rootView = rootView;
        this.imgGuide = imgGuide;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideListDeleteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the caller must add the returned root somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideListDeleteLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is manual, and a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.guide_list_delete_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideListDeleteLayoutBinding bind(@NonNull View rootView) {
        // With one required child, a plain if replaces the labelled block the other bindings use.
        int id = R.id.img_guide;
        ImageView imgGuide = ViewBindings.findChildViewById(rootView, id);
        if (imgGuide == null) {
            // Puts the resource name of img_guide into the exception message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the layout's root to be a RelativeLayout.
        return new GuideListDeleteLayoutBinding((RelativeLayout) rootView, imgGuide);
    }
}
