/*
 * Wraps the activity_sms_verify layout, keeping its LinearLayout root and eight child views as
 * fields. inflate creates the tree and passes it to bind, which resolves each child by ID one
 * after another and builds the instance only when none is missing. The first missing ID is turned
 * into its resource name and thrown as a NullPointerException, so a caller either gets every field
 * filled or no binding at all.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.zennefen.music.ui.login.VerificationCodeEditText;
import com.lanbetix.common.zennefen.view.MusicTextView;

public final class ActivitySmsVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VerificationCodeEditText etVerification;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llSuccess;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final MusicTextView tvConfirmLogoff;

  @NonNull
  public final MusicTextView tvPhoneNum;

  @NonNull
  public final MusicTextView tvRenewSend;

  @NonNull
  public final MusicTextView tvTitle;

  /**
   * Only bind calls this, after checking all eight children for null.
   */
  private ActivitySmsVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull VerificationCodeEditText etVerification, @NonNull ImageView ivBack,
      @NonNull LinearLayout llSuccess, @NonNull RelativeLayout rlTitleBar,
      @NonNull MusicTextView tvConfirmLogoff, @NonNull MusicTextView tvPhoneNum,
      @NonNull MusicTextView tvRenewSend, @NonNull MusicTextView tvTitle) {
    this.rootView = rootView;
    this.etVerification = etVerification;
    this.ivBack = ivBack;
    this.llSuccess = llSuccess;
    this.rlTitleBar = rlTitleBar;
    this.tvConfirmLogoff = tvConfirmLogoff;
    this.tvPhoneNum = tvPhoneNum;
    this.tvRenewSend = tvRenewSend;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmsVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is built without parent layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout parameters while leaving
    // the attach step to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_sms_verify, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsVerifyBinding bind(@NonNull View rootView) {
    // Leaves the block early with id holding the first view that could not be found.
    int id;
    missingId: {
      // Each lookup first records its ID in id; if etVerification is missing, the very first break
      // leaves id as R.id.etVerification and no further lookups run.
      id = R.id.etVerification;
      VerificationCodeEditText etVerification = ViewBindings.findChildViewById(rootView, id);
      if (etVerification == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_success;
      LinearLayout llSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llSuccess == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_confirm_logoff;
      MusicTextView tvConfirmLogoff = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmLogoff == null) {
        break missingId;
      }

      id = R.id.tvPhoneNum;
      MusicTextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.tvRenewSend;
      MusicTextView tvRenewSend = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewSend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MusicTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; another root type throws
      // ClassCastException here.
      return new ActivitySmsVerifyBinding((LinearLayout) rootView, etVerification, ivBack,
          llSuccess, rlTitleBar, tvConfirmLogoff, tvPhoneNum, tvRenewSend, tvTitle);
    }
    // The numeric ID is turned into its resource name so the message names the view instead of an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
