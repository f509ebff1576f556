/*
 * Wraps the layout_no_data_page_list layout, whose root is a ConstraintLayout holding one
 * ImageView and two MusicTextView children, and exposes those children as final fields. An
 * instance comes either from inflate, which builds a fresh view tree and passes it on to bind, or
 * from bind alone on a tree that already exists. bind looks up every required child by id and
 * fails at once if any is absent, so a constructed binding never holds a null field.
 */
package com.lanbetix.common.zennefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbetix.common.zennefen.R;
import com.lanbetix.common.zennefen.view.MusicTextView;

public final class LayoutNoDataPageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final MusicTextView tvListen;

  @NonNull
  public final MusicTextView tvNet;

  private LayoutNoDataPageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNoData, @NonNull MusicTextView tvListen, @NonNull MusicTextView tvNet) {
    // The constructor is private, so every instance passes through bind and its field checks.
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.tvListen = tvListen;
    this.tvNet = tvNet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataPageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataPageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that fit that parent, while attaching
    // stays false here so the view is added only below and only on request; with attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_no_data_page_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataPageListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups run in field order, iv_no_data, then tv_listen, then tv_net; the first null
    // breaks out with id still holding that view's id, so only the first missing view is reported.
    missingId: {
      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.tv_listen;
      MusicTextView tvListen = ViewBindings.findChildViewById(rootView, id);
      if (tvListen == null) {
        break missingId;
      }

      id = R.id.tv_net;
      MusicTextView tvNet = ViewBindings.findChildViewById(rootView, id);
      if (tvNet == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed to bind is not a ConstraintLayout.
      return new LayoutNoDataPageListBinding((ConstraintLayout) rootView, ivNoData, tvListen,
          tvNet);
    }
    // getResourceName turns the int id into its full resource name in the package:type/entry form,
    // which makes the error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
