/*
 * Binds a song-list layout with a ConstraintLayout root holding a circular header image, add and
 * login texts, a PageRefreshLayout, a song RecyclerView and a title RelativeLayout. bind resolves
 * the six views in order and either returns a fully populated binding or throws naming the first
 * absent ID. The inflate overloads differ only in whether a parent supplies layout parameters and
 * receives the view.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.CircularImageView;
import com.lanbetix.common.zennefen.view.MusicTextView;

public final class MeSongListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularImageView imgHeader;

  @NonNull
  public final MusicTextView mtAdd;

  @NonNull
  public final MusicTextView mtLogin;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView recycleSong;

  @NonNull
  public final RelativeLayout relTitle;

  private MeSongListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularImageView imgHeader, @NonNull MusicTextView mtAdd,
      @NonNull MusicTextView mtLogin, @NonNull PageRefreshLayout page,
      @NonNull RecyclerView recycleSong, @NonNull RelativeLayout relTitle) {
    this.rootView = rootView;
    this.imgHeader = imgHeader;
    this.mtAdd = mtAdd;
    this.mtLogin = mtLogin;
    this.page = page;
    this.recycleSong = recycleSong;
    this.relTitle = relTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeSongListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without LayoutParams derived from a parent, so callers
    // that depend on its layout attributes should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeSongListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that bind always receives the inflated root itself and never
    // the parent.
    View root = inflater.inflate(R.layout.me_song_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeSongListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_header;
      // findChildViewById searches all descendants of rootView, so these views may be nested, for
      // example inside relTitle, not only direct children.
      CircularImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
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

      id = R.id.page;
      // Typed lookups such as PageRefreshLayout throw ClassCastException rather than returning
      // null when the view with this ID is of another class.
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

      // The root is cast to ConstraintLayout only after every child has been found, so a wrong
      // root type is reported after, not before, a missing-ID check.
      return new MeSongListLayoutBinding((ConstraintLayout) rootView, imgHeader, mtAdd, mtLogin,
          page, recycleSong, relTitle);
    }
    // Because id is reassigned before each lookup, the exception names the first missing view in
    // the order img_header, mt_add, mt_login, page, recycle_song, rel_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
