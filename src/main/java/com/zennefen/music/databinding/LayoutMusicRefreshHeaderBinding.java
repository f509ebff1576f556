/*
 * Gives callers typed fields for a Lottie animation view and a text view inside the refresh header
 * layout's LinearLayout root. inflate builds the tree from R.layout.layout_music_refresh_header
 * and passes its root to bind. bind looks up both children by id and throws a NullPointerException
 * naming the first one that is absent.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.MusicTextView;

public final class LayoutMusicRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView zennefenLottieView;

  @NonNull
  public final MusicTextView srlClassicsTitle;

  /**
   * Called only from bind, once both children have been found.
   */
  private LayoutMusicRefreshHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView zennefenLottieView, @NonNull MusicTextView srlClassicsTitle) {
    this.rootView = rootView;
    this.zennefenLottieView = zennefenLottieView;
    this.srlClassicsTitle = srlClassicsTitle;
  }

  /**
   * Returns the root as a LinearLayout, narrowing the View type declared by ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMusicRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMusicRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params but the root is not attached here; attaching follows only when
    // the flag asks for it.
    View root = inflater.inflate(R.layout.layout_music_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMusicRefreshHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // zennefen_lottie_view is checked first, so when both ids are missing the error names that
    // one.
    missingId: {
      id = R.id.zennefen_lottie_view;
      LottieAnimationView zennefenLottieView = ViewBindings.findChildViewById(rootView, id);
      if (zennefenLottieView == null) {
        break missingId;
      }

      id = R.id.srl_classics_title;
      MusicTextView srlClassicsTitle = ViewBindings.findChildViewById(rootView, id);
      if (srlClassicsTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after both lookups
      // have passed.
      return new LayoutMusicRefreshHeaderBinding((LinearLayout) rootView, zennefenLottieView,
          srlClassicsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
