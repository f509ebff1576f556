/*
 * Binds the layout_common_null_load_more layout, which has a LoadMoreViewRootWrapper root and one
 * required child view with id v.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.LoadMoreViewRootWrapper;

public final class LayoutCommonNullLoadMoreBinding implements ViewBinding {
  @NonNull
  private final LoadMoreViewRootWrapper rootView;

  @NonNull
  public final View v;

  private LayoutCommonNullLoadMoreBinding(@NonNull LoadMoreViewRootWrapper rootView,
      @NonNull View v) {
    this.rootView = rootView;
    this.v = v;
  }

  @Override
  @NonNull
  public LoadMoreViewRootWrapper getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonNullLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonNullLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent given here only provides layout parameters. When attachToParent is true, a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_common_null_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonNullLoadMoreBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block: the lookup and the throw sit
    // together. The root cast below runs only after v is found, so a missing v is reported before
    // a wrong root class would be.
    int id = R.id.v;
    View v = ViewBindings.findChildViewById(rootView, id);
    if (v == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutCommonNullLoadMoreBinding((LoadMoreViewRootWrapper) rootView, v);
  }
}
