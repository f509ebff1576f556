/*
 * Binds the item_play_list_music_layout row, whose root is a SwipeMenuLayout, to typed fields for
 * its text views, images, play-state view and content container. The two inflate overloads create
 * the view tree and hand it to bind. bind finds each child by id in a fixed order and fails at
 * once with the resource name of the first child it cannot find. Both getRoot and itemRoot refer
 * to the root itself, so either gives the swipe layout.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.zennefen.music.view.PlayStateView;
import com.lanbetix.common.zennefen.view.MusicTextView;
import com.lanbetix.common.zennefen.view.RoundedCornerImageView;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;

public final class ItemPlayListMusicLayoutBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final MusicTextView brMusicName;

  @NonNull
  public final MusicTextView brPersonName;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final FrameLayout frameMore;

  @NonNull
  public final ImageView imgCharge;

  @NonNull
  public final RoundedCornerImageView imgHead;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgMv;

  @NonNull
  public final ImageView imgTag;

  /**
   * Same object as rootView; no child is looked up for it.
   */
  @NonNull
  public final SwipeMenuLayout itemRoot;

  @NonNull
  public final PlayStateView playState;

  @NonNull
  public final MusicTextView rightView;

  /**
   * Private, so fields are only set from bind after every lookup has returned a view.
   */
  private ItemPlayListMusicLayoutBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull MusicTextView brMusicName, @NonNull MusicTextView brPersonName,
      @NonNull RelativeLayout contentView, @NonNull FrameLayout frameMore,
      @NonNull ImageView imgCharge, @NonNull RoundedCornerImageView imgHead,
      @NonNull ImageView imgMore, @NonNull ImageView imgMv, @NonNull ImageView imgTag,
      @NonNull SwipeMenuLayout itemRoot, @NonNull PlayStateView playState,
      @NonNull MusicTextView rightView) {
    this.rootView = rootView;
    this.brMusicName = brMusicName;
    this.brPersonName = brPersonName;
    this.contentView = contentView;
    this.frameMore = frameMore;
    this.imgCharge = imgCharge;
    this.imgHead = imgHead;
    this.imgMore = imgMore;
    this.imgMv = imgMv;
    this.imgTag = imgTag;
    this.itemRoot = itemRoot;
    this.playState = playState;
    this.rightView = rightView;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayListMusicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayListMusicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately below, so the
    // value handed to bind is the row root rather than the parent.
    View root = inflater.inflate(R.layout.item_play_list_music_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayListMusicLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so on a break id names the first absent child. For
    // example, if content_view is missing, br_music_name and br_person_name are found first, and
    // id ends as R.id.content_view.
    missingId: {
      id = R.id.br_music_name;
      MusicTextView brMusicName = ViewBindings.findChildViewById(rootView, id);
      if (brMusicName == null) {
        break missingId;
      }

      id = R.id.br_person_name;
      MusicTextView brPersonName = ViewBindings.findChildViewById(rootView, id);
      if (brPersonName == null) {
        break missingId;
      }

      id = R.id.content_view;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.frame_more;
      FrameLayout frameMore = ViewBindings.findChildViewById(rootView, id);
      if (frameMore == null) {
        break missingId;
      }

      id = R.id.img_charge;
      ImageView imgCharge = ViewBindings.findChildViewById(rootView, id);
      if (imgCharge == null) {
        break missingId;
      }

      id = R.id.img_head;
      RoundedCornerImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_mv;
      ImageView imgMv = ViewBindings.findChildViewById(rootView, id);
      if (imgMv == null) {
        break missingId;
      }

      id = R.id.img_tag;
      ImageView imgTag = ViewBindings.findChildViewById(rootView, id);
      if (imgTag == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so id is left as it was. A root of another type throws
      // ClassCastException here, after the nine earlier lookups succeed, rather than the
      // missing-view error.
      SwipeMenuLayout itemRoot = (SwipeMenuLayout) rootView;

      id = R.id.play_state;
      PlayStateView playState = ViewBindings.findChildViewById(rootView, id);
      if (playState == null) {
        break missingId;
      }

      id = R.id.right_view;
      MusicTextView rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so rootView and itemRoot hold the same
      // reference.
      return new ItemPlayListMusicLayoutBinding((SwipeMenuLayout) rootView, brMusicName,
          brPersonName, contentView, frameMore, imgCharge, imgHead, imgMore, imgMv, imgTag,
          itemRoot, playState, rightView);
    }
    // The numeric id is turned into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
