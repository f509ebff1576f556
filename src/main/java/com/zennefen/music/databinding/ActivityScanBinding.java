/*
 * Wraps the views of the scan screen layout so callers reach each one through a typed field.
 * Either inflate overload builds the tree from R.layout.activity_scan and passes its root to bind.
 * bind searches for sixteen required children, uses the root itself as constraintMain, and hands
 * everything to the private constructor. An instance exists only after every search succeeds, so
 * all public fields are non-null; a layout lacking any of the ids makes bind throw instead.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zennefen.music.R;
import com.lihang.ShadowLayout;
import com.lanbetix.common.zennefen.view.MusicTextView;

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consLocal;

  /**
   * Same object as rootView: bind casts the root for this field instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final LottieAnimationView imgScan;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChooseAll;

  @NonNull
  public final ImageView ivScanFinish;

  @NonNull
  public final ImageView ivScanReady;

  @NonNull
  public final LinearLayout llAddLocal;

  @NonNull
  public final LinearLayout llChoose;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final RecyclerView rvLocal;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final MusicTextView tvChooseAll;

  @NonNull
  public final MusicTextView tvChooseNum;

  @NonNull
  public final MusicTextView tvScan;

  @NonNull
  public final MusicTextView tvScanResult;

  /**
   * Private, so bind is the only way to create a binding; the fields are final, so a binding keeps
   * pointing at the views it was built with.
   */
  private ActivityScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consLocal, @NonNull ConstraintLayout constraintMain,
      @NonNull LottieAnimationView imgScan, @NonNull ImageView ivBack,
      @NonNull ImageView ivChooseAll, @NonNull ImageView ivScanFinish,
      @NonNull ImageView ivScanReady, @NonNull LinearLayout llAddLocal,
      @NonNull LinearLayout llChoose, @NonNull RelativeLayout rlTitleBar,
      @NonNull RecyclerView rvLocal, @NonNull ScrollView scroll,
      @NonNull ShadowLayout shadowLayout, @NonNull MusicTextView tvChooseAll,
      @NonNull MusicTextView tvChooseNum, @NonNull MusicTextView tvScan,
      @NonNull MusicTextView tvScanResult) {
    this.rootView = rootView;
    this.consLocal = consLocal;
    this.constraintMain = constraintMain;
    this.imgScan = imgScan;
    this.ivBack = ivBack;
    this.ivChooseAll = ivChooseAll;
    this.ivScanFinish = ivScanFinish;
    this.ivScanReady = ivScanReady;
    this.llAddLocal = llAddLocal;
    this.llChoose = llChoose;
    this.rlTitleBar = rlTitleBar;
    this.rvLocal = rvLocal;
    this.scroll = scroll;
    this.shadowLayout = shadowLayout;
    this.tvChooseAll = tvChooseAll;
    this.tvChooseNum = tvChooseNum;
    this.tvScan = tvScan;
    this.tvScanResult = tvScanResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a non-null parent still supplies layout params,
    // and attaching, if asked for, is done by addView below.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so when a required view is missing the exception
    // leaves it already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Only the first missing view in this order is reported, even when several are absent.
    missingId: {
      // cons_local is checked before the root is cast, so a layout without it reports the missing
      // view whatever type its root has.
      id = R.id.cons_local;
      ConstraintLayout consLocal = ViewBindings.findChildViewById(rootView, id);
      if (consLocal == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException rather than
      // the missing-view error.
      ConstraintLayout constraintMain = (ConstraintLayout) rootView;

      id = R.id.img_scan;
      // A null result means no view below the root has this id; a view with the id but of another
      // class fails with ClassCastException on assignment.
      LottieAnimationView imgScan = ViewBindings.findChildViewById(rootView, id);
      if (imgScan == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_choose_all;
      ImageView ivChooseAll = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseAll == null) {
        break missingId;
      }

      id = R.id.iv_scan_finish;
      ImageView ivScanFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivScanFinish == null) {
        break missingId;
      }

      id = R.id.iv_scan_ready;
      ImageView ivScanReady = ViewBindings.findChildViewById(rootView, id);
      if (ivScanReady == null) {
        break missingId;
      }

      id = R.id.ll_add_local;
      LinearLayout llAddLocal = ViewBindings.findChildViewById(rootView, id);
      if (llAddLocal == null) {
        break missingId;
      }

      id = R.id.ll_choose;
      LinearLayout llChoose = ViewBindings.findChildViewById(rootView, id);
      if (llChoose == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.rv_local;
      RecyclerView rvLocal = ViewBindings.findChildViewById(rootView, id);
      if (rvLocal == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tv_choose_all;
      MusicTextView tvChooseAll = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseAll == null) {
        break missingId;
      }

      id = R.id.tv_choose_num;
      MusicTextView tvChooseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseNum == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      MusicTextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tv_scan_result;
      MusicTextView tvScanResult = ViewBindings.findChildViewById(rootView, id);
      if (tvScanResult == null) {
        break missingId;
      }

      return new ActivityScanBinding((ConstraintLayout) rootView, consLocal, constraintMain,
          imgScan, ivBack, ivChooseAll, ivScanFinish, ivScanReady, llAddLocal, llChoose, rlTitleBar,
          rvLocal, scroll, shadowLayout, tvChooseAll, tvChooseNum, tvScan, tvScanResult);
    }
    // getResourceName turns the number back into a name of the form package:id/entry, for example
    // one ending in id/img_scan when the animation view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding exists, so a caller never gets a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
