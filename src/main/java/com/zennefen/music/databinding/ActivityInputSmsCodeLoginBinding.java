/*
 * Wraps the inflated SMS code login layout, whose root is a LinearLayout, in typed, final fields
 * for five children found by ID. inflate inflates the layout and passes its root to bind. bind
 * checks each child in field order and either builds the binding or throws, naming the first
 * missing ID.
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

public final class ActivityInputSmsCodeLoginBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VerificationCodeEditText etVerification;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final MusicTextView tvPhoneNum;

  @NonNull
  public final MusicTextView tvRenewSend;

  private ActivityInputSmsCodeLoginBinding(@NonNull LinearLayout rootView,
      @NonNull VerificationCodeEditText etVerification, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlTitleBar, @NonNull MusicTextView tvPhoneNum,
      @NonNull MusicTextView tvRenewSend) {
    this.rootView = rootView;
    this.etVerification = etVerification;
    this.ivBack = ivBack;
    this.rlTitleBar = rlTitleBar;
    this.tvPhoneNum = tvPhoneNum;
    this.tvRenewSend = tvRenewSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputSmsCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputSmsCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind gets the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_input_sms_code_login, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputSmsCodeLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // IDs here mix camelCase and snake_case; each lookup must match the ID exactly as the layout
      // declares it.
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

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      // Reached only after etVerification, iv_back and rl_title_bar were all found; whichever of
      // them is missing first is the one reported.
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

      // The root is cast only after all five lookups succeed, so a root that is not a LinearLayout
      // fails with ClassCastException only when every child was found.
      return new ActivityInputSmsCodeLoginBinding((LinearLayout) rootView, etVerification, ivBack,
          rlTitleBar, tvPhoneNum, tvRenewSend);
    }
    // getResourceName turns the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
