/*
 * Wraps one inflated layout rooted at a ConstraintLayout with an image, a custom rounded progress
 * bar and a text view. Both inflate methods feed bind, which looks up those three children by id
 * and throws a NullPointerException naming the first missing id. Otherwise it returns a binding
 * whose view fields are all non-null.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.ui.task.view.RoundRectProgressbar;
import com.example.sadas.view.SadaTextView;

public final class ViewTaskBookGetPointsBinding implements ViewBinding {
  /**
   * Root given to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final RoundRectProgressbar rrpbProgress;

  @NonNull
  public final SadaTextView tvTip;

  private ViewTaskBookGetPointsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMark,
      @NonNull RoundRectProgressbar rrpbProgress, @NonNull SadaTextView tvTip) {
    this.rootView = rootView;
    this.ivMark = ivMark;
    this.rrpbProgress = rrpbProgress;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskBookGetPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation; attaching is done afterwards with addView,
   * which throws NullPointerException if attachToParent is true and parent is null.
   */
  @NonNull
  public static ViewTaskBookGetPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_task_book_get_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ivMark, then rrpbProgress, then tvTip. If rrpbProgress is missing, id holds
   * R.id.rrpbProgress at the break and tvTip is never looked up.
   */
  @NonNull
  public static ViewTaskBookGetPointsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ivMark;
      ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.rrpbProgress;
      RoundRectProgressbar rrpbProgress = ViewBindings.findChildViewById(rootView, id);
      if (rrpbProgress == null) {
        break missingId;
      }

      id = R.id.tvTip;
      SadaTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ViewTaskBookGetPointsBinding((ConstraintLayout) rootView, ivMark, rrpbProgress,
          tvTip);
    }
    // id was set just before the failing lookup, so getResourceName yields that view's full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
