/*
 * Inflates the layout_quick_login_adapter layout, or wraps an already inflated copy of it, and
 * exposes its root LinearLayout plus seventeen child views as final fields. Both inflate overloads
 * end in bind. bind looks up every child by ID and stops at the first one absent, and only then
 * calls the private constructor, so a binding instance never holds a null view. Callers keep the
 * binding and read the fields instead of calling findViewById themselves.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class LayoutQuickLoginAdapterBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSadaText;

  @NonNull
  public final ImageView ivSelectPolicyStateLeft;

  @NonNull
  public final ImageView ivSelectPolicyStateRight;

  @NonNull
  public final ImageView ivWechat1;

  @NonNull
  public final ImageView ivWechat2;

  @NonNull
  public final LinearLayout llWechatLogin;

  @NonNull
  public final SadaTextView tvLastLogin1;

  @NonNull
  public final SadaTextView tvLastLogin2;

  @NonNull
  public final SadaTextView tvLastLogin3;

  @NonNull
  public final SadaTextView tvLoginPolicyText;

  @NonNull
  public final SadaTextView tvLoginTitle;

  /**
   * The one text field typed as plain TextView rather than SadaTextView; bind assigns the lookup
   * result to this type, so the view with this ID must be a TextView or a subclass, or the
   * assignment throws ClassCastException.
   */
  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final SadaTextView tvQuickLogin;

  @NonNull
  public final SadaTextView tvSkipLogin;

  @NonNull
  public final SadaTextView tvSource;

  @NonNull
  public final SadaTextView tvVerifyCodeLogin;

  private LayoutQuickLoginAdapterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivSadaText, @NonNull ImageView ivSelectPolicyStateLeft,
      @NonNull ImageView ivSelectPolicyStateRight, @NonNull ImageView ivWechat1,
      @NonNull ImageView ivWechat2, @NonNull LinearLayout llWechatLogin,
      @NonNull SadaTextView tvLastLogin1, @NonNull SadaTextView tvLastLogin2,
      @NonNull SadaTextView tvLastLogin3, @NonNull SadaTextView tvLoginPolicyText,
      @NonNull SadaTextView tvLoginTitle, @NonNull TextView tvPhoneNum,
      @NonNull SadaTextView tvQuickLogin, @NonNull SadaTextView tvSkipLogin,
      @NonNull SadaTextView tvSource, @NonNull SadaTextView tvVerifyCodeLogin) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSadaText = ivSadaText;
    this.ivSelectPolicyStateLeft = ivSelectPolicyStateLeft;
    this.ivSelectPolicyStateRight = ivSelectPolicyStateRight;
    this.ivWechat1 = ivWechat1;
    this.ivWechat2 = ivWechat2;
    this.llWechatLogin = llWechatLogin;
    this.tvLastLogin1 = tvLastLogin1;
    this.tvLastLogin2 = tvLastLogin2;
    this.tvLastLogin3 = tvLastLogin3;
    this.tvLoginPolicyText = tvLoginPolicyText;
    this.tvLoginTitle = tvLoginTitle;
    this.tvPhoneNum = tvPhoneNum;
    this.tvQuickLogin = tvQuickLogin;
    this.tvSkipLogin = tvSkipLogin;
    this.tvSource = tvSource;
    this.tvVerifyCodeLogin = tvVerifyCodeLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): with no parent, the root's XML layout parameters
   * are not resolved against any container, and the view is left detached for the caller to add.
   */
  @NonNull
  public static LayoutQuickLoginAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuickLoginAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false so the root view itself is returned rather than the
    // parent; the parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_quick_login_adapter, parent, false);
    // Because attaching is done by hand here, attachToParent=true requires a non-null parent,
    // otherwise parent.addView throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuickLoginAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break out of this labeled block leaves
    // id naming exactly the view that was missing. Checks run in field order, so with both ivBack
    // and tvSource absent, ivBack is the one reported.
    missingId: {
      id = R.id.ivBack;
      // ViewBindings.findChildViewById searches below the root, not the root itself, and its
      // generic result is cast to the declared local type on assignment.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSadaText;
      ImageView ivSadaText = ViewBindings.findChildViewById(rootView, id);
      if (ivSadaText == null) {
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

      id = R.id.iv_wechat1;
      ImageView ivWechat1 = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat1 == null) {
        break missingId;
      }

      id = R.id.iv_wechat2;
      ImageView ivWechat2 = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat2 == null) {
        break missingId;
      }

      id = R.id.llWechatLogin;
      LinearLayout llWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (llWechatLogin == null) {
        break missingId;
      }

      id = R.id.tv_last_login1;
      SadaTextView tvLastLogin1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLogin1 == null) {
        break missingId;
      }

      id = R.id.tv_last_login2;
      SadaTextView tvLastLogin2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLogin2 == null) {
        break missingId;
      }

      id = R.id.tv_last_login3;
      SadaTextView tvLastLogin3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLogin3 == null) {
        break missingId;
      }

      id = R.id.tvLoginPolicyText;
      SadaTextView tvLoginPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPolicyText == null) {
        break missingId;
      }

      id = R.id.tvLoginTitle;
      SadaTextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      id = R.id.tvPhoneNum;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.tvQuickLogin;
      SadaTextView tvQuickLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickLogin == null) {
        break missingId;
      }

      id = R.id.tvSkipLogin;
      SadaTextView tvSkipLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipLogin == null) {
        break missingId;
      }

      id = R.id.tv_source;
      SadaTextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tvVerifyCodeLogin;
      SadaTextView tvVerifyCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCodeLogin == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // the view handed to bind is not a LinearLayout.
      return new LayoutQuickLoginAdapterBinding((LinearLayout) rootView, ivBack, ivSadaText,
          ivSelectPolicyStateLeft, ivSelectPolicyStateRight, ivWechat1, ivWechat2, llWechatLogin,
          tvLastLogin1, tvLastLogin2, tvLastLogin3, tvLoginPolicyText, tvLoginTitle, tvPhoneNum,
          tvQuickLogin, tvSkipLogin, tvSource, tvVerifyCodeLogin);
    }
    // Turns the numeric ID into its package:type/entry resource name so the exception message
    // names the missing view, for example one ending in id/tvPhoneNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
