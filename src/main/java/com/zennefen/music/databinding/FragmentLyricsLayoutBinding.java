/*
 * Gives typed access to the views of the fragment_lyrics_layout layout: playback buttons, a lyrics
 * view, a progress bar and time labels. inflate inflates the layout and passes the root to bind.
 * bind checks fifteen child ids in a fixed order and constructs the binding only when all fifteen
 * are found. The first missing id ends binding with a NullPointerException that names it, so a
 * caller never receives a partly filled object.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.zennefen.music.lyrics.widget.CusLyricsView;
import com.zennefen.music.view.CustomSeekBar;
import com.zennefen.music.view.PlayerCircleProgressView;
import com.lanbetix.common.zennefen.view.MusicTextView;

/**
 * The fields are final and set once in the constructor; the references stay fixed for the
 * binding's lifetime, and holding the binding keeps those views reachable.
 */
public final class FragmentLyricsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgList;

  @NonNull
  public final ImageView imgLyricsSwitch;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgPre;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView ivStyle;

  @NonNull
  public final LinearLayout lineOperate;

  /**
   * The layout declares this id in camel case, so the field name is the same as the resource name.
   */
  @NonNull
  public final CusLyricsView manyLy;

  @NonNull
  public final MusicTextView mtLyricsName;

  @NonNull
  public final PlayerCircleProgressView playState;

  @NonNull
  public final CustomSeekBar progressBar;

  @NonNull
  public final RelativeLayout relHeader;

  @NonNull
  public final MusicTextView tvNow;

  @NonNull
  public final MusicTextView tvTotal;

  /**
   * Argument order must match the call in bind exactly; seven parameters are ImageView and three
   * are MusicTextView, so a swapped pair of the same type would still compile but put views in the
   * wrong fields.
   */
  private FragmentLyricsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgList, @NonNull ImageView imgLyricsSwitch, @NonNull ImageView imgNext,
      @NonNull ImageView imgPre, @NonNull ImageView imgShare, @NonNull ImageView ivStyle,
      @NonNull LinearLayout lineOperate, @NonNull CusLyricsView manyLy,
      @NonNull MusicTextView mtLyricsName, @NonNull PlayerCircleProgressView playState,
      @NonNull CustomSeekBar progressBar, @NonNull RelativeLayout relHeader,
      @NonNull MusicTextView tvNow, @NonNull MusicTextView tvTotal) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgList = imgList;
    this.imgLyricsSwitch = imgLyricsSwitch;
    this.imgNext = imgNext;
    this.imgPre = imgPre;
    this.imgShare = imgShare;
    this.ivStyle = ivStyle;
    this.lineOperate = lineOperate;
    this.manyLy = manyLy;
    this.mtLyricsName = mtLyricsName;
    this.playState = playState;
    this.progressBar = progressBar;
    this.relHeader = relHeader;
    this.tvNow = tvNow;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLyricsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLyricsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching lets the inflater derive layout params from
    // parent while still returning the layout's own root for bind.
    View root = inflater.inflate(R.layout.fragment_lyrics_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because addView is called on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLyricsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_back;
      // findChildViewById searches under rootView and returns null for an absent id; each null
      // leads to the shared exit below.
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_list;
      ImageView imgList = ViewBindings.findChildViewById(rootView, id);
      if (imgList == null) {
        break missingId;
      }

      id = R.id.img_lyrics_switch;
      ImageView imgLyricsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imgLyricsSwitch == null) {
        break missingId;
      }

      id = R.id.img_next;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.img_pre;
      ImageView imgPre = ViewBindings.findChildViewById(rootView, id);
      if (imgPre == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.iv_style;
      ImageView ivStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivStyle == null) {
        break missingId;
      }

      id = R.id.line_operate;
      LinearLayout lineOperate = ViewBindings.findChildViewById(rootView, id);
      if (lineOperate == null) {
        break missingId;
      }

      id = R.id.manyLy;
      CusLyricsView manyLy = ViewBindings.findChildViewById(rootView, id);
      if (manyLy == null) {
        break missingId;
      }

      id = R.id.mt_lyrics_name;
      MusicTextView mtLyricsName = ViewBindings.findChildViewById(rootView, id);
      if (mtLyricsName == null) {
        break missingId;
      }

      // The lookup is typed by the variable it is assigned to, so a view with this id of another
      // class would fail with ClassCastException rather than reach the missing-id path.
      id = R.id.play_state;
      PlayerCircleProgressView playState = ViewBindings.findChildViewById(rootView, id);
      if (playState == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CustomSeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rel_header;
      RelativeLayout relHeader = ViewBindings.findChildViewById(rootView, id);
      if (relHeader == null) {
        break missingId;
      }

      id = R.id.tv_now;
      MusicTextView tvNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNow == null) {
        break missingId;
      }

      id = R.id.tv_total;
      MusicTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all fifteen lookups pass, so a root of
      // another type fails here rather than at an earlier step.
      return new FragmentLyricsLayoutBinding((ConstraintLayout) rootView, imgBack, imgList,
          imgLyricsSwitch, imgNext, imgPre, imgShare, ivStyle, lineOperate, manyLy, mtLyricsName,
          playState, progressBar, relHeader, tvNow, tvTotal);
    }
    // The ids are checked in field order, so if both tv_now and tv_total are absent, id holds
    // R.id.tv_now when the block is left and only that name, of the form package:id/tv_now, is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
