/*
 * Wraps the inflated feed list layout in typed, final fields: the root itself plus five children
 * found by ID. inflate inflates the layout and delegates to bind. bind casts the root, resolves
 * each child in field order, and either returns the binding or throws, naming the first missing
 * ID.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityFeedListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind assigns the cast root here rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final FrameLayout flRv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SmartRefreshLayout page;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final RecyclerView rvProblem;

  private ActivityFeedListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintMain, @NonNull FrameLayout flRv, @NonNull ImageView ivBack,
      @NonNull SmartRefreshLayout page, @NonNull RelativeLayout rlTitleBar,
      @NonNull RecyclerView rvProblem) {
    this.rootView = rootView;
    this.constraintMain = constraintMain;
    this.flRv = flRv;
    this.ivBack = ivBack;
    this.page = page;
    this.rlTitleBar = rlTitleBar;
    this.rvProblem = rvProblem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so inflate returns the layout's own root for bind rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_feed_list, parent, false);
    // attachToParent true needs a non-null parent for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedListBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a break leaves it naming the view that was missing.
    int id;
    missingId: {
      // Cast before any lookup: a root of another type throws ClassCastException before any
      // missing-view check runs.
      ConstraintLayout constraintMain = (ConstraintLayout) rootView;

      id = R.id.fl_rv;
      FrameLayout flRv = ViewBindings.findChildViewById(rootView, id);
      if (flRv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Typed as SmartRefreshLayout. If iv_back is absent, this lookup never runs and the error
      // names iv_back.
      id = R.id.page;
      SmartRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.rv_problem;
      RecyclerView rvProblem = ViewBindings.findChildViewById(rootView, id);
      if (rvProblem == null) {
        break missingId;
      }

      return new ActivityFeedListBinding((ConstraintLayout) rootView, constraintMain, flRv, ivBack,
          page, rlTitleBar, rvProblem);
    }
    // getResourceName turns the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
