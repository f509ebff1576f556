/*
 * Binds the activity_change_bind_phone layout, whose root is a LinearLayout, to five typed child
 * views. The two inflate methods inflate the layout and then delegate to bind. bind either returns
 * a binding whose fields are all set or throws a NullPointerException that names the first id it
 * could not find. No state is shared between instances; each call builds a fresh binding over the
 * given root.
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

public final class ActivityChangeBindPhoneBinding implements ViewBinding {
  /**
   * Root passed to bind; exposed through getRoot typed as LinearLayout.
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

  private ActivityChangeBindPhoneBinding(@NonNull LinearLayout rootView,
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
  public static ActivityChangeBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is not attached anywhere and has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the returned view equal to the layout root; attaching is done
    // separately below so that bind always receives that root.
    View root = inflater.inflate(R.layout.activity_change_bind_phone, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeBindPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and id always holds the id currently being searched, so after a
    // break it identifies the view that failed.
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

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityChangeBindPhoneBinding((LinearLayout) rootView, etInputVerifyCode, ivBack,
          tvConfirm, tvCurrentPhoneNumber, tvGetVerifyCode);
    }
    // getResourceName turns the numeric id into its package:id/entry name for the error text; e.g.
    // a layout without tvCurrentPhoneNumber produces a message ending in id/tvCurrentPhoneNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
