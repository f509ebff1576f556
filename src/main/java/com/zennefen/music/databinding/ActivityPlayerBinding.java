/*
 * Gives typed access to the activity_player layout, whose root is a CusScrollLayout. inflate
 * builds the tree and calls bind. bind finds frame_download, frame_root and iv_bg in that order
 * and throws a NullPointerException naming the first one missing. layoutScroll is not looked up;
 * it is the root cast, so it and rootView are the same object.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.zennefen.music.view.CusScrollLayout;

public final class ActivityPlayerBinding implements ViewBinding {
  @NonNull
  private final CusScrollLayout rootView;

  @NonNull
  public final FrameLayout frameDownload;

  @NonNull
  public final FrameLayout frameRoot;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final CusScrollLayout layoutScroll;

  private ActivityPlayerBinding(@NonNull CusScrollLayout rootView,
      @NonNull FrameLayout frameDownload, @NonNull FrameLayout frameRoot,
      @NonNull ImageView ivBg, @NonNull CusScrollLayout layoutScroll) {
    this.rootView = rootView;
    this.frameDownload = frameDownload;
    this.frameRoot = frameRoot;
    this.ivBg = ivBg;
    this.layoutScroll = layoutScroll;
  }

  @Override
  @NonNull
  public CusScrollLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create the root's layout params; attaching is done
    // separately, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.frame_download;
      FrameLayout frameDownload = ViewBindings.findChildViewById(rootView, id);
      if (frameDownload == null) {
        break missingId;
      }

      id = R.id.frame_root;
      FrameLayout frameRoot = ViewBindings.findChildViewById(rootView, id);
      if (frameRoot == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // The cast comes after the three lookups, so a missing child is reported before a root of
      // the wrong type raises ClassCastException.
      CusScrollLayout layoutScroll = (CusScrollLayout) rootView;

      return new ActivityPlayerBinding((CusScrollLayout) rootView, frameDownload, frameRoot, ivBg,
          layoutScroll);
    }
    // id holds the last lookup assigned before the break. For example, it is R.id.iv_bg when both
    // frames were found but iv_bg was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
