/*
 * Binds the item_search_music_result layout: its RelativeLayout root plus nine required children.
 * These are text views for the song and person names, several image views, a PlayStateView and an
 * inner RelativeLayout. Either inflate overload builds the tree and hands it to bind, which
 * resolves the children one by one in a fixed order and builds the binding only once all nine are
 * found. Any gap ends in a NullPointerException naming the first absent id, so a layout edit that
 * drops or renames one of these ids fails on the first bind rather than later, when the field is
 * used.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemSearchMusicResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MusicTextView brMusicName;

  @NonNull
  public final MusicTextView brPersonName;

  @NonNull
  public final ImageView imgCharge;

  @NonNull
  public final RoundedCornerImageView imgHead;

  @NonNull
  public final ImageView imgMv;

  @NonNull
  public final ImageView imgSave;

  @NonNull
  public final ImageView imgTag;

  /**
   * bind requires the play_state view to be this type or a subclass, or the assignment there
   * throws ClassCastException.
   */
  @NonNull
  public final PlayStateView playState;

  /**
   * Unlike rootView, this comes from an id lookup in bind, so the layout must give some view the
   * rel_root id.
   */
  @NonNull
  public final RelativeLayout relRoot;

  private ItemSearchMusicResultBinding(@NonNull RelativeLayout rootView,
      @NonNull MusicTextView brMusicName, @NonNull MusicTextView brPersonName,
      @NonNull ImageView imgCharge, @NonNull RoundedCornerImageView imgHead,
      @NonNull ImageView imgMv, @NonNull ImageView imgSave, @NonNull ImageView imgTag,
      @NonNull PlayStateView playState, @NonNull RelativeLayout relRoot) {
    this.rootView = rootView;
    this.brMusicName = brMusicName;
    this.brPersonName = brPersonName;
    this.imgCharge = imgCharge;
    this.imgHead = imgHead;
    this.imgMv = imgMv;
    this.imgSave = imgSave;
    this.imgTag = imgTag;
    this.playState = playState;
    this.relRoot = relRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchMusicResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the result is detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchMusicResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item root, not the parent, while the parent
    // still supplies layout params. attachToParent true then adds it explicitly.
    View root = inflater.inflate(R.layout.item_search_music_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchMusicResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The lookup order decides which id is reported. With both br_music_name and img_mv missing,
      // the message names br_music_name, because the block is left at the first failure.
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

      id = R.id.img_mv;
      ImageView imgMv = ViewBindings.findChildViewById(rootView, id);
      if (imgMv == null) {
        break missingId;
      }

      id = R.id.img_save;
      ImageView imgSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.img_tag;
      ImageView imgTag = ViewBindings.findChildViewById(rootView, id);
      if (imgTag == null) {
        break missingId;
      }

      id = R.id.play_state;
      // The generic lookup casts at assignment, so a play_state view of another class throws
      // ClassCastException instead of a missing-id error.
      PlayStateView playState = ViewBindings.findChildViewById(rootView, id);
      if (playState == null) {
        break missingId;
      }

      id = R.id.rel_root;
      RelativeLayout relRoot = ViewBindings.findChildViewById(rootView, id);
      if (relRoot == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null, which is what keeps the @NonNull
      // fields true. The root is cast to RelativeLayout only here.
      return new ItemSearchMusicResultBinding((RelativeLayout) rootView, brMusicName, brPersonName,
          imgCharge, imgHead, imgMv, imgSave, imgTag, playState, relRoot);
    }
    // getResourceName turns the saved int id back into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
