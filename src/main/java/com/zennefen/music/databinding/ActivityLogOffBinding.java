/*
 * Inflates or adopts the view tree of layout activity_log_off and exposes its typed views as
 * public final fields, built either through an inflate overload, which hands the inflated root to
 * bind, or through bind directly. bind first treats the root itself as the constraintMain view,
 * then searches the remaining ids in a fixed order and throws naming the first one missing. A
 * returned binding therefore holds a non-null view in each looked-up field, and constraintMain and
 * getRoot() return the same object.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.CircularImageView;
import com.lanbetix.common.zennefen.view.MusicTextView;

/**
 * Only the static factories create instances; the constructor is private and every field is final.
 */
public final class ActivityLogOffBinding implements ViewBinding {
    /**
     * Set from the same view as constraintMain; the two fields are two names for one object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not a child view: bind fills it with the root itself, so anything changed through it also
     * changes what getRoot() returns.
     */
    @NonNull
    public final ConstraintLayout constraintMain;

    @NonNull
    public final CircularImageView imgHeader;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llLogOff;

    @NonNull
    public final LinearLayout llSuccess;

    @NonNull
    public final RelativeLayout rlTitleBar;

    @NonNull
    public final MusicTextView tvCancel;

    @NonNull
    public final MusicTextView tvLogOut;

    @NonNull
    public final MusicTextView tvName;

    /**
     * Called only from bind, with the lookups already null-checked and rootView and constraintMain
     * given the same reference.
     */
    private ActivityLogOffBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintMain, @NonNull CircularImageView imgHeader,
            @NonNull ImageView ivBack, @NonNull LinearLayout llLogOff,
            @NonNull LinearLayout llSuccess, @NonNull RelativeLayout rlTitleBar,
            @NonNull MusicTextView tvCancel, @NonNull MusicTextView tvLogOut,
            @NonNull MusicTextView tvName) {
        this.rootView = rootView;
        this.constraintMain = constraintMain;
        this.imgHeader = imgHeader;
        this.ivBack = ivBack;
        this.llLogOff = llLogOff;
        this.llSuccess = llSuccess;
        this.rlTitleBar = rlTitleBar;
        this.tvCancel = tvCancel;
        this.tvLogOut = tvLogOut;
        this.tvName = tvName;
    }

    /**
     * Typed as ConstraintLayout so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root's layout_ size attributes get no LayoutParams and the view
     * stays detached.
     */
    @NonNull
    public static ActivityLogOffBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLogOffBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the layout's own root; with true it would return the
        // parent and bind would search from it. The parent is still passed so the root gets
        // matching LayoutParams.
        View root = inflater.inflate(R.layout.activity_log_off, parent, false);
        // A true attachToParent requires a non-null parent for addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLogOffBinding bind(@NonNull View rootView) {
        // Declared outside the block so the failing id is still known after a break.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException before any child id is checked.
            ConstraintLayout constraintMain = (ConstraintLayout) rootView;

            // The first absent view ends the search: if img_header is missing, the exception names
            // img_header even when later views are missing too.
            id = R.id.img_header;
            CircularImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
            if (imgHeader == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_log_off;
            LinearLayout llLogOff = ViewBindings.findChildViewById(rootView, id);
            if (llLogOff == null) {
                break missingId;
            }

            id = R.id.ll_success;
            LinearLayout llSuccess = ViewBindings.findChildViewById(rootView, id);
            if (llSuccess == null) {
                break missingId;
            }

            id = R.id.rl_title_bar;
            RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleBar == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            MusicTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_log_out;
            MusicTextView tvLogOut = ViewBindings.findChildViewById(rootView, id);
            if (tvLogOut == null) {
                break missingId;
            }

            id = R.id.tv_name;
            MusicTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The same root is passed twice, once as the private root and once as constraintMain.
            return new ActivityLogOffBinding((ConstraintLayout) rootView, constraintMain, imgHeader,
                    ivBack, llLogOff, llSuccess, rlTitleBar, tvCancel, tvLogOut, tvName);
        }
        // getResourceName turns the int id into its "package:id/name" form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views surface as this exception, never as a null return.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
