/*
 * Binds the activity_phone_verify layout, exposing the root as constraintMain along with eight
 * required children: one ImageView, two LinearLayouts, a RelativeLayout and four MusicTextViews.
 * inflate builds the layout unattached, adds the root to parent when asked, and passes it to bind.
 * bind casts the root and checks the children in a fixed order, then either returns a complete
 * binding or throws naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.MusicTextView;

public final class ActivityPhoneVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llLogOff;

  @NonNull
  public final LinearLayout llSuccess;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final MusicTextView tvNext;

  @NonNull
  public final MusicTextView tvPhone;

  @NonNull
  public final MusicTextView tvService;

  @NonNull
  public final MusicTextView tvTitle;

  /**
   * Private, so every instance comes from bind after all nine views have been obtained.
   */
  private ActivityPhoneVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintMain, @NonNull ImageView ivBack,
      @NonNull LinearLayout llLogOff, @NonNull LinearLayout llSuccess,
      @NonNull RelativeLayout rlTitleBar, @NonNull MusicTextView tvNext,
      @NonNull MusicTextView tvPhone, @NonNull MusicTextView tvService,
      @NonNull MusicTextView tvTitle) {
    this.rootView = rootView;
    this.constraintMain = constraintMain;
    this.ivBack = ivBack;
    this.llLogOff = llLogOff;
    this.llSuccess = llSuccess;
    this.rlTitleBar = rlTitleBar;
    this.tvNext = tvNext;
    this.tvPhone = tvPhone;
    this.tvService = tvService;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object as constraintMain, because bind passes the cast root for both.
    return rootView;
  }

  @NonNull
  public static ActivityPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a parent, and where it goes is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the layout's own root; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_phone_verify, parent, false);
    // addView is called on parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneVerifyBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the exception can name it.
    int id;
    missingId: {
      // The root is cast before any lookup; a root of another class fails with ClassCastException
      // even when every child exists.
      ConstraintLayout constraintMain = (ConstraintLayout) rootView;

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_log_off;
      LinearLayout llLogOff = ViewBindings.findChildViewById(rootView, id);
      if (llLogOff == null) {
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

      id = R.id.tv_next;
      // The assignment casts the found view to MusicTextView, so a view with id tv_next of another
      // class fails with ClassCastException, not the missing-view message.
      MusicTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      MusicTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_service;
      MusicTextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MusicTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityPhoneVerifyBinding((ConstraintLayout) rootView, constraintMain, ivBack,
          llLogOff, llSuccess, rlTitleBar, tvNext, tvPhone, tvService, tvTitle);
    }
    // id holds the id of the lookup that failed; if tv_service and tv_title are both absent, the
    // message names tv_service, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
