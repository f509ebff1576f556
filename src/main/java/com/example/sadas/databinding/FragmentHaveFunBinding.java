/*
 * Creates or wraps the have-fun fragment layout, which holds a RecyclerView and a
 * SmartRefreshLayout under a ConstraintLayout root. inflate builds the view tree and passes it to
 * bind. bind resolves both children by id and returns a binding only when both exist; otherwise it
 * throws with the missing view's resource name.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHaveFunBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvHaveFunList;

  @NonNull
  public final SmartRefreshLayout srlHaveFunRefreshLayout;

  private FragmentHaveFunBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvHaveFunList, @NonNull SmartRefreshLayout srlHaveFunRefreshLayout) {
    this.rootView = rootView;
    this.rvHaveFunList = rvHaveFunList;
    this.srlHaveFunRefreshLayout = srlHaveFunRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHaveFunBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHaveFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the view returned is the fragment root, which bind needs. Attaching,
    // if wanted, happens just below.
    View root = inflater.inflate(R.layout.fragment_have_fun, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHaveFunBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is checked before the refresh layout, so if both are missing only rvHaveFunList
      // is reported.
      id = R.id.rvHaveFunList;
      RecyclerView rvHaveFunList = ViewBindings.findChildViewById(rootView, id);
      if (rvHaveFunList == null) {
        break missingId;
      }

      id = R.id.srlHaveFunRefreshLayout;
      SmartRefreshLayout srlHaveFunRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlHaveFunRefreshLayout == null) {
        break missingId;
      }

      // The root cast runs only after both children were found. A root of the wrong type throws
      // ClassCastException rather than the missing-view error.
      return new FragmentHaveFunBinding((ConstraintLayout) rootView, rvHaveFunList,
          srlHaveFunRefreshLayout);
    }
    // The message gives the resource name, for example one ending in id/srlHaveFunRefreshLayout,
    // rather than the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
