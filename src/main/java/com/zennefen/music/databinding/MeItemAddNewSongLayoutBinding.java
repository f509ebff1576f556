/*
 * Binds the add-new-song item layout, a RelativeLayout root with one rounded image child. bind
 * looks up only the image and reuses the root itself as relAdd, so the header image is the only
 * view that can be reported missing.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.RoundedCornerImageView;

public final class MeItemAddNewSongLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedCornerImageView imgHeader;

  @NonNull
  public final RelativeLayout relAdd;

  private MeItemAddNewSongLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedCornerImageView imgHeader, @NonNull RelativeLayout relAdd) {
    this.rootView = rootView;
    this.imgHeader = imgHeader;
    this.relAdd = relAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeItemAddNewSongLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeItemAddNewSongLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent contributes layout parameters; when attachToParent
    // is true the parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.me_item_add_new_song_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeItemAddNewSongLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_header;
      // findChildViewById searches the root's descendants, not the root itself, so the image may
      // sit at any depth below it.
      RoundedCornerImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      // relAdd is not looked up: it is the same RelativeLayout object as rootView, so both fields
      // refer to one view, and the cast throws ClassCastException if the root is another type.
      RelativeLayout relAdd = (RelativeLayout) rootView;

      return new MeItemAddNewSongLayoutBinding((RelativeLayout) rootView, imgHeader, relAdd);
    }
    // Reached only when the header image is absent, so here id always equals R.id.img_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
