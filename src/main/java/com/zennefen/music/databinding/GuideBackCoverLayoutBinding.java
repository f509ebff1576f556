/*
 * Binds the guide layout for the back cover, a RelativeLayout holding two ImageViews, img_circle
 * and img_guide. The inflate overloads produce the tree and then call bind. bind resolves both
 * images in order and throws a NullPointerException naming the first id it cannot find.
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
 * A view binding for the layout file 'guide_back_cover_layout.xml'.
 */
@SuppressWarnings("unused")
public final class GuideBackCoverLayoutBinding implements ViewBinding {
    /**
     * Layout root given out by getRoot.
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
     * Only bind calls this, after confirming both images exist.
     */
    private GuideBackCoverLayoutBinding(@NonNull RelativeLayout rootView,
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

    /**
     * Leaves the view unattached, with no parent layout params.
     */
    @NonNull
    public static GuideBackCoverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent set to true needs a non-null parent, as parent.addView is called.
     */
    @NonNull
    public static GuideBackCoverLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here; attaching happens just below.
        View root = inflater.inflate(R.layout.guide_back_cover_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a RelativeLayout, or the final cast fails after both lookups.
     */
    @NonNull
    public static GuideBackCoverLayoutBinding bind(@NonNull View rootView) {
        // Any missing view breaks out so its id can be reported.
        int id;
        // img_circle is checked first, so when both images are absent the message names
        // img_circle.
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

            // Reached only when both lookups returned views.
            return new GuideBackCoverLayoutBinding((RelativeLayout) rootView, imgCircle, imgGuide);
        }
        // Yields the resource name of the image that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
