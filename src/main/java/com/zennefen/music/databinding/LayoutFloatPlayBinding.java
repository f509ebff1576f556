/*
 * Gives callers typed fields for the thirteen child views of the floating play layout and for its
 * FrameLayout root, so they need no repeated id lookups. Both inflate overloads build the view
 * tree from R.layout.layout_float_play and pass its root to bind. bind finds each required child
 * by id in a fixed order and hands them all to the private constructor. bind can also be called
 * directly on a view tree inflated elsewhere. Every field is final and set once, so a binding
 * stays tied to one view tree for its whole life.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.zennefen.music.view.CircleProgressView;
import com.lanbetix.common.zennefen.view.CircularImageView;
import com.lanbetix.common.zennefen.view.MusicTextView;

public final class LayoutFloatPlayBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and reachable only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleProgressView circularProgressBar;

  @NonNull
  public final LinearLayout consRoot;

  @NonNull
  public final FrameLayout frameCollect;

  @NonNull
  public final FrameLayout frameList;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final CircularImageView ivCover;

  @NonNull
  public final ImageView ivList;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llControl;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final MusicTextView tvName;

  @NonNull
  public final MusicTextView tvVip;

  /**
   * Only bind calls this constructor, and only after it has checked every argument for null, so no
   * field of a built binding is ever null.
   */
  private LayoutFloatPlayBinding(@NonNull FrameLayout rootView,
      @NonNull CircleProgressView circularProgressBar, @NonNull LinearLayout consRoot,
      @NonNull FrameLayout frameCollect, @NonNull FrameLayout frameList, @NonNull ImageView ivBg,
      @NonNull ImageView ivCollect, @NonNull CircularImageView ivCover, @NonNull ImageView ivList,
      @NonNull ImageView ivVip, @NonNull LinearLayout llControl, @NonNull LinearLayout llVip,
      @NonNull MusicTextView tvName, @NonNull MusicTextView tvVip) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.consRoot = consRoot;
    this.frameCollect = frameCollect;
    this.frameList = frameList;
    this.ivBg = ivBg;
    this.ivCollect = ivCollect;
    this.ivCover = ivCover;
    this.ivList = ivList;
    this.ivVip = ivVip;
    this.llControl = llControl;
    this.llVip = llVip;
    this.tvName = tvName;
    this.tvVip = tvVip;
  }

  /**
   * Returns the root as a FrameLayout rather than the plain View type declared by ViewBinding, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container layout params are applied and nothing is attached.
   */
  @NonNull
  public static LayoutFloatPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the root is added to it directly below.
   */
  @NonNull
  public static LayoutFloatPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that container, while false
    // keeps inflate returning the new root instead of the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.layout_float_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the expected ids, not only one produced by inflate.
   */
  @NonNull
  public static LayoutFloatPlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so leaving this block early leaves id holding the
    // first view not found; later ids are not checked.
    missingId: {
      id = R.id.circularProgressBar;
      CircleProgressView circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.cons_root;
      LinearLayout consRoot = ViewBindings.findChildViewById(rootView, id);
      if (consRoot == null) {
        break missingId;
      }

      id = R.id.frame_collect;
      FrameLayout frameCollect = ViewBindings.findChildViewById(rootView, id);
      if (frameCollect == null) {
        break missingId;
      }

      id = R.id.frame_list;
      FrameLayout frameList = ViewBindings.findChildViewById(rootView, id);
      if (frameList == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      CircularImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_list;
      ImageView ivList = ViewBindings.findChildViewById(rootView, id);
      if (ivList == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_control;
      LinearLayout llControl = ViewBindings.findChildViewById(rootView, id);
      if (llControl == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      LinearLayout llVip = ViewBindings.findChildViewById(rootView, id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MusicTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      MusicTextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups succeed, so a missing child is reported
      // before a root of the wrong type, which would fail here with ClassCastException.
      return new LayoutFloatPlayBinding((FrameLayout) rootView, circularProgressBar, consRoot,
          frameCollect, frameList, ivBg, ivCollect, ivCover, ivList, ivVip, llControl, llVip,
          tvName, tvVip);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry; if
    // circularProgressBar and cons_root were found but frame_collect was not, the name ends in
    // id/frame_collect.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without a required id fails here, when the binding is built, not later when a field
    // is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
