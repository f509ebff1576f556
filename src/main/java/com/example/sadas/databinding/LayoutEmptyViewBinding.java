/*
 * Binds the layout_empty_view layout: a LinearLayout root with one required child, looked up by
 * the resource id v_empty and exposed as vEmpty.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;

public final class LayoutEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under v_empty binds. The field name differs from the
   * resource id, and the error message uses the id.
   */
  @NonNull
  public final View vEmpty;

  private LayoutEmptyViewBinding(@NonNull LinearLayout rootView, @NonNull View vEmpty) {
    this.rootView = rootView;
    this.vEmpty = vEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyViewBinding bind(@NonNull View rootView) {
    int id = R.id.v_empty;
    View vEmpty = ViewBindings.findChildViewById(rootView, id);
    // For example, a layout without v_empty fails here with a message ending in the name of
    // v_empty. No binding whose vEmpty is null is ever returned.
    if (vEmpty == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutEmptyViewBinding((LinearLayout) rootView, vEmpty);
  }
}
