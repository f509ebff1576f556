/*
 * Wraps the inflated info-collection layout in typed, final fields: the root plus six children
 * found by ID. inflate inflates the layout and hands its root to bind, which checks each child in
 * field order. The constructor runs only when all six were found; otherwise bind throws, naming
 * the first missing ID.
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

public final class ActivityInfoCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, cast by bind, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llFeedbackHistory;

  @NonNull
  public final LinearLayout llPhonebaseinfo;

  @NonNull
  public final LinearLayout llPlayHistory;

  @NonNull
  public final LinearLayout llUserbaseinfo;

  @NonNull
  public final RelativeLayout rlTitleBar;

  /**
   * Private, so that only bind, after every lookup has succeeded, can create an instance.
   */
  private ActivityInfoCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintMain, @NonNull ImageView ivBack,
      @NonNull LinearLayout llFeedbackHistory, @NonNull LinearLayout llPhonebaseinfo,
      @NonNull LinearLayout llPlayHistory, @NonNull LinearLayout llUserbaseinfo,
      @NonNull RelativeLayout rlTitleBar) {
    this.rootView = rootView;
    this.constraintMain = constraintMain;
    this.ivBack = ivBack;
    this.llFeedbackHistory = llFeedbackHistory;
    this.llPhonebaseinfo = llPhonebaseinfo;
    this.llPlayHistory = llPlayHistory;
    this.llUserbaseinfo = llUserbaseinfo;
    this.rlTitleBar = rlTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so it returns the layout's own root for bind rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_info_collection, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoCollectionBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so the throw below reports the ID whose lookup came back
    // null.
    int id;
    missingId: {
      // Cast up front, so a root of another type fails with ClassCastException before any ID is
      // checked.
      ConstraintLayout constraintMain = (ConstraintLayout) rootView;

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Reached only when iv_back was found; if both are missing, only iv_back is reported.
      id = R.id.ll_feedback_history;
      LinearLayout llFeedbackHistory = ViewBindings.findChildViewById(rootView, id);
      if (llFeedbackHistory == null) {
        break missingId;
      }

      id = R.id.ll_phonebaseinfo;
      LinearLayout llPhonebaseinfo = ViewBindings.findChildViewById(rootView, id);
      if (llPhonebaseinfo == null) {
        break missingId;
      }

      id = R.id.ll_play_history;
      LinearLayout llPlayHistory = ViewBindings.findChildViewById(rootView, id);
      if (llPlayHistory == null) {
        break missingId;
      }

      id = R.id.ll_userbaseinfo;
      LinearLayout llUserbaseinfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserbaseinfo == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      return new ActivityInfoCollectionBinding((ConstraintLayout) rootView, constraintMain, ivBack,
          llFeedbackHistory, llPhonebaseinfo, llPlayHistory, llUserbaseinfo, rlTitleBar);
    }
    // Builds the message from the resource name of the ID that failed, for example
    // "com.zennefen.music:id/iv_back".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind and both inflate overloads, since inflate returns bind's result
    // directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
