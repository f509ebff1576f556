/*
 * Gives typed access to the views of the activity_teenagers layout. Both inflate overloads build
 * the view tree and pass it to bind. bind looks up eight required children by id, casts the root
 * to ConstraintLayout and hands all nine views to the private constructor. Because every instance
 * comes from bind, each field is assigned once and is non-null; a layout missing any of the ids
 * makes bind throw instead of returning.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.FitImmersionBarLayout;
import com.example.sadas.view.SadaTextView;

public final class ActivityTeenagersBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FitImmersionBarLayout fl;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivQsnLockSmall;

  @NonNull
  public final ImageView ivTeenagers;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final SadaTextView tvDetails;

  @NonNull
  public final SadaTextView tvNext;

  @NonNull
  public final SadaTextView tvStatus;

  /**
   * Private, so bind is the only way to get an instance, and bind has already null-checked every
   * argument.
   */
  private ActivityTeenagersBinding(@NonNull ConstraintLayout rootView,
      @NonNull FitImmersionBarLayout fl, @NonNull ImageView ivBack,
      @NonNull ImageView ivQsnLockSmall, @NonNull ImageView ivTeenagers,
      @NonNull LinearLayout llStatus, @NonNull SadaTextView tvDetails, @NonNull SadaTextView tvNext,
      @NonNull SadaTextView tvStatus) {
    this.rootView = rootView;
    this.fl = fl;
    this.ivBack = ivBack;
    this.ivQsnLockSmall = ivQsnLockSmall;
    this.ivTeenagers = ivTeenagers;
    this.llStatus = llStatus;
    this.tvDetails = tvDetails;
    this.tvNext = tvNext;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeenagersBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for, so the root
    // element's layout_ attributes are not turned into layout params at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeenagersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is still
    // passed so the root gets layout params from it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_teenagers, parent, false);
    if (attachToParent) {
      // This line requires a non-null parent whenever attachToParent is true; with a null parent,
      // addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeenagersBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Lookups run in a fixed order and the first null result leaves the block. For example, if fl
    // resolves but ivBack does not, id stays R.id.ivBack and the remaining six views are never
    // searched.
    missingId: {
      id = R.id.fl;
      FitImmersionBarLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivQsnLockSmall;
      ImageView ivQsnLockSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivQsnLockSmall == null) {
        break missingId;
      }

      id = R.id.ivTeenagers;
      ImageView ivTeenagers = ViewBindings.findChildViewById(rootView, id);
      if (ivTeenagers == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      SadaTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvNext;
      SadaTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      SadaTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Assumes the layout's root element is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityTeenagersBinding((ConstraintLayout) rootView, fl, ivBack, ivQsnLockSmall,
          ivTeenagers, llStatus, tvDetails, tvNext, tvStatus);
    }
    // Reached only through a break. getResourceName returns the id in the form package:id/entry,
    // so the message reads like "Missing required view with ID: …:id/ivBack".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
