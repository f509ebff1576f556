/*
 * Holds typed references to the add_music_to_menu_dialog_layout views: a ConstraintLayout root,
 * two MusicTextView children and a RecyclerView. Both inflate overloads end in bind, which can
 * also wrap a view tree the caller already has, so every public field is set to a found view once
 * an instance exists.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.MusicTextView;

public final class AddMusicToMenuDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MusicTextView mtAddToMenu;

  @NonNull
  public final MusicTextView mtMulti;

  @NonNull
  public final RecyclerView recycle;

  private AddMusicToMenuDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MusicTextView mtAddToMenu, @NonNull MusicTextView mtMulti,
      @NonNull RecyclerView recycle) {
    this.rootView = rootView;
    this.mtAddToMenu = mtAddToMenu;
    this.mtMulti = mtMulti;
    this.recycle = recycle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddMusicToMenuDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddMusicToMenuDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, while attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.add_music_to_menu_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddMusicToMenuDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so breaking out leaves id naming the first absent
    // view; if mt_add_to_menu is found but mt_multi is not, the message ends in id/mt_multi.
    missingId: {
      id = R.id.mt_add_to_menu;
      MusicTextView mtAddToMenu = ViewBindings.findChildViewById(rootView, id);
      if (mtAddToMenu == null) {
        break missingId;
      }

      id = R.id.mt_multi;
      MusicTextView mtMulti = ViewBindings.findChildViewById(rootView, id);
      if (mtMulti == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new AddMusicToMenuDialogLayoutBinding((ConstraintLayout) rootView, mtAddToMenu,
          mtMulti, recycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
