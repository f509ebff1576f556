/*
 * Binds the lyrics switch guide: a RelativeLayout root and two ImageViews, img_circle and
 * img_guide. Both inflate overloads end in bind, which finds the images in order. A missing one
 * raises a NullPointerException carrying its resource name.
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
 * A view binding for the layout file 'guide_switch_lyrics_layout.xml'.
 */
@SuppressWarnings("unused")
public final class GuideSwitchLyricsLayoutBinding implements ViewBinding {
    /**
     * Layout root returned by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * the element 'img_circle' in layout
     */
    @NonNull
    public final ImageView imgCircle;

    /**
     * the element 'img_guide' in layout
     */
    @NonNull
    public final ImageView imgGuide;

    /**
     * Called from bind only, once both images are confirmed present.
     */
    private GuideSwitchLyricsLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgCircle, @NonNull ImageView imgGuide) {
        this.rootView = rootView;
        this.imgCircle = imgCircle;
        this.imgGuide = imgGuide;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideSwitchLyricsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // The result is unattached; its root layout_ attributes get no parent to resolve against.
        return inflate(inflater, null, false);
    }

    /**
     * Pass a non-null parent whenever attachToParent is true, since addView is then called on it.
     */
    @NonNull
    public static GuideSwitchLyricsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching stays off here so the returned root is the guide layout's own view.
        View root = inflater.inflate(R.layout.guide_switch_lyrics_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs the RelativeLayout root of this layout; any other root type fails the final cast.
     */
    @NonNull
    public static GuideSwitchLyricsLayoutBinding bind(@NonNull View rootView) {
        // Any missing view breaks out so its id can be reported.
        int id;
        // img_circle is checked first, so it is the one reported when both ids are missing.
        missingId: {
            id = R.id.img_circle;
            ImageView imgCircle = ViewBindings.findChildViewById(rootView, id);
            if (imgCircle == null) {
                break missingId;
            }

            id = R.id.img_guide;
            ImageView imgGuide = ViewBindings.findChildViewById(rootView, id);
            if (imgGuide == null) {
                break missingId;
            }

            // Reached only once both lookups have succeeded.
            return new GuideSwitchLyricsLayoutBinding((RelativeLayout) rootView, imgCircle,
                    imgGuide);
        }
        // Turns the failing numeric id into its resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
