/*
 * Inflates the fragment_search_rank layout, whose root must be a ConstraintLayout, and exposes
 * three views plus two nested bindings as final public fields. bind finds each id under the root.
 * For two of them it wraps the found view with that layout's own binding class, so callers reach
 * those sub-layouts' children through binding objects. Any missing id makes bind throw a
 * NullPointerException naming it.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;
import com.wp.flowlayout_lib.FlowLayout;

public final class FragmentSearchRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlowLayout flSearchRank;

  /**
   * Holds a binding object, not a view: bind passes the found view to
   * LayoutSearchEmptyHeadBinding.bind and stores the result here.
   */
  @NonNull
  public final LayoutSearchEmptyHeadBinding layoutSearchEmptyHead;

  @NonNull
  public final RecyclerView rv;

  /**
   * Holds the result of SearchLayoutLoadingBinding.bind on the view found under
   * search_layout_loading, not the view itself.
   */
  @NonNull
  public final SearchLayoutLoadingBinding searchLayoutLoading;

  @NonNull
  public final SadaTextView tvSearchRecommendTitle;

  private FragmentSearchRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout flSearchRank, @NonNull LayoutSearchEmptyHeadBinding layoutSearchEmptyHead,
      @NonNull RecyclerView rv, @NonNull SearchLayoutLoadingBinding searchLayoutLoading,
      @NonNull SadaTextView tvSearchRecommendTitle) {
    this.rootView = rootView;
    this.flSearchRank = flSearchRank;
    this.layoutSearchEmptyHead = layoutSearchEmptyHead;
    this.rv = rv;
    this.searchLayoutLoading = searchLayoutLoading;
    this.tvSearchRecommendTitle = tvSearchRecommendTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root that bind needs; attaching through
    // addView requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the missing view; the code
    // after this block runs only on a break.
    missingId: {
      id = R.id.flSearchRank;
      FlowLayout flSearchRank = ViewBindings.findChildViewById(rootView, id);
      if (flSearchRank == null) {
        break missingId;
      }

      id = R.id.layout_search_empty_head;
      // Found as a plain View; typed access to its children comes from the nested binding built on
      // the next line.
      View layoutSearchEmptyHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchEmptyHead == null) {
        break missingId;
      }
      // The nested binding is built at once, before rv and the remaining ids are looked up.
      LayoutSearchEmptyHeadBinding binding_layoutSearchEmptyHead = LayoutSearchEmptyHeadBinding.bind(layoutSearchEmptyHead);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.search_layout_loading;
      View searchLayoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (searchLayoutLoading == null) {
        break missingId;
      }
      // Wraps the found view the same way as the empty head, so searchLayoutLoading exposes that
      // sub-layout's views.
      SearchLayoutLoadingBinding binding_searchLayoutLoading = SearchLayoutLoadingBinding.bind(searchLayoutLoading);

      id = R.id.tvSearchRecommendTitle;
      SadaTextView tvSearchRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchRecommendTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentSearchRankBinding((ConstraintLayout) rootView, flSearchRank,
          binding_layoutSearchEmptyHead, rv, binding_searchLayoutLoading, tvSearchRecommendTitle);
    }
    // getResourceName gives the readable name of the id left in id, so the message states which
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
