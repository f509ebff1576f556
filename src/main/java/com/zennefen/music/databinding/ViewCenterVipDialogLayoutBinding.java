/*
 * Gives typed, non-null access to the views of the view_center_vip_dialog_layout resource. Both
 * inflate overloads inflate that layout and pass its root to bind. bind finds all five child views
 * by ID and only then calls the private constructor. bind also accepts a root inflated elsewhere,
 * and the root must be a ConstraintLayout.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.MusicTextView;

public final class ViewCenterVipDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MusicTextView btSure;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivOff;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final FrameLayout llContent;

  private ViewCenterVipDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MusicTextView btSure, @NonNull ImageView ivBg, @NonNull ImageView ivOff,
      @NonNull ImageView ivTop, @NonNull FrameLayout llContent) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.ivBg = ivBg;
    this.ivOff = ivOff;
    this.ivTop = ivTop;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCenterVipDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a parent; the
    // caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCenterVipDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater uses parent only to build the root's layout
    // params. Attaching happens below, and with attachToParent true a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.view_center_vip_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCenterVipDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first view
    // not found. The fixed order decides which ID is reported when several are absent.
    missingId: {
      id = R.id.bt_sure;
      MusicTextView btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_off;
      ImageView ivOff = ViewBindings.findChildViewById(rootView, id);
      if (ivOff == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_content;
      FrameLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new ViewCenterVipDialogLayoutBinding((ConstraintLayout) rootView, btSure, ivBg, ivOff,
          ivTop, llContent);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
