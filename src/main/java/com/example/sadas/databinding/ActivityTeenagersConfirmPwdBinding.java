/*
 * Gives typed access to the views of the activity_teenagers_confirm_pwd layout. The inflate
 * overloads create the view tree and delegate to bind. bind resolves five required children, casts
 * the root to ConstraintLayout and builds the instance through the private constructor. If any id
 * is absent, bind throws, so callers only ever receive fully populated bindings.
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

public final class ActivityTeenagersConfirmPwdBinding implements ViewBinding {
  /**
   * The root view exactly as passed to bind; getRoot returns it.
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
   * Only bind calls this, and only once all five children are known to be non-null.
   */
  private ActivityTeenagersConfirmPwdBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityTeenagersConfirmPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so no layout params are derived for the root at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeenagersConfirmPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; parent only provides layout params for
    // the root.
    View root = inflater.inflate(R.layout.activity_teenagers_confirm_pwd, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeenagersConfirmPwdBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks on null. For example, if etInput and fl are found but
    // ivBack is missing, the exception names ivBack and tvNext and tvStatus are skipped.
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

      // The cast holds only if the layout's root element is a ConstraintLayout; otherwise
      // ClassCastException.
      return new ActivityTeenagersConfirmPwdBinding((ConstraintLayout) rootView, etInput, fl, ivBack,
          tvNext, tvStatus);
    }
    // Only reached via a break; the resource name of the failing id becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
