/*
 * Binds the layout_tab_text layout, whose root is itself a SadaTextView with no children to look
 * up. rootView and tvTab hold the same object, so getRoot() and tvTab are interchangeable.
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

public final class LayoutTabTextBinding implements ViewBinding {
  @NonNull
  private final SadaTextView rootView;

  @NonNull
  public final SadaTextView tvTab;

  private LayoutTabTextBinding(@NonNull SadaTextView rootView, @NonNull SadaTextView tvTab) {
    this.rootView = rootView;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public SadaTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tab_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabTextBinding bind(@NonNull View rootView) {
    // An explicit null check is needed because there is no child lookup that would fail first;
    // passing null throws NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a SadaTextView.
    SadaTextView tvTab = (SadaTextView) rootView;

    return new LayoutTabTextBinding((SadaTextView) rootView, tvTab);
  }
}
