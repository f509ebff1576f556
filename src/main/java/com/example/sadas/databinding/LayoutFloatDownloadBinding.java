/*
 * Gives typed access to the float-download layout: a FrameLayout root holding one SadaTextView
 * with id tvProgress. Both inflate overloads end in bind, which finds the child, casts the root
 * and stores both in final fields, so a built instance always has non-null views.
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

public final class LayoutFloatDownloadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SadaTextView tvProgress;

  private LayoutFloatDownloadBinding(@NonNull FrameLayout rootView,
      @NonNull SadaTextView tvProgress) {
    this.rootView = rootView;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, which bind casts, while
    // parent still supplies layout params. Attaching happens below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_float_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatDownloadBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id reported in the exception.
    int id;
    missingId: {
      id = R.id.tvProgress;
      SadaTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new LayoutFloatDownloadBinding((FrameLayout) rootView, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
