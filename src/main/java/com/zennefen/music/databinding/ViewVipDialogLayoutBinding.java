/*
 * Binds the VIP dialog layout, whose root is a FrameLayout, to typed fields. inflate builds the
 * tree from view_vip_dialog_layout and passes it to bind. bind looks up each required child by ID,
 * reuses the root itself as flParent, and wraps the loading view in its own
 * ZennefenLoadingLayoutBinding. The collected views go to the private constructor, so one public
 * field is a nested binding rather than a plain view. A missing child aborts with a
 * NullPointerException naming its ID.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.MusicTextView;

public final class ViewVipDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout consContent;

  /**
   * Always the same object as rootView, so flParent and getRoot refer to one view.
   */
  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final ImageView ivOff;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final LinearLayout llPayType;

  /**
   * A nested binding for the view found under R.id.loading; reach that view's own children through
   * this object.
   */
  @NonNull
  public final ZennefenLoadingLayoutBinding loading;

  @NonNull
  public final RecyclerView rvVip;

  @NonNull
  public final MusicTextView tvAgreement;

  @NonNull
  public final MusicTextView tvPayPrice;

  @NonNull
  public final MusicTextView tvTitle;

  private ViewVipDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout consContent, @NonNull FrameLayout flParent,
      @NonNull ImageView ivOff, @NonNull LinearLayout llAgreement, @NonNull LinearLayout llPay,
      @NonNull LinearLayout llPayType, @NonNull ZennefenLoadingLayoutBinding loading,
      @NonNull RecyclerView rvVip, @NonNull MusicTextView tvAgreement,
      @NonNull MusicTextView tvPayPrice, @NonNull MusicTextView tvTitle) {
    this.rootView = rootView;
    this.consContent = consContent;
    this.flParent = flParent;
    this.ivOff = ivOff;
    this.llAgreement = llAgreement;
    this.llPay = llPay;
    this.llPayType = llPayType;
    this.loading = loading;
    this.rvVip = rvVip;
    this.tvAgreement = tvAgreement;
    this.tvPayPrice = tvPayPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, returning a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and attaches afterwards, so bind always receives the inflated root
    // rather than parent.
    View root = inflater.inflate(R.layout.view_vip_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipDialogLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its ID for the error message.
    int id;
    // Order matters for error reporting. cons_content is checked first, then iv_off through
    // tv_title; if iv_off and rv_vip are both absent, the message names iv_off.
    missingId: {
      id = R.id.cons_content;
      ConstraintLayout consContent = ViewBindings.findChildViewById(rootView, id);
      if (consContent == null) {
        break missingId;
      }

      // No lookup is needed because flParent is the root view, so this step never leaves the block
      // or changes id. The cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout flParent = (FrameLayout) rootView;

      id = R.id.iv_off;
      ImageView ivOff = ViewBindings.findChildViewById(rootView, id);
      if (ivOff == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_pay;
      LinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.ll_pay_type;
      LinearLayout llPayType = ViewBindings.findChildViewById(rootView, id);
      if (llPayType == null) {
        break missingId;
      }

      id = R.id.loading;
      // Typed as a plain View because it only feeds the nested binding below. Its null check
      // reports a missing view under R.id.loading.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Runs before the later lookups. Anything ZennefenLoadingLayoutBinding.bind throws surfaces
      // before rv_vip, tv_agreement, tv_pay_price or tv_title are checked.
      ZennefenLoadingLayoutBinding binding_loading = ZennefenLoadingLayoutBinding.bind(loading);

      id = R.id.rv_vip;
      RecyclerView rvVip = ViewBindings.findChildViewById(rootView, id);
      if (rvVip == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      MusicTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      MusicTextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MusicTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView and once as flParent.
      return new ViewVipDialogLayoutBinding((FrameLayout) rootView, consContent, flParent, ivOff,
          llAgreement, llPay, llPayType, binding_loading, rvVip, tvAgreement, tvPayPrice, tvTitle);
    }
    // id holds the last ID assigned before the break; getResourceName formats it as
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
