/*
 * Wraps the load-error layout, whose only exposed view is its LinearLayout root. No child is
 * looked up, so bind just checks for null and casts, and both inflate overloads route through
 * bind.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.sadas.R;

public final class LayoutLoadErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutLoadErrorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_load_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadErrorBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null would pass the cast and end up in
    // the non-null root field.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a LinearLayout.
    return new LayoutLoadErrorBinding((LinearLayout) rootView);
  }
}
