/*
 * Gives typed access to the views of the fragment_home_new layout, so callers don't need repeated
 * id lookups. Both inflate overloads inflate the layout and pass its root to bind. bind looks up
 * eight required children by id and wraps the top_search child in its own LayoutSearchBinding. It
 * builds the instance only after every lookup succeeds, so every public field is non-null once an
 * object exists.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zennefen.music.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Each field points into the view tree under rootView, so holding an instance keeps all of those
 * views reachable.
 */
public final class FragmentHomeNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flEnter;

  @NonNull
  public final FrameLayout flRv;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final SmartRefreshLayout page;

  @NonNull
  public final RecyclerView rvHome;

  /**
   * Holds the binding built from the view with id top_search, not that view itself, so the search
   * bar is reached through LayoutSearchBinding.
   */
  @NonNull
  public final LayoutSearchBinding topSearch;

  /**
   * Private so that bind is the only way to create an instance, which means each argument has
   * already passed its null check there.
   */
  private FragmentHomeNewBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flEnter,
      @NonNull FrameLayout flRv, @NonNull ImageView ivEnter, @NonNull LinearLayout llSearch,
      @NonNull LottieAnimationView lottieView, @NonNull SmartRefreshLayout page,
      @NonNull RecyclerView rvHome, @NonNull LayoutSearchBinding topSearch) {
    this.rootView = rootView;
    this.flEnter = flEnter;
    this.flRv = flRv;
    this.ivEnter = ivEnter;
    this.llSearch = llSearch;
    this.lottieView = lottieView;
    this.page = page;
    this.rvHome = rvHome;
    this.topSearch = topSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // and still return the layout's own root, which bind needs; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.fragment_home_new, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_enter;
      // findChildViewById returns null when no view under rootView has the id, and the check below
      // turns that into the missing-id exit.
      FrameLayout flEnter = ViewBindings.findChildViewById(rootView, id);
      if (flEnter == null) {
        break missingId;
      }

      id = R.id.fl_rv;
      FrameLayout flRv = ViewBindings.findChildViewById(rootView, id);
      if (flRv == null) {
        break missingId;
      }

      id = R.id.iv_enter;
      ImageView ivEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.page;
      SmartRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.rv_home;
      RecyclerView rvHome = ViewBindings.findChildViewById(rootView, id);
      if (rvHome == null) {
        break missingId;
      }

      id = R.id.top_search;
      // Looked up as a plain View, because LayoutSearchBinding.bind takes the included layout's
      // root and does the typing itself.
      View topSearch = ViewBindings.findChildViewById(rootView, id);
      if (topSearch == null) {
        break missingId;
      }
      LayoutSearchBinding binding_topSearch = LayoutSearchBinding.bind(topSearch);

      // The cast requires the bound root to be a ConstraintLayout; any other root fails here with
      // ClassCastException, after all lookups have passed.
      return new FragmentHomeNewBinding((ConstraintLayout) rootView, flEnter, flRv, ivEnter,
          llSearch, lottieView, page, rvHome, binding_topSearch);
    }
    // Example: if iv_enter is absent, id still holds R.id.iv_enter when the block is left, so
    // getResourceName gives a name of the form package:id/iv_enter and the message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
