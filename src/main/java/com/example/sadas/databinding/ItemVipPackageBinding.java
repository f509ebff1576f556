/*
 * Binds the item_vip_package layout to typed fields for its containers, discount image and price
 * and description texts. Both inflate overloads inflate the layout and pass the root to bind. bind
 * looks up nine children in a fixed order and throws on the first one missing. The root is used as
 * cslContainer, while clRoot is a separate descendant found by id. getRoot and cslContainer return
 * the same ConstraintLayout.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class ItemVipPackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id among the root's descendants, so it is a different view from the root despite its
   * name.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * This is the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout cslContainer;

  @NonNull
  public final ImageView ivDiscountInTime;

  @NonNull
  public final LinearLayout llVipInfoContainer;

  @NonNull
  public final SadaTextView tvLinePrice;

  @NonNull
  public final TextView tvMoneyUnit;

  @NonNull
  public final SadaTextView tvVipDayCount;

  @NonNull
  public final TextView tvVipMoney;

  @NonNull
  public final SadaTextView tvVipPackageDesc;

  @NonNull
  public final SadaTextView tvVipTip;

  private ItemVipPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout cslContainer,
      @NonNull ImageView ivDiscountInTime, @NonNull LinearLayout llVipInfoContainer,
      @NonNull SadaTextView tvLinePrice, @NonNull TextView tvMoneyUnit,
      @NonNull SadaTextView tvVipDayCount, @NonNull TextView tvVipMoney,
      @NonNull SadaTextView tvVipPackageDesc, @NonNull SadaTextView tvVipTip) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.cslContainer = cslContainer;
    this.ivDiscountInTime = ivDiscountInTime;
    this.llVipInfoContainer = llVipInfoContainer;
    this.tvLinePrice = tvLinePrice;
    this.tvMoneyUnit = tvMoneyUnit;
    this.tvVipDayCount = tvVipDayCount;
    this.tvVipMoney = tvVipMoney;
    this.tvVipPackageDesc = tvVipPackageDesc;
    this.tvVipTip = tvVipTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. If attachToParent is true, parent must not be null or
    // addView fails.
    View root = inflater.inflate(R.layout.item_vip_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPackageBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it names the missing child.
    int id;
    missingId: {
      id = R.id.clRoot;
      // findChildViewById returns null if no descendant of rootView has the clRoot id.
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      // The cast happens after the clRoot lookup. A missing clRoot therefore throws the
      // missing-view exception even if the root has the wrong type, and otherwise a
      // non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout cslContainer = (ConstraintLayout) rootView;

      id = R.id.ivDiscountInTime;
      ImageView ivDiscountInTime = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountInTime == null) {
        break missingId;
      }

      id = R.id.llVipInfoContainer;
      LinearLayout llVipInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVipInfoContainer == null) {
        break missingId;
      }

      id = R.id.tvLinePrice;
      SadaTextView tvLinePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLinePrice == null) {
        break missingId;
      }

      id = R.id.tvMoneyUnit;
      // tvMoneyUnit and tvVipMoney are plain TextView, while the other texts are SadaTextView, so
      // they expose only TextView members.
      TextView tvMoneyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyUnit == null) {
        break missingId;
      }

      id = R.id.tvVipDayCount;
      SadaTextView tvVipDayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDayCount == null) {
        break missingId;
      }

      id = R.id.tvVipMoney;
      TextView tvVipMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMoney == null) {
        break missingId;
      }

      id = R.id.tvVipPackageDesc;
      SadaTextView tvVipPackageDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPackageDesc == null) {
        break missingId;
      }

      id = R.id.tvVipTip;
      SadaTextView tvVipTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip == null) {
        break missingId;
      }

      return new ItemVipPackageBinding((ConstraintLayout) rootView, clRoot, cslContainer,
          ivDiscountInTime, llVipInfoContainer, tvLinePrice, tvMoneyUnit, tvVipDayCount, tvVipMoney,
          tvVipPackageDesc, tvVipTip);
    }
    // Example: if every lookup before tvVipMoney succeeds and that one returns null, id equals
    // R.id.tvVipMoney and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
