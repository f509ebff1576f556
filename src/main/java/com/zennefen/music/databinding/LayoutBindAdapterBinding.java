/*
 * Wraps the views of the layout_bind_adapter layout, a LinearLayout root holding a title bar, back
 * button, policy state images and several text views, as typed final fields. The inflate overloads
 * build the tree and pass its root to bind, which looks up nine children by id in a fixed order
 * and throws on the first one that is absent. Unlike the item bindings, the root is not also
 * exposed as a named field; callers reach it only through getRoot. The ids mix underscore and
 * camel-case names, and each R.id constant has to match the layout exactly for its lookup to
 * succeed.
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
import com.lanbetix.common.zennefen.view.MusicTextView;

public final class LayoutBindAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSelectPolicyStateLeft;

  @NonNull
  public final ImageView ivSelectPolicyStateRight;

  @NonNull
  public final LinearLayout llQuickLogin;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final MusicTextView tvLoginPolicyText;

  @NonNull
  public final MusicTextView tvOtherLogin;

  @NonNull
  public final MusicTextView tvPhoneNum;

  @NonNull
  public final MusicTextView tvQuickLogin;

  /**
   * Private, so instances come only from bind, which has already checked all nine children.
   */
  private LayoutBindAdapterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivSelectPolicyStateLeft, @NonNull ImageView ivSelectPolicyStateRight,
      @NonNull LinearLayout llQuickLogin, @NonNull RelativeLayout rlTitleBar,
      @NonNull MusicTextView tvLoginPolicyText, @NonNull MusicTextView tvOtherLogin,
      @NonNull MusicTextView tvPhoneNum, @NonNull MusicTextView tvQuickLogin) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSelectPolicyStateLeft = ivSelectPolicyStateLeft;
    this.ivSelectPolicyStateRight = ivSelectPolicyStateRight;
    this.llQuickLogin = llQuickLogin;
    this.rlTitleBar = rlTitleBar;
    this.tvLoginPolicyText = tvLoginPolicyText;
    this.tvOtherLogin = tvOtherLogin;
    this.tvPhoneNum = tvPhoneNum;
    this.tvQuickLogin = tvQuickLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBindAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBindAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here leaves attaching to the addView below, so a true attachToParent needs a non-null
    // parent or it fails there.
    View root = inflater.inflate(R.layout.layout_bind_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBindAdapterBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path can report which id was missing.
    int id;
    // Any break jumps over the constructor call to the throw; success always leaves through the
    // return.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // This and several later ids use camel-case names, unlike iv_back and rl_title_bar; each
      // constant must match its layout id exactly.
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

      id = R.id.llQuickLogin;
      LinearLayout llQuickLogin = ViewBindings.findChildViewById(rootView, id);
      if (llQuickLogin == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.tvLoginPolicyText;
      MusicTextView tvLoginPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPolicyText == null) {
        break missingId;
      }

      id = R.id.tvOtherLogin;
      MusicTextView tvOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLogin == null) {
        break missingId;
      }

      id = R.id.tvPhoneNum;
      MusicTextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.tvQuickLogin;
      MusicTextView tvQuickLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickLogin == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups pass, so a root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view message.
      return new LayoutBindAdapterBinding((LinearLayout) rootView, ivBack, ivSelectPolicyStateLeft,
          ivSelectPolicyStateRight, llQuickLogin, rlTitleBar, tvLoginPolicyText, tvOtherLogin,
          tvPhoneNum, tvQuickLogin);
    }
    // Turns the id into its resource name; if both ivBack and tvPhoneNum are absent, only iv_back
    // is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
