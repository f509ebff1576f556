/*
 * Binds the item_podcasts layout, a ConstraintLayout holding three numbered entries. Each entry
 * has its own container, cover image, play-state view, two tag images, author text and name text.
 * inflate creates the tree and passes it to bind. bind resolves 21 child ids in a fixed order,
 * grouped by kind and then by number 1 to 3, and stops at the first absent one with a
 * NullPointerException naming it. Fields sharing a suffix, such as ivCover2, tagMv2 and tvName2,
 * sit in the same entry; constraintPlaylist is the root itself, not a child.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.zennefen.music.view.PlayStateView;
import com.lanbetix.common.zennefen.view.MusicTextView;
import com.lanbetix.common.zennefen.view.RoundedCornerImageView;

public final class ItemPodcastsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Containers of the three entries; the digit links each one to the cover, tags and texts
   * carrying the same digit.
   */
  @NonNull
  public final ConstraintLayout constraintItem1;

  @NonNull
  public final ConstraintLayout constraintItem2;

  @NonNull
  public final ConstraintLayout constraintItem3;

  /**
   * Same object as rootView, filled by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout constraintPlaylist;

  @NonNull
  public final RoundedCornerImageView ivCover1;

  @NonNull
  public final RoundedCornerImageView ivCover2;

  @NonNull
  public final RoundedCornerImageView ivCover3;

  /**
   * One play-state view per entry, indexed like the covers.
   */
  @NonNull
  public final PlayStateView playState1;

  @NonNull
  public final PlayStateView playState2;

  @NonNull
  public final PlayStateView playState3;

  /**
   * Two tag images per entry, the mv and top series, each indexed 1 to 3.
   */
  @NonNull
  public final ImageView tagMv1;

  @NonNull
  public final ImageView tagMv2;

  @NonNull
  public final ImageView tagMv3;

  @NonNull
  public final ImageView tagTop1;

  @NonNull
  public final ImageView tagTop2;

  @NonNull
  public final ImageView tagTop3;

  /**
   * Author and name texts for the entries, again paired by their trailing digit.
   */
  @NonNull
  public final MusicTextView tvAuthor1;

  @NonNull
  public final MusicTextView tvAuthor2;

  @NonNull
  public final MusicTextView tvAuthor3;

  @NonNull
  public final MusicTextView tvName1;

  @NonNull
  public final MusicTextView tvName2;

  @NonNull
  public final MusicTextView tvName3;

  /**
   * Private, so every instance comes from bind, and each argument is a view that bind has already
   * found.
   */
  private ItemPodcastsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintItem1, @NonNull ConstraintLayout constraintItem2,
      @NonNull ConstraintLayout constraintItem3, @NonNull ConstraintLayout constraintPlaylist,
      @NonNull RoundedCornerImageView ivCover1, @NonNull RoundedCornerImageView ivCover2,
      @NonNull RoundedCornerImageView ivCover3, @NonNull PlayStateView playState1,
      @NonNull PlayStateView playState2, @NonNull PlayStateView playState3,
      @NonNull ImageView tagMv1, @NonNull ImageView tagMv2, @NonNull ImageView tagMv3,
      @NonNull ImageView tagTop1, @NonNull ImageView tagTop2, @NonNull ImageView tagTop3,
      @NonNull MusicTextView tvAuthor1, @NonNull MusicTextView tvAuthor2,
      @NonNull MusicTextView tvAuthor3, @NonNull MusicTextView tvName1,
      @NonNull MusicTextView tvName2, @NonNull MusicTextView tvName3) {
    this.rootView = rootView;
    this.constraintItem1 = constraintItem1;
    this.constraintItem2 = constraintItem2;
    this.constraintItem3 = constraintItem3;
    this.constraintPlaylist = constraintPlaylist;
    this.ivCover1 = ivCover1;
    this.ivCover2 = ivCover2;
    this.ivCover3 = ivCover3;
    this.playState1 = playState1;
    this.playState2 = playState2;
    this.playState3 = playState3;
    this.tagMv1 = tagMv1;
    this.tagMv2 = tagMv2;
    this.tagMv3 = tagMv3;
    this.tagTop1 = tagTop1;
    this.tagTop2 = tagTop2;
    this.tagTop3 = tagTop3;
    this.tvAuthor1 = tvAuthor1;
    this.tvAuthor2 = tvAuthor2;
    this.tvAuthor3 = tvAuthor3;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPodcastsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no container to derive the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPodcastsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it. Attaching is kept out of
    // the inflater, so bind receives the layout's own root.
    View root = inflater.inflate(R.layout.item_podcasts, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPodcastsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so a break leaves it at the first child not found. For
    // example, if tag_mv_2 is missing, ten earlier lookups succeed (three containers, three
    // covers, three play states and tag_mv_1), and id ends as R.id.tag_mv_2.
    missingId: {
      id = R.id.constraint_item_1;
      ConstraintLayout constraintItem1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintItem1 == null) {
        break missingId;
      }

      id = R.id.constraint_item_2;
      ConstraintLayout constraintItem2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintItem2 == null) {
        break missingId;
      }

      id = R.id.constraint_item_3;
      ConstraintLayout constraintItem3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintItem3 == null) {
        break missingId;
      }

      // The root is cast between the container lookups and the cover lookups without touching id.
      // A root of another type throws ClassCastException here, not the missing-view exception.
      ConstraintLayout constraintPlaylist = (ConstraintLayout) rootView;

      id = R.id.iv_cover_1;
      RoundedCornerImageView ivCover1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCover1 == null) {
        break missingId;
      }

      id = R.id.iv_cover_2;
      RoundedCornerImageView ivCover2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCover2 == null) {
        break missingId;
      }

      id = R.id.iv_cover_3;
      RoundedCornerImageView ivCover3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCover3 == null) {
        break missingId;
      }

      id = R.id.play_state_1;
      PlayStateView playState1 = ViewBindings.findChildViewById(rootView, id);
      if (playState1 == null) {
        break missingId;
      }

      id = R.id.play_state_2;
      PlayStateView playState2 = ViewBindings.findChildViewById(rootView, id);
      if (playState2 == null) {
        break missingId;
      }

      id = R.id.play_state_3;
      PlayStateView playState3 = ViewBindings.findChildViewById(rootView, id);
      if (playState3 == null) {
        break missingId;
      }

      id = R.id.tag_mv_1;
      ImageView tagMv1 = ViewBindings.findChildViewById(rootView, id);
      if (tagMv1 == null) {
        break missingId;
      }

      id = R.id.tag_mv_2;
      ImageView tagMv2 = ViewBindings.findChildViewById(rootView, id);
      if (tagMv2 == null) {
        break missingId;
      }

      id = R.id.tag_mv_3;
      ImageView tagMv3 = ViewBindings.findChildViewById(rootView, id);
      if (tagMv3 == null) {
        break missingId;
      }

      id = R.id.tag_top_1;
      ImageView tagTop1 = ViewBindings.findChildViewById(rootView, id);
      if (tagTop1 == null) {
        break missingId;
      }

      id = R.id.tag_top_2;
      ImageView tagTop2 = ViewBindings.findChildViewById(rootView, id);
      if (tagTop2 == null) {
        break missingId;
      }

      id = R.id.tag_top_3;
      ImageView tagTop3 = ViewBindings.findChildViewById(rootView, id);
      if (tagTop3 == null) {
        break missingId;
      }

      id = R.id.tv_author_1;
      MusicTextView tvAuthor1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor1 == null) {
        break missingId;
      }

      id = R.id.tv_author_2;
      MusicTextView tvAuthor2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor2 == null) {
        break missingId;
      }

      id = R.id.tv_author_3;
      MusicTextView tvAuthor3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor3 == null) {
        break missingId;
      }

      id = R.id.tv_name_1;
      MusicTextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name_2;
      MusicTextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_name_3;
      MusicTextView tvName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvName3 == null) {
        break missingId;
      }

      // rootView is cast once more for the private root field, so rootView and constraintPlaylist
      // end as the same reference.
      return new ItemPodcastsBinding((ConstraintLayout) rootView, constraintItem1, constraintItem2,
          constraintItem3, constraintPlaylist, ivCover1, ivCover2, ivCover3, playState1, playState2,
          playState3, tagMv1, tagMv2, tagMv3, tagTop1, tagTop2, tagTop3, tvAuthor1, tvAuthor2,
          tvAuthor3, tvName1, tvName2, tvName3);
    }
    // getResourceName turns the stored numeric id into its resource name, so the message points at
    // the exact absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
