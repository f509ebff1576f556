/*
 * Inflates the fragment_search layout, whose root must be a NestedScrollView, and exposes four of
 * its views as final public fields. The inflate overloads delegate to bind. bind looks the four
 * ids up in order and returns a binding only when all are found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.CustomFlowLayout;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CustomFlowLayout flSearchHistory;

  @NonNull
  public final ImageView ivDeleteSearchHistory;

  @NonNull
  public final LinearLayout llSearchHistory;

  @NonNull
  public final FrameLayout mFrameLayout;

  /**
   * Private, so every instance comes from bind with all four views already found.
   */
  private FragmentSearchBinding(@NonNull NestedScrollView rootView,
      @NonNull CustomFlowLayout flSearchHistory, @NonNull ImageView ivDeleteSearchHistory,
      @NonNull LinearLayout llSearchHistory, @NonNull FrameLayout mFrameLayout) {
    this.rootView = rootView;
    this.flSearchHistory = flSearchHistory;
    this.ivDeleteSearchHistory = ivDeleteSearchHistory;
    this.llSearchHistory = llSearchHistory;
    this.mFrameLayout = mFrameLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is not attached and gets no parent-based layout params; the caller
    // must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root passed to bind; attaching
    // through addView requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so breaking out of this block leaves it naming the view
    // that was not found; the code after the block runs only then.
    missingId: {
      id = R.id.flSearchHistory;
      CustomFlowLayout flSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (flSearchHistory == null) {
        break missingId;
      }

      id = R.id.ivDeleteSearchHistory;
      ImageView ivDeleteSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteSearchHistory == null) {
        break missingId;
      }

      id = R.id.llSearchHistory;
      LinearLayout llSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (llSearchHistory == null) {
        break missingId;
      }

      id = R.id.mFrameLayout;
      FrameLayout mFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (mFrameLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if
      // rootView is not a NestedScrollView.
      return new FragmentSearchBinding((NestedScrollView) rootView, flSearchHistory,
          ivDeleteSearchHistory, llSearchHistory, mFrameLayout);
    }
    // Converts the numeric id to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
