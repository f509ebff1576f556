/*
 * Binds dialog_current_play_list_layout, whose single exposed view is its FrameLayout root.
 * inflate passes the new tree to bind, and bind needs no id lookups, so its only failures are a
 * null root or a root that is not a FrameLayout.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennefen.music.R;

public final class DialogCurrentPlayListLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  private DialogCurrentPlayListLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameContent) {
    this.rootView = rootView;
    this.frameContent = frameContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCurrentPlayListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCurrentPlayListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_current_play_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCurrentPlayListLayoutBinding bind(@NonNull View rootView) {
    // bind has no child lookups to fail, so this is its only explicit check, rejecting a null view
    // with an exception whose message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // frameContent is the root itself, so frameContent and getRoot refer to the same FrameLayout.
    FrameLayout frameContent = (FrameLayout) rootView;

    return new DialogCurrentPlayListLayoutBinding((FrameLayout) rootView, frameContent);
  }
}
