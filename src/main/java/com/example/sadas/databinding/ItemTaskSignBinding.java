/*
 * Holds typed references to the views of the item_task_sign layout so callers avoid repeated
 * lookups. Both inflate overloads inflate the layout and pass the root to bind. bind looks up each
 * required child by id and stops at the first one that is absent. It then either builds the
 * binding or throws an exception naming the missing id. The root view also serves as
 * clSignContent, so that field and getRoot return the same ConstraintLayout.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class ItemTaskSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLastDay;

  @NonNull
  public final ConstraintLayout clSignContent;

  @NonNull
  public final Group gpNormalDay;

  @NonNull
  public final ImageView ivMorePoints;

  @NonNull
  public final ImageView ivPoints;

  @NonNull
  public final SadaTextView tvDay;

  @NonNull
  public final SadaTextView tvLastDay;

  @NonNull
  public final SadaTextView tvLastPointsNum;

  @NonNull
  public final SadaTextView tvPointsNum;

  private ItemTaskSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLastDay, @NonNull ConstraintLayout clSignContent,
      @NonNull Group gpNormalDay, @NonNull ImageView ivMorePoints, @NonNull ImageView ivPoints,
      @NonNull SadaTextView tvDay, @NonNull SadaTextView tvLastDay,
      @NonNull SadaTextView tvLastPointsNum, @NonNull SadaTextView tvPointsNum) {
    this.rootView = rootView;
    this.clLastDay = clLastDay;
    this.clSignContent = clSignContent;
    this.gpNormalDay = gpNormalDay;
    this.ivMorePoints = ivMorePoints;
    this.ivPoints = ivPoints;
    this.tvDay = tvDay;
    this.tvLastDay = tvLastDay;
    this.tvLastPointsNum = tvLastPointsNum;
    this.tvPointsNum = tvPointsNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskSignBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built from it, and attaching is
    // left to the check below. When attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_task_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskSignBinding bind(@NonNull View rootView) {
    // id always holds the id looked up last, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.clLastDay;
      // findChildViewById searches rootView's descendants and returns null when none of them has
      // this id.
      ConstraintLayout clLastDay = ViewBindings.findChildViewById(rootView, id);
      if (clLastDay == null) {
        break missingId;
      }

      // There is no lookup here because the root itself serves as clSignContent. The cast throws
      // ClassCastException if the root is not a ConstraintLayout, and that happens before any
      // message about a missing id.
      ConstraintLayout clSignContent = (ConstraintLayout) rootView;

      id = R.id.gpNormalDay;
      Group gpNormalDay = ViewBindings.findChildViewById(rootView, id);
      if (gpNormalDay == null) {
        break missingId;
      }

      id = R.id.ivMorePoints;
      ImageView ivMorePoints = ViewBindings.findChildViewById(rootView, id);
      if (ivMorePoints == null) {
        break missingId;
      }

      id = R.id.ivPoints;
      ImageView ivPoints = ViewBindings.findChildViewById(rootView, id);
      if (ivPoints == null) {
        break missingId;
      }

      id = R.id.tvDay;
      SadaTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvLastDay;
      SadaTextView tvLastDay = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDay == null) {
        break missingId;
      }

      id = R.id.tvLastPointsNum;
      SadaTextView tvLastPointsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPointsNum == null) {
        break missingId;
      }

      id = R.id.tvPointsNum;
      SadaTextView tvPointsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsNum == null) {
        break missingId;
      }

      // The root is cast a second time here, so rootView and clSignContent end up as the same
      // object.
      return new ItemTaskSignBinding((ConstraintLayout) rootView, clLastDay, clSignContent,
          gpNormalDay, ivMorePoints, ivPoints, tvDay, tvLastDay, tvLastPointsNum, tvPointsNum);
    }
    // Example: if every lookup before tvDay succeeds but tvDay is absent, id still equals
    // R.id.tvDay. The message then ends with the full resource name that getResourceName returns
    // for that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
