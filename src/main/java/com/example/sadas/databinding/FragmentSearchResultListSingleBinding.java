/*
 * Binds the fragment_search_result_list_single layout, exposing the root FrameLayout as
 * flContainer and one RecyclerView as rv. inflate creates the view tree unattached, optionally
 * adds it to a parent, and delegates to bind. bind casts the root, finds rv among the root's
 * descendants, and throws naming the ID if rv is absent.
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

public final class FragmentSearchResultListSingleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RecyclerView rv;

  private FragmentSearchResultListSingleBinding(@NonNull FrameLayout rootView,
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
  public static FragmentSearchResultListSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultListSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout root, not the parent. When attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_search_result_list_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultListSingleBinding bind(@NonNull View rootView) {
    // The root serves as flContainer directly. Because findChildViewById looks only below the
    // root, this field has to come from the cast.
    FrameLayout flContainer = (FrameLayout) rootView;

    RecyclerView rv = ViewBindings.findChildViewById(rootView, R.id.rv);
    // rv is the only lookup, so its failure is reported right away with the resolved resource
    // name.
    if (rv == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentSearchResultListSingleBinding((FrameLayout) rootView, flContainer, rv);
  }
}
