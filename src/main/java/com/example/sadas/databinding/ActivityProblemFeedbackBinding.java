/*
 * Wraps the feedback-form layout and exposes its views as typed final fields, so callers avoid
 * repeated id lookups. An instance comes from one of the two inflate overloads, which inflate the
 * layout and pass its root to bind, or from calling bind directly on a view that already holds the
 * layout. bind finds all twenty-two child views by id in a fixed order and stops with an exception
 * at the first one it cannot find. Only when every lookup succeeds does it call the private
 * constructor, so each view field of a returned instance refers to a view found under the root.
 * getRoot hands back that root as a ConstraintLayout.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.FitImmersionBarLayout;
import com.example.sadas.view.SadaEditTextView;
import com.example.sadas.view.SadaTextView;

public final class ActivityProblemFeedbackBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; it is private and reachable only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once in the constructor from a view that bind found under
   * rootView, so it never points to a different view for the life of the binding.
   */
  @NonNull
  public final ScrollView clAll;

  @NonNull
  public final ConstraintLayout clContact;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clPic;

  @NonNull
  public final SadaEditTextView etContact;

  @NonNull
  public final SadaEditTextView etContent;

  @NonNull
  public final FitImmersionBarLayout fblFeedbackTitle;

  @NonNull
  public final ImageView ivFeedbackBack;

  @NonNull
  public final ImageView ivRedMessage;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final TextView tvBackCurrent;

  @NonNull
  public final TextView tvBackLimit;

  @NonNull
  public final SadaTextView tvBackTitle;

  @NonNull
  public final TextView tvContactCurrent;

  @NonNull
  public final TextView tvContactLimit;

  @NonNull
  public final SadaTextView tvContactTitle;

  @NonNull
  public final SadaTextView tvFeedbackHistory;

  @NonNull
  public final TextView tvPicCurrent;

  @NonNull
  public final TextView tvPicLimit;

  @NonNull
  public final SadaTextView tvPicTitle;

  @NonNull
  public final SadaTextView tvSubmit;

  @NonNull
  public final SadaTextView tvTitle;

  /**
   * Private, so instances come only from bind, which supplies views it has already checked; the
   * constructor only stores them and does no lookups.
   */
  private ActivityProblemFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView clAll, @NonNull ConstraintLayout clContact,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clPic,
      @NonNull SadaEditTextView etContact, @NonNull SadaEditTextView etContent,
      @NonNull FitImmersionBarLayout fblFeedbackTitle, @NonNull ImageView ivFeedbackBack,
      @NonNull ImageView ivRedMessage, @NonNull RecyclerView rvPic, @NonNull TextView tvBackCurrent,
      @NonNull TextView tvBackLimit, @NonNull SadaTextView tvBackTitle,
      @NonNull TextView tvContactCurrent, @NonNull TextView tvContactLimit,
      @NonNull SadaTextView tvContactTitle, @NonNull SadaTextView tvFeedbackHistory,
      @NonNull TextView tvPicCurrent, @NonNull TextView tvPicLimit,
      @NonNull SadaTextView tvPicTitle, @NonNull SadaTextView tvSubmit,
      @NonNull SadaTextView tvTitle) {
    this.rootView = rootView;
    this.clAll = clAll;
    this.clContact = clContact;
    this.clContent = clContent;
    this.clPic = clPic;
    this.etContact = etContact;
    this.etContent = etContent;
    this.fblFeedbackTitle = fblFeedbackTitle;
    this.ivFeedbackBack = ivFeedbackBack;
    this.ivRedMessage = ivRedMessage;
    this.rvPic = rvPic;
    this.tvBackCurrent = tvBackCurrent;
    this.tvBackLimit = tvBackLimit;
    this.tvBackTitle = tvBackTitle;
    this.tvContactCurrent = tvContactCurrent;
    this.tvContactLimit = tvContactLimit;
    this.tvContactTitle = tvContactTitle;
    this.tvFeedbackHistory = tvFeedbackHistory;
    this.tvPicCurrent = tvPicCurrent;
    this.tvPicLimit = tvPicLimit;
    this.tvPicTitle = tvPicTitle;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the exact object passed to bind, which for inflate is the freshly inflated layout
   * root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the root gets no layout params from a parent and the
   * caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static ActivityProblemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProblemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so LayoutInflater can build matching layout params, but attachToRoot
    // stays false so inflate returns the layout root itself rather than the parent; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_problem_feedback, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException here, so a
    // parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProblemFeedbackBinding bind(@NonNull View rootView) {
    // Always holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path below it; success
    // returns from inside, so the code after the block runs only on failure.
    missingId: {
      // Lookups run in field order, so if several views are absent only the first one in this
      // order is reported.
      id = R.id.clAll;
      // findChildViewById returns null when no descendant has the id; a view with the right id but
      // a different class instead throws ClassCastException at this assignment.
      ScrollView clAll = ViewBindings.findChildViewById(rootView, id);
      if (clAll == null) {
        break missingId;
      }

      id = R.id.clContact;
      ConstraintLayout clContact = ViewBindings.findChildViewById(rootView, id);
      if (clContact == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clPic;
      ConstraintLayout clPic = ViewBindings.findChildViewById(rootView, id);
      if (clPic == null) {
        break missingId;
      }

      id = R.id.etContact;
      SadaEditTextView etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.etContent;
      SadaEditTextView etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.fbl_feedback_title;
      FitImmersionBarLayout fblFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (fblFeedbackTitle == null) {
        break missingId;
      }

      id = R.id.iv_feedback_back;
      ImageView ivFeedbackBack = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackBack == null) {
        break missingId;
      }

      id = R.id.iv_red_message;
      ImageView ivRedMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivRedMessage == null) {
        break missingId;
      }

      id = R.id.rvPic;
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.tvBackCurrent;
      TextView tvBackCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvBackCurrent == null) {
        break missingId;
      }

      id = R.id.tvBackLimit;
      TextView tvBackLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvBackLimit == null) {
        break missingId;
      }

      id = R.id.tvBackTitle;
      SadaTextView tvBackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBackTitle == null) {
        break missingId;
      }

      id = R.id.tvContactCurrent;
      TextView tvContactCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvContactCurrent == null) {
        break missingId;
      }

      id = R.id.tvContactLimit;
      TextView tvContactLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvContactLimit == null) {
        break missingId;
      }

      id = R.id.tvContactTitle;
      SadaTextView tvContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactTitle == null) {
        break missingId;
      }

      id = R.id.tv_feedback_history;
      SadaTextView tvFeedbackHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackHistory == null) {
        break missingId;
      }

      id = R.id.tvPicCurrent;
      TextView tvPicCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvPicCurrent == null) {
        break missingId;
      }

      id = R.id.tvPicLimit;
      TextView tvPicLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvPicLimit == null) {
        break missingId;
      }

      id = R.id.tvPicTitle;
      SadaTextView tvPicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPicTitle == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      SadaTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SadaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed; the cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivityProblemFeedbackBinding((ConstraintLayout) rootView, clAll, clContact,
          clContent, clPic, etContact, etContent, fblFeedbackTitle, ivFeedbackBack, ivRedMessage,
          rvPic, tvBackCurrent, tvBackLimit, tvBackTitle, tvContactCurrent, tvContactLimit,
          tvContactTitle, tvFeedbackHistory, tvPicCurrent, tvPicLimit, tvPicTitle, tvSubmit,
          tvTitle);
    }
    // Example: if every view before tvSubmit is found but tvSubmit is not, id equals R.id.tvSubmit
    // and getResourceName gives its package:type/entry name ending in id/tvSubmit, which is
    // appended to the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException whichever view it was.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
