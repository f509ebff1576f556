/*
 * Binds the daily share dialog layout. It resolves twelve views under a ConstraintLayout root: one
 * nested ConstraintLayout, a FrameLayout, five ImageViews, three LinearLayouts and two
 * SadaTextViews. Both inflate methods funnel into bind, which checks each child in declaration
 * order. bind either builds an instance with every field set or throws, naming the first child it
 * could not find. The returned object keeps the references and does not change them.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class DialogDailyShareBinding implements ViewBinding {
  /**
   * Same view that was passed to bind, exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A container inside the root rather than the root itself, so it needs its own lookup.
   */
  @NonNull
  public final ConstraintLayout clShareContentContainer;

  @NonNull
  public final FrameLayout flImageContainer;

  @NonNull
  public final ImageView ivBrand;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llSadaInfoContainer;

  @NonNull
  public final LinearLayout llShareToWechatFriend;

  @NonNull
  public final LinearLayout llShareToWechatFriendCircle;

  @NonNull
  public final SadaTextView tvContent;

  @NonNull
  public final SadaTextView tvTitle;

  /**
   * Private, so every instance comes from bind with all twelve children already resolved.
   */
  private DialogDailyShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clShareContentContainer, @NonNull FrameLayout flImageContainer,
      @NonNull ImageView ivBrand, @NonNull ImageView ivClose, @NonNull ImageView ivDivider,
      @NonNull ImageView ivImage, @NonNull ImageView ivQrCode,
      @NonNull LinearLayout llSadaInfoContainer, @NonNull LinearLayout llShareToWechatFriend,
      @NonNull LinearLayout llShareToWechatFriendCircle, @NonNull SadaTextView tvContent,
      @NonNull SadaTextView tvTitle) {
    this.rootView = rootView;
    this.clShareContentContainer = clShareContentContainer;
    this.flImageContainer = flImageContainer;
    this.ivBrand = ivBrand;
    this.ivClose = ivClose;
    this.ivDivider = ivDivider;
    this.ivImage = ivImage;
    this.ivQrCode = ivQrCode;
    this.llSadaInfoContainer = llSadaInfoContainer;
    this.llShareToWechatFriend = llShareToWechatFriend;
    this.llShareToWechatFriendCircle = llShareToWechatFriendCircle;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDailyShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root view has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here whatever the caller asks. When attachToParent is true, the root is
    // added afterwards with addView, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_daily_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailyShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it names the view that was missing. For
      // example, with the first six children present and ivQrCode absent, id is R.id.ivQrCode when
      // the block exits.
      id = R.id.clShareContentContainer;
      // Each result is cast to the declared type on assignment. A view of another class under this
      // id throws ClassCastException rather than the missing-view exception.
      ConstraintLayout clShareContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clShareContentContainer == null) {
        break missingId;
      }

      id = R.id.flImageContainer;
      FrameLayout flImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (flImageContainer == null) {
        break missingId;
      }

      id = R.id.ivBrand;
      ImageView ivBrand = ViewBindings.findChildViewById(rootView, id);
      if (ivBrand == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDivider;
      ImageView ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.llSadaInfoContainer;
      LinearLayout llSadaInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSadaInfoContainer == null) {
        break missingId;
      }

      id = R.id.llShareToWechatFriend;
      LinearLayout llShareToWechatFriend = ViewBindings.findChildViewById(rootView, id);
      if (llShareToWechatFriend == null) {
        break missingId;
      }

      id = R.id.llShareToWechatFriendCircle;
      LinearLayout llShareToWechatFriendCircle = ViewBindings.findChildViewById(rootView, id);
      if (llShareToWechatFriendCircle == null) {
        break missingId;
      }

      id = R.id.tvContent;
      SadaTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SadaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The root must be a
      // ConstraintLayout for this cast to pass.
      return new DialogDailyShareBinding((ConstraintLayout) rootView, clShareContentContainer,
          flImageContainer, ivBrand, ivClose, ivDivider, ivImage, ivQrCode, llSadaInfoContainer,
          llShareToWechatFriend, llShareToWechatFriendCircle, tvContent, tvTitle);
    }
    // getResourceName turns the failing id into a name of the form package:id/entry, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
