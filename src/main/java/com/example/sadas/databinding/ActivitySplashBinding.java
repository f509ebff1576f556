/*
 * Binds R.layout.activity_splash, whose root FrameLayout is also the only exposed view. bind
 * searches no children: it checks the root for null and reuses it as fmContainer.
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

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, so getRoot() and fmContainer are interchangeable.
   */
  @NonNull
  public final FrameLayout fmContainer;

  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fmContainer) {
    this.rootView = rootView;
    this.fmContainer = fmContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would yield a binding whose
    // two fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Reuses the root rather than searching for a child; throws ClassCastException if the root is
    // not a FrameLayout.
    FrameLayout fmContainer = (FrameLayout) rootView;

    return new ActivitySplashBinding((FrameLayout) rootView, fmContainer);
  }
}
