/*
 * Binds the item_task_points layout, a ConstraintLayout root with three text views: two plain
 * TextViews and one SadaTextView. inflate builds the tree and hands it to bind, which also accepts
 * an existing view. The binding exists only if all three views are found; otherwise a
 * NullPointerException names the first missing one, checked in the order tvPoint, tvPointsNum,
 * tvTaskName.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class ItemTaskPointsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPointsNum;

  @NonNull
  public final SadaTextView tvTaskName;

  private ItemTaskPointsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvPoint,
      @NonNull TextView tvPointsNum, @NonNull SadaTextView tvTaskName) {
    this.rootView = rootView;
    this.tvPoint = tvPoint;
    this.tvPointsNum = tvPointsNum;
    this.tvTaskName = tvTaskName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_points, parent, false);
    // Attaching is done here rather than by the inflater, and only on request; a null parent with
    // attachToParent true throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskPointsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvPointsNum;
      TextView tvPointsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsNum == null) {
        break missingId;
      }

      id = R.id.tvTaskName;
      SadaTextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      return new ItemTaskPointsBinding((ConstraintLayout) rootView, tvPoint, tvPointsNum,
          tvTaskName);
    }
    // Runs only after a break, with id holding the ID whose lookup returned null; the message is
    // the fixed prefix followed by that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
