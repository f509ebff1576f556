/*
 * Wraps the inflated nickname-editing screen so callers reach its SadaEditTextView input, its
 * ImageView and its two SadaTextViews through typed fields. Callers use inflate, which loads the
 * layout and passes its root to bind, or call bind on an existing view. bind checks the four views
 * in order and either returns a complete binding or throws, naming the first view that is absent.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaEditTextView;
import com.example.sadas.view.SadaTextView;

public final class ActivityModifyNicknameBinding implements ViewBinding {
    /**
     * Private root of the layout; getRoot returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final SadaEditTextView etInputNickname;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final SadaTextView tvConfirm;
    @NonNull
    public final SadaTextView tvInputTextLimit;

    private ActivityModifyNicknameBinding(@NonNull LinearLayout rootView,
                                @NonNull SadaEditTextView etInputNickname,
                                @NonNull ImageView ivBack,
                                @NonNull SadaTextView tvConfirm,
                                @NonNull SadaTextView tvInputTextLimit) {
        this.rootView = rootView;
        this.etInputNickname = etInputNickname;
        this.ivBack = ivBack;
        this.tvConfirm = tvConfirm;
        this.tvInputTextLimit = tvInputTextLimit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityModifyNicknameBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, so the caller is responsible for placing getRoot() in the view
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityModifyNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout params here. Attaching is done separately so that
        // bind receives the layout root rather than the parent.
        View root = inflater.inflate(R.layout.activity_modify_nickname, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityModifyNicknameBinding bind(@NonNull View rootView) {
        // Set just before each lookup so the code after the labeled block knows which view was
        // missing.
        int id;
        missingId:
        {
            id = R.id.etInputNickname;
            SadaEditTextView etInputNickname = ViewBindings.findChildViewById(rootView, id);
            if (etInputNickname == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            SadaTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvInputTextLimit;
            SadaTextView tvInputTextLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvInputTextLimit == null) {
                break missingId;
            }

            // The four views are non-null at this point because each null result broke out of the
            // block before reaching here.
            return new ActivityModifyNicknameBinding((LinearLayout) rootView, etInputNickname,
                    ivBack, tvConfirm, tvInputTextLimit);
        }
        // Only reached via break. For example, a layout lacking tvInputTextLimit produces "Missing
        // required view with ID: " followed by that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
