/*
 * Wraps the page-loading layout, a FrameLayout root that is also published as clPageLoadingRoot.
 * bind performs no id lookup: it rejects null, casts the root to FrameLayout and stores it in both
 * fields, and both inflate overloads end there.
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

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout clPageLoadingRoot;

  private LayoutLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout clPageLoadingRoot) {
    this.rootView = rootView;
    this.clPageLoadingRoot = clPageLoadingRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this explicit check is what keeps a null out of the non-null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // clPageLoadingRoot is the root itself, so it and getRoot() are the same object.
    FrameLayout clPageLoadingRoot = (FrameLayout) rootView;

    return new LayoutLoadingBinding((FrameLayout) rootView, clPageLoadingRoot);
  }
}
