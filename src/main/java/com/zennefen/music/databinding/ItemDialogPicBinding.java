/*
 * Wraps the item_dialog_pic layout, whose root is a RoundedCornerImageView exposed both by getRoot
 * and as ivFull. inflate creates the view, adds it to the parent when asked, and passes it to
 * bind. bind checks for null and casts, with no child lookup, so the binding cannot fail for a
 * missing child.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.RoundedCornerImageView;

public final class ItemDialogPicBinding implements ViewBinding {
  @NonNull
  private final RoundedCornerImageView rootView;

  /**
   * Same instance as rootView; bind passes the one cast root for both.
   */
  @NonNull
  public final RoundedCornerImageView ivFull;

  private ItemDialogPicBinding(@NonNull RoundedCornerImageView rootView,
      @NonNull RoundedCornerImageView ivFull) {
    this.rootView = rootView;
    this.ivFull = ivFull;
  }

  @Override
  @NonNull
  public RoundedCornerImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so it returns the image view itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_dialog_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogPicBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is any other view type.
    RoundedCornerImageView ivFull = (RoundedCornerImageView) rootView;

    return new ItemDialogPicBinding((RoundedCornerImageView) rootView, ivFull);
  }
}
