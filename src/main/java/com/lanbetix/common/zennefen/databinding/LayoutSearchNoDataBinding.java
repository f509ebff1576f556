/*
 * Wraps the layout_search_no_data layout, a ConstraintLayout root with one required ImageView,
 * ivNoData. inflate builds the tree and passes it to bind, and bind can also take a tree that
 * already exists. Because there is only one child, bind checks it with a plain if instead of a
 * labeled block.
 */
package com.lanbetix.common.zennefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbetix.common.zennefen.R;

public final class LayoutSearchNoDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  private LayoutSearchNoDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNoData) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true the view is added below by
    // hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_search_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchNoDataBinding bind(@NonNull View rootView) {
    // With a single lookup, id is fixed here and is the only one that can be reported.
    int id = R.id.iv_no_data;
    ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
    if (ivNoData == null) {
      // The id is turned into its package:type/entry resource name so the exception names the
      // view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new LayoutSearchNoDataBinding((ConstraintLayout) rootView, ivNoData);
  }
}
