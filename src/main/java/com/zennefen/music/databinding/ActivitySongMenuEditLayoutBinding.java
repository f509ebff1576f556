/*
 * Wraps the activity_song_menu_edit_layout layout, holding its ConstraintLayout root and twelve
 * child views, one of them typed only as a plain View. inflate builds the tree and hands it to
 * bind, which resolves each child by ID in declaration order and creates the instance only if all
 * twelve are found. If any is absent, lookups stop at that view and a NullPointerException
 * carrying its resource name is thrown, so a returned instance has every field set.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ActivitySongMenuEditLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consTitle;

  @NonNull
  public final FrameLayout frameHeader;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final RoundedCornerImageView imgCover;

  @NonNull
  public final ImageView imgSure;

  @NonNull
  public final MusicEditText meName;

  @NonNull
  public final MusicTextView mtCount;

  @NonNull
  public final MusicEditText mtDesc;

  @NonNull
  public final MusicTextView mtDescCount;

  @NonNull
  public final MusicTextView mtTitle;

  @NonNull
  public final View viewBg;

  /**
   * Private; bind calls it only after twelve successful lookups, so no field can be null.
   */
  private ActivitySongMenuEditLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consTitle, @NonNull FrameLayout frameHeader,
      @NonNull ImageView imgBack, @NonNull ImageView imgClear,
      @NonNull RoundedCornerImageView imgCover, @NonNull ImageView imgSure,
      @NonNull MusicEditText meName, @NonNull MusicTextView mtCount, @NonNull MusicEditText mtDesc,
      @NonNull MusicTextView mtDescCount, @NonNull MusicTextView mtTitle, @NonNull View viewBg) {
    this.rootView = rootView;
    this.consTitle = consTitle;
    this.frameHeader = frameHeader;
    this.imgBack = imgBack;
    this.imgClear = imgClear;
    this.imgCover = imgCover;
    this.imgSure = imgSure;
    this.meName = meName;
    this.mtCount = mtCount;
    this.mtDesc = mtDesc;
    this.mtDescCount = mtDescCount;
    this.mtTitle = mtTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivitySongMenuEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySongMenuEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching the root; the parent, if any, still decides the root's
    // layout parameters before the manual addView.
    View root = inflater.inflate(R.layout.activity_song_menu_edit_layout, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySongMenuEditLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block early with id holding the first view that could not be found.
    int id;
    missingId: {
      // Each step stores the ID first and then looks up the view, so a break carries the right ID
      // out of the block; for example, if me_name is missing, the six earlier lookups pass and id
      // is left as R.id.me_name.
      id = R.id.cons_title;
      ConstraintLayout consTitle = ViewBindings.findChildViewById(rootView, id);
      if (consTitle == null) {
        break missingId;
      }

      id = R.id.frame_header;
      FrameLayout frameHeader = ViewBindings.findChildViewById(rootView, id);
      if (frameHeader == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_clear;
      ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.img_cover;
      RoundedCornerImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_sure;
      ImageView imgSure = ViewBindings.findChildViewById(rootView, id);
      if (imgSure == null) {
        break missingId;
      }

      id = R.id.me_name;
      MusicEditText meName = ViewBindings.findChildViewById(rootView, id);
      if (meName == null) {
        break missingId;
      }

      id = R.id.mt_count;
      MusicTextView mtCount = ViewBindings.findChildViewById(rootView, id);
      if (mtCount == null) {
        break missingId;
      }

      id = R.id.mt_desc;
      MusicEditText mtDesc = ViewBindings.findChildViewById(rootView, id);
      if (mtDesc == null) {
        break missingId;
      }

      id = R.id.mt_desc_count;
      MusicTextView mtDescCount = ViewBindings.findChildViewById(rootView, id);
      if (mtDescCount == null) {
        break missingId;
      }

      id = R.id.mt_title;
      MusicTextView mtTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another type fails with
      // ClassCastException even after every child was found.
      return new ActivitySongMenuEditLayoutBinding((ConstraintLayout) rootView, consTitle,
          frameHeader, imgBack, imgClear, imgCover, imgSure, meName, mtCount, mtDesc, mtDescCount,
          mtTitle, viewBg);
    }
    // getResourceName gives the full package:type/entry form of the first missing ID for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
