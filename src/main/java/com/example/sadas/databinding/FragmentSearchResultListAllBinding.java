/*
 * Binds the fragment_search_result_list_all layout, whose root FrameLayout is itself exposed as
 * flContainer next to one RecyclerView. inflate creates the layout and passes its root to bind.
 * bind takes flContainer from the root and finds rv among its descendants, throwing if rv is
 * absent.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;

public final class FragmentSearchResultListAllBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RecyclerView rv;

  private FragmentSearchResultListAllBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.rv = rv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultListAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultListAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its root. A true flag then adds it
    // by hand, which fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_search_result_list_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultListAllBinding bind(@NonNull View rootView) {
    // flContainer is the root itself, because findChildViewById searches only below the root. If
    // the root isn't a FrameLayout, this cast throws a ClassCastException.
    FrameLayout flContainer = (FrameLayout) rootView;

    RecyclerView rv = ViewBindings.findChildViewById(rootView, R.id.rv);
    // With only one required child, the missing-view error is thrown inline instead of through a
    // labelled block.
    if (rv == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentSearchResultListAllBinding((FrameLayout) rootView, flContainer, rv);
  }
}
