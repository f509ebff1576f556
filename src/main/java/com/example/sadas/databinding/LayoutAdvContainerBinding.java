/*
 * Binds the layout_adv_container layout, whose only bound view is its root FrameLayout. Both
 * inflate overloads inflate the layout and pass the root to bind. bind does no child lookups and
 * only rejects a null root. The same FrameLayout is exposed both as advContainer and through
 * getRoot.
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

public final class LayoutAdvContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout advContainer;

  private LayoutAdvContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout advContainer) {
    this.rootView = rootView;
    this.advContainer = advContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdvContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdvContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.layout_adv_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdvContainerBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, and no lookup here would touch rootView, so without this
    // check a null root would be stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException when the root is not a FrameLayout. advContainer and the
    // root are the same object.
    FrameLayout advContainer = (FrameLayout) rootView;

    return new LayoutAdvContainerBinding((FrameLayout) rootView, advContainer);
  }
}
