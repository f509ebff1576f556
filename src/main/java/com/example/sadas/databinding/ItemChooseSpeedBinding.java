/*
 * Binds item_choose_speed, a LinearLayout row with a check image and a text view. inflate builds
 * the row and hands it to bind, which resolves ivChecked and tvText by id. llContainer is not
 * looked up; it is the root itself cast to LinearLayout, so llContainer and getRoot() return the
 * same object.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class ItemChooseSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final SadaTextView tvText;

  private ItemChooseSpeedBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChecked,
      @NonNull LinearLayout llContainer, @NonNull SadaTextView tvText) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.llContainer = llContainer;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row with no parent, so it is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_choose_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseSpeedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivChecked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      // No id is assigned here because this step cannot come back null; id still holds
      // R.id.ivChecked until the tvText lookup replaces it.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tvText;
      SadaTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as llContainer, after both child lookups
      // succeeded.
      return new ItemChooseSpeedBinding((LinearLayout) rootView, ivChecked, llContainer, tvText);
    }
    // id holds whichever of ivChecked or tvText was looked up last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
