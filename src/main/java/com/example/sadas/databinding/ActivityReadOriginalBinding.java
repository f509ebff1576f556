/*
 * Wraps one inflated activity_read_original layout and holds direct references to its fifteen
 * required child views, so callers read fields instead of repeating view lookups. Either inflate
 * overload builds the view tree and hands the root to bind. bind looks up every child by resource
 * ID in a fixed order and only then calls the private constructor. If any child is absent, no
 * binding object is returned; bind instead throws a NullPointerException naming the first missing
 * ID. Fields are final and assigned once, so a binding stays tied to the view tree it was built
 * from.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.sadas.R;
import com.example.sadas.view.JustifiedTextView;
import com.example.sadas.view.SadaTextView;

public final class ActivityReadOriginalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChoosePlaylist;

  @NonNull
  public final ImageView ivPlayNext;

  @NonNull
  public final ImageView ivPlayPauseOrStart;

  @NonNull
  public final ImageView ivPlayPrev;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final LottieAnimationView lavAudioBuffering;

  @NonNull
  public final LinearLayout llBottomMask;

  @NonNull
  public final FrameLayout llTitleParent;

  @NonNull
  public final SeekBar sbPlayProgress;

  @NonNull
  public final NestedScrollView slv;

  @NonNull
  public final JustifiedTextView tvContent;

  @NonNull
  public final SadaTextView tvCurrentProgressTime;

  @NonNull
  public final SadaTextView tvMaxProgressTime;

  @NonNull
  public final SadaTextView tvTitle;

  /**
   * Only bind calls this constructor, after every lookup succeeded, so no field is ever null.
   */
  private ActivityReadOriginalBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivChoosePlaylist, @NonNull ImageView ivPlayNext,
      @NonNull ImageView ivPlayPauseOrStart, @NonNull ImageView ivPlayPrev,
      @NonNull ImageView ivTime, @NonNull LottieAnimationView lavAudioBuffering,
      @NonNull LinearLayout llBottomMask, @NonNull FrameLayout llTitleParent,
      @NonNull SeekBar sbPlayProgress, @NonNull NestedScrollView slv,
      @NonNull JustifiedTextView tvContent, @NonNull SadaTextView tvCurrentProgressTime,
      @NonNull SadaTextView tvMaxProgressTime, @NonNull SadaTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivChoosePlaylist = ivChoosePlaylist;
    this.ivPlayNext = ivPlayNext;
    this.ivPlayPauseOrStart = ivPlayPauseOrStart;
    this.ivPlayPrev = ivPlayPrev;
    this.ivTime = ivTime;
    this.lavAudioBuffering = lavAudioBuffering;
    this.llBottomMask = llBottomMask;
    this.llTitleParent = llTitleParent;
    this.sbPlayProgress = sbPlayProgress;
    this.slv = slv;
    this.tvContent = tvContent;
    this.tvCurrentProgressTime = tvCurrentProgressTime;
    this.tvMaxProgressTime = tvMaxProgressTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadOriginalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters from the XML are not resolved
    // against any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadOriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false; the parent only supplies layout
    // parameters for the root here, and attaching is done by hand below so that bind still
    // receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_read_original, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadOriginalBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after a break it names exactly the view that
    // was not found.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below, and only a complete
    // set of views reaches the return; lookups run in field order, so with both ivBack and tvTitle
    // missing the message names ivBack.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivChoosePlaylist;
      ImageView ivChoosePlaylist = ViewBindings.findChildViewById(rootView, id);
      if (ivChoosePlaylist == null) {
        break missingId;
      }

      id = R.id.ivPlayNext;
      ImageView ivPlayNext = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayNext == null) {
        break missingId;
      }

      id = R.id.ivPlayPauseOrStart;
      ImageView ivPlayPauseOrStart = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPauseOrStart == null) {
        break missingId;
      }

      id = R.id.ivPlayPrev;
      ImageView ivPlayPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPrev == null) {
        break missingId;
      }

      id = R.id.ivTime;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.lavAudioBuffering;
      LottieAnimationView lavAudioBuffering = ViewBindings.findChildViewById(rootView, id);
      if (lavAudioBuffering == null) {
        break missingId;
      }

      id = R.id.llBottomMask;
      LinearLayout llBottomMask = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMask == null) {
        break missingId;
      }

      id = R.id.llTitleParent;
      FrameLayout llTitleParent = ViewBindings.findChildViewById(rootView, id);
      if (llTitleParent == null) {
        break missingId;
      }

      id = R.id.sbPlayProgress;
      SeekBar sbPlayProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbPlayProgress == null) {
        break missingId;
      }

      id = R.id.slv;
      NestedScrollView slv = ViewBindings.findChildViewById(rootView, id);
      if (slv == null) {
        break missingId;
      }

      id = R.id.tvContent;
      JustifiedTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCurrentProgressTime;
      SadaTextView tvCurrentProgressTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentProgressTime == null) {
        break missingId;
      }

      id = R.id.tvMaxProgressTime;
      SadaTextView tvMaxProgressTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxProgressTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SadaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityReadOriginalBinding((FrameLayout) rootView, ivBack, ivChoosePlaylist,
          ivPlayNext, ivPlayPauseOrStart, ivPlayPrev, ivTime, lavAudioBuffering, llBottomMask,
          llTitleParent, sbPlayProgress, slv, tvContent, tvCurrentProgressTime, tvMaxProgressTime,
          tvTitle);
    }
    // The local missingId is a separate name from the block label; getResourceName turns the
    // numeric ID into its package:type/entry name for the message, for example one ending in
    // id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
