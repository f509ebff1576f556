/*
 * Binds the views of the activity_music_main layout to typed final fields, so callers reach them
 * without doing their own lookups. inflate builds the layout and passes its root to bind, and bind
 * can also be called directly on a root that already exists. bind looks up each required child by
 * id in a fixed order and casts the root to ConstraintLayout. It then either returns a binding
 * with every field filled or throws, naming the first child it could not find. The binding only
 * holds references and keeps no other state.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.DraggableImageView;
import com.lanbetix.common.zennefen.view.MusicTextView;

public final class ActivityMusicMainBinding implements ViewBinding {
  /**
   * Exposed through getRoot, and the same object as constraintMain, because bind passes the root
   * in for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomNavigation;

  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivMe;

  @NonNull
  public final ImageView ivRemoveDrag;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llGoSada;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llMe;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final LottieAnimationView loSada;

  @NonNull
  public final MusicTextView tvHome;

  @NonNull
  public final MusicTextView tvMe;

  @NonNull
  public final MusicTextView tvSada;

  @NonNull
  public final MusicTextView tvSearch;

  @NonNull
  public final MusicTextView tvVip;

  @NonNull
  public final DraggableImageView vDragImage;

  @NonNull
  public final View vToolbar;

  @NonNull
  public final ViewPager2 viewpager2;

  /**
   * Private, so every instance comes from bind after each view has been found; the constructor
   * only stores what it is given.
   */
  private ActivityMusicMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomNavigation, @NonNull ConstraintLayout constraintMain,
      @NonNull ImageView ivHome, @NonNull ImageView ivMe, @NonNull ImageView ivRemoveDrag,
      @NonNull ImageView ivSearch, @NonNull ImageView ivVip, @NonNull LinearLayout llGoSada,
      @NonNull LinearLayout llHome, @NonNull LinearLayout llMe, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llVip, @NonNull LottieAnimationView loSada,
      @NonNull MusicTextView tvHome, @NonNull MusicTextView tvMe, @NonNull MusicTextView tvSada,
      @NonNull MusicTextView tvSearch, @NonNull MusicTextView tvVip,
      @NonNull DraggableImageView vDragImage, @NonNull View vToolbar,
      @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.constraintMain = constraintMain;
    this.ivHome = ivHome;
    this.ivMe = ivMe;
    this.ivRemoveDrag = ivRemoveDrag;
    this.ivSearch = ivSearch;
    this.ivVip = ivVip;
    this.llGoSada = llGoSada;
    this.llHome = llHome;
    this.llMe = llMe;
    this.llSearch = llSearch;
    this.llVip = llVip;
    this.loSada = loSada;
    this.tvHome = tvHome;
    this.tvMe = tvMe;
    this.tvSada = tvSada;
    this.tvSearch = tvSearch;
    this.tvVip = tvVip;
    this.vDragImage = vDragImage;
    this.vToolbar = vToolbar;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, and placing
    // the returned root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent; a non-null parent still lets the inflater give the root layout params that suit it.
    View root = inflater.inflate(R.layout.activity_music_main, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicMainBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the exception can name it.
    int id;
    missingId: {
      // The lookups run in this fixed order and stop at the first miss, so with both iv_me and
      // tv_vip absent only iv_me is reported.
      id = R.id.bottom_navigation;
      // findChildViewById searches the descendants of rootView, not rootView itself, so an id
      // carried only by the root counts as missing.
      LinearLayout bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // The root doubles as constraintMain. If it is not a ConstraintLayout, this cast throws
      // ClassCastException instead of the missing-view exception, but only after bottom_navigation
      // has been found.
      ConstraintLayout constraintMain = (ConstraintLayout) rootView;

      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_me;
      ImageView ivMe = ViewBindings.findChildViewById(rootView, id);
      if (ivMe == null) {
        break missingId;
      }

      id = R.id.iv_remove_drag;
      ImageView ivRemoveDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveDrag == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_go_sada;
      LinearLayout llGoSada = ViewBindings.findChildViewById(rootView, id);
      if (llGoSada == null) {
        break missingId;
      }

      id = R.id.ll_home;
      LinearLayout llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.ll_me;
      LinearLayout llMe = ViewBindings.findChildViewById(rootView, id);
      if (llMe == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      LinearLayout llVip = ViewBindings.findChildViewById(rootView, id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.lo_sada;
      LottieAnimationView loSada = ViewBindings.findChildViewById(rootView, id);
      if (loSada == null) {
        break missingId;
      }

      id = R.id.tv_home;
      MusicTextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_me;
      MusicTextView tvMe = ViewBindings.findChildViewById(rootView, id);
      if (tvMe == null) {
        break missingId;
      }

      id = R.id.tv_sada;
      MusicTextView tvSada = ViewBindings.findChildViewById(rootView, id);
      if (tvSada == null) {
        break missingId;
      }

      id = R.id.tv_search;
      MusicTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      MusicTextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // The assignment casts the result of the generic lookup to the declared type, so a view with
      // this id but of another class fails with ClassCastException, not with the missing-view
      // message.
      id = R.id.v_drag_image;
      DraggableImageView vDragImage = ViewBindings.findChildViewById(rootView, id);
      if (vDragImage == null) {
        break missingId;
      }

      id = R.id.v_toolbar;
      View vToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vToolbar == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // Reached only when all lookups above succeeded, so every @NonNull field receives a view.
      return new ActivityMusicMainBinding((ConstraintLayout) rootView, bottomNavigation,
          constraintMain, ivHome, ivMe, ivRemoveDrag, ivSearch, ivVip, llGoSada, llHome, llMe,
          llSearch, llVip, loSada, tvHome, tvMe, tvSada, tvSearch, tvVip, vDragImage, vToolbar,
          viewpager2);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into a
    // package:type/entry name, so a missing iv_me gives a message ending in id/iv_me.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
