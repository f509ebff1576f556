/*
 * Wraps one inflated layout rooted at a ConstraintLayout that holds a title row, a progress bar, a
 * RecyclerView and three text views. Either inflate method inflates the layout and hands it to
 * bind, which finds the six children by id in a fixed order and only then builds the binding. A
 * missing child stops bind with a NullPointerException naming its id, so every view field of a
 * returned instance is non-null.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class ViewPointsTaskProgressCustomBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ProgressBar pbTask;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final SadaTextView tvGoSomewhere;

  @NonNull
  public final SadaTextView tvTitle;

  @NonNull
  public final TextView tvTotalPoints;

  private ViewPointsTaskProgressCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llTitle, @NonNull ProgressBar pbTask, @NonNull RecyclerView rvTask,
      @NonNull SadaTextView tvGoSomewhere, @NonNull SadaTextView tvTitle,
      @NonNull TextView tvTotalPoints) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.pbTask = pbTask;
    this.rvTask = rvTask;
    this.tvGoSomewhere = tvGoSomewhere;
    this.tvTitle = tvTitle;
    this.tvTotalPoints = tvTotalPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout attributes from the XML are not resolved against a
   * container and the view is left detached.
   */
  @NonNull
  public static ViewPointsTaskProgressCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach; the root is added to parent here only when attachToParent
   * is true, and a null parent in that case throws NullPointerException.
   */
  @NonNull
  public static ViewPointsTaskProgressCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_points_task_progress_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and each sets id before testing the result. If pbTask and tvTitle
   * are both absent, id is R.id.pbTask at the break, so only pbTask is reported.
   */
  @NonNull
  public static ViewPointsTaskProgressCustomBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.pbTask;
      ProgressBar pbTask = ViewBindings.findChildViewById(rootView, id);
      if (pbTask == null) {
        break missingId;
      }

      id = R.id.rvTask;
      // The result is cast to RecyclerView by generic inference; a view with this id of another
      // type throws ClassCastException, not the missing-id exception.
      RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
      if (rvTask == null) {
        break missingId;
      }

      id = R.id.tvGoSomewhere;
      SadaTextView tvGoSomewhere = ViewBindings.findChildViewById(rootView, id);
      if (tvGoSomewhere == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SadaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalPoints;
      TextView tvTotalPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPoints == null) {
        break missingId;
      }

      // The root cast happens only here, after all six children were found, so a root of the wrong
      // type fails last.
      return new ViewPointsTaskProgressCustomBinding((ConstraintLayout) rootView, llTitle, pbTask,
          rvTask, tvGoSomewhere, tvTitle, tvTotalPoints);
    }
    // Reached only through a break, so id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
