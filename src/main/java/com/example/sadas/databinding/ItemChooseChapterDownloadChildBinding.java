/*
 * Holds typed references to the views of the item_choose_chapter_download_child layout, whose root
 * is a LinearLayout. Both inflate overloads build the view tree from that layout and pass its root
 * to bind. bind can also be called directly on a view inflated elsewhere. It looks up eight child
 * views by id and hands them, with the root, to the private constructor. Every field is final, so
 * a binding never changes after bind returns it.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.sadas.R;
import com.example.sadas.view.CircleProgressView;
import com.example.sadas.view.SadaTextView;

public final class ItemChooseChapterDownloadChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleProgressView cpDownload;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LottieAnimationView lvPlaying;

  @NonNull
  public final LottieAnimationView lvWaiting;

  @NonNull
  public final SadaTextView tvFileSize;

  @NonNull
  public final SadaTextView tvName;

  @NonNull
  public final SadaTextView tvTitle;

  @NonNull
  public final SadaTextView tvTitleSplit;

  private ItemChooseChapterDownloadChildBinding(@NonNull LinearLayout rootView,
      @NonNull CircleProgressView cpDownload, @NonNull ImageView ivCheck,
      @NonNull LottieAnimationView lvPlaying, @NonNull LottieAnimationView lvWaiting,
      @NonNull SadaTextView tvFileSize, @NonNull SadaTextView tvName, @NonNull SadaTextView tvTitle,
      @NonNull SadaTextView tvTitleSplit) {
    this.rootView = rootView;
    this.cpDownload = cpDownload;
    this.ivCheck = ivCheck;
    this.lvPlaying = lvPlaying;
    this.lvWaiting = lvWaiting;
    this.tvFileSize = tvFileSize;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvTitleSplit = tvTitleSplit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseChapterDownloadChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseChapterDownloadChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it can supply layout params for the root
    // while attaching stays under the attachToParent flag; when that flag is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_choose_chapter_download_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseChapterDownloadChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, and the first null breaks out, so only one missing view is ever
    // reported: with ivCheck and tvName both absent, id holds R.id.ivCheck at the break and the
    // message names ivCheck.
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

      id = R.id.lvPlaying;
      LottieAnimationView lvPlaying = ViewBindings.findChildViewById(rootView, id);
      if (lvPlaying == null) {
        break missingId;
      }

      id = R.id.lvWaiting;
      LottieAnimationView lvWaiting = ViewBindings.findChildViewById(rootView, id);
      if (lvWaiting == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      SadaTextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tvName;
      SadaTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SadaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleSplit;
      SadaTextView tvTitleSplit = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSplit == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views, so every field of the new
      // binding is set.
      return new ItemChooseChapterDownloadChildBinding((LinearLayout) rootView, cpDownload, ivCheck,
          lvPlaying, lvWaiting, tvFileSize, tvName, tvTitle, tvTitleSplit);
    }
    // Only reached through a break, when id holds the id whose lookup returned null;
    // getResourceName turns it into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
