/*
 * Wraps the views of the item_media_type_grid layout, a container with one image view and one text
 * view. inflate builds the view tree and forwards it to bind. bind looks up both children and
 * constructs the object only when both are present; otherwise it throws a NullPointerException
 * naming the missing id.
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

public final class ItemMediaTypeGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cslContainer;

  @NonNull
  public final ImageView ivMediaTypeGridImage;

  @NonNull
  public final SadaTextView tvMediaTypeGridText;

  private ItemMediaTypeGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslContainer, @NonNull ImageView ivMediaTypeGridImage,
      @NonNull SadaTextView tvMediaTypeGridText) {
    this.rootView = rootView;
    this.cslContainer = cslContainer;
    this.ivMediaTypeGridImage = ivMediaTypeGridImage;
    this.tvMediaTypeGridText = tvMediaTypeGridText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaTypeGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated detached and not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaTypeGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent true with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.item_media_type_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaTypeGridBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      ConstraintLayout cslContainer = (ConstraintLayout) rootView;

      // Checked first, so if both children are missing the message names ivMediaTypeGridImage.
      id = R.id.ivMediaTypeGridImage;
      ImageView ivMediaTypeGridImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaTypeGridImage == null) {
        break missingId;
      }

      id = R.id.tvMediaTypeGridText;
      SadaTextView tvMediaTypeGridText = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaTypeGridText == null) {
        break missingId;
      }

      // rootView is cast a second time here. Both casts yield the same object, so the root field
      // and cslContainer are identical.
      return new ItemMediaTypeGridBinding((ConstraintLayout) rootView, cslContainer,
          ivMediaTypeGridImage, tvMediaTypeGridText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
