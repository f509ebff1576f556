/*
 * Wraps the views of the activity_set_lock layout in typed fields. inflate builds the tree and
 * calls bind, which takes the root as constraintMain and searches for eight required children in a
 * fixed order. It builds the binding only if all eight are found; otherwise it throws, naming the
 * first missing id.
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

public final class ActivitySetLockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivStyleLock;

  @NonNull
  public final ImageView ivStyleNotify;

  @NonNull
  public final LinearLayout llAlertDialog;

  @NonNull
  public final LinearLayout llLock;

  @NonNull
  public final LinearLayout llNotify;

  @NonNull
  public final LinearLayout llShowBack;

  @NonNull
  public final RelativeLayout rlTitleBar;

  /**
   * Only bind calls this, after every lookup has returned a view, so none of these arguments is
   * null.
   */
  private ActivitySetLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintMain, @NonNull ImageView ivBack,
      @NonNull ImageView ivStyleLock, @NonNull ImageView ivStyleNotify,
      @NonNull LinearLayout llAlertDialog, @NonNull LinearLayout llLock,
      @NonNull LinearLayout llNotify, @NonNull LinearLayout llShowBack,
      @NonNull RelativeLayout rlTitleBar) {
    this.rootView = rootView;
    this.constraintMain = constraintMain;
    this.ivBack = ivBack;
    this.ivStyleLock = ivStyleLock;
    this.ivStyleNotify = ivStyleNotify;
    this.llAlertDialog = llAlertDialog;
    this.llLock = llLock;
    this.llNotify = llNotify;
    this.llShowBack = llShowBack;
    this.rlTitleBar = rlTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attach, so the returned root is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the parent, when given, only shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_set_lock, parent, false);
    // A true flag with a null parent fails here with NullPointerException, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetLockBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Unlike the other views this one is not searched for: the root is cast, so a root that is
      // not a ConstraintLayout throws ClassCastException at once, before any id check.
      ConstraintLayout constraintMain = (ConstraintLayout) rootView;

      // Setting id before each search is what lets the code after the block name the view that was
      // missing.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_style_lock;
      ImageView ivStyleLock = ViewBindings.findChildViewById(rootView, id);
      if (ivStyleLock == null) {
        break missingId;
      }

      id = R.id.iv_style_notify;
      ImageView ivStyleNotify = ViewBindings.findChildViewById(rootView, id);
      if (ivStyleNotify == null) {
        break missingId;
      }

      id = R.id.ll_alert_dialog;
      LinearLayout llAlertDialog = ViewBindings.findChildViewById(rootView, id);
      if (llAlertDialog == null) {
        break missingId;
      }

      id = R.id.ll_lock;
      LinearLayout llLock = ViewBindings.findChildViewById(rootView, id);
      if (llLock == null) {
        break missingId;
      }

      id = R.id.ll_notify;
      LinearLayout llNotify = ViewBindings.findChildViewById(rootView, id);
      if (llNotify == null) {
        break missingId;
      }

      id = R.id.ll_show_back;
      LinearLayout llShowBack = ViewBindings.findChildViewById(rootView, id);
      if (llShowBack == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so rootView and constraintMain end up as the
      // same object.
      return new ActivitySetLockBinding((ConstraintLayout) rootView, constraintMain, ivBack,
          ivStyleLock, ivStyleNotify, llAlertDialog, llLock, llNotify, llShowBack, rlTitleBar);
    }
    // Resolves the id to its resource name for the exception message, such as one ending in
    // id/ll_lock if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
