/*
 * Binds the item_track layout: a ConstraintLayout root with nine required children. They are a
 * FrameLayout, three plain image views, a RoundedCornerImageView, a LinearLayout, a
 * MediaPlayerView and two MusicTextViews. inflate produces the tree and bind resolves the children
 * in a fixed order. Callers therefore get either a binding with every field set or a
 * NullPointerException naming the first missing id. The root is also exposed as
 * constraintPlaylist, so that field, rootView and getRoot() all refer to one view.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.media.core.view.widget.MediaPlayerView;
import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.MusicTextView;
import com.lanbetix.common.zennefen.view.RoundedCornerImageView;

public final class ItemTrackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, not a child; bind assigns the cast root here.
   */
  @NonNull
  public final ConstraintLayout constraintPlaylist;

  @NonNull
  public final FrameLayout framePlay;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RoundedCornerImageView ivTrack;

  @NonNull
  public final LinearLayout lineContent;

  /**
   * The view with id player must be a MediaPlayerView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final MediaPlayerView player;

  @NonNull
  public final ImageView tagMv;

  @NonNull
  public final MusicTextView tvAuthor;

  @NonNull
  public final MusicTextView tvName;

  private ItemTrackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintPlaylist, @NonNull FrameLayout framePlay,
      @NonNull ImageView ivMute, @NonNull ImageView ivPlay,
      @NonNull RoundedCornerImageView ivTrack, @NonNull LinearLayout lineContent,
      @NonNull MediaPlayerView player, @NonNull ImageView tagMv, @NonNull MusicTextView tvAuthor,
      @NonNull MusicTextView tvName) {
    this.rootView = rootView;
    this.constraintPlaylist = constraintPlaylist;
    this.framePlay = framePlay;
    this.ivMute = ivMute;
    this.ivPlay = ivPlay;
    this.ivTrack = ivTrack;
    this.lineContent = lineContent;
    this.player = player;
    this.tagMv = tagMv;
    this.tvAuthor = tvAuthor;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the result is detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root for bind. The parent still supplies
    // layout params, and attaching happens on the next line if requested.
    View root = inflater.inflate(R.layout.item_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root cast happens before any child lookup, so a wrong root type fails with
      // ClassCastException rather than a missing-id error.
      ConstraintLayout constraintPlaylist = (ConstraintLayout) rootView;

      // The order of checks decides the message. With iv_play and tv_name both absent, the block
      // is left at iv_play and only that name is reported.
      id = R.id.frame_play;
      FrameLayout framePlay = ViewBindings.findChildViewById(rootView, id);
      if (framePlay == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_track;
      RoundedCornerImageView ivTrack = ViewBindings.findChildViewById(rootView, id);
      if (ivTrack == null) {
        break missingId;
      }

      id = R.id.line_content;
      LinearLayout lineContent = ViewBindings.findChildViewById(rootView, id);
      if (lineContent == null) {
        break missingId;
      }

      id = R.id.player;
      MediaPlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.tag_mv;
      ImageView tagMv = ViewBindings.findChildViewById(rootView, id);
      if (tagMv == null) {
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

      // Reached only after all nine lookups succeed. The first two arguments are the same root
      // object.
      return new ItemTrackBinding((ConstraintLayout) rootView, constraintPlaylist, framePlay, ivMute,
          ivPlay, ivTrack, lineContent, player, tagMv, tvAuthor, tvName);
    }
    // getResourceName gives the package:type/entry form of the id saved before the break. For
    // example, if the player lookup failed, the message carries the name for R.id.player.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
