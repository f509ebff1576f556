/*
 * Resolves the views of the item_home_track layout: a ConstraintLayout root with a LinearLayout, a
 * RecyclerView and a MusicTextView. inflate creates the tree, attaching it to a parent only on
 * request, and returns the result of bind. bind checks each child in turn and builds the holder
 * only when all three are present.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.MusicTextView;

public final class ItemHomeTrackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTracks;

  @NonNull
  public final RecyclerView rvTracks;

  @NonNull
  public final MusicTextView tvTracks;

  private ItemHomeTrackBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llTracks,
      @NonNull RecyclerView rvTracks, @NonNull MusicTextView tvTracks) {
    this.rootView = rootView;
    this.llTracks = llTracks;
    this.rvTracks = rvTracks;
    this.tvTracks = tvTracks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root borrows layout params from the parent but is not attached during inflation. The
    // explicit addView attaches it, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTrackBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    // The order is ll_tracks, rv_tracks, tv_tracks. A tree lacking ll_tracks fails on the first
    // lookup, whatever the other two contain.
    missingId: {
      id = R.id.ll_tracks;
      LinearLayout llTracks = ViewBindings.findChildViewById(rootView, id);
      if (llTracks == null) {
        break missingId;
      }

      id = R.id.rv_tracks;
      RecyclerView rvTracks = ViewBindings.findChildViewById(rootView, id);
      if (rvTracks == null) {
        break missingId;
      }

      id = R.id.tv_tracks;
      MusicTextView tvTracks = ViewBindings.findChildViewById(rootView, id);
      if (tvTracks == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type ends in ClassCastException at this
      // cast.
      return new ItemHomeTrackBinding((ConstraintLayout) rootView, llTracks, rvTracks, tvTracks);
    }
    // The id held at the break is the first missing child, and its full resource name is placed in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
