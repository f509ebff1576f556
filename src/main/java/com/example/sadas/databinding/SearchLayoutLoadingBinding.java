/*
 * Binds the search loading layout, whose ConstraintLayout root also serves as cslContainer and
 * which must hold a FrameLayout with ID flLoading. Inflation goes through bind, which throws a
 * NullPointerException naming the ID if that child is absent.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;

public final class SearchLayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cslContainer;

  @NonNull
  public final FrameLayout flLoading;

  private SearchLayoutLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslContainer, @NonNull FrameLayout flLoading) {
    this.rootView = rootView;
    this.cslContainer = cslContainer;
    this.flLoading = flLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take its layout params from parent.
    // With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.search_layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLayoutLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cslContainer is the root itself, not a child found by lookup, so cslContainer and rootView
      // end up as the same object. If the root is another type, the cast throws ClassCastException
      // instead of breaking out with a missing-ID error.
      ConstraintLayout cslContainer = (ConstraintLayout) rootView;

      id = R.id.flLoading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      return new SearchLayoutLoadingBinding((ConstraintLayout) rootView, cslContainer, flLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
