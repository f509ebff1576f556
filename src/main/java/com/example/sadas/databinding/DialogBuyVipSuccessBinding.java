/*
 * Binds the views of the dialog_buy_vip_success layout, whose root is a ConstraintLayout, to typed
 * image and linear-layout fields. inflate creates the layout and hands it to bind. bind finds each
 * of the nine child ids in declaration order and builds an instance only when all are present;
 * otherwise it throws a NullPointerException naming the first id not found.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;

public final class DialogBuyVipSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFlowers;

  @NonNull
  public final ImageView ivGlow;

  @NonNull
  public final ImageView ivIcBuyVipSuccessVipBottomIcon;

  @NonNull
  public final ImageView ivIcBuyVipSuccessVipIcon;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final LinearLayout llV;

  @NonNull
  public final LinearLayout llVLightBg;

  /**
   * Only bind calls this, after checking each lookup for null, so every field of a built instance
   * is non-null.
   */
  private DialogBuyVipSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose, @NonNull ImageView ivFlowers, @NonNull ImageView ivGlow,
      @NonNull ImageView ivIcBuyVipSuccessVipBottomIcon,
      @NonNull ImageView ivIcBuyVipSuccessVipIcon, @NonNull ImageView ivNext,
      @NonNull LinearLayout llV, @NonNull LinearLayout llVLightBg) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivFlowers = ivFlowers;
    this.ivGlow = ivGlow;
    this.ivIcBuyVipSuccessVipBottomIcon = ivIcBuyVipSuccessVipBottomIcon;
    this.ivIcBuyVipSuccessVipIcon = ivIcBuyVipSuccessVipIcon;
    this.ivNext = ivNext;
    this.llV = llV;
    this.llVLightBg = llVLightBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyVipSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyVipSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach forced to false, so parent only supplies layout params; the manual
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_buy_vip_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyVipSuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivFlowers;
      ImageView ivFlowers = ViewBindings.findChildViewById(rootView, id);
      if (ivFlowers == null) {
        break missingId;
      }

      id = R.id.ivGlow;
      ImageView ivGlow = ViewBindings.findChildViewById(rootView, id);
      if (ivGlow == null) {
        break missingId;
      }

      // The id constant keeps the snake-case resource name while the field is camel-cased; the
      // snake-case form is what the error message reports if this view is missing.
      id = R.id.iv_ic_buy_vip_success_vip_bottom_icon;
      ImageView ivIcBuyVipSuccessVipBottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcBuyVipSuccessVipBottomIcon == null) {
        break missingId;
      }

      id = R.id.iv_ic_buy_vip_success_vip_icon;
      ImageView ivIcBuyVipSuccessVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcBuyVipSuccessVipIcon == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ll_v;
      LinearLayout llV = ViewBindings.findChildViewById(rootView, id);
      if (llV == null) {
        break missingId;
      }

      id = R.id.ll_v_light_bg;
      LinearLayout llVLightBg = ViewBindings.findChildViewById(rootView, id);
      if (llVLightBg == null) {
        break missingId;
      }

      // The cast needs the given root to be a ConstraintLayout; binding a view of another type
      // throws ClassCastException here, after all lookups pass.
      return new DialogBuyVipSuccessBinding((ConstraintLayout) rootView, ivBg, ivClose, ivFlowers,
          ivGlow, ivIcBuyVipSuccessVipBottomIcon, ivIcBuyVipSuccessVipIcon, ivNext, llV, llVLightBg);
    }
    // id still holds the value assigned just before the failed lookup, so a missing ivNext yields
    // a message ending in id/ivNext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
