/*
 * Binds the item_bunch_buy_short_video layout to typed fields: a nested ConstraintLayout, an image
 * view and a custom text view, plus cslContainer, which is the ConstraintLayout root itself. Both
 * inflate overloads reach bind. bind resolves the children by id in a fixed order and throws,
 * naming the first one it cannot find, so a returned binding has no null fields.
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

public final class ItemBunchBuyShortVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clVideoIndexContainer;

  /**
   * Refers to the same object as rootView, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout cslContainer;

  @NonNull
  public final ImageView ivLockState;

  @NonNull
  public final SadaTextView tvVideoIndexText;

  private ItemBunchBuyShortVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVideoIndexContainer, @NonNull ConstraintLayout cslContainer,
      @NonNull ImageView ivLockState, @NonNull SadaTextView tvVideoIndexText) {
    this.rootView = rootView;
    this.clVideoIndexContainer = clVideoIndexContainer;
    this.cslContainer = cslContainer;
    this.ivLockState = ivLockState;
    this.tvVideoIndexText = tvVideoIndexText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBunchBuyShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBunchBuyShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root because attachToRoot is false. parent, if given, only supplies
    // layout params until addView attaches the root, and addView requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_bunch_buy_short_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBunchBuyShortVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.clVideoIndexContainer;
      ConstraintLayout clVideoIndexContainer = ViewBindings.findChildViewById(rootView, id);
      if (clVideoIndexContainer == null) {
        break missingId;
      }

      // Taken by casting the root rather than by lookup, so it never changes id and cannot be
      // reported missing. A root of another type throws ClassCastException here, after
      // clVideoIndexContainer has already been found.
      ConstraintLayout cslContainer = (ConstraintLayout) rootView;

      id = R.id.ivLockState;
      ImageView ivLockState = ViewBindings.findChildViewById(rootView, id);
      if (ivLockState == null) {
        break missingId;
      }

      id = R.id.tvVideoIndexText;
      SadaTextView tvVideoIndexText = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoIndexText == null) {
        break missingId;
      }

      return new ItemBunchBuyShortVideoBinding((ConstraintLayout) rootView, clVideoIndexContainer,
          cslContainer, ivLockState, tvVideoIndexText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
