/*
 * Gives typed access to the ten child views of the item_my_audio_download_second_page layout,
 * among them a check image, two LinearLayout containers, a Lottie animation view and six text
 * views. Both inflate overloads build the view tree and end in bind. bind looks up the ten
 * children in a fixed order and constructs the object only after all of them are found. Otherwise
 * it throws a NullPointerException naming the first id it could not find. The root is a
 * LinearLayout and is cast only when the object is built.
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
import com.example.sadas.view.SadaTextView;

public final class ItemMyAudioDownloadSecondPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout llRenewDownload;

  @NonNull
  public final LinearLayout llSubEpisodeNameContainer;

  /**
   * Held as a LottieAnimationView from the Lottie library rather than a plain View, so callers get
   * that type's methods without a cast.
   */
  @NonNull
  public final LottieAnimationView lvPlaying;

  /**
   * The only text field typed as plain TextView; the other five are SadaTextView.
   */
  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final SadaTextView tvStatus;

  @NonNull
  public final SadaTextView tvSubEpisodeIndex;

  @NonNull
  public final SadaTextView tvSubEpisodeName;

  @NonNull
  public final SadaTextView tvTime;

  @NonNull
  public final SadaTextView tvTitleSplit;

  private ItemMyAudioDownloadSecondPageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCheck, @NonNull LinearLayout llRenewDownload,
      @NonNull LinearLayout llSubEpisodeNameContainer, @NonNull LottieAnimationView lvPlaying,
      @NonNull TextView tvFileSize, @NonNull SadaTextView tvStatus,
      @NonNull SadaTextView tvSubEpisodeIndex, @NonNull SadaTextView tvSubEpisodeName,
      @NonNull SadaTextView tvTime, @NonNull SadaTextView tvTitleSplit) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.llRenewDownload = llRenewDownload;
    this.llSubEpisodeNameContainer = llSubEpisodeNameContainer;
    this.lvPlaying = lvPlaying;
    this.tvFileSize = tvFileSize;
    this.tvStatus = tvStatus;
    this.tvSubEpisodeIndex = tvSubEpisodeIndex;
    this.tvSubEpisodeName = tvSubEpisodeName;
    this.tvTime = tvTime;
    this.tvTitleSplit = tvTitleSplit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyAudioDownloadSecondPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyAudioDownloadSecondPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_my_audio_download_second_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAudioDownloadSecondPageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // id is updated before each of the ten lookups so that, after a break, it names the child
      // that was missing. If tvFileSize, the fifth, were absent, the first four would have been
      // found and the last five never searched.
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.llRenewDownload;
      LinearLayout llRenewDownload = ViewBindings.findChildViewById(rootView, id);
      if (llRenewDownload == null) {
        break missingId;
      }

      id = R.id.llSubEpisodeNameContainer;
      LinearLayout llSubEpisodeNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSubEpisodeNameContainer == null) {
        break missingId;
      }

      id = R.id.lvPlaying;
      LottieAnimationView lvPlaying = ViewBindings.findChildViewById(rootView, id);
      if (lvPlaying == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      // findChildViewById is generic, so the view found is cast to TextView at this assignment. A
      // view of an unrelated type under this id throws ClassCastException rather than giving null.
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      SadaTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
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

      id = R.id.tvTime;
      SadaTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitleSplit;
      SadaTextView tvTitleSplit = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSplit == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, so every field of the new object is non-null.
      return new ItemMyAudioDownloadSecondPageBinding((LinearLayout) rootView, ivCheck,
          llRenewDownload, llSubEpisodeNameContainer, lvPlaying, tvFileSize, tvStatus,
          tvSubEpisodeIndex, tvSubEpisodeName, tvTime, tvTitleSplit);
    }
    // getResourceName converts the numeric id left by the failed lookup into its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
