/*
 * Binds a circular player-progress control: a FrameLayout root holding a play image and a
 * ProgressBar. Callers inflate the layout, optionally into a parent, or bind an existing view;
 * bind resolves the image and then the progress bar, throwing with the resource name of the first
 * one absent.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;

public final class PlayerCircleProgressViewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ProgressBar proLoading;

  private PlayerCircleProgressViewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgPlay, @NonNull ProgressBar proLoading) {
    this.rootView = rootView;
    this.imgPlay = imgPlay;
    this.proLoading = proLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerCircleProgressViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached and has no
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerCircleProgressViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout parameters; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.player_circle_progress_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerCircleProgressViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search so that a failed lookup leaves the missing ID in it for the
      // error message.
      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.pro_loading;
      ProgressBar proLoading = ViewBindings.findChildViewById(rootView, id);
      if (proLoading == null) {
        break missingId;
      }

      // The FrameLayout cast requires the layout's top element to be a FrameLayout; any other root
      // type raises ClassCastException here.
      return new PlayerCircleProgressViewLayoutBinding((FrameLayout) rootView, imgPlay,
          proLoading);
    }
    // With img_play checked first, a layout missing both views reports img_play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
