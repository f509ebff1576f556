/*
 * Gives callers typed fields for eleven child views of the quick-login layout, which has a
 * LinearLayout root. The children are a back image, two policy-state images, two containers, a
 * title bar and five text views. inflate builds the tree from
 * R.layout.layout_quick_login_music_adapter and passes its root to bind. bind finds each child by
 * id in declaration order and throws a NullPointerException naming the first id that is missing.
 * The binding holds no state beyond these final references.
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

public final class LayoutQuickLoginMusicAdapterBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Left and right are separate views with distinct ids, and each must be present for bind to
   * succeed.
   */
  @NonNull
  public final ImageView ivSelectPolicyStateLeft;

  @NonNull
  public final ImageView ivSelectPolicyStateRight;

  @NonNull
  public final LinearLayout llQuickLogin;

  @NonNull
  public final LinearLayout llWechatLogin;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final MusicTextView tvLastLogin;

  @NonNull
  public final MusicTextView tvLoginPolicyText;

  @NonNull
  public final MusicTextView tvOtherLogin;

  @NonNull
  public final MusicTextView tvPhoneNum;

  @NonNull
  public final MusicTextView tvQuickLogin;

  /**
   * Only bind calls this constructor, once all eleven children have been found, so no field is
   * null.
   */
  private LayoutQuickLoginMusicAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivSelectPolicyStateLeft,
      @NonNull ImageView ivSelectPolicyStateRight, @NonNull LinearLayout llQuickLogin,
      @NonNull LinearLayout llWechatLogin, @NonNull RelativeLayout rlTitleBar,
      @NonNull MusicTextView tvLastLogin, @NonNull MusicTextView tvLoginPolicyText,
      @NonNull MusicTextView tvOtherLogin, @NonNull MusicTextView tvPhoneNum,
      @NonNull MusicTextView tvQuickLogin) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSelectPolicyStateLeft = ivSelectPolicyStateLeft;
    this.ivSelectPolicyStateRight = ivSelectPolicyStateRight;
    this.llQuickLogin = llQuickLogin;
    this.llWechatLogin = llWechatLogin;
    this.rlTitleBar = rlTitleBar;
    this.tvLastLogin = tvLastLogin;
    this.tvLoginPolicyText = tvLoginPolicyText;
    this.tvOtherLogin = tvOtherLogin;
    this.tvPhoneNum = tvPhoneNum;
    this.tvQuickLogin = tvQuickLogin;
  }

  /**
   * Returns the root as a LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container layout params apply and nothing is attached.
   */
  @NonNull
  public static LayoutQuickLoginMusicAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it
   * directly.
   */
  @NonNull
  public static LayoutQuickLoginMusicAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps inflate returning the new root rather than the parent; attaching is done by
    // hand just below.
    View root = inflater.inflate(R.layout.layout_quick_login_music_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree containing these ids, whether or not it came from inflate.
   */
  @NonNull
  public static LayoutQuickLoginMusicAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ids mix snake_case and camelCase; each field is the camelCase form of its id, so iv_back
    // becomes ivBack and llQuickLogin stays as it is.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // id is set before each lookup, so a failure here leaves id equal to
      // R.id.ivSelectPolicyStateLeft for the error message.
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

      id = R.id.tvLastLogin;
      MusicTextView tvLastLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLogin == null) {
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

      // The root is cast only after every lookup has succeeded, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new LayoutQuickLoginMusicAdapterBinding((LinearLayout) rootView, ivBack,
          ivSelectPolicyStateLeft, ivSelectPolicyStateRight, llQuickLogin, llWechatLogin,
          rlTitleBar, tvLastLogin, tvLoginPolicyText, tvOtherLogin, tvPhoneNum, tvQuickLogin);
    }
    // getResourceName converts the stored id into its package:type/entry name; if only
    // tvQuickLogin were absent, the name would end in id/tvQuickLogin.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view stops construction at bind time, not at the first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
