/*
 * Binds the search result layout. Its FrameLayout root also fills frameRoot, and two required
 * children, page and recycle, are found by id. inflate follows the same
 * build-then-optionally-attach path as the other bindings, and bind throws naming the first
 * missing id.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.zennefen.music.R;

public final class FragmentResultSearchBinding implements ViewBinding {
  /**
   * Same object as frameRoot; both come from casts of the root in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameRoot;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView recycle;

  private FragmentResultSearchBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameRoot, @NonNull PageRefreshLayout page,
      @NonNull RecyclerView recycle) {
    this.rootView = rootView;
    this.frameRoot = frameRoot;
    this.page = page;
    this.recycle = recycle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_result_search, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup and sets no id, so a root of another type fails at once
      // with a ClassCastException.
      FrameLayout frameRoot = (FrameLayout) rootView;

      id = R.id.page;
      // Checked before recycle, so when both are absent only page is named.
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      return new FragmentResultSearchBinding((FrameLayout) rootView, frameRoot, page, recycle);
    }
    // After a break, id holds the id that was searched for and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
