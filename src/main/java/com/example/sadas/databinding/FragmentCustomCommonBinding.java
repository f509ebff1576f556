/*
 * Creates or wraps the common custom fragment layout: a RecyclerView, a SmartRefreshLayout and an
 * ImageView under a ConstraintLayout root. bind resolves these three children by id and throws
 * with the first missing id. clContent is not looked up: it is the root view itself, so clContent
 * and getRoot() return the same object.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCustomCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same instance as rootView, so changes made through either reference affect the
   * same view.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final RecyclerView rvCustomCommonList;

  @NonNull
  public final SmartRefreshLayout srlCustomCommonRefreshLayout;

  @NonNull
  public final ImageView viewTopBg;

  private FragmentCustomCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull RecyclerView rvCustomCommonList,
      @NonNull SmartRefreshLayout srlCustomCommonRefreshLayout, @NonNull ImageView viewTopBg) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.rvCustomCommonList = rvCustomCommonList;
    this.srlCustomCommonRefreshLayout = srlCustomCommonRefreshLayout;
    this.viewTopBg = viewTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is attached below only when attachToParent
    // is set.
    View root = inflater.inflate(R.layout.fragment_custom_common, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as clContent, so this step needs no id and never breaks out. A root that
      // is not a ConstraintLayout throws ClassCastException here, before any child lookup runs.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // The first assignment of id comes after the root cast, so every break below leaves id set
      // to an id that was actually looked up.
      id = R.id.rvCustomCommonList;
      RecyclerView rvCustomCommonList = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomCommonList == null) {
        break missingId;
      }

      id = R.id.srlCustomCommonRefreshLayout;
      SmartRefreshLayout srlCustomCommonRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlCustomCommonRefreshLayout == null) {
        break missingId;
      }

      id = R.id.viewTopBg;
      ImageView viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as clContent.
      return new FragmentCustomCommonBinding((ConstraintLayout) rootView, clContent,
          rvCustomCommonList, srlCustomCommonRefreshLayout, viewTopBg);
    }
    // If the list is missing, the name ends in id/rvCustomCommonList, and the later lookups never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
