/*
 * Wraps the layout_login_page layout, reading no child views and offering only its
 * ConstraintLayout root through getRoot. inflate creates the tree, optionally adds it to a parent,
 * and then calls bind, which null-checks and casts the view.
 */
package com.lanbetix.common.zennefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanbetix.common.zennefen.R;

public final class LayoutLoginPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutLoginPageBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView runs only when attachToParent is true, and it throws if parent is null.
    View root = inflater.inflate(R.layout.layout_login_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginPageBinding bind(@NonNull View rootView) {
    // A null view is rejected here with a NullPointerException whose message is the parameter
    // name, before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view whose root is not a ConstraintLayout makes this cast throw ClassCastException.
    return new LayoutLoginPageBinding((ConstraintLayout) rootView);
  }
}
