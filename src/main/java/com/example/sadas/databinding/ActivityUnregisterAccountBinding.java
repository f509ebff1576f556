/*
 * Gives typed access to the views of the activity_unregister_account layout, whose root is a
 * LinearLayout. The inflate overloads inflate that layout and pass the result to bind. bind
 * resolves five required children in order and constructs the binding only when all are present.
 * Every public field is final and non-null once an instance exists.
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

public final class ActivityUnregisterAccountBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, matching the cast in bind; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SadaEditTextView etInputVerifyCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SadaTextView tvConfirm;

  @NonNull
  public final SadaTextView tvCurrentPhoneNumber;

  @NonNull
  public final SadaTextView tvGetVerifyCode;

  /**
   * Private; the sole caller is bind, after its null checks.
   */
  private ActivityUnregisterAccountBinding(@NonNull LinearLayout rootView,
      @NonNull SadaEditTextView etInputVerifyCode, @NonNull ImageView ivBack,
      @NonNull SadaTextView tvConfirm, @NonNull SadaTextView tvCurrentPhoneNumber,
      @NonNull SadaTextView tvGetVerifyCode) {
    this.rootView = rootView;
    this.etInputVerifyCode = etInputVerifyCode;
    this.ivBack = ivBack;
    this.tvConfirm = tvConfirm;
    this.tvCurrentPhoneNumber = tvCurrentPhoneNumber;
    this.tvGetVerifyCode = tvGetVerifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnregisterAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no layout params from a
    // container yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnregisterAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent only lends layout params, and the
    // conditional addView does the attaching.
    View root = inflater.inflate(R.layout.activity_unregister_account, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnregisterAccountBinding bind(@NonNull View rootView) {
    // Updated before every lookup; after a break it holds the id that could not be found.
    int id;
    // Checks etInputVerifyCode, ivBack, tvConfirm, tvCurrentPhoneNumber and tvGetVerifyCode in
    // that order. If tvConfirm is missing, the message names tvConfirm even if later views are
    // also missing.
    missingId: {
      id = R.id.etInputVerifyCode;
      SadaEditTextView etInputVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etInputVerifyCode == null) {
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

      id = R.id.tvCurrentPhoneNumber;
      SadaTextView tvCurrentPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvGetVerifyCode;
      SadaTextView tvGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout; any other type raises ClassCastException
      // here.
      return new ActivityUnregisterAccountBinding((LinearLayout) rootView, etInputVerifyCode, ivBack,
          tvConfirm, tvCurrentPhoneNumber, tvGetVerifyCode);
    }
    // Builds the message from the resource name of the failing id, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
