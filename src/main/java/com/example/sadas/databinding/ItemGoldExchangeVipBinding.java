/*
 * Gives typed access to the nine views of the item_gold_exchange_vip layout, whose top view must
 * be a ConstraintLayout. Both inflate overloads end in bind. bind looks up each child by id in a
 * fixed order and builds the instance only when every one is found; otherwise it throws a
 * NullPointerException naming the first missing id. Every field is final and set once in the
 * private constructor, which only bind calls, so an instance never holds a null view.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class ItemGoldExchangeVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View VContent;

  @NonNull
  public final ImageView ivGoldMark;

  @NonNull
  public final ImageView ivVipBg;

  @NonNull
  public final SadaTextView tvDayZh;

  @NonNull
  public final SadaTextView tvDescName;

  @NonNull
  public final SadaTextView tvExchange;

  @NonNull
  public final TextView tvExchangeNum;

  @NonNull
  public final TextView tvVipDays;

  @NonNull
  public final TextView tvVipDaysUy;

  private ItemGoldExchangeVipBinding(@NonNull ConstraintLayout rootView, @NonNull View VContent,
      @NonNull ImageView ivGoldMark, @NonNull ImageView ivVipBg, @NonNull SadaTextView tvDayZh,
      @NonNull SadaTextView tvDescName, @NonNull SadaTextView tvExchange,
      @NonNull TextView tvExchangeNum, @NonNull TextView tvVipDays,
      @NonNull TextView tvVipDaysUy) {
    this.rootView = rootView;
    this.VContent = VContent;
    this.ivGoldMark = ivGoldMark;
    this.ivVipBg = ivVipBg;
    this.tvDayZh = tvDayZh;
    this.tvDescName = tvDescName;
    this.tvExchange = tvExchange;
    this.tvExchangeNum = tvExchangeNum;
    this.tvVipDays = tvVipDays;
    this.tvVipDaysUy = tvVipDaysUy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoldExchangeVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the new root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoldExchangeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false even when a parent is given, so the parent only supplies
    // layout params and the returned view is the layout's own root rather than the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_gold_exchange_vip, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since parent is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoldExchangeVipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Assigning id before each lookup lets the code after the block report the right name;
      // lookups run in this order, so if ivGoldMark and tvExchange are both absent, only
      // ivGoldMark is named.
      id = R.id._vContent;
      View _vContent = ViewBindings.findChildViewById(rootView, id);
      if (_vContent == null) {
        break missingId;
      }

      id = R.id.ivGoldMark;
      ImageView ivGoldMark = ViewBindings.findChildViewById(rootView, id);
      if (ivGoldMark == null) {
        break missingId;
      }

      id = R.id.ivVipBg;
      ImageView ivVipBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBg == null) {
        break missingId;
      }

      id = R.id.tvDayZh;
      SadaTextView tvDayZh = ViewBindings.findChildViewById(rootView, id);
      if (tvDayZh == null) {
        break missingId;
      }

      id = R.id.tvDescName;
      SadaTextView tvDescName = ViewBindings.findChildViewById(rootView, id);
      if (tvDescName == null) {
        break missingId;
      }

      id = R.id.tvExchange;
      SadaTextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tvExchangeNum;
      TextView tvExchangeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeNum == null) {
        break missingId;
      }

      id = R.id.tvVipDays;
      TextView tvVipDays = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDays == null) {
        break missingId;
      }

      id = R.id.tvVipDaysUy;
      TextView tvVipDaysUy = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDaysUy == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemGoldExchangeVipBinding((ConstraintLayout) rootView, _vContent, ivGoldMark,
          ivVipBg, tvDayZh, tvDescName, tvExchange, tvExchangeNum, tvVipDays, tvVipDaysUy);
    }
    // getResourceName turns the numeric id left by the break into its full resource name, of the
    // form package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
