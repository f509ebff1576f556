/*
 * Binds the activity_top_list_layout tree to typed fields. inflate creates the views, and bind
 * resolves the eight required children by id in a fixed order, then builds a binding that holds
 * them and the root and does not change once built. The root is used directly as consRoot. The
 * child with id view is kept as a plain View, so any view class fits it. At the first absent id,
 * bind throws with that id's resource name.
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

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.MusicTextView;

public final class ActivityTopListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consRoot;

  @NonNull
  public final ConstraintLayout consTitle;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgTopBg;

  @NonNull
  public final LinearLayout lineTitle;

  @NonNull
  public final MusicTextView mtHot;

  @NonNull
  public final MusicTextView mtNew;

  /**
   * Typed as View, so the child with this id may be of any view class.
   */
  @NonNull
  public final View view;

  private ActivityTopListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consRoot, @NonNull ConstraintLayout consTitle,
      @NonNull FrameLayout frameContent, @NonNull ImageView imgBack, @NonNull ImageView imgTopBg,
      @NonNull LinearLayout lineTitle, @NonNull MusicTextView mtHot, @NonNull MusicTextView mtNew,
      @NonNull View view) {
    this.rootView = rootView;
    this.consRoot = consRoot;
    this.consTitle = consTitle;
    this.frameContent = frameContent;
    this.imgBack = imgBack;
    this.imgTopBg = imgTopBg;
    this.lineTitle = lineTitle;
    this.mtHot = mtHot;
    this.mtNew = mtNew;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from a parent and is left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. It is applied by the addView below, which
    // throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_top_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopListLayoutBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Same object as rootView. The cast fails with a ClassCastException for a root of another
      // type, before any child is searched.
      ConstraintLayout consRoot = (ConstraintLayout) rootView;

      id = R.id.cons_title;
      ConstraintLayout consTitle = ViewBindings.findChildViewById(rootView, id);
      if (consTitle == null) {
        break missingId;
      }

      id = R.id.frame_content;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_top_bg;
      ImageView imgTopBg = ViewBindings.findChildViewById(rootView, id);
      if (imgTopBg == null) {
        break missingId;
      }

      id = R.id.line_title;
      LinearLayout lineTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineTitle == null) {
        break missingId;
      }

      id = R.id.mt_hot;
      MusicTextView mtHot = ViewBindings.findChildViewById(rootView, id);
      if (mtHot == null) {
        break missingId;
      }

      id = R.id.mt_new;
      MusicTextView mtNew = ViewBindings.findChildViewById(rootView, id);
      if (mtNew == null) {
        break missingId;
      }

      // This is the last check, and being a plain View it can fail only by absence, not by type.
      // If it is the only absent view, the message names id/view.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ActivityTopListLayoutBinding((ConstraintLayout) rootView, consRoot, consTitle,
          frameContent, imgBack, imgTopBg, lineTitle, mtHot, mtNew, view);
    }
    // id still holds the failed lookup, turned into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
