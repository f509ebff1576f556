/*
 * Binds the layout_common_load_more layout: a LoadMoreViewRootWrapper root and four child
 * containers. inflate creates the tree, and bind checks the four children in field order before
 * building the holder. A missing child raises a NullPointerException that names it. The class
 * keeps no state beyond these view references.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.LoadMoreViewRootWrapper;

public final class LayoutCommonLoadMoreBinding implements ViewBinding {
  /**
   * Declared with the LoadMoreViewRootWrapper type, so getRoot hands callers that type without a
   * cast.
   */
  @NonNull
  private final LoadMoreViewRootWrapper rootView;

  /**
   * This field is a FrameLayout while the other three are LinearLayout. A view of another class
   * under this id throws ClassCastException at its assignment in bind.
   */
  @NonNull
  public final FrameLayout flLoadMoreFailVew;

  @NonNull
  public final LinearLayout llLoadMoreCompleteVew;

  @NonNull
  public final LinearLayout llLoadMoreEndVew;

  @NonNull
  public final LinearLayout llLoadMoreLoadingVew;

  private LayoutCommonLoadMoreBinding(@NonNull LoadMoreViewRootWrapper rootView,
      @NonNull FrameLayout flLoadMoreFailVew, @NonNull LinearLayout llLoadMoreCompleteVew,
      @NonNull LinearLayout llLoadMoreEndVew, @NonNull LinearLayout llLoadMoreLoadingVew) {
    this.rootView = rootView;
    this.flLoadMoreFailVew = flLoadMoreFailVew;
    this.llLoadMoreCompleteVew = llLoadMoreCompleteVew;
    this.llLoadMoreEndVew = llLoadMoreEndVew;
    this.llLoadMoreLoadingVew = llLoadMoreLoadingVew;
  }

  @Override
  @NonNull
  public LoadMoreViewRootWrapper getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonLoadMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flLoadMoreFailVew;
      FrameLayout flLoadMoreFailVew = ViewBindings.findChildViewById(rootView, id);
      if (flLoadMoreFailVew == null) {
        break missingId;
      }

      id = R.id.llLoadMoreCompleteVew;
      LinearLayout llLoadMoreCompleteVew = ViewBindings.findChildViewById(rootView, id);
      if (llLoadMoreCompleteVew == null) {
        break missingId;
      }

      id = R.id.llLoadMoreEndVew;
      LinearLayout llLoadMoreEndVew = ViewBindings.findChildViewById(rootView, id);
      if (llLoadMoreEndVew == null) {
        break missingId;
      }

      id = R.id.llLoadMoreLoadingVew;
      LinearLayout llLoadMoreLoadingVew = ViewBindings.findChildViewById(rootView, id);
      if (llLoadMoreLoadingVew == null) {
        break missingId;
      }

      // The root cast happens only here, after all four lookups. A root of the wrong class is
      // therefore reported only when every child is present.
      return new LayoutCommonLoadMoreBinding((LoadMoreViewRootWrapper) rootView, flLoadMoreFailVew,
          llLoadMoreCompleteVew, llLoadMoreEndVew, llLoadMoreLoadingVew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
