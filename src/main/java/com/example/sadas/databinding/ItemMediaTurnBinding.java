/*
 * Exposes the views of the item_media_turn layout: a container, a flow layout, two image views and
 * two text views. Callers inflate it through either inflate overload or pass an existing view to
 * bind. Every path ends in bind, which finds each required child by id and only then constructs
 * the object. A returned instance therefore has all six public fields set, and they stay fixed for
 * its lifetime because every field is final.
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

public final class ItemMediaTurnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cslContainer;

  @NonNull
  public final FlowLayout flMediaTypeContainer;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final ImageView ivMediaTurnImage;

  @NonNull
  public final SadaTextView tvMediaFinishState;

  @NonNull
  public final SadaTextView tvMediaName;

  private ItemMediaTurnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslContainer, @NonNull FlowLayout flMediaTypeContainer,
      @NonNull ImageView ivMark, @NonNull ImageView ivMediaTurnImage,
      @NonNull SadaTextView tvMediaFinishState, @NonNull SadaTextView tvMediaName) {
    this.rootView = rootView;
    this.cslContainer = cslContainer;
    this.flMediaTypeContainer = flMediaTypeContainer;
    this.ivMark = ivMark;
    this.ivMediaTurnImage = ivMediaTurnImage;
    this.tvMediaFinishState = tvMediaFinishState;
    this.tvMediaName = tvMediaName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaTurnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaTurnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_media_turn, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent; the inflate
      // call above never attaches on its own.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaTurnBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // A root of any other type throws ClassCastException here, before any child is searched.
      ConstraintLayout cslContainer = (ConstraintLayout) rootView;

      id = R.id.flMediaTypeContainer;
      FlowLayout flMediaTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMediaTypeContainer == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first miss. With flMediaTypeContainer present
      // but ivMark absent, the exception names ivMark and the remaining three ids are never
      // checked.
      id = R.id.ivMark;
      ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.ivMediaTurnImage;
      ImageView ivMediaTurnImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaTurnImage == null) {
        break missingId;
      }

      id = R.id.tvMediaFinishState;
      SadaTextView tvMediaFinishState = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaFinishState == null) {
        break missingId;
      }

      id = R.id.tvMediaName;
      SadaTextView tvMediaName = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaName == null) {
        break missingId;
      }

      return new ItemMediaTurnBinding((ConstraintLayout) rootView, cslContainer,
          flMediaTypeContainer, ivMark, ivMediaTurnImage, tvMediaFinishState, tvMediaName);
    }
    // Only reachable by break, when id holds the unmatched child; getResourceName turns the number
    // into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
