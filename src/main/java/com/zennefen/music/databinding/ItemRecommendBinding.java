/*
 * Binds the item_recommend layout. It inflates the layout or wraps a root that is already
 * inflated, then looks up three required children by id and keeps them, with the root, in final
 * public fields. Both inflate overloads end in bind, and the constructor is private, so outside
 * code can only get an instance through bind's checks. The root must be a ConstraintLayout, and
 * constraintPlaylist holds that same root object rather than a child.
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

public final class ItemRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintPlaylist;

  @NonNull
  public final RoundedCornerImageView ivCover;

  @NonNull
  public final MusicTextView tvAuthor;

  @NonNull
  public final MusicTextView tvName;

  private ItemRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintPlaylist, @NonNull RoundedCornerImageView ivCover,
      @NonNull MusicTextView tvAuthor, @NonNull MusicTextView tvName) {
    this.rootView = rootView;
    this.constraintPlaylist = constraintPlaylist;
    this.ivCover = ivCover;
    this.tvAuthor = tvAuthor;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand means the parent still supplies layout params during
    // inflation, while inflate returns the item root instead of the parent, which is what bind
    // needs. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root itself is exposed as constraintPlaylist. A root of any other type throws
      // ClassCastException here, before any child is checked.
      ConstraintLayout constraintPlaylist = (ConstraintLayout) rootView;

      id = R.id.iv_cover;
      // findChildViewById is generic, so the cast to RoundedCornerImageView happens at this
      // assignment. A view with this id but another class throws ClassCastException instead of
      // being reported as missing.
      RoundedCornerImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_author;
      MusicTextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MusicTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemRecommendBinding((ConstraintLayout) rootView, constraintPlaylist, ivCover,
          tvAuthor, tvName);
    }
    // If tv_author is absent, id still holds R.id.tv_author and its resource name appears in the
    // message. iv_cover is checked first, so it is the one named when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
