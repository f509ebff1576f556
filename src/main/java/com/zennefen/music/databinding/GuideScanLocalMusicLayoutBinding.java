/*
 * Binds the local-music scan guide, a ConstraintLayout root with three ImageViews: img_circle,
 * img_guide and img_scan. Inflation goes through bind, which checks the three ids in that order.
 * The first id it cannot find stops the lookups and is reported by resource name in a
 * NullPointerException.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;

/**
 * A view binding for the layout file 'guide_scan_local_music_layout.xml'.
 */
@SuppressWarnings("unused")
public final class GuideScanLocalMusicLayoutBinding implements ViewBinding {
    /**
     * The inflated top view, handed out by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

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
     * the element 'img_scan' in layout
     */
    @NonNull
    public final ImageView imgScan;

    /**
     * Reached only from bind, with all three images already found.
     */
    private GuideScanLocalMusicLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgCircle, @NonNull ImageView imgGuide, @NonNull ImageView imgScan) {
        this.rootView = rootView;
        this.imgCircle = imgCircle;
        this.imgGuide = imgGuide;
        this.imgScan = imgScan;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideScanLocalMusicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached view tree; nothing is added to any container.
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is required whenever attachToParent is true.
     */
    @NonNull
    public static GuideScanLocalMusicLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies the layout params type; adding it is a separate
        // step.
        View root = inflater.inflate(R.layout.guide_scan_local_music_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView has to be this layout's ConstraintLayout root for the final cast to pass.
     */
    @NonNull
    public static GuideScanLocalMusicLayoutBinding bind(@NonNull View rootView) {
        // Any missing view breaks out so its id can be reported.
        int id;
        // Lookups run in field order. If img_guide is missing but img_circle exists, the block
        // exits with id set to R.id.img_guide, and img_scan is never searched.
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

            id = R.id.img_scan;
            ImageView imgScan = ViewBindings.findChildViewById(rootView, id);
            if (imgScan == null) {
                break missingId;
            }

            // Only reached after all three lookups return views.
            return new GuideScanLocalMusicLayoutBinding((ConstraintLayout) rootView, imgCircle,
                    imgGuide, imgScan);
        }
        // Resolves the missing id to a readable resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
