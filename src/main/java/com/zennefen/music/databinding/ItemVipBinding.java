/*
 * Holds typed references to the views of the item_vip layout so callers can reach them without
 * lookups of their own. Either inflate overload builds the view tree and hands its root to bind,
 * which finds each required child by id, stops at the first absent one with an exception, and
 * otherwise passes them all to the private constructor. The root itself doubles as consItem, so
 * the layout's top view has to be a ConstraintLayout. All fields are final and set once, so a
 * binding stays tied to the one tree it was built from.
 */
package com.zennefen.music.databinding;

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

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.MusicTextView;

public final class ItemVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consContent;

  @NonNull
  public final ConstraintLayout consItem;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LinearLayout llDays;

  @NonNull
  public final LinearLayout llRealPrice;

  @NonNull
  public final MusicTextView tvDays;

  @NonNull
  public final MusicTextView tvName;

  @NonNull
  public final MusicTextView tvOriginPrice;

  @NonNull
  public final MusicTextView tvRealPrice;

  @NonNull
  public final MusicTextView tvTag;

  @NonNull
  public final MusicTextView tvUnitDays;

  /**
   * Private, so bind is the only way to get an instance; it stores the views as given and relies
   * on bind having already rejected nulls.
   */
  private ItemVipBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout consContent,
      @NonNull ConstraintLayout consItem, @NonNull ImageView ivTag, @NonNull LinearLayout llDays,
      @NonNull LinearLayout llRealPrice, @NonNull MusicTextView tvDays,
      @NonNull MusicTextView tvName, @NonNull MusicTextView tvOriginPrice,
      @NonNull MusicTextView tvRealPrice, @NonNull MusicTextView tvTag,
      @NonNull MusicTextView tvUnitDays) {
    this.rootView = rootView;
    this.consContent = consContent;
    this.consItem = consItem;
    this.ivTag = ivTag;
    this.llDays = llDays;
    this.llRealPrice = llRealPrice;
    this.tvDays = tvDays;
    this.tvName = tvName;
    this.tvOriginPrice = tvOriginPrice;
    this.tvRealPrice = tvRealPrice;
    this.tvTag = tvTag;
    this.tvUnitDays = tvUnitDays;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the parent only supplies layout params; attaching is done by hand below,
    // which means a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it names the view that was not found.
    int id;
    // Every break jumps past the return to the throw after this block; the block cannot finish
    // normally because it ends in return.
    missingId: {
      id = R.id.cons_content;
      ConstraintLayout consContent = ViewBindings.findChildViewById(rootView, id);
      if (consContent == null) {
        break missingId;
      }

      // Not looked up: the root is cast directly, so a root of another type fails with
      // ClassCastException instead of the missing-view message.
      ConstraintLayout consItem = (ConstraintLayout) rootView;

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.ll_days;
      LinearLayout llDays = ViewBindings.findChildViewById(rootView, id);
      if (llDays == null) {
        break missingId;
      }

      id = R.id.ll_real_price;
      LinearLayout llRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (llRealPrice == null) {
        break missingId;
      }

      id = R.id.tv_days;
      MusicTextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MusicTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_origin_price;
      MusicTextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_real_price;
      MusicTextView tvRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPrice == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      MusicTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_unit_days;
      MusicTextView tvUnitDays = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitDays == null) {
        break missingId;
      }

      return new ItemVipBinding((ConstraintLayout) rootView, consContent, consItem, ivTag, llDays,
          llRealPrice, tvDays, tvName, tvOriginPrice, tvRealPrice, tvTag, tvUnitDays);
    }
    // getResourceName turns the numeric id into its package:type/entry name; for example, if only
    // tv_tag is absent, the checks stop there and the message ends in id/tv_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
