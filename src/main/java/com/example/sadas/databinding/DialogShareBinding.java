/*
 * Binds the share dialog layout, exposing its root LinearLayout, two nested LinearLayouts and a
 * SadaTextView as final fields. inflate builds the view tree and forwards its root to bind, which
 * must find all three children before the constructor runs, so a returned binding never holds a
 * null field.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llShareToWechatFriend;

  @NonNull
  public final LinearLayout llShareToWechatFriendCircle;

  @NonNull
  public final SadaTextView tvCancel;

  /**
   * Private; bind is the only caller, and it calls only after every child lookup has succeeded.
   */
  private DialogShareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llShareToWechatFriend,
      @NonNull LinearLayout llShareToWechatFriendCircle, @NonNull SadaTextView tvCancel) {
    this.rootView = rootView;
    this.llShareToWechatFriend = llShareToWechatFriend;
    this.llShareToWechatFriendCircle = llShareToWechatFriendCircle;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that was passed to bind, typed as LinearLayout rather than plain View.
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only shapes layout params; when attachToParent is
    // true the root is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and the first null ends the block with its id; for example, if
    // only the second LinearLayout is absent, tvCancel is never searched and the message names
    // that second id.
    missingId: {
      LinearLayout llShareToWechatFriend = ViewBindings.findChildViewById(rootView, R.id.llShareToWechatFriend);
      if (llShareToWechatFriend == null) {
        id = R.id.llShareToWechatFriend;
        break missingId;
      }

      LinearLayout llShareToWechatFriendCircle = ViewBindings.findChildViewById(rootView, R.id.llShareToWechatFriendCircle);
      if (llShareToWechatFriendCircle == null) {
        id = R.id.llShareToWechatFriendCircle;
        break missingId;
      }

      SadaTextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tvCancel);
      if (tvCancel == null) {
        id = R.id.tvCancel;
        break missingId;
      }

      return new DialogShareBinding((LinearLayout) rootView, llShareToWechatFriend,
          llShareToWechatFriendCircle, tvCancel);
    }
    // Resolves the recorded id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
