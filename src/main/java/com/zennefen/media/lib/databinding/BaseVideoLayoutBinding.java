/*
 * View binding for base_video_layout: inflate creates the layout and passes it to bind, which
 * looks up the surface container, thumb frame and thumb image by id and fails fast if any is
 * absent. The fields then give direct typed access.
 */
package com.zennefen.media.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbetix.common.zennefen.R;

/**
 * Binds base_video_layout, the player view's render container and its cover thumbnail.
 */
public final class BaseVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final FrameLayout thumb;

  @NonNull
  public final ImageView thumbImage;

  private BaseVideoLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout surfaceContainer,
      @NonNull FrameLayout thumb, @NonNull ImageView thumbImage) {
    this.rootView = rootView;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.thumbImage = thumbImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the layout root as the returned view, so bind gets that
    // root rather than the parent.
    View root = inflater.inflate(R.layout.base_video_layout, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseVideoLayoutBinding bind(@NonNull View rootView) {
    FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, R.id.surface_container);
    FrameLayout thumb = ViewBindings.findChildViewById(rootView, R.id.thumb);
    ImageView thumbImage = ViewBindings.findChildViewById(rootView, R.id.thumb_image);
    if (surfaceContainer == null || thumb == null || thumbImage == null) {
      // Thrown when any of the three ids is missing, so a built binding always holds all three
      // views.
      throw new NullPointerException("Missing required view in base_video_layout");
    }
    // The cast requires the layout root to be a FrameLayout.
    return new BaseVideoLayoutBinding((FrameLayout) rootView, surfaceContainer, thumb, thumbImage);
  }
}
