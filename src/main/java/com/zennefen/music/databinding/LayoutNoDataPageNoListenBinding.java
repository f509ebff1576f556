/*
 * Gives callers typed fields for the image view and text view of the no-data page layout, which
 * has a ConstraintLayout root. inflate builds the tree from
 * R.layout.layout_no_data_page_no_listen, and bind checks iv_no_data, then tv_net, before building
 * the binding.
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

public final class LayoutNoDataPageNoListenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final MusicTextView tvNet;

  /**
   * Reached only through bind, after both children were found.
   */
  private LayoutNoDataPageNoListenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNoData, @NonNull MusicTextView tvNet) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.tvNet = tvNet;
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
  public static LayoutNoDataPageNoListenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since the root is added to it directly.
   */
  @NonNull
  public static LayoutNoDataPageNoListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_data_page_no_listen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataPageNoListenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The web error binding uses the same two ids; each binding searches only below the root it is
    // given, so the two layouts do not clash.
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

      // The root cast runs after the lookups, so a missing child is reported before a wrong root
      // type.
      return new LayoutNoDataPageNoListenBinding((ConstraintLayout) rootView, ivNoData, tvNet);
    }
    // The resource name of the first missing id makes the error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
