/*
 * Binds the item_suggest layout: a ConstraintLayout root, a RoundedCornerImageView iv_bg and a
 * MusicTextView tv_genre. inflate creates the tree and bind validates it. The root is cast first
 * and also stored as constraintPlaylist, so that field and getRoot() return the same view. A
 * missing child ends in a NullPointerException that names the first absent id.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.MusicTextView;
import com.lanbetix.common.zennefen.view.RoundedCornerImageView;

public final class ItemSuggestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child view: bind assigns the root here, so changes made through this field apply to the
   * whole item.
   */
  @NonNull
  public final ConstraintLayout constraintPlaylist;

  @NonNull
  public final RoundedCornerImageView ivBg;

  @NonNull
  public final MusicTextView tvGenre;

  private ItemSuggestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintPlaylist, @NonNull RoundedCornerImageView ivBg,
      @NonNull MusicTextView tvGenre) {
    this.rootView = rootView;
    this.constraintPlaylist = constraintPlaylist;
    this.ivBg = ivBg;
    this.tvGenre = tvGenre;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the result is detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root rather than the parent. The parent
    // still provides layout params.
    View root = inflater.inflate(R.layout.item_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when both children exist.
      ConstraintLayout constraintPlaylist = (ConstraintLayout) rootView;

      id = R.id.iv_bg;
      RoundedCornerImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_genre;
      MusicTextView tvGenre = ViewBindings.findChildViewById(rootView, id);
      if (tvGenre == null) {
        break missingId;
      }

      // The same root reference is passed twice, once as rootView and once as constraintPlaylist.
      return new ItemSuggestBinding((ConstraintLayout) rootView, constraintPlaylist, ivBg, tvGenre);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
