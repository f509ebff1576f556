/*
 * Binds the zennefen_loading_layout view tree, a ConstraintLayout root holding a Lottie animation
 * view. The inflate overloads create the tree and pass the root to bind, which casts the root and
 * then requires the zennefen_lottie_view child, throwing with its resource name if it is absent.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zennefen.music.R;

/**
 * Binding for zennefen_loading_layout; the root ConstraintLayout is also exposed as
 * zennefenLoadingParent.
 */
public final class ZennefenLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout zennefenLoadingParent;

  @NonNull
  public final LottieAnimationView zennefenLottieView;

  /**
   * Only bind calls this, with the root passed twice and a Lottie view already checked for null.
   */
  private ZennefenLoadingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout zennefenLoadingParent,
      @NonNull LottieAnimationView zennefenLottieView) {
    this.rootView = rootView;
    this.zennefenLoadingParent = zennefenLoadingParent;
    this.zennefenLottieView = zennefenLottieView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZennefenLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZennefenLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.zennefen_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZennefenLoadingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException before the
      // Lottie view is searched for.
      ConstraintLayout zennefenLoadingParent = (ConstraintLayout) rootView;

      id = R.id.zennefen_lottie_view;
      LottieAnimationView zennefenLottieView = ViewBindings.findChildViewById(rootView, id);
      if (zennefenLottieView == null) {
        break missingId;
      }

      return new ZennefenLoadingLayoutBinding((ConstraintLayout) rootView, zennefenLoadingParent,
          zennefenLottieView);
    }
    // The only id that can reach this point is zennefen_lottie_view, so the message always names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
