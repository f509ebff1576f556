package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.MusicTextView;

/**
 * View binding for R.layout.activity_account_security: the phone, WeChat and log-off rows with
 * their labels.
 */
public final class ActivityAccountSecurityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llLogoffAccount;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llWechatid;

  @NonNull
  public final MusicTextView tvPhone;

  @NonNull
  public final MusicTextView tvWechatid;

  private ActivityAccountSecurityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llLogoffAccount,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llWechatid,
      @NonNull MusicTextView tvPhone, @NonNull MusicTextView tvWechatid) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llLogoffAccount = llLogoffAccount;
    this.llPhone = llPhone;
    this.llWechatid = llWechatid;
    this.tvPhone = tvPhone;
    this.tvWechatid = tvWechatid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_logoff_account;
      LinearLayout llLogoffAccount = ViewBindings.findChildViewById(rootView, id);
      if (llLogoffAccount == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_wechatid;
      LinearLayout llWechatid = ViewBindings.findChildViewById(rootView, id);
      if (llWechatid == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      MusicTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_wechatid;
      MusicTextView tvWechatid = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatid == null) {
        break missingId;
      }

      return new ActivityAccountSecurityBinding((ConstraintLayout) rootView, ivBack,
          llLogoffAccount, llPhone, llWechatid, tvPhone, tvWechatid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
