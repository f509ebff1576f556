/*
 * Binds the activity_order_list layout, exposing its root as constraintMain along with five
 * required children, among them a SmartRefreshLayout called page and a RecyclerView called
 * rvOrder. inflate builds the layout without attaching it, adds the root to parent when asked, and
 * passes the root to bind. bind casts the root first and then checks the children in a fixed
 * order. It returns a binding only when all five are found, and otherwise throws for the first one
 * missing.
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

public final class ActivityOrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
  public final RecyclerView rvOrder;

  /**
   * Private, so instances come only from bind, after all six views have been obtained.
   */
  private ActivityOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintMain, @NonNull FrameLayout flRv,
      @NonNull ImageView ivBack, @NonNull SmartRefreshLayout page, @NonNull RelativeLayout rlTitleBar,
      @NonNull RecyclerView rvOrder) {
    this.rootView = rootView;
    this.constraintMain = constraintMain;
    this.flRv = flRv;
    this.ivBack = ivBack;
    this.page = page;
    this.rlTitleBar = rlTitleBar;
    this.rvOrder = rvOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted; the root is added with addView below,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the exception can name it.
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root that is not a ConstraintLayout fails
      // with ClassCastException even when every child is present.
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

      id = R.id.page;
      // The assignment casts the found view to SmartRefreshLayout, so a view with this id of
      // another class fails here instead of reaching the missing-view message.
      SmartRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.rv_order;
      // rv_order is checked last, so it is reported only when the four children before it were all
      // found.
      RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvOrder == null) {
        break missingId;
      }

      return new ActivityOrderListBinding((ConstraintLayout) rootView, constraintMain, flRv, ivBack,
          page, rlTitleBar, rvOrder);
    }
    // id still holds the last id tried, so when only rv_order is missing the message names
    // rv_order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
