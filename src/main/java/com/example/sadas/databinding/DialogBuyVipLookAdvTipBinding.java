/*
 * Wraps the VIP advertisement tip dialog, whose layout is a single FrameLayout exposed both as the
 * root and as flContainer. inflate creates the layout and passes it to bind, which does no id
 * lookups.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.sadas.R;

public final class DialogBuyVipLookAdvTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  private DialogBuyVipLookAdvTipBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyVipLookAdvTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyVipLookAdvTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_buy_vip_look_adv_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyVipLookAdvTipBinding bind(@NonNull View rootView) {
    // Rejects a null root up front with a NullPointerException whose message is the parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flContainer is the root itself, so both fields refer to one view. A root that is not a
    // FrameLayout throws ClassCastException here.
    FrameLayout flContainer = (FrameLayout) rootView;

    return new DialogBuyVipLookAdvTipBinding((FrameLayout) rootView, flContainer);
  }
}
