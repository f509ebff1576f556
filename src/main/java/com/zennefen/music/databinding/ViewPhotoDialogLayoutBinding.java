/*
 * Gives typed access to the two text-view children of the view_photo_dialog_layout resource, whose
 * root is a LinearLayout. Both inflate overloads delegate to bind, which finds each child by id
 * and throws on the first one missing. A returned binding therefore has both fields set.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.MusicTextView;

public final class ViewPhotoDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MusicTextView tvAlbum;

  @NonNull
  public final MusicTextView tvTakePhoto;

  private ViewPhotoDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MusicTextView tvAlbum, @NonNull MusicTextView tvTakePhoto) {
    this.rootView = rootView;
    this.tvAlbum = tvAlbum;
    this.tvTakePhoto = tvTakePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhotoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes out of any layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhotoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching is done below and needs a non-null
    // parent if attachToParent is true.
    View root = inflater.inflate(R.layout.view_photo_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhotoDialogLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report that child's id.
    int id;
    // tv_album is checked before tv_take_photo, so if both are absent the message names tv_album.
    missingId: {
      id = R.id.tv_album;
      MusicTextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_take_photo;
      MusicTextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new ViewPhotoDialogLayoutBinding((LinearLayout) rootView, tvAlbum, tvTakePhoto);
    }
    // id holds the id that was not found, and getResourceName turns it into its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
