/*
 * Holds typed references to the views of the item_artist layout, so callers do not look them up by
 * id. The inflate overloads build the view tree, attach it to a parent by hand if asked, and pass
 * the root to bind. bind casts the root, then searches it for each required child in a fixed
 * order, throwing with the resource name of the first one that is absent. The root
 * ConstraintLayout is also exposed as constraintPlaylist, so those two fields refer to one object.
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
import com.lanbetix.common.zennefen.view.CircularImageView;
import com.lanbetix.common.zennefen.view.MusicTextView;

public final class ItemArtistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns the cast root to both fields.
   */
  @NonNull
  public final ConstraintLayout constraintPlaylist;

  @NonNull
  public final CircularImageView ivArtist;

  @NonNull
  public final MusicTextView tvArtist;

  private ItemArtistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintPlaylist, @NonNull CircularImageView ivArtist,
      @NonNull MusicTextView tvArtist) {
    this.rootView = rootView;
    this.constraintPlaylist = constraintPlaylist;
    this.ivArtist = ivArtist;
    this.tvArtist = tvArtist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArtistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container against which to resolve the root element's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout's own root, which bind expects. A
    // non-null parent is still used to build layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.item_artist, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArtistBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException, not the missing-view error.
      ConstraintLayout constraintPlaylist = (ConstraintLayout) rootView;

      // The first lookup that returns null stops the search, so only that one id is reported.
      id = R.id.iv_artist;
      CircularImageView ivArtist = ViewBindings.findChildViewById(rootView, id);
      if (ivArtist == null) {
        break missingId;
      }

      id = R.id.tv_artist;
      MusicTextView tvArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvArtist == null) {
        break missingId;
      }

      return new ItemArtistBinding((ConstraintLayout) rootView, constraintPlaylist, ivArtist,
          tvArtist);
    }
    // Reached only by break. For example, if iv_artist was found but tv_artist was not, id holds
    // the tv_artist id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
