/*
 * Binds the activity_feedback layout, whose root is a LinearLayout, to four typed child views, one
 * of them a FlowLayout container. The inflate methods inflate the layout and hand the root to
 * bind. bind checks that every required view exists before building the object, so fields are
 * never null. If a view is absent, bind throws a NullPointerException naming its id.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaEditTextView;
import com.example.sadas.view.SadaTextView;
import com.wp.flowlayout_lib.FlowLayout;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SadaEditTextView etInputProblem;

  /**
   * Typed as FlowLayout from com.wp.flowlayout_lib, which is the type findChildViewById assigns
   * the found view to.
   */
  @NonNull
  public final FlowLayout flProblemContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SadaTextView tvConfirm;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull SadaEditTextView etInputProblem, @NonNull FlowLayout flProblemContainer,
      @NonNull ImageView ivBack, @NonNull SadaTextView tvConfirm) {
    this.rootView = rootView;
    this.etInputProblem = etInputProblem;
    this.flProblemContainer = flProblemContainer;
    this.ivBack = ivBack;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; any attaching is done by the
    // addView below.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in order, and id is updated before each one, so the break leaves id holding
    // the first id that was not found.
    missingId: {
      id = R.id.etInputProblem;
      SadaEditTextView etInputProblem = ViewBindings.findChildViewById(rootView, id);
      if (etInputProblem == null) {
        break missingId;
      }

      id = R.id.flProblemContainer;
      FlowLayout flProblemContainer = ViewBindings.findChildViewById(rootView, id);
      if (flProblemContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      SadaTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityFeedbackBinding((LinearLayout) rootView, etInputProblem,
          flProblemContainer, ivBack, tvConfirm);
    }
    // Example: a layout without tvConfirm gets past the first three lookups, and the message ends
    // in id/tvConfirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
