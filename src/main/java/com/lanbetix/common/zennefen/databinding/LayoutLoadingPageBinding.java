/*
 * Wraps the layout_loading_page layout. This binding reads no children, so it exposes only the
 * RelativeLayout root through getRoot, whether the view comes from inflate or from a view passed
 * straight to bind.
 */
package com.lanbetix.common.zennefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanbetix.common.zennefen.R;

public final class LayoutLoadingPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutLoadingPageBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is attached by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_loading_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingPageBinding bind(@NonNull View rootView) {
    // This check enforces the @NonNull contract at run time when a caller passes null anyway. The
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens, so the only other failure is a ClassCastException when the view is
    // not a RelativeLayout.
    return new LayoutLoadingPageBinding((RelativeLayout) rootView);
  }
}
