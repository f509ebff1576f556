/*
 * Binds R.layout.activity_short_video_detail to its ConstraintLayout root, a
 * CustomTaskFloatWidgetView and a FrameLayout content area. inflate creates the tree and may
 * attach it, then bind looks up both children and throws before construction if either is absent.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.ui.task.view.CustomTaskFloatWidgetView;

public final class ActivityShortVideoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTaskFloatWidgetView ctfwvWidget;

  @NonNull
  public final FrameLayout flContent;

  private ActivityShortVideoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTaskFloatWidgetView ctfwvWidget, @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.ctfwvWidget = ctfwvWidget;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand, so bind receives the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_short_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortVideoDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported: if both views are missing, only R.id.ctfwvWidget
    // appears in the message.
    missingId: {
      id = R.id.ctfwvWidget;
      CustomTaskFloatWidgetView ctfwvWidget = ViewBindings.findChildViewById(rootView, id);
      if (ctfwvWidget == null) {
        break missingId;
      }

      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivityShortVideoDetailBinding((ConstraintLayout) rootView, ctfwvWidget,
          flContent);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
