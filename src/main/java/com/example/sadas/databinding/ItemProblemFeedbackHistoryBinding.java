/*
 * Wraps the item_problem_feedback_history layout, whose root is a ConstraintLayout, in typed view
 * references. inflate builds the tree and passes its root to bind. bind looks up fourteen children
 * in a fixed order, including a nested ConstraintLayout, a ConstraintLayout Group, two
 * RecyclerViews, three image views and seven SadaTextViews. Only bind calls the private
 * constructor, so every instance holds non-null references to all of them. A missing child stops
 * binding with a NullPointerException naming the first absent ID.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class ItemProblemFeedbackHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested ConstraintLayout found by ID under the root. Unlike the root, it is looked up, so
     * its absence fails binding.
     */
    @NonNull
    public final ConstraintLayout clReplayContent;

    /**
     * A ConstraintLayout Group: setting its visibility also applies to the views it references, so
     * those views can be shown or hidden together through this one field.
     */
    @NonNull
    public final Group gpLink;

    @NonNull
    public final ImageView ivCommentUserHeadPic;

    /**
     * Typed as SadaTextView despite its prefix, so it takes text through this field, not an image.
     */
    @NonNull
    public final SadaTextView ivCommentUserName;

    @NonNull
    public final ImageView ivLink;

    @NonNull
    public final ImageView ivOffice;

    /**
     * This binding only finds the two RecyclerViews. The caller must give each a layout manager
     * and an adapter before any rows appear.
     */
    @NonNull
    public final RecyclerView rvPic;

    @NonNull
    public final RecyclerView rvReplayPic;

    @NonNull
    public final SadaTextView tvCommentTime;

    @NonNull
    public final SadaTextView tvCommentTip;

    @NonNull
    public final SadaTextView tvFeedbackContent;

    @NonNull
    public final SadaTextView tvReplayContent;

    @NonNull
    public final SadaTextView tvReplayLink;

    @NonNull
    public final SadaTextView tvTime;

    /**
     * Parameter order must match the call in bind, because all fourteen child views are passed by
     * position. Many share the SadaTextView type, so swapping two of them still compiles.
     */
    private ItemProblemFeedbackHistoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clReplayContent, @NonNull Group gpLink,
            @NonNull ImageView ivCommentUserHeadPic, @NonNull SadaTextView ivCommentUserName,
            @NonNull ImageView ivLink, @NonNull ImageView ivOffice, @NonNull RecyclerView rvPic,
            @NonNull RecyclerView rvReplayPic, @NonNull SadaTextView tvCommentTime,
            @NonNull SadaTextView tvCommentTip, @NonNull SadaTextView tvFeedbackContent,
            @NonNull SadaTextView tvReplayContent, @NonNull SadaTextView tvReplayLink,
            @NonNull SadaTextView tvTime) {
        this.rootView = rootView;
        this.clReplayContent = clReplayContent;
        this.gpLink = gpLink;
        this.ivCommentUserHeadPic = ivCommentUserHeadPic;
        this.ivCommentUserName = ivCommentUserName;
        this.ivLink = ivLink;
        this.ivOffice = ivOffice;
        this.rvPic = rvPic;
        this.rvReplayPic = rvReplayPic;
        this.tvCommentTime = tvCommentTime;
        this.tvCommentTip = tvCommentTip;
        this.tvFeedbackContent = tvFeedbackContent;
        this.tvReplayContent = tvReplayContent;
        this.tvReplayLink = tvReplayLink;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProblemFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout attributes are not applied while inflating.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProblemFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater build the root's layout parameters without
        // attaching it. When attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_problem_feedback_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProblemFeedbackHistoryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The order of the fourteen lookups sets which ID is reported when several are absent.
            // id is overwritten before each lookup so the error names the current one.
            id = R.id.clReplayContent;
            ConstraintLayout clReplayContent = ViewBindings.findChildViewById(rootView, id);
            if (clReplayContent == null) {
                break missingId;
            }

            id = R.id.gpLink;
            // The lookup result is typed as Group, so a view of another type under this ID throws
            // ClassCastException instead of breaking out.
            Group gpLink = ViewBindings.findChildViewById(rootView, id);
            if (gpLink == null) {
                break missingId;
            }

            id = R.id.ivCommentUserHeadPic;
            ImageView ivCommentUserHeadPic = ViewBindings.findChildViewById(rootView, id);
            if (ivCommentUserHeadPic == null) {
                break missingId;
            }

            id = R.id.ivCommentUserName;
            SadaTextView ivCommentUserName = ViewBindings.findChildViewById(rootView, id);
            if (ivCommentUserName == null) {
                break missingId;
            }

            id = R.id.ivLink;
            ImageView ivLink = ViewBindings.findChildViewById(rootView, id);
            if (ivLink == null) {
                break missingId;
            }

            id = R.id.ivOffice;
            ImageView ivOffice = ViewBindings.findChildViewById(rootView, id);
            if (ivOffice == null) {
                break missingId;
            }

            // Both RecyclerViews must exist, or binding fails before the text views are checked.
            id = R.id.rvPic;
            RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
            if (rvPic == null) {
                break missingId;
            }

            id = R.id.rvReplayPic;
            RecyclerView rvReplayPic = ViewBindings.findChildViewById(rootView, id);
            if (rvReplayPic == null) {
                break missingId;
            }

            id = R.id.tvCommentTime;
            SadaTextView tvCommentTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentTime == null) {
                break missingId;
            }

            id = R.id.tvCommentTip;
            SadaTextView tvCommentTip = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentTip == null) {
                break missingId;
            }

            id = R.id.tvFeedbackContent;
            SadaTextView tvFeedbackContent = ViewBindings.findChildViewById(rootView, id);
            if (tvFeedbackContent == null) {
                break missingId;
            }

            id = R.id.tvReplayContent;
            SadaTextView tvReplayContent = ViewBindings.findChildViewById(rootView, id);
            if (tvReplayContent == null) {
                break missingId;
            }

            id = R.id.tvReplayLink;
            SadaTextView tvReplayLink = ViewBindings.findChildViewById(rootView, id);
            if (tvReplayLink == null) {
                break missingId;
            }

            // The last lookup. If it succeeds, every field has a view and the constructor can run.
            id = R.id.tvTime;
            SadaTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The root is cast only here. If the root is not a ConstraintLayout, this throws
            // ClassCastException, and only after all fourteen children were found.
            return new ItemProblemFeedbackHistoryBinding((ConstraintLayout) rootView, clReplayContent, gpLink,
                    ivCommentUserHeadPic, ivCommentUserName, ivLink, ivOffice, rvPic, rvReplayPic, tvCommentTime,
                    tvCommentTip, tvFeedbackContent, tvReplayContent, tvReplayLink, tvTime);
        }
        // For example, if every view up to rvPic exists but rvReplayPic does not, id is
        // R.id.rvReplayPic, and the exception text ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
