/*
 * Binds the activity_music_search layout. inflate builds it and hands the root to bind, which
 * requires one frame_root child below the root and exposes the root itself as main. bind returns a
 * binding only when frame_root is found, and otherwise throws naming that id.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;

public final class ActivityMusicSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameRoot;

  @NonNull
  public final ConstraintLayout main;

  private ActivityMusicSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameRoot, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.frameRoot = frameRoot;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout's own root; attaching, when asked, happens
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_music_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicSearchBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the exception can name it.
    int id;
    missingId: {
      id = R.id.frame_root;
      FrameLayout frameRoot = ViewBindings.findChildViewById(rootView, id);
      if (frameRoot == null) {
        break missingId;
      }

      // main and rootView are the same ConstraintLayout; if the layout root has another class, the
      // cast fails with ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityMusicSearchBinding((ConstraintLayout) rootView, frameRoot, main);
    }
    // The only lookup is frame_root, so this message can only name that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
