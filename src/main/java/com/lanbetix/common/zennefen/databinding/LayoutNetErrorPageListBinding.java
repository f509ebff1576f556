/*
 * Binds layout_net_error_page_list, exposing its ConstraintLayout root and four children as typed
 * final fields. Both inflate overloads inflate this resource and end in bind. bind finds the
 * children beneath the root in a fixed order and throws a NullPointerException with the resource
 * name of the first one that is missing. Every field of a returned binding is therefore non-null.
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

public final class LayoutNetErrorPageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNetError;

  @NonNull
  public final MusicTextView tvLocal;

  @NonNull
  public final MusicTextView tvNet;

  @NonNull
  public final MusicTextView tvRetry;

  /**
   * The constructor is private, so a binding can be built only through bind, after all lookups
   * have succeeded.
   */
  private LayoutNetErrorPageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNetError, @NonNull MusicTextView tvLocal, @NonNull MusicTextView tvNet,
      @NonNull MusicTextView tvRetry) {
    this.rootView = rootView;
    this.ivNetError = ivNetError;
    this.tvLocal = tvLocal;
    this.tvNet = tvNet;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNetErrorPageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNetErrorPageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent throws at addView. A false flag returns the root
    // unattached.
    View root = inflater.inflate(R.layout.layout_net_error_page_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNetErrorPageListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The id is recorded before each lookup so that the failure path after the block knows which
      // child was not found.
      id = R.id.iv_net_error;
      ImageView ivNetError = ViewBindings.findChildViewById(rootView, id);
      if (ivNetError == null) {
        break missingId;
      }

      id = R.id.tv_local;
      MusicTextView tvLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvLocal == null) {
        break missingId;
      }

      id = R.id.tv_net;
      MusicTextView tvNet = ViewBindings.findChildViewById(rootView, id);
      if (tvNet == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      MusicTextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      // Getting here means the image, tv_local and tv_net were all found, and only tv_retry is
      // absent.
      if (tvRetry == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the bound view is not a ConstraintLayout.
      return new LayoutNetErrorPageListBinding((ConstraintLayout) rootView, ivNetError, tvLocal,
          tvNet, tvRetry);
    }
    // The name is looked up only on failure. The exception is a NullPointerException, not a
    // resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
