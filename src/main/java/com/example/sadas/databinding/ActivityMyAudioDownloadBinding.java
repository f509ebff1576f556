/*
 * Wraps the inflated audio-download list screen under a LinearLayout root: an ImageView, a
 * FitImmersionBarLayout, a RecyclerView and a nested binding for an included layout. bind looks
 * each view up in order. For the included layout it finds that layout's root by ID and hands it to
 * LayoutFloatDownloadBinding.bind, so the outer instance is built only after the inner binding has
 * been created. inflate just loads the layout and defers to bind.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.FitImmersionBarLayout;

public final class ActivityMyAudioDownloadBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivBack;
    /**
     * Holds a binding object, not a View. The included layout's views are reached through its
     * fields, and its root is the view found under R.id.layout_float_download.
     */
    @NonNull
    public final LayoutFloatDownloadBinding layoutFloatDownload;
    @NonNull
    public final FitImmersionBarLayout mTitleLayout;
    @NonNull
    public final RecyclerView rv;

    private ActivityMyAudioDownloadBinding(@NonNull LinearLayout rootView,
                                     @NonNull ImageView ivBack,
                                     @NonNull LayoutFloatDownloadBinding layoutFloatDownload,
                                     @NonNull FitImmersionBarLayout mTitleLayout,
                                     @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.layoutFloatDownload = layoutFloatDownload;
        this.mTitleLayout = mTitleLayout;
        this.rv = rv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyAudioDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyAudioDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the next step so that this call returns the layout root rather than
        // the parent.
        View root = inflater.inflate(R.layout.activity_my_audio_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyAudioDownloadBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. An exception thrown inside
        // LayoutFloatDownloadBinding.bind propagates straight out of this method and never reaches
        // the message built after the labeled block.
        int id;
        missingId:
        {
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.layout_float_download;
            // Looked up as a plain View because the ID belongs to the included layout's root; its
            // concrete type is left to LayoutFloatDownloadBinding.
            View layoutFloatDownload = ViewBindings.findChildViewById(rootView, id);
            if (layoutFloatDownload == null) {
                break missingId;
            }
            // The inner binding is created before the title layout and list are checked, so it is
            // built even when a later lookup then fails.
            LayoutFloatDownloadBinding binding = LayoutFloatDownloadBinding.bind(layoutFloatDownload);

            id = R.id.mTitleLayout;
            FitImmersionBarLayout mTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (mTitleLayout == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // The included layout is passed as its binding, not as the raw view found above; the
            // root must be a LinearLayout for the cast to succeed.
            return new ActivityMyAudioDownloadBinding((LinearLayout) rootView, ivBack, binding,
                    mTitleLayout, rv);
        }
        // Reached only after a break from one of the four null checks; the message carries the
        // failing ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
