/*
 * Binds a play-state widget made of a pause image, a playing animation and a loading animation.
 * Its only inflate method inflates the layout straight into the given parent and then binds
 * against that parent. The parent therefore becomes the root, and the layout's views end up as its
 * children.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zennefen.music.R;

public final class PlayStateViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgPause;

  @NonNull
  public final LottieAnimationView lotPlaying;

  @NonNull
  public final LottieAnimationView proLoading;

  private PlayStateViewLayoutBinding(@NonNull View rootView, @NonNull ImageView imgPause,
      @NonNull LottieAnimationView lotPlaying, @NonNull LottieAnimationView proLoading) {
    this.rootView = rootView;
    this.imgPause = imgPause;
    this.lotPlaying = lotPlaying;
    this.proLoading = proLoading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayStateViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a short message, since both inflating into parent and binding against it
    // require a non-null parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so no separate addView step
    // follows.
    inflater.inflate(R.layout.play_state_view_layout, parent);
    // Binding against parent rather than the inflate result keeps the root the same container the
    // views were added to.
    return bind(parent);
  }

  @NonNull
  public static PlayStateViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Children are looked up beneath the parent, so every ID here must be found among the views
      // just inflated into it.
      id = R.id.img_pause;
      ImageView imgPause = ViewBindings.findChildViewById(rootView, id);
      if (imgPause == null) {
        break missingId;
      }

      id = R.id.lot_playing;
      LottieAnimationView lotPlaying = ViewBindings.findChildViewById(rootView, id);
      if (lotPlaying == null) {
        break missingId;
      }

      id = R.id.pro_loading;
      LottieAnimationView proLoading = ViewBindings.findChildViewById(rootView, id);
      if (proLoading == null) {
        break missingId;
      }

      // rootView is stored uncast as View because the root is whatever parent the caller passed
      // in.
      return new PlayStateViewLayoutBinding(rootView, imgPause, lotPlaying, proLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
