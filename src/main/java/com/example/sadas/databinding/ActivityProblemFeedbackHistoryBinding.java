/*
 * Binds the feedback-history layout: bind looks up a title bar layout, two image views and a
 * RecyclerView under the root and builds the binding only if all four exist. Both inflate
 * overloads inflate the layout and hand its root to bind, and getRoot returns that root as a
 * ConstraintLayout.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.FitImmersionBarLayout;

public final class ActivityProblemFeedbackHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FitImmersionBarLayout fblTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final RecyclerView rvFeedbackRecords;

  /**
   * Private; bind is the only caller and passes views it has already found.
   */
  private ActivityProblemFeedbackHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FitImmersionBarLayout fblTitle, @NonNull ImageView ivBack,
      @NonNull ImageView ivDetail, @NonNull RecyclerView rvFeedbackRecords) {
    this.rootView = rootView;
    this.fblTitle = fblTitle;
    this.ivBack = ivBack;
    this.ivDetail = ivDetail;
    this.rvFeedbackRecords = rvFeedbackRecords;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProblemFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProblemFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; parent only supplies layout
    // params, and with attachToParent true it must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_problem_feedback_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProblemFeedbackHistoryBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it holds the id of the first view not found.
    int id;
    // Lookups run in the order fblTitle, ivBack, ivDetail, rvFeedbackRecords; a break skips the
    // rest and goes to the throw below.
    missingId: {
      id = R.id.fbl_title;
      FitImmersionBarLayout fblTitle = ViewBindings.findChildViewById(rootView, id);
      if (fblTitle == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDetail;
      ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.rvFeedbackRecords;
      RecyclerView rvFeedbackRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvFeedbackRecords == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityProblemFeedbackHistoryBinding((ConstraintLayout) rootView, fblTitle, ivBack,
          ivDetail, rvFeedbackRecords);
    }
    // Turns the missing id into its package:type/entry name, for example one ending in
    // id/ivDetail, and reports it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
