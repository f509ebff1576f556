/*
 * Binds dialog__multi_item_song_list_layout, a RelativeLayout root with a check image, a
 * RoundedCornerImageView and two MusicTextView children. inflate hands the new tree to bind, which
 * looks up the four children in a fixed order and throws naming the first missing one; relItem is
 * the root itself rather than a looked-up child.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.MusicTextView;
import com.lanbetix.common.zennefen.view.RoundedCornerImageView;

public final class DialogMultiItemSongListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final RoundedCornerImageView imgHeader;

  @NonNull
  public final MusicTextView mtName;

  @NonNull
  public final MusicTextView mtNum;

  @NonNull
  public final RelativeLayout relItem;

  private DialogMultiItemSongListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCheck, @NonNull RoundedCornerImageView imgHeader,
      @NonNull MusicTextView mtName, @NonNull MusicTextView mtNum,
      @NonNull RelativeLayout relItem) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.imgHeader = imgHeader;
    this.mtName = mtName;
    this.mtNum = mtNum;
    this.relItem = relItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultiItemSongListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultiItemSongListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog__multi_item_song_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiItemSongListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The order is img_check, img_header, mt_name, mt_num, and id is set before each search, so a
    // break reports the first absent one; with both images present and mt_name missing, the
    // message names mt_name.
    missingId: {
      id = R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.img_header;
      RoundedCornerImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.mt_name;
      MusicTextView mtName = ViewBindings.findChildViewById(rootView, id);
      if (mtName == null) {
        break missingId;
      }

      id = R.id.mt_num;
      MusicTextView mtNum = ViewBindings.findChildViewById(rootView, id);
      if (mtNum == null) {
        break missingId;
      }

      // No lookup is needed for relItem because it is the root view; it cannot be missing, only
      // fail the cast if the root is not a RelativeLayout.
      RelativeLayout relItem = (RelativeLayout) rootView;

      // rootView and relItem both receive the root, so the field and getRoot return the same
      // object.
      return new DialogMultiItemSongListLayoutBinding((RelativeLayout) rootView, imgCheck, imgHeader,
          mtName, mtNum, relItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
