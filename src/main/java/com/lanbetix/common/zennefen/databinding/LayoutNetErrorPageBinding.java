/*
 * Binds layout_net_error_page: a ConstraintLayout root holding an ImageView and three
 * MusicTextViews, each kept as a final field. inflate hands the new tree to bind. bind resolves
 * iv_net_error, tv_local, tv_net and tv_retry one by one and fails on the first that is absent, so
 * a returned binding always has all four views.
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

public final class LayoutNetErrorPageBinding implements ViewBinding {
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
   * The constructor is private, so bind is the only way in and the null checks cannot be skipped.
   */
  private LayoutNetErrorPageBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutNetErrorPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNetErrorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. Attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_net_error_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNetErrorPageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // A failed lookup here skips the three later lookups and reports iv_net_error.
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
      if (tvRetry == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a ConstraintLayout.
      return new LayoutNetErrorPageBinding((ConstraintLayout) rootView, ivNetError, tvLocal, tvNet,
          tvRetry);
    }
    // getResourceName turns the failing id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
