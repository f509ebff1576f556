/*
 * Binds the fill variant of the page-loading layout, whose FrameLayout root is both getRoot() and
 * the field clPageLoadingRootFill. The inflate overloads inflate unattached, attach when asked and
 * call bind. bind only null-checks and casts, because no child is looked up by id.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.sadas.R;

public final class LayoutLoadingFillBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout clPageLoadingRootFill;

  private LayoutLoadingFillBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout clPageLoadingRootFill) {
    this.rootView = rootView;
    this.clPageLoadingRootFill = clPageLoadingRootFill;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingFillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false yields the FrameLayout root for bind. When attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.layout_loading_fill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingFillBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup happens: the field reuses the root, and a root that is not a FrameLayout throws
    // ClassCastException here.
    FrameLayout clPageLoadingRootFill = (FrameLayout) rootView;

    return new LayoutLoadingFillBinding((FrameLayout) rootView, clPageLoadingRootFill);
  }
}
