/*
 * Binds the layout_refresh_header layout: its LinearLayout root plus two required children, the
 * LinearLayout llLoadMoreEndVew and a LottieAnimationView. inflate creates the tree detached and
 * hands the root to bind. bind looks up each child by ID and throws before construction if either
 * is absent, so the fields are never null.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.sadas.R;

public final class LayoutRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLoadMoreEndVew;

  @NonNull
  public final LottieAnimationView mLottieAnimationView;

  private LayoutRefreshHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLoadMoreEndVew, @NonNull LottieAnimationView mLottieAnimationView) {
    this.rootView = rootView;
    this.llLoadMoreEndVew = llLoadMoreEndVew;
    this.mLottieAnimationView = mLottieAnimationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; when attachToParent is true the root is added by hand, so
    // parent must then be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefreshHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so on break it holds the ID of the first missing child,
    // with llLoadMoreEndVew checked before mLottieAnimationView.
    missingId: {
      id = R.id.llLoadMoreEndVew;
      LinearLayout llLoadMoreEndVew = ViewBindings.findChildViewById(rootView, id);
      if (llLoadMoreEndVew == null) {
        break missingId;
      }

      id = R.id.mLottieAnimationView;
      LottieAnimationView mLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (mLottieAnimationView == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout, otherwise
      // ClassCastException.
      return new LayoutRefreshHeaderBinding((LinearLayout) rootView, llLoadMoreEndVew,
          mLottieAnimationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
