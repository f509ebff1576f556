/*
 * Wraps one inflated layout rooted at a ConstraintLayout, exposing a custom arc progress view, a
 * constraint Group, close, cover and red-pack images, a Lottie animation view and two text views.
 * Both inflate methods end in bind, which resolves all eight children by id before the private
 * constructor runs. If any child is missing, bind throws a NullPointerException naming that id, so
 * a returned binding never holds a null view field.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.sadas.R;
import com.example.sadas.ui.task.view.ArcProgressView;
import com.example.sadas.view.SadaTextView;

public final class ViewFloatTaskGetPointsBinding implements ViewBinding {
  /**
   * Root given to bind, cast to ConstraintLayout; returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ArcProgressView apvProgress;

  @NonNull
  public final Group gpGet;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivRedpack;

  @NonNull
  public final LottieAnimationView lavComplete;

  @NonNull
  public final TextView tvGetGolds;

  @NonNull
  public final SadaTextView tvWidgetText;

  private ViewFloatTaskGetPointsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ArcProgressView apvProgress, @NonNull Group gpGet, @NonNull ImageView ivClose,
      @NonNull ImageView ivCover, @NonNull ImageView ivRedpack,
      @NonNull LottieAnimationView lavComplete, @NonNull TextView tvGetGolds,
      @NonNull SadaTextView tvWidgetText) {
    this.rootView = rootView;
    this.apvProgress = apvProgress;
    this.gpGet = gpGet;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.ivRedpack = ivRedpack;
    this.lavComplete = lavComplete;
    this.tvGetGolds = tvGetGolds;
    this.tvWidgetText = tvWidgetText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root's layout attributes are not applied
   * against a container.
   */
  @NonNull
  public static ViewFloatTaskGetPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by hand after inflation, not by the inflater, and bind runs in both cases.
   * Passing true with a null parent throws NullPointerException from addView.
   */
  @NonNull
  public static ViewFloatTaskGetPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_float_task_get_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the other children, the root is not looked up; it is cast when the constructor is
   * called, so a non-ConstraintLayout root passes every lookup and then fails with
   * ClassCastException.
   */
  @NonNull
  public static ViewFloatTaskGetPointsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.apvProgress;
      ArcProgressView apvProgress = ViewBindings.findChildViewById(rootView, id);
      if (apvProgress == null) {
        break missingId;
      }

      // A Group is looked up like any other view; a Group with this id must exist, or bind stops
      // here before checking ivClose.
      id = R.id.gpGet;
      Group gpGet = ViewBindings.findChildViewById(rootView, id);
      if (gpGet == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivRedpack;
      ImageView ivRedpack = ViewBindings.findChildViewById(rootView, id);
      if (ivRedpack == null) {
        break missingId;
      }

      id = R.id.lavComplete;
      LottieAnimationView lavComplete = ViewBindings.findChildViewById(rootView, id);
      if (lavComplete == null) {
        break missingId;
      }

      id = R.id.tvGetGolds;
      TextView tvGetGolds = ViewBindings.findChildViewById(rootView, id);
      if (tvGetGolds == null) {
        break missingId;
      }

      id = R.id.tvWidgetText;
      SadaTextView tvWidgetText = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetText == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null views.
      return new ViewFloatTaskGetPointsBinding((ConstraintLayout) rootView, apvProgress, gpGet,
          ivClose, ivCover, ivRedpack, lavComplete, tvGetGolds, tvWidgetText);
    }
    // id holds the last id assigned before the break, which is the one whose lookup returned null;
    // getResourceName gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
