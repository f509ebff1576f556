/*
 * Binds the song-list item layout under a RelativeLayout root and exposes six children: a header
 * frame with a rounded image, an operate icon, name and count texts, and a background view. The
 * inflate overloads build the hierarchy and pass it to bind. bind resolves the children in a fixed
 * order and throws on the first one missing, so any binding it returns has every field set.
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
import com.lanbetix.common.zennefen.view.MusicTextView;
import com.lanbetix.common.zennefen.view.RoundedCornerImageView;

public final class MeItemSongListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameHeader;

  @NonNull
  public final RoundedCornerImageView imgHeader;

  @NonNull
  public final ImageView imgOperate;

  @NonNull
  public final MusicTextView mtName;

  @NonNull
  public final MusicTextView mtNum;

  @NonNull
  public final View viewBg;

  /**
   * Private so that instances come only from bind, after it has checked that none of the six views
   * is null.
   */
  private MeItemSongListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameHeader, @NonNull RoundedCornerImageView imgHeader,
      @NonNull ImageView imgOperate, @NonNull MusicTextView mtName, @NonNull MusicTextView mtNum,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.frameHeader = frameHeader;
    this.imgHeader = imgHeader;
    this.imgOperate = imgOperate;
    this.mtName = mtName;
    this.mtNum = mtNum;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeItemSongListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeItemSongListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand when requested; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.me_item_song_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeItemSongListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. If both mt_name and mt_num were missing, the message would name
    // mt_name, because its check comes first and the block is left there.
    missingId: {
      id = R.id.frame_header;
      FrameLayout frameHeader = ViewBindings.findChildViewById(rootView, id);
      if (frameHeader == null) {
        break missingId;
      }

      id = R.id.img_header;
      RoundedCornerImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.img_operate;
      ImageView imgOperate = ViewBindings.findChildViewById(rootView, id);
      if (imgOperate == null) {
        break missingId;
      }

      id = R.id.mt_name;
      MusicTextView mtName = ViewBindings.findChildViewById(rootView, id);
      if (mtName == null) {
        break missingId;
      }

      id = R.id.mt_num;
      MusicTextView mtNum = ViewBindings.findChildViewById(rootView, id);
      if (mtNum == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // view_bg is typed as plain View, so any widget carrying that ID satisfies the lookup.
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout; otherwise
      // ClassCastException is thrown after all six children were already found.
      return new MeItemSongListLayoutBinding((RelativeLayout) rootView, frameHeader, imgHeader,
          imgOperate, mtName, mtNum, viewBg);
    }
    // id still holds whichever lookup failed, so the message names exactly one view even if
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
