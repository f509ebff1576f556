/*
 * Inflates song_edit_dialog_layout and binds its ConstraintLayout root plus eight required
 * children to public final fields. inflate builds the tree, optionally attaches it to a parent,
 * then hands it to bind; bind can also be called on a tree inflated elsewhere. Each child is
 * looked up in declaration order, and the first absent one aborts binding with a
 * NullPointerException naming its ID.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.MusicTextView;
import com.lanbetix.common.zennefen.view.RoundedCornerImageView;

public final class SongEditDialogLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; no public field aliases it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameHeader;

  @NonNull
  public final RoundedCornerImageView imgHeader;

  @NonNull
  public final MusicTextView mtDelete;

  @NonNull
  public final MusicTextView mtEdit;

  @NonNull
  public final MusicTextView mtName;

  @NonNull
  public final MusicTextView mtNum;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final View viewBg;

  private SongEditDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameHeader, @NonNull RoundedCornerImageView imgHeader,
      @NonNull MusicTextView mtDelete, @NonNull MusicTextView mtEdit,
      @NonNull MusicTextView mtName, @NonNull MusicTextView mtNum,
      @NonNull RelativeLayout relTop, @NonNull View viewBg) {
    this.rootView = rootView;
    this.frameHeader = frameHeader;
    this.imgHeader = imgHeader;
    this.mtDelete = mtDelete;
    this.mtEdit = mtEdit;
    this.mtName = mtName;
    this.mtNum = mtNum;
    this.relTop = relTop;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SongEditDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_* attributes get no container to build params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SongEditDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent, so root is always the inflated
    // ConstraintLayout. With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.song_edit_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongEditDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run frame_header, img_header, mt_delete, mt_edit, mt_name, mt_num, rel_top,
      // view_bg. With both mt_edit and view_bg missing, binding stops at mt_edit and only that ID
      // is reported.
      id = R.id.frame_header;
      FrameLayout frameHeader = ViewBindings.findChildViewById(rootView, id);
      if (frameHeader == null) {
        break missingId;
      }

      id = R.id.img_header;
      RoundedCornerImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.mt_delete;
      MusicTextView mtDelete = ViewBindings.findChildViewById(rootView, id);
      if (mtDelete == null) {
        break missingId;
      }

      id = R.id.mt_edit;
      MusicTextView mtEdit = ViewBindings.findChildViewById(rootView, id);
      if (mtEdit == null) {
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

      id = R.id.rel_top;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // viewBg is typed as plain View, so any view type with ID view_bg satisfies it.
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root cast happens only after all eight lookups succeed, so a wrong root type surfaces
      // as ClassCastException only when every child is present.
      return new SongEditDialogLayoutBinding((ConstraintLayout) rootView, frameHeader, imgHeader,
          mtDelete, mtEdit, mtName, mtNum, relTop, viewBg);
    }
    // id still holds the ID of the failed lookup. getResourceName turns it into a full name, such
    // as one ending in id/view_bg, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
