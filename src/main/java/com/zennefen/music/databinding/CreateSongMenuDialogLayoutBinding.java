/*
 * Binds the create_song_menu_dialog_layout tree: a ConstraintLayout root with three image views,
 * an edit field and three text views, each exposed as a non-null field. inflate produces the tree
 * and hands it to bind, which is also usable on a tree the caller already holds. bind checks the
 * seven ids one after another, and the first that is not found aborts construction with an
 * exception naming it.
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
import com.lanbetix.common.zennefen.view.MusicEditText;
import com.lanbetix.common.zennefen.view.MusicTextView;
import com.lanbetix.common.zennefen.view.RoundedCornerImageView;

public final class CreateSongMenuDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final RoundedCornerImageView imgContent;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final MusicEditText meContent;

  @NonNull
  public final MusicTextView mtCount;

  @NonNull
  public final MusicTextView mtSure;

  @NonNull
  public final MusicTextView musicTextView;

  private CreateSongMenuDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClear, @NonNull RoundedCornerImageView imgContent,
      @NonNull ImageView imgMore, @NonNull MusicEditText meContent, @NonNull MusicTextView mtCount,
      @NonNull MusicTextView mtSure, @NonNull MusicTextView musicTextView) {
    this.rootView = rootView;
    this.imgClear = imgClear;
    this.imgContent = imgContent;
    this.imgMore = imgMore;
    this.meContent = meContent;
    this.mtCount = mtCount;
    this.mtSure = mtSure;
    this.musicTextView = musicTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateSongMenuDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateSongMenuDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the root take the parent's layout params while the
    // boolean below decides whether it is added.
    View root = inflater.inflate(R.layout.create_song_menu_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateSongMenuDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run from img_clear to musicTextView; because each assigns id first, a break
    // leaves id pointing at the missing view, for example id/me_content when the three image views
    // exist but the edit field does not.
    missingId: {
      id = R.id.img_clear;
      ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.img_content;
      RoundedCornerImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.me_content;
      MusicEditText meContent = ViewBindings.findChildViewById(rootView, id);
      if (meContent == null) {
        break missingId;
      }

      id = R.id.mt_count;
      MusicTextView mtCount = ViewBindings.findChildViewById(rootView, id);
      if (mtCount == null) {
        break missingId;
      }

      id = R.id.mt_sure;
      MusicTextView mtSure = ViewBindings.findChildViewById(rootView, id);
      if (mtSure == null) {
        break missingId;
      }

      id = R.id.musicTextView;
      MusicTextView musicTextView = ViewBindings.findChildViewById(rootView, id);
      if (musicTextView == null) {
        break missingId;
      }

      // All seven children are found by this point; the root itself is cast to ConstraintLayout
      // and throws ClassCastException if it is another type.
      return new CreateSongMenuDialogLayoutBinding((ConstraintLayout) rootView, imgClear, imgContent,
          imgMore, meContent, mtCount, mtSure, musicTextView);
    }
    // getResourceName turns the failed int id into its full resource name so the message shows the
    // view's id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
