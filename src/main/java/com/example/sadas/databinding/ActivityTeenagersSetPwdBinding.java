/*
 * Gives typed access to the views of the activity_teenagers_set_pwd layout. It looks up the same
 * five child ids as the confirm-password binding, but against a different layout resource. The
 * inflate overloads produce the tree, and bind verifies each child before calling the private
 * constructor with the root cast to ConstraintLayout. A missing child ends in an exception rather
 * than a partial binding.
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
import com.example.sadas.view.SadaEditTextView;
import com.example.sadas.view.SadaTextView;

public final class ActivityTeenagersSetPwdBinding implements ViewBinding {
  /**
   * Same object handed to bind; getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SadaEditTextView etInput;

  @NonNull
  public final ConstraintLayout fl;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SadaTextView tvNext;

  @NonNull
  public final SadaTextView tvStatus;

  /**
   * Private; bind supplies arguments that have each passed a null check.
   */
  private ActivityTeenagersSetPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull SadaEditTextView etInput, @NonNull ConstraintLayout fl, @NonNull ImageView ivBack,
      @NonNull SadaTextView tvNext, @NonNull SadaTextView tvStatus) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.fl = fl;
    this.ivBack = ivBack;
    this.tvNext = tvNext;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeenagersSetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the returned root later, for example as an
    // activity's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeenagersSetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. parent, if given, only shapes the root's layout
    // params, and attaching happens just below.
    View root = inflater.inflate(R.layout.activity_teenagers_set_pwd, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes addView throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeenagersSetPwdBinding bind(@NonNull View rootView) {
    int id;
    // The order etInput, fl, ivBack, tvNext, tvStatus decides which id is reported. If both tvNext
    // and tvStatus are absent, only tvNext is named, because the break comes first.
    missingId: {
      id = R.id.etInput;
      SadaEditTextView etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.fl;
      ConstraintLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      // Fails with ClassCastException if the layout's root element is not a ConstraintLayout.
      return new ActivityTeenagersSetPwdBinding((ConstraintLayout) rootView, etInput, fl, ivBack,
          tvNext, tvStatus);
    }
    // Turns the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
