/*
 * Gives typed access to the views of the activity_teenagers_close_pwd layout. inflate creates the
 * tree, and bind checks six children by id in declaration order before casting the root to
 * ConstraintLayout. All seven views go to the private constructor. A missing id stops construction
 * with an exception, so a returned object never holds a null field.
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

public final class ActivityTeenagersClosePwdBinding implements ViewBinding {
  /**
   * Holds the exact view given to bind, returned by getRoot without copying.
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
  public final SadaTextView tvForgetPwd;

  @NonNull
  public final SadaTextView tvNext;

  @NonNull
  public final SadaTextView tvStatus;

  /**
   * Reachable only from bind, after each child has passed its null check.
   */
  private ActivityTeenagersClosePwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull SadaEditTextView etInput, @NonNull ConstraintLayout fl, @NonNull ImageView ivBack,
      @NonNull SadaTextView tvForgetPwd, @NonNull SadaTextView tvNext, @NonNull SadaTextView tvStatus) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.fl = fl;
    this.ivBack = ivBack;
    this.tvForgetPwd = tvForgetPwd;
    this.tvNext = tvNext;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeenagersClosePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller decides later where the
    // returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeenagersClosePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Passing parent only supplies layout params, and
    // the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_teenagers_close_pwd, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException, so callers must
    // supply a parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeenagersClosePwdBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a failed lookup leaves it pointing at the absent view.
    int id;
    // Checks etInput, fl, ivBack, tvForgetPwd, tvNext and tvStatus in that order. If only
    // tvForgetPwd is absent, the break happens with id equal to R.id.tvForgetPwd, and tvNext and
    // tvStatus are not looked up.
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

      id = R.id.tvForgetPwd;
      SadaTextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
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

      // The layout's root element must be a ConstraintLayout, or this cast raises
      // ClassCastException.
      return new ActivityTeenagersClosePwdBinding((ConstraintLayout) rootView, etInput, fl, ivBack,
          tvForgetPwd, tvNext, tvStatus);
    }
    // Converts the leftover id to its resource name so the exception message names the missing
    // view, for example ending in id/tvForgetPwd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
