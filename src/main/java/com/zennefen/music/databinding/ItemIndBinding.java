/*
 * Wraps the item_ind layout, which is a single view with no children to resolve. bind stores that
 * root twice, once as the root and once as vInd, so both fields always refer to the same object.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennefen.music.R;

public final class ItemIndBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View vInd;

  private ItemIndBinding(@NonNull View rootView, @NonNull View vInd) {
    this.rootView = rootView;
    this.vInd = vInd;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndBinding bind(@NonNull View rootView) {
    // A null root is the only input rejected here. Since nothing is looked up by id, a root of any
    // view type is accepted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root itself serves as vInd, so no child search is made.
    View vInd = rootView;

    return new ItemIndBinding(rootView, vInd);
  }
}
