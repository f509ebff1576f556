/*
 * Wraps the activity_sms_code_login layout and holds direct references to its root and eleven
 * child views, so callers reach them without their own findViewById calls. Either inflate overload
 * builds the view tree and hands it to bind, which looks up each child by ID in a fixed order and
 * creates the instance only if every lookup succeeds. A missing child stops the lookups and ends
 * in a NullPointerException naming that ID, so no instance is ever returned with a null field.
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
import com.lanbetix.common.zennefen.view.MusicEditText;
import com.lanbetix.common.zennefen.view.MusicTextView;

public final class ActivitySmsCodeLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MusicEditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSelectPolicyStateLeft;

  @NonNull
  public final ImageView ivSelectPolicyStateRight;

  @NonNull
  public final LinearLayout llWechatLogin;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final MusicTextView tvGetSmsCode;

  @NonNull
  public final MusicTextView tvLoginPolicyText;

  @NonNull
  public final MusicTextView tvOtherTitle;

  @NonNull
  public final MusicTextView tvTip;

  /**
   * Private, so bind is the only caller and every argument arriving here has already passed its
   * null check.
   */
  private ActivitySmsCodeLoginBinding(@NonNull LinearLayout rootView,
      @NonNull MusicEditText etPhone, @NonNull ImageView ivBack, @NonNull ImageView ivLogo,
      @NonNull ImageView ivSelectPolicyStateLeft, @NonNull ImageView ivSelectPolicyStateRight,
      @NonNull LinearLayout llWechatLogin, @NonNull RelativeLayout rlTitleBar,
      @NonNull MusicTextView tvGetSmsCode, @NonNull MusicTextView tvLoginPolicyText,
      @NonNull MusicTextView tvOtherTitle, @NonNull MusicTextView tvTip) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.ivSelectPolicyStateLeft = ivSelectPolicyStateLeft;
    this.ivSelectPolicyStateRight = ivSelectPolicyStateRight;
    this.llWechatLogin = llWechatLogin;
    this.rlTitleBar = rlTitleBar;
    this.tvGetSmsCode = tvGetSmsCode;
    this.tvLoginPolicyText = tvLoginPolicyText;
    this.tvOtherTitle = tvOtherTitle;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view that was passed to bind, not a copy or a child.
    return rootView;
  }

  @NonNull
  public static ActivitySmsCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root gets no layout parameters from a
    // parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true: the parent still shapes the root's layout
    // parameters, and the attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_sms_code_login, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsCodeLoginBinding bind(@NonNull View rootView) {
    // Leaves the block early with id holding the first view that could not be found.
    int id;
    missingId: {
      // id is set before each lookup, so at a break it already names the view that was not found;
      // if iv_logo were absent, etPhone and iv_back would pass and the break would leave id equal
      // to R.id.iv_logo.
      id = R.id.etPhone;
      MusicEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivSelectPolicyStateLeft;
      ImageView ivSelectPolicyStateLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectPolicyStateLeft == null) {
        break missingId;
      }

      id = R.id.ivSelectPolicyStateRight;
      ImageView ivSelectPolicyStateRight = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectPolicyStateRight == null) {
        break missingId;
      }

      id = R.id.llWechatLogin;
      LinearLayout llWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (llWechatLogin == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.tvGetSmsCode;
      MusicTextView tvGetSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetSmsCode == null) {
        break missingId;
      }

      id = R.id.tvLoginPolicyText;
      MusicTextView tvLoginPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPolicyText == null) {
        break missingId;
      }

      id = R.id.tv_other_title;
      MusicTextView tvOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTitle == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      MusicTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only once all eleven lookups have returned non-null views.
      return new ActivitySmsCodeLoginBinding((LinearLayout) rootView, etPhone, ivBack, ivLogo,
          ivSelectPolicyStateLeft, ivSelectPolicyStateRight, llWechatLogin, rlTitleBar,
          tvGetSmsCode, tvLoginPolicyText, tvOtherTitle, tvTip);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message;
    // only the first missing view is reported, even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
