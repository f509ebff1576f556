/*
 * Wraps an inflated activity_bind_phone layout and holds typed references to six of its child
 * views. Both inflate methods end in bind, and callers who already have the root view can call
 * bind directly. bind looks up every required view by id and builds the object only once all of
 * them are found, so each public field is non-null for the life of the binding. The root must be a
 * LinearLayout, because bind casts it to one.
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

public final class ActivityBindPhoneBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind; getRoot returns it as is.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SadaEditTextView etInputPhoneNumber;

  @NonNull
  public final SadaEditTextView etInputVerifyCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClearInputPhoneNumber;

  @NonNull
  public final SadaTextView tvConfirm;

  @NonNull
  public final SadaTextView tvGetVerifyCode;

  private ActivityBindPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull SadaEditTextView etInputPhoneNumber, @NonNull SadaEditTextView etInputVerifyCode,
      @NonNull ImageView ivBack, @NonNull ImageView ivClearInputPhoneNumber,
      @NonNull SadaTextView tvConfirm, @NonNull SadaTextView tvGetVerifyCode) {
    this.rootView = rootView;
    this.etInputPhoneNumber = etInputPhoneNumber;
    this.etInputVerifyCode = etInputVerifyCode;
    this.ivBack = ivBack;
    this.ivClearInputPhoneNumber = ivClearInputPhoneNumber;
    this.tvConfirm = tvConfirm;
    this.tvGetVerifyCode = tvGetVerifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container;
    // the caller must place getRoot() in a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so inflate returns the
    // layout's own root rather than the parent, and the parent serves only to supply layout
    // params.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so the first null breaks out with id naming exactly the view
    // that was not found, and no later view is searched.
    missingId: {
      id = R.id.etInputPhoneNumber;
      SadaEditTextView etInputPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etInputPhoneNumber == null) {
        break missingId;
      }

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

      id = R.id.ivClearInputPhoneNumber;
      ImageView ivClearInputPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivClearInputPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      SadaTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvGetVerifyCode;
      SadaTextView tvGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityBindPhoneBinding((LinearLayout) rootView, etInputPhoneNumber,
          etInputVerifyCode, ivBack, ivClearInputPhoneNumber, tvConfirm, tvGetVerifyCode);
    }
    // Example: if the phone field is found but the verify-code field is not, id is
    // R.id.etInputVerifyCode and the message ends with its full resource name, such as
    // ":id/etInputVerifyCode" after the package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
