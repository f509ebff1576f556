/*
 * Gives typed access to the activity_quick_login_music layout, which has no looked-up children:
 * its only public field, content, is the RelativeLayout root itself. inflate builds the tree, and
 * bind wraps it without any id lookup.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennefen.music.R;

public final class ActivityQuickLoginMusicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout content;

  private ActivityQuickLoginMusicBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickLoginMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickLoginMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_quick_login_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickLoginMusicBinding bind(@NonNull View rootView) {
    // There are no child lookups to fail here, and casting null does not throw. Without this
    // check, a null root would be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as rootView. A root that is not a RelativeLayout throws ClassCastException
    // here.
    RelativeLayout content = (RelativeLayout) rootView;

    return new ActivityQuickLoginMusicBinding((RelativeLayout) rootView, content);
  }
}
