/*
 * Maps the nine child views of the item_my_book_shelf layout, whose root is a FrameLayout: four
 * image views, a LinearLayout container, three text views and a plain View. Both inflate overloads
 * build the view tree and end in bind. bind finds each child by id in a fixed order and builds the
 * object only when all nine are present. A missing child ends the lookups and produces a
 * NullPointerException naming that id.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class ItemMyBookShelfBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final ImageView ivRedPoint;

  @NonNull
  public final LinearLayout llPlayRecordContainer;

  @NonNull
  public final SadaTextView tvPlayRecordIndexText;

  @NonNull
  public final SadaTextView tvPlayRecordPercentText;

  @NonNull
  public final SadaTextView tvTitle;

  /**
   * Typed only as View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View vMask;

  private ItemMyBookShelfBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivCover, @NonNull ImageView ivMark, @NonNull ImageView ivRedPoint,
      @NonNull LinearLayout llPlayRecordContainer, @NonNull SadaTextView tvPlayRecordIndexText,
      @NonNull SadaTextView tvPlayRecordPercentText, @NonNull SadaTextView tvTitle,
      @NonNull View vMask) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivCover = ivCover;
    this.ivMark = ivMark;
    this.ivRedPoint = ivRedPoint;
    this.llPlayRecordContainer = llPlayRecordContainer;
    this.tvPlayRecordIndexText = tvPlayRecordIndexText;
    this.tvPlayRecordPercentText = tvPlayRecordPercentText;
    this.tvTitle = tvTitle;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root typed as FrameLayout, the same object bind was given.
    return rootView;
  }

  @NonNull
  public static ItemMyBookShelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyBookShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true the parent must be non-null for
    // addView below.
    View root = inflater.inflate(R.layout.item_my_book_shelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyBookShelfBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // Several ids here use snake_case (iv_check, iv_cover, iv_red_point, tv_title, v_mask) while
      // the fields are camelCase, so a field's name does not give its R.id constant. Renaming an
      // id in the layout means changing the matching constant in this method.
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // ivMark is the third lookup. If it were missing, iv_check and iv_cover would already have
      // matched and the six later ids would go unchecked.
      id = R.id.ivMark;
      ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.iv_red_point;
      ImageView ivRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPoint == null) {
        break missingId;
      }

      id = R.id.llPlayRecordContainer;
      LinearLayout llPlayRecordContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPlayRecordContainer == null) {
        break missingId;
      }

      id = R.id.tvPlayRecordIndexText;
      SadaTextView tvPlayRecordIndexText = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayRecordIndexText == null) {
        break missingId;
      }

      id = R.id.tvPlayRecordPercentText;
      SadaTextView tvPlayRecordPercentText = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayRecordPercentText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      SadaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only here, after all nine children were found, so a root
      // of the wrong type surfaces as ClassCastException only when no child is missing.
      return new ItemMyBookShelfBinding((FrameLayout) rootView, ivCheck, ivCover, ivMark,
          ivRedPoint, llPlayRecordContainer, tvPlayRecordIndexText, tvPlayRecordPercentText,
          tvTitle, vMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
