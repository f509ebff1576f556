/*
 * Wraps the media tab label layout, whose root view is itself a SadaTextView, exposed both by
 * getRoot and as tvTab. bind null-checks and casts without any id lookup, and both inflate
 * overloads pass through it.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class LayoutMediaTabTextBinding implements ViewBinding {
  @NonNull
  private final SadaTextView rootView;

  @NonNull
  public final SadaTextView tvTab;

  private LayoutMediaTabTextBinding(@NonNull SadaTextView rootView, @NonNull SadaTextView tvTab) {
    this.rootView = rootView;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public SadaTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMediaTabTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMediaTabTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the SadaTextView itself rather than parent, so the cast in bind holds.
    // addView needs a non-null parent when attaching.
    View root = inflater.inflate(R.layout.layout_media_tab_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMediaTabTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvTab is the root, so it is the same object that getRoot() returns.
    SadaTextView tvTab = (SadaTextView) rootView;

    return new LayoutMediaTabTextBinding((SadaTextView) rootView, tvTab);
  }
}
