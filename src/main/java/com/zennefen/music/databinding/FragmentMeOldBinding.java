/*
 * Gives typed access to the views of the fragment_me_old layout: header images, labels, a scroll
 * container, a refresh layout and a song list. inflate inflates the layout and passes the root to
 * bind. bind looks up eighteen child ids in field order and takes consRoot from the root itself.
 * It constructs the binding only when every lookup succeeds; the first missing id ends binding
 * with a NullPointerException naming it.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.CircularBorderImageView;
import com.lanbetix.common.zennefen.view.MusicTextView;

/**
 * All nineteen public fields are final and non-null once constructed, and each points into the
 * tree under rootView.
 */
public final class FragmentMeOldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeaderBg;

  /**
   * Same object as rootView: bind assigns it from the root rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout consRoot;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final FrameLayout flHeaderBg;

  @NonNull
  public final ImageView imgGrid;

  @NonNull
  public final CircularBorderImageView imgHeader;

  @NonNull
  public final ImageView ivConnect;

  @NonNull
  public final ImageView ivHeaderBg;

  @NonNull
  public final ImageView ivSetUp;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llMe;

  @NonNull
  public final MusicTextView mtAdd;

  @NonNull
  public final MusicTextView mtLogin;

  @NonNull
  public final MusicTextView mtSwitchlang;

  @NonNull
  public final NestedScrollView netScroll;

  /**
   * Typed as PageRefreshLayout, so the view with id page in this layout must be of that class for
   * the lookup to succeed.
   */
  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView recycleSong;

  @NonNull
  public final RelativeLayout relTitle;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vMeBg;

  /**
   * Argument order must match the call in bind: three ConstraintLayout, five ImageView and three
   * MusicTextView parameters share types, so a swapped pair would compile but bind the wrong
   * views.
   */
  private FragmentMeOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeaderBg, @NonNull ConstraintLayout consRoot,
      @NonNull FrameLayout flHeader, @NonNull FrameLayout flHeaderBg, @NonNull ImageView imgGrid,
      @NonNull CircularBorderImageView imgHeader, @NonNull ImageView ivConnect,
      @NonNull ImageView ivHeaderBg, @NonNull ImageView ivSetUp, @NonNull ImageView ivShare,
      @NonNull LinearLayout llMe, @NonNull MusicTextView mtAdd, @NonNull MusicTextView mtLogin,
      @NonNull MusicTextView mtSwitchlang, @NonNull NestedScrollView netScroll,
      @NonNull PageRefreshLayout page, @NonNull RecyclerView recycleSong,
      @NonNull RelativeLayout relTitle, @NonNull View vMeBg) {
    this.rootView = rootView;
    this.clHeaderBg = clHeaderBg;
    this.consRoot = consRoot;
    this.flHeader = flHeader;
    this.flHeaderBg = flHeaderBg;
    this.imgGrid = imgGrid;
    this.imgHeader = imgHeader;
    this.ivConnect = ivConnect;
    this.ivHeaderBg = ivHeaderBg;
    this.ivSetUp = ivSetUp;
    this.ivShare = ivShare;
    this.llMe = llMe;
    this.mtAdd = mtAdd;
    this.mtLogin = mtLogin;
    this.mtSwitchlang = mtSwitchlang;
    this.netScroll = netScroll;
    this.page = page;
    this.recycleSong = recycleSong;
    this.relTitle = relTitle;
    this.vMeBg = vMeBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater derive layout params from
    // parent and still return this layout's own root for bind.
    View root = inflater.inflate(R.layout.fragment_me_old, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeOldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_header_bg;
      // This lookup runs before the cast of the root below, so a missing cl_header_bg is reported
      // even when the root is not a ConstraintLayout.
      ConstraintLayout clHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (clHeaderBg == null) {
        break missingId;
      }

      // The cast sits second so that consRoot keeps its place in field order; a root of another
      // type fails here with ClassCastException once cl_header_bg has been found.
      ConstraintLayout consRoot = (ConstraintLayout) rootView;

      id = R.id.fl_header;
      FrameLayout flHeader = ViewBindings.findChildViewById(rootView, id);
      if (flHeader == null) {
        break missingId;
      }

      id = R.id.fl_header_bg;
      FrameLayout flHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (flHeaderBg == null) {
        break missingId;
      }

      id = R.id.img_grid;
      ImageView imgGrid = ViewBindings.findChildViewById(rootView, id);
      if (imgGrid == null) {
        break missingId;
      }

      id = R.id.img_header;
      CircularBorderImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.iv_connect;
      ImageView ivConnect = ViewBindings.findChildViewById(rootView, id);
      if (ivConnect == null) {
        break missingId;
      }

      id = R.id.iv_header_bg;
      ImageView ivHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBg == null) {
        break missingId;
      }

      id = R.id.iv_set_up;
      ImageView ivSetUp = ViewBindings.findChildViewById(rootView, id);
      if (ivSetUp == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_me;
      LinearLayout llMe = ViewBindings.findChildViewById(rootView, id);
      if (llMe == null) {
        break missingId;
      }

      id = R.id.mt_add;
      MusicTextView mtAdd = ViewBindings.findChildViewById(rootView, id);
      if (mtAdd == null) {
        break missingId;
      }

      id = R.id.mt_login;
      MusicTextView mtLogin = ViewBindings.findChildViewById(rootView, id);
      if (mtLogin == null) {
        break missingId;
      }

      id = R.id.mt_switchlang;
      MusicTextView mtSwitchlang = ViewBindings.findChildViewById(rootView, id);
      if (mtSwitchlang == null) {
        break missingId;
      }

      id = R.id.net_scroll;
      // findChildViewById returns null when no view under rootView has net_scroll, which sends
      // control to the shared exit.
      NestedScrollView netScroll = ViewBindings.findChildViewById(rootView, id);
      if (netScroll == null) {
        break missingId;
      }

      id = R.id.page;
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.recycle_song;
      RecyclerView recycleSong = ViewBindings.findChildViewById(rootView, id);
      if (recycleSong == null) {
        break missingId;
      }

      id = R.id.rel_title;
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.v_me_bg;
      // Only checked for presence, because the field's type is plain View.
      View vMeBg = ViewBindings.findChildViewById(rootView, id);
      if (vMeBg == null) {
        break missingId;
      }

      // Passes rootView twice, once as the root returned by getRoot() and once as consRoot, along
      // with all eighteen looked-up views.
      return new FragmentMeOldBinding((ConstraintLayout) rootView, clHeaderBg, consRoot, flHeader,
          flHeaderBg, imgGrid, imgHeader, ivConnect, ivHeaderBg, ivSetUp, ivShare, llMe, mtAdd,
          mtLogin, mtSwitchlang, netScroll, page, recycleSong, relTitle, vMeBg);
    }
    // Example: if mt_add and rel_title are both absent, mt_add is checked first, so id holds
    // R.id.mt_add and the message names only mt_add, in the form package:id/mt_add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
