/*
 * Holds typed references to the views of the item_media_top_rank layout: a container, a flow
 * layout, two image views and two text views. Both inflate overloads create the view tree and hand
 * it to bind, and bind can also be called directly on a view inflated elsewhere. bind checks every
 * required child before it constructs the object, so a returned instance never holds a null field,
 * and getRoot returns the same view it was bound from.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;
import com.wp.flowlayout_lib.FlowLayout;

public final class ItemMediaTopRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cslContainer;

  @NonNull
  public final FlowLayout flMediaTopRankType;

  @NonNull
  public final ImageView ivMediaTopRankImage;

  @NonNull
  public final ImageView ivRankFlag;

  @NonNull
  public final SadaTextView tvMediaTopRankName;

  @NonNull
  public final SadaTextView tvMediaTopRankPlayCount;

  private ItemMediaTopRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslContainer, @NonNull FlowLayout flMediaTopRankType,
      @NonNull ImageView ivMediaTopRankImage, @NonNull ImageView ivRankFlag,
      @NonNull SadaTextView tvMediaTopRankName, @NonNull SadaTextView tvMediaTopRankPlayCount) {
    this.rootView = rootView;
    this.cslContainer = cslContainer;
    this.flMediaTopRankType = flMediaTopRankType;
    this.ivMediaTopRankImage = ivMediaTopRankImage;
    this.ivRankFlag = ivRankFlag;
    this.tvMediaTopRankName = tvMediaTopRankName;
    this.tvMediaTopRankPlayCount = tvMediaTopRankPlayCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaTopRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is created detached and the caller must add getRoot to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaTopRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, and the parent only supplies layout params for the
    // root. Attaching happens just below, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_media_top_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaTopRankBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-id message.
      ConstraintLayout cslContainer = (ConstraintLayout) rootView;

      // id is set before each lookup so that after a break it still names the failing child. If
      // ivRankFlag were absent, neither text view would be checked and the message would name
      // ivRankFlag.
      id = R.id.flMediaTopRankType;
      FlowLayout flMediaTopRankType = ViewBindings.findChildViewById(rootView, id);
      if (flMediaTopRankType == null) {
        break missingId;
      }

      id = R.id.ivMediaTopRankImage;
      ImageView ivMediaTopRankImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaTopRankImage == null) {
        break missingId;
      }

      id = R.id.ivRankFlag;
      ImageView ivRankFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivRankFlag == null) {
        break missingId;
      }

      id = R.id.tvMediaTopRankName;
      SadaTextView tvMediaTopRankName = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaTopRankName == null) {
        break missingId;
      }

      id = R.id.tvMediaTopRankPlayCount;
      SadaTextView tvMediaTopRankPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaTopRankPlayCount == null) {
        break missingId;
      }

      return new ItemMediaTopRankBinding((ConstraintLayout) rootView, cslContainer,
          flMediaTopRankType, ivMediaTopRankImage, ivRankFlag, tvMediaTopRankName,
          tvMediaTopRankPlayCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
