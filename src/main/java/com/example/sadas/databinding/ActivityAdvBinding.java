/*
 * Maps the activity_adv layout to typed references for its FrameLayout root and two image views,
 * created only through inflate or bind; bind throws a NullPointerException naming the first
 * required id it cannot find.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;

public final class ActivityAdvBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself into this field instead of looking it up
   * by id.
   */
  @NonNull
  public final FrameLayout fmContainer;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView iv31;

  private ActivityAdvBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fmContainer,
      @NonNull ImageView iv, @NonNull ImageView iv31) {
    this.rootView = rootView;
    this.fmContainer = fmContainer;
    this.iv = iv;
    this.iv31 = iv31;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params resolve against it; attaching happens
    // below, so root stays the layout's own top view for bind.
    View root = inflater.inflate(R.layout.activity_adv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      FrameLayout fmContainer = (FrameLayout) rootView;

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_31;
      ImageView iv31 = ViewBindings.findChildViewById(rootView, id);
      if (iv31 == null) {
        break missingId;
      }

      return new ActivityAdvBinding((FrameLayout) rootView, fmContainer, iv, iv31);
    }
    // Reached only via break: id then holds R.id.iv or R.id.iv_31, whichever lookup failed first,
    // and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
