/*
 * Turns the player screen layout into a tree of typed view references. inflate builds the tree
 * without attaching it, adds it to the parent only on request, and then hands it to bind. bind
 * walks twenty-seven required child ids in a fixed order and stops at the first one that is
 * absent, throwing with its resource name. Otherwise it passes every found view, plus the root
 * cast to ConstraintLayout, to the private constructor. Unlike the play list binding, no field
 * here aliases the root: consPlayer comes from a child search, so it is a different view from the
 * one getRoot returns.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.media.core.view.widget.MediaPlayerView;
import com.zennefen.music.R;
import com.zennefen.music.view.CustomSeekBar;
import com.zennefen.music.view.MarqueeTextView;
import com.zennefen.music.view.PlayerCircleProgressView;
import com.lanbetix.common.zennefen.view.MusicTextView;
import com.lanbetix.common.zennefen.view.RoundedCornerImageView;

/**
 * Binds the views of R.layout.fragment_player, whose root is a ConstraintLayout. Every field is
 * non-null once bind returns. MarqueeTextView here comes from com.zennefen.music.view, not the common
 * package used by the play list binding.
 */
public final class FragmentPlayerBinding implements ViewBinding {
  /**
   * Returned by getRoot and set from the cast root in bind. It differs from consPlayer, which bind
   * finds among the root's descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consPlayer;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCharge;

  @NonNull
  public final ImageView imgCollect;

  @NonNull
  public final ImageView imgList;

  @NonNull
  public final ImageView imgLyricsUnselect;

  @NonNull
  public final ImageView imgMore;

  /**
   * Declared as RoundedCornerImageView, so bind fails with a ClassCastException, not the
   * missing-view message, if the view with this id has another type.
   */
  @NonNull
  public final RoundedCornerImageView imgMp3Cover;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgPre;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgVipTag;

  @NonNull
  public final ImageView ivStyle;

  @NonNull
  public final LinearLayout lineTitle;

  @NonNull
  public final LinearLayout lineVip;

  /**
   * mtAuthor and mtName use the MarqueeTextView from this app's view package; the other text
   * fields are MusicTextView.
   */
  @NonNull
  public final MarqueeTextView mtAuthor;

  @NonNull
  public final MusicTextView mtMusic;

  @NonNull
  public final MusicTextView mtMv;

  @NonNull
  public final MarqueeTextView mtName;

  @NonNull
  public final MusicTextView mtVipDesc;

  @NonNull
  public final PlayerCircleProgressView playState;

  /**
   * MediaPlayerView comes from the media core module; as with every field, the view found under
   * its id must have exactly this type or bind fails on the cast.
   */
  @NonNull
  public final MediaPlayerView player;

  @NonNull
  public final CustomSeekBar progressBar;

  @NonNull
  public final FrameLayout relCollect;

  @NonNull
  public final RelativeLayout relHeader;

  @NonNull
  public final MusicTextView tvNow;

  @NonNull
  public final MusicTextView tvTotal;

  /**
   * Private, so instances exist only after bind has found all twenty-seven children; the body just
   * stores each reference.
   */
  private FragmentPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consPlayer, @NonNull ImageView imgBack,
      @NonNull ImageView imgCharge, @NonNull ImageView imgCollect, @NonNull ImageView imgList,
      @NonNull ImageView imgLyricsUnselect, @NonNull ImageView imgMore,
      @NonNull RoundedCornerImageView imgMp3Cover, @NonNull ImageView imgNext,
      @NonNull ImageView imgPre, @NonNull ImageView imgShare, @NonNull ImageView imgVipTag,
      @NonNull ImageView ivStyle, @NonNull LinearLayout lineTitle, @NonNull LinearLayout lineVip,
      @NonNull MarqueeTextView mtAuthor, @NonNull MusicTextView mtMusic,
      @NonNull MusicTextView mtMv, @NonNull MarqueeTextView mtName,
      @NonNull MusicTextView mtVipDesc, @NonNull PlayerCircleProgressView playState,
      @NonNull MediaPlayerView player, @NonNull CustomSeekBar progressBar,
      @NonNull FrameLayout relCollect, @NonNull RelativeLayout relHeader,
      @NonNull MusicTextView tvNow, @NonNull MusicTextView tvTotal) {
    this.rootView = rootView;
    this.consPlayer = consPlayer;
    this.imgBack = imgBack;
    this.imgCharge = imgCharge;
    this.imgCollect = imgCollect;
    this.imgList = imgList;
    this.imgLyricsUnselect = imgLyricsUnselect;
    this.imgMore = imgMore;
    this.imgMp3Cover = imgMp3Cover;
    this.imgNext = imgNext;
    this.imgPre = imgPre;
    this.imgShare = imgShare;
    this.imgVipTag = imgVipTag;
    this.ivStyle = ivStyle;
    this.lineTitle = lineTitle;
    this.lineVip = lineVip;
    this.mtAuthor = mtAuthor;
    this.mtMusic = mtMusic;
    this.mtMv = mtMv;
    this.mtName = mtName;
    this.mtVipDesc = mtVipDesc;
    this.playState = playState;
    this.player = player;
    this.progressBar = progressBar;
    this.relCollect = relCollect;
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
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: no layout params come from a container, and the
    // caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; false keeps the inflater
    // from adding it, which the next lines do on request.
    View root = inflater.inflate(R.layout.fragment_player, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerBinding bind(@NonNull View rootView) {
    // Updated before each search, so after a break it identifies the view that was not found.
    int id;
    // Any failed lookup breaks out of this block to the throw; only a run where all lookups
    // succeed reaches the return.
    missingId: {
      id = R.id.cons_player;
      // Each lookup searches below the root in this fixed order, so only the first gap is
      // reported. For example, with img_back present but img_charge absent, the search stops at
      // img_charge and the later views are never looked up.
      ConstraintLayout consPlayer = ViewBindings.findChildViewById(rootView, id);
      if (consPlayer == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_charge;
      ImageView imgCharge = ViewBindings.findChildViewById(rootView, id);
      if (imgCharge == null) {
        break missingId;
      }

      id = R.id.img_collect;
      ImageView imgCollect = ViewBindings.findChildViewById(rootView, id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.img_list;
      ImageView imgList = ViewBindings.findChildViewById(rootView, id);
      if (imgList == null) {
        break missingId;
      }

      id = R.id.img_lyrics_unselect;
      ImageView imgLyricsUnselect = ViewBindings.findChildViewById(rootView, id);
      if (imgLyricsUnselect == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_mp3_cover;
      RoundedCornerImageView imgMp3Cover = ViewBindings.findChildViewById(rootView, id);
      if (imgMp3Cover == null) {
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

      id = R.id.img_vip_tag;
      ImageView imgVipTag = ViewBindings.findChildViewById(rootView, id);
      if (imgVipTag == null) {
        break missingId;
      }

      // iv_style is also used in the play list layout; each bind searches only its own rootView,
      // so a shared R.id value cannot pick a view from the other tree.
      id = R.id.iv_style;
      ImageView ivStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivStyle == null) {
        break missingId;
      }

      id = R.id.line_title;
      LinearLayout lineTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineTitle == null) {
        break missingId;
      }

      id = R.id.line_vip;
      LinearLayout lineVip = ViewBindings.findChildViewById(rootView, id);
      if (lineVip == null) {
        break missingId;
      }

      id = R.id.mt_author;
      MarqueeTextView mtAuthor = ViewBindings.findChildViewById(rootView, id);
      if (mtAuthor == null) {
        break missingId;
      }

      id = R.id.mt_music;
      MusicTextView mtMusic = ViewBindings.findChildViewById(rootView, id);
      if (mtMusic == null) {
        break missingId;
      }

      id = R.id.mt_mv;
      MusicTextView mtMv = ViewBindings.findChildViewById(rootView, id);
      if (mtMv == null) {
        break missingId;
      }

      id = R.id.mt_name;
      MarqueeTextView mtName = ViewBindings.findChildViewById(rootView, id);
      if (mtName == null) {
        break missingId;
      }

      id = R.id.mt_vip_desc;
      MusicTextView mtVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (mtVipDesc == null) {
        break missingId;
      }

      id = R.id.play_state;
      PlayerCircleProgressView playState = ViewBindings.findChildViewById(rootView, id);
      if (playState == null) {
        break missingId;
      }

      id = R.id.player;
      MediaPlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CustomSeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rel_collect;
      FrameLayout relCollect = ViewBindings.findChildViewById(rootView, id);
      if (relCollect == null) {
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

      // The root is cast to ConstraintLayout only here, after every lookup has succeeded, so a
      // root of another type surfaces as a ClassCastException at this point. The arguments must
      // match the constructor's parameter order one for one.
      return new FragmentPlayerBinding((ConstraintLayout) rootView, consPlayer, imgBack, imgCharge,
          imgCollect, imgList, imgLyricsUnselect, imgMore, imgMp3Cover, imgNext, imgPre, imgShare,
          imgVipTag, ivStyle, lineTitle, lineVip, mtAuthor, mtMusic, mtMv, mtName, mtVipDesc,
          playState, player, progressBar, relCollect, relHeader, tvNow, tvTotal);
    }
    // Only reached through a break, when id holds the missing view's id; getResourceName turns it
    // into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view, whichever one it is, is reported through this single
    // NullPointerException with its resource name appended.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
