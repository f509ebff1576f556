/*
 * Gives typed access to the twelve child views of the item_audio_downloading_second_page layout: a
 * CircleProgressView, three image views, a nested LinearLayout, a Lottie animation view and six
 * text views, one of them a plain TextView. Callers get an instance from either inflate overload
 * or by calling bind on an already inflated view, and both paths go through the same lookup. bind
 * either returns a binding with every field non-null or throws, so holders of an instance need no
 * null checks on these fields.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.sadas.R;
import com.example.sadas.view.CircleProgressView;
import com.example.sadas.view.SadaTextView;

public final class ItemAudioDownloadingSecondPageBinding implements ViewBinding {
  /**
   * The inflated root. It is distinct from the nested llSubEpisodeNameContainer child, which is
   * found by id inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleProgressView cpDownload;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivDownFailure;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final LinearLayout llSubEpisodeNameContainer;

  @NonNull
  public final LottieAnimationView lvWaiting;

  @NonNull
  public final SadaTextView tvDownloadFailure;

  @NonNull
  public final SadaTextView tvDownloadPause;

  /**
   * Typed as the platform TextView, unlike the other text fields, so only TextView methods are
   * available on it without a cast.
   */
  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final SadaTextView tvSubEpisodeIndex;

  @NonNull
  public final SadaTextView tvSubEpisodeName;

  @NonNull
  public final SadaTextView tvTitleSplit;

  private ItemAudioDownloadingSecondPageBinding(@NonNull LinearLayout rootView,
      @NonNull CircleProgressView cpDownload, @NonNull ImageView ivCheck,
      @NonNull ImageView ivDownFailure, @NonNull ImageView ivStop,
      @NonNull LinearLayout llSubEpisodeNameContainer, @NonNull LottieAnimationView lvWaiting,
      @NonNull SadaTextView tvDownloadFailure, @NonNull SadaTextView tvDownloadPause,
      @NonNull TextView tvFileSize, @NonNull SadaTextView tvSubEpisodeIndex,
      @NonNull SadaTextView tvSubEpisodeName, @NonNull SadaTextView tvTitleSplit) {
    this.rootView = rootView;
    this.cpDownload = cpDownload;
    this.ivCheck = ivCheck;
    this.ivDownFailure = ivDownFailure;
    this.ivStop = ivStop;
    this.llSubEpisodeNameContainer = llSubEpisodeNameContainer;
    this.lvWaiting = lvWaiting;
    this.tvDownloadFailure = tvDownloadFailure;
    this.tvDownloadPause = tvDownloadPause;
    this.tvFileSize = tvFileSize;
    this.tvSubEpisodeIndex = tvSubEpisodeIndex;
    this.tvSubEpisodeName = tvSubEpisodeName;
    this.tvTitleSplit = tvTitleSplit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioDownloadingSecondPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root gets no parent-derived layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioDownloadingSecondPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root rather than parent, which
    // keeps bind searching the right view. parent still supplies layout params. The addView below
    // does the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_audio_downloading_second_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The twelve lookups run in field order, and the first null ends the block. A layout missing
   * both ivStop and tvFileSize therefore reports only ivStop, the fourth lookup.
   */
  @NonNull
  public static ItemAudioDownloadingSecondPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cpDownload;
      CircleProgressView cpDownload = ViewBindings.findChildViewById(rootView, id);
      if (cpDownload == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivDownFailure;
      ImageView ivDownFailure = ViewBindings.findChildViewById(rootView, id);
      if (ivDownFailure == null) {
        break missingId;
      }

      id = R.id.ivStop;
      ImageView ivStop = ViewBindings.findChildViewById(rootView, id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.llSubEpisodeNameContainer;
      LinearLayout llSubEpisodeNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSubEpisodeNameContainer == null) {
        break missingId;
      }

      id = R.id.lvWaiting;
      LottieAnimationView lvWaiting = ViewBindings.findChildViewById(rootView, id);
      if (lvWaiting == null) {
        break missingId;
      }

      id = R.id.tvDownloadFailure;
      SadaTextView tvDownloadFailure = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadFailure == null) {
        break missingId;
      }

      id = R.id.tvDownloadPause;
      SadaTextView tvDownloadPause = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadPause == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tvSubEpisodeIndex;
      SadaTextView tvSubEpisodeIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvSubEpisodeIndex == null) {
        break missingId;
      }

      id = R.id.tvSubEpisodeName;
      SadaTextView tvSubEpisodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubEpisodeName == null) {
        break missingId;
      }

      id = R.id.tvTitleSplit;
      SadaTextView tvTitleSplit = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSplit == null) {
        break missingId;
      }

      // Every lookup succeeded by this point, so all twelve views are non-null. The cast on
      // rootView throws ClassCastException if the root is not a LinearLayout.
      return new ItemAudioDownloadingSecondPageBinding((LinearLayout) rootView, cpDownload, ivCheck,
          ivDownFailure, ivStop, llSubEpisodeNameContainer, lvWaiting, tvDownloadFailure,
          tvDownloadPause, tvFileSize, tvSubEpisodeIndex, tvSubEpisodeName, tvTitleSplit);
    }
    // Reached only through a break, so id holds the missing child's id. getResourceName turns it
    // into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
