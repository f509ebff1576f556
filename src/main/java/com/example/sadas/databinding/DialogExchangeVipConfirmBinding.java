/*
 * Binds the VIP exchange confirm dialog layout. It holds typed references to a ConstraintLayout
 * root, four ImageViews, a LinearLayout, four SadaTextViews and a plain View. Either inflate
 * method inflates the layout and calls bind. bind resolves the ten children in a fixed order and
 * throws at the first absent one, so a returned binding has every field set. The field names do
 * not all match the layout ids they come from.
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
import com.example.sadas.view.SadaTextView;

public final class DialogExchangeVipConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id._ivCrown. Changing that id in the layout means changing the lookup in bind,
   * while the field name stays IvCrown.
   */
  @NonNull
  public final ImageView IvCrown;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  /**
   * Filled from R.id.iv_title, not from an id spelled like the field.
   */
  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llBtns;

  @NonNull
  public final SadaTextView tvCancel;

  @NonNull
  public final SadaTextView tvConfirm;

  @NonNull
  public final SadaTextView tvContent;

  @NonNull
  public final SadaTextView tvTitle;

  /**
   * Declared only as View, so callers get just the base View API for it.
   */
  @NonNull
  public final View vBg;

  /**
   * Private, so instances are made only by bind after all ten lookups succeed.
   */
  private DialogExchangeVipConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView IvCrown, @NonNull ImageView ivBg, @NonNull ImageView ivClose,
      @NonNull ImageView ivTitle, @NonNull LinearLayout llBtns, @NonNull SadaTextView tvCancel,
      @NonNull SadaTextView tvConfirm, @NonNull SadaTextView tvContent,
      @NonNull SadaTextView tvTitle, @NonNull View vBg) {
    this.rootView = rootView;
    this.IvCrown = IvCrown;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivTitle = ivTitle;
    this.llBtns = llBtns;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangeVipConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root stays detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangeVipConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root afterwards gives the same attached result.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_exchange_vip_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangeVipConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id tracks the lookup in progress. If _ivCrown is absent, the first check breaks out and
      // the message names that id, not the field name IvCrown.
      id = R.id._ivCrown;
      ImageView IvCrown = ViewBindings.findChildViewById(rootView, id);
      if (IvCrown == null) {
        break missingId;
      }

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

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.llBtns;
      LinearLayout llBtns = ViewBindings.findChildViewById(rootView, id);
      if (llBtns == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      SadaTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      SadaTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      SadaTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SadaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed. The root must be a ConstraintLayout or this cast
      // throws.
      return new DialogExchangeVipConfirmBinding((ConstraintLayout) rootView, IvCrown, ivBg, ivClose,
          ivTitle, llBtns, tvCancel, tvConfirm, tvContent, tvTitle, vBg);
    }
    // The missing id is turned into its resource name, of the form package:id/entry, and put into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
