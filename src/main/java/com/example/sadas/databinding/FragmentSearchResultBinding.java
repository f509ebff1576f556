/*
 * Holds typed references to the views of the fragment_search_result layout: two FrameLayout slots
 * and an included loading sub-layout. Both inflate overloads end in bind. bind checks the three
 * IDs in order and wraps the loading view in its own binding. It then builds the holder, or throws
 * naming the first ID that is missing.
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

public final class FragmentSearchResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mFlFragment;

  @NonNull
  public final FrameLayout mFrvLayout;

  @NonNull
  public final SearchLayoutLoadingBinding searchLayoutLoading;

  private FragmentSearchResultBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mFlFragment, @NonNull FrameLayout mFrvLayout,
      @NonNull SearchLayoutLoadingBinding searchLayoutLoading) {
    this.rootView = rootView;
    this.mFlFragment = mFlFragment;
    this.mFrvLayout = mFrvLayout;
    this.searchLayoutLoading = searchLayoutLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind needs. Attaching
    // happens separately, and it needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // Any missing ID jumps past the constructor to the throw below. Only one ID is reported, the
    // earliest in the order mFlFragment, mFrvLayout, search_layout_loading.
    missingId: {
      FrameLayout mFlFragment = ViewBindings.findChildViewById(rootView, R.id.mFlFragment);
      if (mFlFragment == null) {
        id = R.id.mFlFragment;
        break missingId;
      }

      FrameLayout mFrvLayout = ViewBindings.findChildViewById(rootView, R.id.mFrvLayout);
      if (mFrvLayout == null) {
        id = R.id.mFrvLayout;
        break missingId;
      }

      View searchLayoutLoading = ViewBindings.findChildViewById(rootView, R.id.search_layout_loading);
      if (searchLayoutLoading == null) {
        id = R.id.search_layout_loading;
        break missingId;
      }
      SearchLayoutLoadingBinding binding_searchLayoutLoading = SearchLayoutLoadingBinding.bind(searchLayoutLoading);

      // The root is cast to FrameLayout without a check, so a layout whose root is another type
      // fails here with a ClassCastException.
      return new FragmentSearchResultBinding((FrameLayout) rootView, mFlFragment, mFrvLayout,
          binding_searchLayoutLoading);
    }
    // getResourceName turns the stored integer into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
