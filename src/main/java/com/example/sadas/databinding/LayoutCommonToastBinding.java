/*
 * Binds the layout_common_toast layout: a FrameLayout root holding one SadaTextView,
 * tvToastContent, which bind requires before it builds the holder.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class LayoutCommonToastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child reference. It must be found under the root by the id tvToastContent, or bind
   * throws.
   */
  @NonNull
  public final SadaTextView tvToastContent;

  private LayoutCommonToastBinding(@NonNull FrameLayout rootView,
      @NonNull SadaTextView tvToastContent) {
    this.rootView = rootView;
    this.tvToastContent = tvToastContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonToastBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot create layout parameters for the root, so the root's
    // layout_ attributes from the layout file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonToastBinding bind(@NonNull View rootView) {
    int id = R.id.tvToastContent;
    SadaTextView tvToastContent = ViewBindings.findChildViewById(rootView, id);
    if (tvToastContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The FrameLayout cast follows the null check, so a missing tvToastContent is reported before
    // a wrong root class would be.
    return new LayoutCommonToastBinding((FrameLayout) rootView, tvToastContent);
  }
}
