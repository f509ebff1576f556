/*
 * Gives the help-center layout typed, final references to its root and eleven child views. Both
 * inflate overloads build the tree from R.layout.activity_help_center and pass it to bind. bind
 * looks up each child by id in field order, then either hands them all to the private constructor
 * or throws naming the first id not found. Every field is final and set once, so a binding always
 * reflects the tree it was bound to, and getRoot returns that tree's ConstraintLayout root.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.FitImmersionBarLayout;
import com.example.sadas.view.SadaTextView;

public final class ActivityHelpCenterBinding implements ViewBinding {
    /**
     * Top-level view of the layout. bind casts the given view to ConstraintLayout only after all
     * child lookups succeed, so a root of another type fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FitImmersionBarLayout fblTitle;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivSuggest;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final RelativeLayout rlFeedback;

    @NonNull
    public final RelativeLayout rlService;

    @NonNull
    public final RecyclerView rvHelpList;

    @NonNull
    public final RecyclerView rvHelpTitle;

    @NonNull
    public final SadaTextView tvService;

    @NonNull
    public final SadaTextView tvSuggest;

    @NonNull
    public final View vRedPoint;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ActivityHelpCenterBinding(@NonNull ConstraintLayout rootView,
            @NonNull FitImmersionBarLayout fblTitle, @NonNull ImageView ivBack,
            @NonNull ImageView ivSuggest, @NonNull LinearLayout llBottom,
            @NonNull RelativeLayout rlFeedback, @NonNull RelativeLayout rlService,
            @NonNull RecyclerView rvHelpList, @NonNull RecyclerView rvHelpTitle,
            @NonNull SadaTextView tvService, @NonNull SadaTextView tvSuggest,
            @NonNull View vRedPoint) {
        this.rootView = rootView;
        this.fblTitle = fblTitle;
        this.ivBack = ivBack;
        this.ivSuggest = ivSuggest;
        this.llBottom = llBottom;
        this.rlFeedback = rlFeedback;
        this.rlService = rlService;
        this.rvHelpList = rvHelpList;
        this.rvHelpTitle = rvHelpTitle;
        this.tvService = tvService;
        this.tvSuggest = tvSuggest;
        this.vRedPoint = vRedPoint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent-derived layout params and stays
     * detached.
     */
    @NonNull
    public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is passed as false, so a non-null parent only supplies layout params. Attaching
     * is done by hand afterwards, which requires parent to be non-null whenever attachToParent is
     * true.
     */
    @NonNull
    public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_help_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHelpCenterBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this block, skipping the constructor and landing on the
        // error path with id still set to the view that was absent. Example: with fbl_title and
        // ivBack present but ivSuggest absent, id holds R.id.ivSuggest at the break, so the
        // message names ivSuggest even if later views are missing too.
        missingId: {
            id = R.id.fbl_title;
            // findChildViewById returns null when no view with this id is found, which is the only
            // failure checked.
            FitImmersionBarLayout fblTitle = ViewBindings.findChildViewById(rootView, id);
            if (fblTitle == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivSuggest;
            ImageView ivSuggest = ViewBindings.findChildViewById(rootView, id);
            if (ivSuggest == null) {
                break missingId;
            }

            id = R.id.llBottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.rlFeedback;
            RelativeLayout rlFeedback = ViewBindings.findChildViewById(rootView, id);
            if (rlFeedback == null) {
                break missingId;
            }

            id = R.id.rlService;
            RelativeLayout rlService = ViewBindings.findChildViewById(rootView, id);
            if (rlService == null) {
                break missingId;
            }

            id = R.id.rvHelpList;
            RecyclerView rvHelpList = ViewBindings.findChildViewById(rootView, id);
            if (rvHelpList == null) {
                break missingId;
            }

            id = R.id.rvHelpTitle;
            RecyclerView rvHelpTitle = ViewBindings.findChildViewById(rootView, id);
            if (rvHelpTitle == null) {
                break missingId;
            }

            id = R.id.tvService;
            SadaTextView tvService = ViewBindings.findChildViewById(rootView, id);
            if (tvService == null) {
                break missingId;
            }

            id = R.id.tvSuggest;
            SadaTextView tvSuggest = ViewBindings.findChildViewById(rootView, id);
            if (tvSuggest == null) {
                break missingId;
            }

            id = R.id.vRedPoint;
            View vRedPoint = ViewBindings.findChildViewById(rootView, id);
            if (vRedPoint == null) {
                break missingId;
            }

            // Reached only after all eleven lookups returned non-null views.
            return new ActivityHelpCenterBinding((ConstraintLayout) rootView, fblTitle, ivBack,
                    ivSuggest, llBottom, rlFeedback, rlService, rvHelpList, rvHelpTitle, tvService,
                    tvSuggest, vRedPoint);
        }
        // Resolves the numeric id to its full resource name in package:type/entry form, so the
        // message shows a readable id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
