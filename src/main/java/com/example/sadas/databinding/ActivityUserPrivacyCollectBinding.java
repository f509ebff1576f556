/*
 * Gives typed access to the views of the activity_user_privacy_collect layout, whose root is a
 * LinearLayout. The inflate overloads produce the view tree and delegate to bind. bind finds six
 * required children, two images and four text views, in a fixed order, then passes them to the
 * private constructor. Any missing id causes an exception, so a returned binding has no null
 * fields.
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
import com.example.sadas.view.SadaTextView;

public final class ActivityUserPrivacyCollectBinding implements ViewBinding {
  /**
   * The exact root passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivUserHeadPic;

  @NonNull
  public final SadaTextView tvPhoneNumber;

  @NonNull
  public final SadaTextView tvUserAge;

  @NonNull
  public final SadaTextView tvUserCity;

  @NonNull
  public final SadaTextView tvUserGender;

  /**
   * Private; instances come only from bind, after every child has been found.
   */
  private ActivityUserPrivacyCollectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivUserHeadPic,
      @NonNull SadaTextView tvPhoneNumber, @NonNull SadaTextView tvUserAge,
      @NonNull SadaTextView tvUserCity, @NonNull SadaTextView tvUserGender) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivUserHeadPic = ivUserHeadPic;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvUserAge = tvUserAge;
    this.tvUserCity = tvUserCity;
    this.tvUserGender = tvUserGender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserPrivacyCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to decide where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserPrivacyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent only gives the root layout params, and attaching is
    // the separate step below.
    View root = inflater.inflate(R.layout.activity_user_privacy_collect, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes addView throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserPrivacyCollectBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it identifies the missing view.
    int id;
    // Order is ivBack, ivUserHeadPic, tvPhoneNumber, tvUserAge, tvUserCity, tvUserGender. For
    // example, a layout lacking tvUserAge throws for tvUserAge, and tvUserCity and tvUserGender
    // are never searched.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivUserHeadPic;
      ImageView ivUserHeadPic = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHeadPic == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      SadaTextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvUserAge;
      SadaTextView tvUserAge = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAge == null) {
        break missingId;
      }

      id = R.id.tvUserCity;
      SadaTextView tvUserCity = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCity == null) {
        break missingId;
      }

      id = R.id.tvUserGender;
      SadaTextView tvUserGender = ViewBindings.findChildViewById(rootView, id);
      if (tvUserGender == null) {
        break missingId;
      }

      // Requires the layout's root element to be a LinearLayout; otherwise this cast throws
      // ClassCastException.
      return new ActivityUserPrivacyCollectBinding((LinearLayout) rootView, ivBack, ivUserHeadPic,
          tvPhoneNumber, tvUserAge, tvUserCity, tvUserGender);
    }
    // Only reached when a lookup returned null; the message carries that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
