/*
 * Wraps the item_pic_normal layout, whose root is a FrameLayout, and exposes typed references to a
 * picture view and four upload-related child views. Both inflate overloads build the view tree and
 * end in bind, as does a caller holding an already inflated view. bind looks up every child once
 * and keeps it in a final field, so later access needs no further lookups.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.RoundedCornerImageView;

public final class ItemPicNormalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final ImageView ivCloseUpload;

  @NonNull
  public final RoundedCornerImageView ivPic;

  @NonNull
  public final ImageView ivUploadFail;

  @NonNull
  public final ImageView ivUploading;

  /**
   * Private, so instances only come from bind, where each argument has already been checked
   * against null.
   */
  private ItemPicNormalBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flProgress,
      @NonNull ImageView ivCloseUpload, @NonNull RoundedCornerImageView ivPic,
      @NonNull ImageView ivUploadFail, @NonNull ImageView ivUploading) {
    this.rootView = rootView;
    this.flProgress = flProgress;
    this.ivCloseUpload = ivCloseUpload;
    this.ivPic = ivPic;
    this.ivUploadFail = ivUploadFail;
    this.ivUploading = ivUploading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attaching is left to addView below, so the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_pic_normal, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicNormalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the first view not found. For
    // example, if iv_pic is absent, fl_progress and iv_close_upload are found, and id ends as
    // R.id.iv_pic.
    missingId: {
      id = R.id.fl_progress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.iv_close_upload;
      ImageView ivCloseUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseUpload == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      RoundedCornerImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_upload_fail;
      ImageView ivUploadFail = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadFail == null) {
        break missingId;
      }

      id = R.id.iv_uploading;
      ImageView ivUploading = ViewBindings.findChildViewById(rootView, id);
      if (ivUploading == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of another type fails here with
      // ClassCastException instead of the missing-view error.
      return new ItemPicNormalBinding((FrameLayout) rootView, flProgress, ivCloseUpload, ivPic,
          ivUploadFail, ivUploading);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
