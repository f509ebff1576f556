/*
 * Typed access to the theme title guide layout: a RelativeLayout root around one ImageView,
 * img_guide. inflate builds the tree and then calls bind. bind finds the image or throws a
 * NullPointerException that names img_guide.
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
 * A view binding for the layout file 'guide_theme_title_layout.xml'.
 */
@SuppressWarnings("unused")
public final class GuideThemeTitleLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * the element 'img_guide' in layout
     */
    @NonNull
    public final ImageView imgGuide;

    /**
     * Called from bind alone, with img_guide already found.
     */
    private GuideThemeTitleLayoutBinding(@NonNull RelativeLayout rootView,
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
    public static GuideThemeTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds an unattached tree; the caller places the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideThemeTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the layout params; addView below needs it to be non-null if
        // attaching.
        View root = inflater.inflate(R.layout.guide_theme_title_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideThemeTitleLayoutBinding bind(@NonNull View rootView) {
        // A single required child needs no labelled block: one check and a direct throw are
        // enough.
        int id = R.id.img_guide;
        ImageView imgGuide = ViewBindings.findChildViewById(rootView, id);
        if (imgGuide == null) {
            // The message carries the resource name of img_guide.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Fails with ClassCastException if the root is not a RelativeLayout.
        return new GuideThemeTitleLayoutBinding((RelativeLayout) rootView, imgGuide);
    }
}
