/*
 * Builds typed references to the views of the fragment_vip layout, either by inflating that layout
 * or by wrapping a view tree that already exists. Both inflate overloads end in bind. bind looks
 * up each required id under the root and throws at the first one it cannot find; otherwise it
 * passes every view to the private constructor. The result holds only final references set once,
 * so callers reach child views through the public fields and the root through getRoot.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.example.sadas.R;
import com.example.sadas.view.FitImmersionBarLayout;
import com.example.sadas.view.SadaTextView;

/**
 * Instances come only from bind, the sole caller of the private constructor, so every field is
 * non-null once an object exists.
 */
public final class FragmentVipBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it was given to ConstraintLayout
   * before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clVipInfoContainer;

  @NonNull
  public final ConsecutiveScrollerLayout cslContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBack2;

  @NonNull
  public final ImageView ivVipTopBg;

  /**
   * Holds a nested binding rather than a view: bind wraps the included layout's root with
   * LayoutBuyContainerBinding.bind, so the views inside it are reached through this object.
   */
  @NonNull
  public final LayoutBuyContainerBinding layoutBuyContainer;

  @NonNull
  public final LinearLayout llVipServicePolicyContainer;

  @NonNull
  public final RecyclerView rvVipPackage;

  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final FitImmersionBarLayout titleSpace;

  @NonNull
  public final FitImmersionBarLayout titleSpace2;

  @NonNull
  public final SadaTextView tvTitle1;

  @NonNull
  public final SadaTextView tvTitle2;

  @NonNull
  public final SadaTextView tvTitle3;

  @NonNull
  public final SadaTextView tvTitle4;

  /**
   * Only stores its arguments; all presence checks have already happened in bind, which is why the
   * parameters can be marked non-null.
   */
  private FragmentVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVipInfoContainer, @NonNull ConsecutiveScrollerLayout cslContainer,
      @NonNull ImageView ivBack, @NonNull ImageView ivBack2, @NonNull ImageView ivVipTopBg,
      @NonNull LayoutBuyContainerBinding layoutBuyContainer,
      @NonNull LinearLayout llVipServicePolicyContainer, @NonNull RecyclerView rvVipPackage,
      @NonNull Space space1, @NonNull Space space2, @NonNull FitImmersionBarLayout titleSpace,
      @NonNull FitImmersionBarLayout titleSpace2, @NonNull SadaTextView tvTitle1,
      @NonNull SadaTextView tvTitle2, @NonNull SadaTextView tvTitle3,
      @NonNull SadaTextView tvTitle4) {
    this.rootView = rootView;
    this.clVipInfoContainer = clVipInfoContainer;
    this.cslContainer = cslContainer;
    this.ivBack = ivBack;
    this.ivBack2 = ivBack2;
    this.ivVipTopBg = ivVipTopBg;
    this.layoutBuyContainer = layoutBuyContainer;
    this.llVipServicePolicyContainer = llVipServicePolicyContainer;
    this.rvVipPackage = rvVipPackage;
    this.space1 = space1;
    this.space2 = space2;
    this.titleSpace = titleSpace;
    this.titleSpace2 = titleSpace2;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing over the parent while passing false lets the inflater build the root's layout
    // parameters from that parent without attaching it; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_vip, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child view therefore surfaces as an exception from inflate itself, after inflation
    // and any attaching have already happened.
    return bind(root);
  }

  @NonNull
  public static FragmentVipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores its id before the lookup so that a break leaves the id of the view that
      // failed. Checks run in field order, so if both ivBack and tvTitle4 were absent the message
      // would name ivBack.
      id = R.id.clVipInfoContainer;
      // findChildViewById is generic, so this assignment casts the result to ConstraintLayout; a
      // view of another class under this id fails with ClassCastException rather than yielding
      // null.
      ConstraintLayout clVipInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (clVipInfoContainer == null) {
        break missingId;
      }

      id = R.id.cslContainer;
      ConsecutiveScrollerLayout cslContainer = ViewBindings.findChildViewById(rootView, id);
      if (cslContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBack2;
      ImageView ivBack2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBack2 == null) {
        break missingId;
      }

      id = R.id.ivVipTopBg;
      ImageView ivVipTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipTopBg == null) {
        break missingId;
      }

      id = R.id.layout_buy_container;
      View layoutBuyContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuyContainer == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws propagates before
      // llVipServicePolicyContainer and the later ids are checked.
      LayoutBuyContainerBinding binding_layoutBuyContainer = LayoutBuyContainerBinding.bind(layoutBuyContainer);

      id = R.id.llVipServicePolicyContainer;
      LinearLayout llVipServicePolicyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVipServicePolicyContainer == null) {
        break missingId;
      }

      id = R.id.rvVipPackage;
      RecyclerView rvVipPackage = ViewBindings.findChildViewById(rootView, id);
      if (rvVipPackage == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.titleSpace;
      FitImmersionBarLayout titleSpace = ViewBindings.findChildViewById(rootView, id);
      if (titleSpace == null) {
        break missingId;
      }

      id = R.id.titleSpace2;
      FitImmersionBarLayout titleSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (titleSpace2 == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      SadaTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      SadaTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTitle3;
      SadaTextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tvTitle4;
      SadaTextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is a ConstraintLayout; a different root type
      // fails here with ClassCastException, after all children have been found.
      return new FragmentVipBinding((ConstraintLayout) rootView, clVipInfoContainer, cslContainer,
          ivBack, ivBack2, ivVipTopBg, binding_layoutBuyContainer, llVipServicePolicyContainer,
          rvVipPackage, space1, space2, titleSpace, titleSpace2, tvTitle1, tvTitle2, tvTitle3,
          tvTitle4);
    }
    // getResourceName turns the integer id into its package:type/entry form, so the message names
    // the view, for example ending in id/ivBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
