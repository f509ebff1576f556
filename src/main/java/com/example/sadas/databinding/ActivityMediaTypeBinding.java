/*
 * Gives typed, non-null handles to the seven child views of the activity_media_type layout: a
 * ConstraintLayout, a FrameLayout, a back button image, a RecyclerView and three SadaTextView
 * labels. Either inflate overload inflates the layout and hands its root to bind. bind resolves
 * each view by id in field order and stops at the first absent id with a NullPointerException
 * naming it. Otherwise it builds the binding through the private constructor. The root passed to
 * bind must be a LinearLayout, and the binding keeps only final references to the views it was
 * given.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

/**
 * Shares the ivBack and rvMediaTypeList field names with ActivityMediaTypeAllBinding, but it binds
 * a different layout and has more required views, so the two are not interchangeable.
 */
public final class ActivityMediaTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final FrameLayout flSubTypeContentContainer;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView rvMediaTypeList;
    @NonNull
    public final SadaTextView tvAll;
    @NonNull
    public final SadaTextView tvFinished;
    @NonNull
    public final SadaTextView tvInUpdate;

    /**
     * Private so that bind is the only way to build a binding; every argument has already been
     * checked for null there.
     */
    private ActivityMediaTypeBinding(@NonNull LinearLayout rootView,
                                     @NonNull ConstraintLayout clContent,
                                     @NonNull FrameLayout flSubTypeContentContainer,
                                     @NonNull ImageView ivBack,
                                     @NonNull RecyclerView rvMediaTypeList,
                                     @NonNull SadaTextView tvAll,
                                     @NonNull SadaTextView tvFinished,
                                     @NonNull SadaTextView tvInUpdate) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.flSubTypeContentContainer = flSubTypeContentContainer;
        this.ivBack = ivBack;
        this.rvMediaTypeList = rvMediaTypeList;
        this.tvAll = tvAll;
        this.tvFinished = tvFinished;
        this.tvInUpdate = tvInUpdate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMediaTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params from the XML are not applied until the caller
        // attaches it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMediaTypeBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout's own root is returned; parent only supplies
        // layout params here.
        View root = inflater.inflate(R.layout.activity_media_type, parent, false);
        // A true attachToParent requires a non-null parent, and the root is added before bind, so
        // a bind failure leaves it attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMediaTypeBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // Any failed lookup breaks to the code after this block with id left on the failing view;
        // if tvFinished and tvInUpdate were both missing, tvFinished is checked first and is the
        // one reported.
        missingId: {
            id = R.id.clContent;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.flSubTypeContentContainer;
            FrameLayout flSubTypeContentContainer = ViewBindings.findChildViewById(rootView, id);
            if (flSubTypeContentContainer == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rvMediaTypeList;
            RecyclerView rvMediaTypeList = ViewBindings.findChildViewById(rootView, id);
            if (rvMediaTypeList == null) {
                break missingId;
            }

            id = R.id.tvAll;
            SadaTextView tvAll = ViewBindings.findChildViewById(rootView, id);
            if (tvAll == null) {
                break missingId;
            }

            id = R.id.tvFinished;
            SadaTextView tvFinished = ViewBindings.findChildViewById(rootView, id);
            if (tvFinished == null) {
                break missingId;
            }

            id = R.id.tvInUpdate;
            SadaTextView tvInUpdate = ViewBindings.findChildViewById(rootView, id);
            if (tvInUpdate == null) {
                break missingId;
            }

            // Cast only after all seven lookups succeed; a root that is not a LinearLayout then
            // fails with ClassCastException rather than the missing-view error.
            return new ActivityMediaTypeBinding((LinearLayout) rootView, clContent,
                    flSubTypeContentContainer, ivBack, rvMediaTypeList, tvAll, tvFinished,
                    tvInUpdate);
        }
        // getResourceName gives the id's package:type/entry name, so the message reads by name,
        // for example ending in id/tvAll when that label is the first view missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
