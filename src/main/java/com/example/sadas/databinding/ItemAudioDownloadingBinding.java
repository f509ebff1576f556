/*
 * Gives typed access to the child views of the item_audio_downloading layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, and bind can also be called on a view that was
 * inflated elsewhere. bind finds each required child by id and either builds the binding or
 * throws, naming the first id it could not find. All fields are final, so the references never
 * change after construction.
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
import com.example.sadas.view.SadaTextView;
import com.example.sadas.view.SadaTextView2;

public final class ItemAudioDownloadingBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so a root of any other type fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDownloading;

  @NonNull
  public final ImageView ivVipFlag;

  @NonNull
  public final LottieAnimationView lavDownloading;

  @NonNull
  public final SadaTextView2 tvCount;

  @NonNull
  public final SadaTextView tvName;

  private ItemAudioDownloadingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivDownloading, @NonNull ImageView ivVipFlag,
      @NonNull LottieAnimationView lavDownloading, @NonNull SadaTextView2 tvCount,
      @NonNull SadaTextView tvName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivDownloading = ivDownloading;
    this.ivVipFlag = ivVipFlag;
    this.lavDownloading = lavDownloading;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater still uses parent to build layout params but returns
    // the inflated root. With true it would return parent, and bind would search the wrong view.
    // Attaching is done below instead, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_audio_downloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. A layout lacking only tvCount passes four lookups and breaks at
   * the fifth with id set to R.id.tvCount, so that is the id reported.
   */
  @NonNull
  public static ItemAudioDownloadingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivDownloading;
      ImageView ivDownloading = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloading == null) {
        break missingId;
      }

      id = R.id.ivVipFlag;
      ImageView ivVipFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivVipFlag == null) {
        break missingId;
      }

      id = R.id.lavDownloading;
      LottieAnimationView lavDownloading = ViewBindings.findChildViewById(rootView, id);
      if (lavDownloading == null) {
        break missingId;
      }

      id = R.id.tvCount;
      SadaTextView2 tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      SadaTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemAudioDownloadingBinding((LinearLayout) rootView, ivCover, ivDownloading,
          ivVipFlag, lavDownloading, tvCount, tvName);
    }
    // getResourceName gives the id's package:type/entry name, so the message names the view rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
