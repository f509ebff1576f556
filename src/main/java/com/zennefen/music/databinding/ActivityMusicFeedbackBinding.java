/*
 * Inflates or adopts the view tree of layout activity_music_feedback and exposes its typed views
 * as public final fields. An inflate overload inflates the layout and hands the root to bind, or
 * bind is called on an existing root. bind first casts the root to ConstraintLayout and uses that
 * same object as constraintMain. It then searches each remaining id in a fixed order and throws
 * naming the first one absent, so a returned binding holds a non-null view in each field. It only
 * finds views and configures none of them: rvPic, for example, gets no adapter or layout manager
 * here.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.MusicEditText;
import com.lanbetix.common.zennefen.view.MusicTextView;

/**
 * Built only through the static factories; the private constructor and final fields fix the
 * references once.
 */
public final class ActivityMusicFeedbackBinding implements ViewBinding {
    /**
     * Same object as constraintMain, kept private and exposed through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled with the root itself, not a looked-up child, so it and getRoot() are one view.
     */
    @NonNull
    public final ConstraintLayout constraintMain;

    @NonNull
    public final MusicEditText etContact;

    @NonNull
    public final MusicEditText etSuggest;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivHistory;

    @NonNull
    public final ImageView ivWechat;

    @NonNull
    public final RelativeLayout rlTitleBar;

    @NonNull
    public final RecyclerView rvPic;

    @NonNull
    public final MusicTextView tvContact;

    @NonNull
    public final MusicTextView tvSuggest;

    @NonNull
    public final MusicTextView tvSure;

    @NonNull
    public final MusicTextView tvUploadPic;

    /**
     * Takes views that bind has already null-checked, with rootView and constraintMain given the
     * same reference.
     */
    private ActivityMusicFeedbackBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintMain, @NonNull MusicEditText etContact,
            @NonNull MusicEditText etSuggest, @NonNull ImageView ivBack,
            @NonNull ImageView ivHistory, @NonNull ImageView ivWechat,
            @NonNull RelativeLayout rlTitleBar, @NonNull RecyclerView rvPic,
            @NonNull MusicTextView tvContact, @NonNull MusicTextView tvSuggest,
            @NonNull MusicTextView tvSure, @NonNull MusicTextView tvUploadPic) {
        this.rootView = rootView;
        this.constraintMain = constraintMain;
        this.etContact = etContact;
        this.etSuggest = etSuggest;
        this.ivBack = ivBack;
        this.ivHistory = ivHistory;
        this.ivWechat = ivWechat;
        this.rlTitleBar = rlTitleBar;
        this.rvPic = rvPic;
        this.tvContact = tvContact;
        this.tvSuggest = tvSuggest;
        this.tvSure = tvSure;
        this.tvUploadPic = tvUploadPic;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent: the root's layout_ size attributes get no LayoutParams, and the
     * view is left detached.
     */
    @NonNull
    public static ActivityMusicFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies LayoutParams while inflating, and it receives the root only if
     * attachToParent is true.
     */
    @NonNull
    public static ActivityMusicFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so this call returns the layout's root; with true it returns the parent,
        // which bind would then wrongly search.
        View root = inflater.inflate(R.layout.activity_music_feedback, parent, false);
        // A true attachToParent requires a non-null parent for this addView call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on an existing tree, so all eleven child ids must already be present under rootView.
     */
    @NonNull
    public static ActivityMusicFeedbackBinding bind(@NonNull View rootView) {
        // Declared before the labeled block so it still names the failed lookup after a break.
        int id;
        missingId: {
            // Cast before any lookup: a root of another type raises ClassCastException before any
            // child id is checked.
            ConstraintLayout constraintMain = (ConstraintLayout) rootView;

            // The search stops at the first miss; if et_contact is found but et_suggest is not, id
            // is left at R.id.et_suggest and the later views are not searched for.
            id = R.id.et_contact;
            MusicEditText etContact = ViewBindings.findChildViewById(rootView, id);
            if (etContact == null) {
                break missingId;
            }

            id = R.id.et_suggest;
            MusicEditText etSuggest = ViewBindings.findChildViewById(rootView, id);
            if (etSuggest == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_history;
            ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
            if (ivHistory == null) {
                break missingId;
            }

            id = R.id.iv_wechat;
            ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
            if (ivWechat == null) {
                break missingId;
            }

            id = R.id.rl_title_bar;
            RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleBar == null) {
                break missingId;
            }

            // Only located here; any adapter or layout manager for this RecyclerView is set
            // outside bind.
            id = R.id.rv_pic;
            RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
            if (rvPic == null) {
                break missingId;
            }

            id = R.id.tv_contact;
            MusicTextView tvContact = ViewBindings.findChildViewById(rootView, id);
            if (tvContact == null) {
                break missingId;
            }

            id = R.id.tv_suggest;
            MusicTextView tvSuggest = ViewBindings.findChildViewById(rootView, id);
            if (tvSuggest == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            MusicTextView tvSure = ViewBindings.findChildViewById(rootView, id);
            if (tvSure == null) {
                break missingId;
            }

            id = R.id.tv_upload_pic;
            MusicTextView tvUploadPic = ViewBindings.findChildViewById(rootView, id);
            if (tvUploadPic == null) {
                break missingId;
            }

            // Reached only when no lookup failed; the root appears twice, as the private root and
            // as constraintMain.
            return new ActivityMusicFeedbackBinding((ConstraintLayout) rootView, constraintMain,
                    etContact, etSuggest, ivBack, ivHistory, ivWechat, rlTitleBar, rvPic, tvContact,
                    tvSuggest, tvSure, tvUploadPic);
        }
        // getResourceName turns the int id into "package:id/name", for example ending in
        // ":id/et_suggest".
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported by throwing this exception rather than by returning a partly
        // filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
