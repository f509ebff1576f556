/*
 * Binds R.layout.activity_task_welfare to its ConstraintLayout root and one FrameLayout child,
 * frameRoot. inflate creates the tree, may add it to a parent, and passes the root to bind, which
 * finds frameRoot by id and throws NullPointerException with the resource name if it is absent.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;

public final class ActivityTaskWelfareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child found under R.id.frame_root, not the layout root; getRoot returns the ConstraintLayout
   * instead.
   */
  @NonNull
  public final FrameLayout frameRoot;

  private ActivityTaskWelfareBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameRoot) {
    this.rootView = rootView;
    this.frameRoot = frameRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets this layout's root; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_task_welfare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskWelfareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frame_root;
      FrameLayout frameRoot = ViewBindings.findChildViewById(rootView, id);
      if (frameRoot == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityTaskWelfareBinding((ConstraintLayout) rootView, frameRoot);
    }
    // Reached only when frameRoot is missing, so id here always holds R.id.frame_root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
