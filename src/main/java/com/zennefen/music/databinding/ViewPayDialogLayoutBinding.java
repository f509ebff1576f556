/*
 * Gives typed access to the view_pay_dialog_layout resource, whose root is a FrameLayout. It
 * exposes eighteen public fields: sixteen are children found by id, one is the root itself under a
 * second name, and one is a nested binding built from an included child. Both inflate overloads
 * end in bind, which checks children in a fixed order and throws at the first one that is absent.
 * So a returned binding has every field set.
 */
package com.zennefen.music.databinding;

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

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.MusicTextView;

public final class ViewPayDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout consContent;

  /**
   * The child with id fl_detail must be a ConstraintLayout; the lookup result is cast to that type
   * when it is assigned.
   */
  @NonNull
  public final ConstraintLayout flDetail;

  /**
   * This is the same object as rootView and is returned by getRoot too. It is not a separate
   * child.
   */
  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivOff;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final LinearLayout llPayType;

  @NonNull
  public final LinearLayout llSong;

  @NonNull
  public final LinearLayout llUnit;

  /**
   * This holds a binding object rather than a view; it is made by binding the child whose id is
   * loading.
   */
  @NonNull
  public final ZennefenLoadingLayoutBinding loading;

  @NonNull
  public final MusicTextView tvAgreement;

  @NonNull
  public final MusicTextView tvAuthor;

  @NonNull
  public final MusicTextView tvPayPrice;

  @NonNull
  public final MusicTextView tvPrice;

  @NonNull
  public final MusicTextView tvSong;

  @NonNull
  public final MusicTextView tvTitle;

  @NonNull
  public final MusicTextView tvUnit;

  /**
   * The constructor is private, so instances come only from bind, which supplies the root twice:
   * as rootView and as flParent.
   */
  private ViewPayDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout consContent, @NonNull ConstraintLayout flDetail,
      @NonNull FrameLayout flParent, @NonNull ImageView ivCover, @NonNull ImageView ivOff,
      @NonNull LinearLayout llAgreement, @NonNull LinearLayout llPay,
      @NonNull LinearLayout llPayType, @NonNull LinearLayout llSong, @NonNull LinearLayout llUnit,
      @NonNull ZennefenLoadingLayoutBinding loading, @NonNull MusicTextView tvAgreement,
      @NonNull MusicTextView tvAuthor, @NonNull MusicTextView tvPayPrice,
      @NonNull MusicTextView tvPrice, @NonNull MusicTextView tvSong, @NonNull MusicTextView tvTitle,
      @NonNull MusicTextView tvUnit) {
    this.rootView = rootView;
    this.consContent = consContent;
    this.flDetail = flDetail;
    this.flParent = flParent;
    this.ivCover = ivCover;
    this.ivOff = ivOff;
    this.llAgreement = llAgreement;
    this.llPay = llPay;
    this.llPayType = llPayType;
    this.llSong = llSong;
    this.llUnit = llUnit;
    this.loading = loading;
    this.tvAgreement = tvAgreement;
    this.tvAuthor = tvAuthor;
    this.tvPayPrice = tvPayPrice;
    this.tvPrice = tvPrice;
    this.tvSong = tvSong;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPayDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPayDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching is done by hand below. That
    // step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_pay_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPayDialogLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report that child's id.
    int id;
    // The lookup order follows the constructor's parameters. Only the first absent child is named,
    // and later children are not checked.
    missingId: {
      id = R.id.cons_content;
      ConstraintLayout consContent = ViewBindings.findChildViewById(rootView, id);
      if (consContent == null) {
        break missingId;
      }

      id = R.id.fl_detail;
      ConstraintLayout flDetail = ViewBindings.findChildViewById(rootView, id);
      if (flDetail == null) {
        break missingId;
      }

      // The root is not searched for among its children; it is cast directly and serves as
      // flParent. id is not updated here, and a non-FrameLayout root throws ClassCastException
      // before any later lookup runs.
      FrameLayout flParent = (FrameLayout) rootView;

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_off;
      ImageView ivOff = ViewBindings.findChildViewById(rootView, id);
      if (ivOff == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_pay;
      LinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.ll_pay_type;
      LinearLayout llPayType = ViewBindings.findChildViewById(rootView, id);
      if (llPayType == null) {
        break missingId;
      }

      id = R.id.ll_song;
      LinearLayout llSong = ViewBindings.findChildViewById(rootView, id);
      if (llSong == null) {
        break missingId;
      }

      id = R.id.ll_unit;
      LinearLayout llUnit = ViewBindings.findChildViewById(rootView, id);
      if (llUnit == null) {
        break missingId;
      }

      id = R.id.loading;
      // This child is fetched as a plain View because it is wrapped in its own binding on the next
      // step.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The nested bind runs its own checks. Anything it throws propagates unchanged rather than
      // through missingId, and the lookups after it are not attempted.
      ZennefenLoadingLayoutBinding binding_loading = ZennefenLoadingLayoutBinding.bind(loading);

      id = R.id.tv_agreement;
      MusicTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_author;
      MusicTextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      MusicTextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      MusicTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_song;
      MusicTextView tvSong = ViewBindings.findChildViewById(rootView, id);
      if (tvSong == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MusicTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      MusicTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The same root object is passed both as rootView and as flParent.
      return new ViewPayDialogLayoutBinding((FrameLayout) rootView, consContent, flDetail, flParent,
          ivCover, ivOff, llAgreement, llPay, llPayType, llSong, llUnit, binding_loading,
          tvAgreement, tvAuthor, tvPayPrice, tvPrice, tvSong, tvTitle, tvUnit);
    }
    // id still holds the id whose lookup failed, and getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
