/*
 * Wraps the loading layout, whose root LinearLayout is exposed twice: through getRoot and through
 * the public field llLoadingParent. No child lookup happens; bind null-checks, casts and builds
 * the holder, and both inflate overloads funnel into it.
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

public final class LayoutLoadLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLoadingParent;

  private LayoutLoadLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLoadingParent) {
    this.rootView = rootView;
    this.llLoadingParent = llLoadingParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the LinearLayout root that bind casts. A true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_load_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadLoadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field is taken from the root itself rather than found by id, so llLoadingParent and
    // getRoot() return the same object.
    LinearLayout llLoadingParent = (LinearLayout) rootView;

    return new LayoutLoadLoadingBinding((LinearLayout) rootView, llLoadingParent);
  }
}
