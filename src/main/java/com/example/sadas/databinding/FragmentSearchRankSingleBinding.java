/*
 * Wraps the views of the fragment_search_rank_single layout in typed fields so callers don't have
 * to look them up repeatedly. A caller either calls inflate, which creates the layout and passes
 * its root to bind, or hands an existing root straight to bind. bind finds each required child by
 * ID in a fixed order and wraps the two included sub-layouts in their own binding objects. It then
 * builds a holder whose fields cannot be reassigned, and the first ID it can't find ends the work
 * with an exception.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;

public final class FragmentSearchRankSingleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutSearchEmptyHeadBinding layoutSearchEmptyHead;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SearchLayoutLoadingBinding searchLayoutLoading;

  private FragmentSearchRankSingleBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutSearchEmptyHeadBinding layoutSearchEmptyHead,
      @NonNull LinearLayout llContainer, @NonNull RecyclerView rv,
      @NonNull SearchLayoutLoadingBinding searchLayoutLoading) {
    this.rootView = rootView;
    this.layoutSearchEmptyHead = layoutSearchEmptyHead;
    this.llContainer = llContainer;
    this.rv = rv;
    this.searchLayoutLoading = searchLayoutLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchRankSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchRankSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent fixed at false, the inflater returns the layout's own root rather than
    // the parent, and bind needs that root. The parent still supplies layout parameters, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_search_rank_single, parent, false);
    // If the flag is true and parent is null, addView throws a NullPointerException, so attaching
    // needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchRankSingleBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup stores its ID and breaks out of this labelled block, which skips the
    // constructor and reaches the throw. Lookups run in field order, so only the first missing
    // view is reported. For example, a root that lacks both rv and search_layout_loading reports
    // rv.
    missingId: {
      View layoutSearchEmptyHead = ViewBindings.findChildViewById(rootView, R.id.layout_search_empty_head);
      if (layoutSearchEmptyHead == null) {
        id = R.id.layout_search_empty_head;
        break missingId;
      }
      // The included sub-layout is bound right after it is found, so its own checks run before
      // llContainer is looked up.
      LayoutSearchEmptyHeadBinding binding_layoutSearchEmptyHead = LayoutSearchEmptyHeadBinding.bind(layoutSearchEmptyHead);

      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, R.id.llContainer);
      if (llContainer == null) {
        id = R.id.llContainer;
        break missingId;
      }

      RecyclerView rv = ViewBindings.findChildViewById(rootView, R.id.rv);
      if (rv == null) {
        id = R.id.rv;
        break missingId;
      }

      View searchLayoutLoading = ViewBindings.findChildViewById(rootView, R.id.search_layout_loading);
      if (searchLayoutLoading == null) {
        id = R.id.search_layout_loading;
        break missingId;
      }
      SearchLayoutLoadingBinding binding_searchLayoutLoading = SearchLayoutLoadingBinding.bind(searchLayoutLoading);

      return new FragmentSearchRankSingleBinding((FrameLayout) rootView,
          binding_layoutSearchEmptyHead, llContainer, rv, binding_searchLayoutLoading);
    }
    // The integer ID is turned back into its resource name so the exception message shows a
    // readable identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
