/*
 * Wraps the item_home_artist layout, whose root is a ConstraintLayout holding a LinearLayout, a
 * RecyclerView and a MusicTextView. inflate builds the view tree and hands it to bind. bind looks
 * up the three children by id and keeps them in final public fields. Callers either inflate a new
 * tree or bind one that already exists, then reach the children through the fields.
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

public final class ItemHomeArtistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llArtist;

  @NonNull
  public final RecyclerView rvArtist;

  @NonNull
  public final MusicTextView tvArtist;

  private ItemHomeArtistBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llArtist,
      @NonNull RecyclerView rvArtist, @NonNull MusicTextView tvArtist) {
    this.rootView = rootView;
    this.llArtist = llArtist;
    this.rvArtist = rvArtist;
    this.tvArtist = tvArtist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeArtistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the inflater can build layout params for the root.
    // Attaching is done separately just below, so it happens once and only when asked.
    View root = inflater.inflate(R.layout.item_home_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeArtistBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    // Lookups run in the order ll_artist, rv_artist, tv_artist and stop at the first miss. If
    // rv_artist and tv_artist are both absent, only rv_artist is reported.
    missingId: {
      id = R.id.ll_artist;
      LinearLayout llArtist = ViewBindings.findChildViewById(rootView, id);
      if (llArtist == null) {
        break missingId;
      }

      id = R.id.rv_artist;
      RecyclerView rvArtist = ViewBindings.findChildViewById(rootView, id);
      if (rvArtist == null) {
        break missingId;
      }

      id = R.id.tv_artist;
      MusicTextView tvArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvArtist == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other view type makes this cast throw
      // ClassCastException, even when all three children were found.
      return new ItemHomeArtistBinding((ConstraintLayout) rootView, llArtist, rvArtist, tvArtist);
    }
    // getResourceName gives the full name, such as com.zennefen.music:id/rv_artist, so the message
    // names the exact id that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
