/*
 * Gives callers typed fields for an image view and two text views inside the web error layout's
 * ConstraintLayout root. inflate builds the tree from R.layout.layout_web_error and passes its
 * root to bind. bind checks iv_no_data, tv_net and tv_refresh in that order and builds the binding
 * only when all three are found.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.MusicTextView;

public final class LayoutWebErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final MusicTextView tvNet;

  @NonNull
  public final MusicTextView tvRefresh;

  /**
   * Reached only through bind, after all three lookups have succeeded.
   */
  private LayoutWebErrorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNoData,
      @NonNull MusicTextView tvNet, @NonNull MusicTextView tvRefresh) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.tvNet = tvNet;
    this.tvRefresh = tvRefresh;
  }

  /**
   * Returns the root as a ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because the root is added to it directly.
   */
  @NonNull
  public static LayoutWebErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; the root is attached separately, so inflate
    // returns the new root rather than the parent.
    View root = inflater.inflate(R.layout.layout_web_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so if tv_net is the first missing view, id holds R.id.tv_net
    // when the block exits.
    missingId: {
      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.tv_net;
      MusicTextView tvNet = ViewBindings.findChildViewById(rootView, id);
      if (tvNet == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      MusicTextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      // The root cast runs only after the three lookups, so a wrong root type shows up as
      // ClassCastException only when all children exist.
      return new LayoutWebErrorBinding((ConstraintLayout) rootView, ivNoData, tvNet, tvRefresh);
    }
    // The message names the first missing id by its resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
