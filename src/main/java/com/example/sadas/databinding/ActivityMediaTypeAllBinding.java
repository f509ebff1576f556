/*
 * Gives typed, non-null handles to the back button image and the RecyclerView of the
 * activity_media_type_all layout, whose root must be a LinearLayout. inflate builds the tree and
 * calls bind, which checks ivBack and then rvMediaTypeList. bind throws a NullPointerException
 * naming the first absent id, and only a full match reaches the private constructor.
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

public final class ActivityMediaTypeAllBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView rvMediaTypeList;

    private ActivityMediaTypeAllBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
                                        @NonNull RecyclerView rvMediaTypeList) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rvMediaTypeList = rvMediaTypeList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMediaTypeAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMediaTypeAllBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the layout's own root comes back; attaching, which needs a
        // non-null parent, happens next and before bind runs.
        View root = inflater.inflate(R.layout.activity_media_type_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMediaTypeAllBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // Breaking out leaves id on the failed lookup, so if both views are missing the message
        // names ivBack.
        missingId: {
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

            // Cast only after both lookups succeed; a root that is not a LinearLayout then fails
            // with ClassCastException.
            return new ActivityMediaTypeAllBinding((LinearLayout) rootView, ivBack, rvMediaTypeList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
