/*
 * Wraps the circle_progress_view_layout tree, a FrameLayout root with a CircularProgressBar and
 * two ImageView children, in an object whose fields are checked non-null. inflate builds the tree
 * and passes it to bind, and bind can also be called on an existing tree; both paths throw if any
 * of the three ids is absent.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.zennefen.music.view.CircularProgressBar;

public final class CircleProgressViewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircularProgressBar cirProgress;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView proLoading;

  private CircleProgressViewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CircularProgressBar cirProgress, @NonNull ImageView imgPlay,
      @NonNull ImageView proLoading) {
    this.rootView = rootView;
    this.cirProgress = cirProgress;
    this.imgPlay = imgPlay;
    this.proLoading = proLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleProgressViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleProgressViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built with the parent's layout params but added only when attachToParent is
    // true, so the same root can go to bind either way.
    View root = inflater.inflate(R.layout.circle_progress_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleProgressViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cir_progress, img_play, pro_loading; a break keeps the id of the
    // step that failed, so a missing img_play is reported even if pro_loading is also absent.
    missingId: {
      id = R.id.cir_progress;
      CircularProgressBar cirProgress = ViewBindings.findChildViewById(rootView, id);
      if (cirProgress == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.pro_loading;
      ImageView proLoading = ViewBindings.findChildViewById(rootView, id);
      if (proLoading == null) {
        break missingId;
      }

      // The FrameLayout cast is unchecked and throws ClassCastException for any other root type.
      return new CircleProgressViewLayoutBinding((FrameLayout) rootView, cirProgress, imgPlay,
          proLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
