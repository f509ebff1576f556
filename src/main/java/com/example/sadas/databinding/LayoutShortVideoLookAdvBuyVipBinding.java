/*
 * Binds the layout_short_video_look_adv_buy_vip layout: a LinearLayout root, an ImageView ivTitle
 * and two SadaTextView children, tvLookAdvShortVideo and tvOpenVipShortVideo. llContainer is the
 * root itself rather than a separate child, so it and getRoot() are the same object. inflate
 * creates the view tree detached and passes it to bind. bind checks the three children in order
 * and throws before construction if any is missing.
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

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class LayoutShortVideoLookAdvBuyVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final SadaTextView tvLookAdvShortVideo;

  @NonNull
  public final SadaTextView tvOpenVipShortVideo;

  private LayoutShortVideoLookAdvBuyVipBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTitle, @NonNull LinearLayout llContainer,
      @NonNull SadaTextView tvLookAdvShortVideo, @NonNull SadaTextView tvOpenVipShortVideo) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.llContainer = llContainer;
    this.tvLookAdvShortVideo = tvLookAdvShortVideo;
    this.tvOpenVipShortVideo = tvOpenVipShortVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShortVideoLookAdvBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShortVideoLookAdvBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; with attachToParent true the root is added by hand, so a null
    // parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_short_video_look_adv_buy_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShortVideoLookAdvBuyVipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block is left early on the first null lookup, with id holding that view's ID for the
    // message below.
    missingId: {
      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      // Taken from the root by a cast, with no lookup and no null check, so id keeps ivTitle's ID
      // at this point. If the root is not a LinearLayout this throws ClassCastException before the
      // two text views are checked.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tvLookAdvShortVideo;
      SadaTextView tvLookAdvShortVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvLookAdvShortVideo == null) {
        break missingId;
      }

      id = R.id.tvOpenVipShortVideo;
      SadaTextView tvOpenVipShortVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVipShortVideo == null) {
        break missingId;
      }

      // Reached only after ivTitle and both text views were found.
      return new LayoutShortVideoLookAdvBuyVipBinding((LinearLayout) rootView, ivTitle, llContainer,
          tvLookAdvShortVideo, tvOpenVipShortVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
