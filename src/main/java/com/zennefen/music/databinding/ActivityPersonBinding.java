/*
 * Binds the activity_person layout, exposing the root as constraintMain along with fifteen
 * required children, including a CropImageView, a CircularBorderImageView and a ShadowLayout.
 * inflate builds the layout without attaching it, adds the root to parent by hand when asked, and
 * passes the root to bind. bind casts the root first and then looks up each child in a fixed
 * order. It returns a binding only when every child is found; the first missing id ends the search
 * and is reported in a NullPointerException. The binding holds references only and has no other
 * state.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.zennefen.music.view.CropImageView;
import com.lihang.ShadowLayout;
import com.lanbetix.common.zennefen.view.CircularBorderImageView;
import com.lanbetix.common.zennefen.view.MusicTextView;

public final class ActivityPersonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final CropImageView cropImage;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final CircularBorderImageView imgHeader;

  @NonNull
  public final ImageView ivBack;

  /**
   * Its type is MusicTextView, and bind casts the found view to that type, so the layout element
   * with id iv_cancel_crop must be that class or a subclass.
   */
  @NonNull
  public final MusicTextView ivCancelCrop;

  /**
   * Also a MusicTextView; the same cast rule applies to iv_crop.
   */
  @NonNull
  public final MusicTextView ivCrop;

  @NonNull
  public final ImageView ivRevert;

  @NonNull
  public final LinearLayout llBirth;

  /**
   * Declared as ConstraintLayout, so the element with id ll_crop must be a ConstraintLayout or a
   * subclass, or the cast in bind fails.
   */
  @NonNull
  public final ConstraintLayout llCrop;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final MusicTextView tvBirthday;

  @NonNull
  public final MusicTextView tvNickname;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private ActivityPersonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintMain, @NonNull CropImageView cropImage,
      @NonNull FrameLayout flHeader, @NonNull ImageView imgEdit,
      @NonNull CircularBorderImageView imgHeader, @NonNull ImageView ivBack,
      @NonNull MusicTextView ivCancelCrop, @NonNull MusicTextView ivCrop, @NonNull ImageView ivRevert,
      @NonNull LinearLayout llBirth, @NonNull ConstraintLayout llCrop,
      @NonNull LinearLayout llNickname, @NonNull RelativeLayout rlTitleBar,
      @NonNull ShadowLayout shadowLayout, @NonNull MusicTextView tvBirthday,
      @NonNull MusicTextView tvNickname) {
    this.rootView = rootView;
    this.constraintMain = constraintMain;
    this.cropImage = cropImage;
    this.flHeader = flHeader;
    this.imgEdit = imgEdit;
    this.imgHeader = imgHeader;
    this.ivBack = ivBack;
    this.ivCancelCrop = ivCancelCrop;
    this.ivCrop = ivCrop;
    this.ivRevert = ivRevert;
    this.llBirth = llBirth;
    this.llCrop = llCrop;
    this.llNickname = llNickname;
    this.rlTitleBar = rlTitleBar;
    this.shadowLayout = shadowLayout;
    this.tvBirthday = tvBirthday;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object as constraintMain.
    return rootView;
  }

  @NonNull
  public static ActivityPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout's own root; parent, when given, only shapes its
    // layout params until addView below.
    View root = inflater.inflate(R.layout.activity_person, parent, false);
    // addView is called on parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the exception can name it.
    int id;
    missingId: {
      // Casting before the lookups means a root that is not a ConstraintLayout fails with
      // ClassCastException before any child is checked.
      ConstraintLayout constraintMain = (ConstraintLayout) rootView;

      id = R.id.crop_image;
      // The assignment casts the result of the generic lookup to CropImageView, so a view with
      // this id but another class throws ClassCastException rather than the missing-view
      // exception.
      CropImageView cropImage = ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }

      id = R.id.fl_header;
      FrameLayout flHeader = ViewBindings.findChildViewById(rootView, id);
      if (flHeader == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.img_header;
      CircularBorderImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cancel_crop;
      MusicTextView ivCancelCrop = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelCrop == null) {
        break missingId;
      }

      id = R.id.iv_crop;
      MusicTextView ivCrop = ViewBindings.findChildViewById(rootView, id);
      if (ivCrop == null) {
        break missingId;
      }

      id = R.id.iv_revert;
      ImageView ivRevert = ViewBindings.findChildViewById(rootView, id);
      if (ivRevert == null) {
        break missingId;
      }

      id = R.id.ll_birth;
      LinearLayout llBirth = ViewBindings.findChildViewById(rootView, id);
      if (llBirth == null) {
        break missingId;
      }

      id = R.id.ll_crop;
      ConstraintLayout llCrop = ViewBindings.findChildViewById(rootView, id);
      if (llCrop == null) {
        break missingId;
      }

      id = R.id.ll_nickname;
      LinearLayout llNickname = ViewBindings.findChildViewById(rootView, id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      // The entry name here is shadowLayout, unlike the snake_case ids around it, so a failure
      // message reports it under exactly that name.
      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      MusicTextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      MusicTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; rootView goes in both as the root and,
      // through the earlier cast, as constraintMain.
      return new ActivityPersonBinding((ConstraintLayout) rootView, constraintMain, cropImage,
          flHeader, imgEdit, imgHeader, ivBack, ivCancelCrop, ivCrop, ivRevert, llBirth, llCrop,
          llNickname, rlTitleBar, shadowLayout, tvBirthday, tvNickname);
    }
    // Only the first miss is reported: if crop_image and tv_nickname are both absent, id still
    // holds crop_image, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
