/*
 * Wraps layout_music_loading, whose FrameLayout root is exposed both through getRoot and as the
 * field flLoading. inflate creates the tree, optionally attaches it, and calls bind. bind does no
 * id lookup: it only checks that the view is not null and casts it.
 */
package com.lanbetix.common.zennefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanbetix.common.zennefen.R;

public final class LayoutMusicLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flLoading;

  /**
   * The constructor takes the same FrameLayout twice, once as the root and once as flLoading.
   */
  private LayoutMusicLoadingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flLoading) {
    this.rootView = rootView;
    this.flLoading = flLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMusicLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMusicLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_music_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMusicLoadingBinding bind(@NonNull View rootView) {
    // This check rejects null even though the parameter is marked @NonNull, because the annotation
    // is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flLoading is the root itself, not a child that was looked up. So flLoading and getRoot()
    // return the same object, and no missing-id error can occur.
    FrameLayout flLoading = (FrameLayout) rootView;

    return new LayoutMusicLoadingBinding((FrameLayout) rootView, flLoading);
  }
}
