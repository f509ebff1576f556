/*
 * Binds layout_no_data_page: a ConstraintLayout root with an ImageView and two MusicTextViews
 * exposed as final fields. inflate builds the tree and passes it to bind. bind resolves
 * iv_no_data, tv_listen and tv_net in that order and throws a NullPointerException naming the
 * first id it cannot find. The tv_net id also appears in the error-page bindings, but here it is
 * looked up in this layout's own tree.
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

public final class LayoutNoDataPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final MusicTextView tvListen;

  @NonNull
  public final MusicTextView tvNet;

  /**
   * The constructor is private, so every binding comes from bind with all three views already
   * found.
   */
  private LayoutNoDataPageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNoData,
      @NonNull MusicTextView tvListen, @NonNull MusicTextView tvNet) {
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
  public static LayoutNoDataPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. addView below attaches the root,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_no_data_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataPageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The lookup order fixes the reported id. If iv_no_data is found but tv_listen is not, the
      // message names tv_listen even when tv_net is also missing.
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

      // Throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new LayoutNoDataPageBinding((ConstraintLayout) rootView, ivNoData, tvListen, tvNet);
    }
    // id holds the failing lookup, and its resource name completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
