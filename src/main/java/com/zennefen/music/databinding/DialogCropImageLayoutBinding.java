/*
 * Binds the dialog_crop_image_layout tree, a ConstraintLayout root holding a CropImageView, two
 * MusicTextView children, an ImageView and a ShadowLayout. inflate builds the tree and passes it
 * to bind; bind looks up five children in order, takes llCrop from the root itself, and throws
 * with the name of the first id it cannot find.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.zennefen.music.view.CropImageView;
import com.lihang.ShadowLayout;
import com.lanbetix.common.zennefen.view.MusicTextView;

public final class DialogCropImageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CropImageView cropImage;

  @NonNull
  public final MusicTextView ivCancelCrop;

  @NonNull
  public final MusicTextView ivCrop;

  @NonNull
  public final ImageView ivRevert;

  @NonNull
  public final ConstraintLayout llCrop;

  @NonNull
  public final ShadowLayout shadowLayout;

  private DialogCropImageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CropImageView cropImage, @NonNull MusicTextView ivCancelCrop,
      @NonNull MusicTextView ivCrop, @NonNull ImageView ivRevert,
      @NonNull ConstraintLayout llCrop, @NonNull ShadowLayout shadowLayout) {
    this.rootView = rootView;
    this.cropImage = cropImage;
    this.ivCancelCrop = ivCancelCrop;
    this.ivCrop = ivCrop;
    this.ivRevert = ivRevert;
    this.llCrop = llCrop;
    this.shadowLayout = shadowLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCropImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCropImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_crop_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCropImageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so leaving the block early keeps the id of the
    // missing view; if iv_revert is absent the message names iv_revert and shadowLayout is never
    // searched.
    missingId: {
      id = R.id.crop_image;
      CropImageView cropImage = ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }

      id = R.id.iv_cancel_crop;
      MusicTextView ivCancelCrop = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelCrop == null) {
        break missingId;
      }

      id = R.id.iv_crop;
      MusicTextView ivCrop = ViewBindings.findChildViewById(rootView, id);
      if (ivCrop == null) {
        break missingId;
      }

      id = R.id.iv_revert;
      ImageView ivRevert = ViewBindings.findChildViewById(rootView, id);
      if (ivRevert == null) {
        break missingId;
      }

      // llCrop is the root view, not a child found by id, so it and getRoot return the same object
      // and no lookup can fail for it.
      ConstraintLayout llCrop = (ConstraintLayout) rootView;

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      // Both the rootView and llCrop arguments are that same root, cast unchecked to
      // ConstraintLayout.
      return new DialogCropImageLayoutBinding((ConstraintLayout) rootView, cropImage, ivCancelCrop,
          ivCrop, ivRevert, llCrop, shadowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
