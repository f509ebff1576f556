/*
 * Holds the views of the item_home_popular layout: a ConstraintLayout root with a LinearLayout, a
 * RecyclerView and a MusicTextView inside. The flow runs from inflate, which builds and optionally
 * attaches the tree, to bind, which resolves the children by id. bind fails fast with a
 * NullPointerException naming the first absent child.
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

public final class ItemHomePopularBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llPlaylist;

  @NonNull
  public final RecyclerView rvPopular;

  @NonNull
  public final MusicTextView tvPlaylist;

  private ItemHomePopularBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llPlaylist, @NonNull RecyclerView rvPopular,
      @NonNull MusicTextView tvPlaylist) {
    this.rootView = rootView;
    this.llPlaylist = llPlaylist;
    this.rvPopular = rvPopular;
    this.tvPlaylist = tvPlaylist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePopularBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating a detached root with no parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the root is added at most once, by the explicit addView
    // that follows. The parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_home_popular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePopularBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    // Search order is ll_playlist, then rv_popular, then tv_playlist. A layout lacking only
    // tv_playlist gets through the first two lookups and breaks out on the third.
    missingId: {
      id = R.id.ll_playlist;
      LinearLayout llPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (llPlaylist == null) {
        break missingId;
      }

      id = R.id.rv_popular;
      RecyclerView rvPopular = ViewBindings.findChildViewById(rootView, id);
      if (rvPopular == null) {
        break missingId;
      }

      id = R.id.tv_playlist;
      MusicTextView tvPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaylist == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new ItemHomePopularBinding((ConstraintLayout) rootView, llPlaylist, rvPopular,
          tvPlaylist);
    }
    // The full resource name, for example com.zennefen.music:id/rv_popular, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
