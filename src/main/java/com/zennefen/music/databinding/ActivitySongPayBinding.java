/*
 * Binds the views of the activity_song_pay layout to typed fields, so callers can reach them
 * without repeated findViewById calls. Either inflate overload builds the view tree and hands it
 * to bind. bind looks up the twenty-four required children by id, in a fixed order, and passes
 * them to the private constructor. Once built, a binding does not change, and its fields keep
 * pointing at the views found at bind time. If any required id is absent, bind throws rather than
 * returning a partly filled binding, so callers never see a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.MusicTextView;

/**
 * Holds a final reference to the root and to each child that bind found; instances come only from
 * bind, because the constructor is private.
 */
public final class ActivitySongPayBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the ViewBinding contract hands back the layout's
   * top-level ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgCover;

  @NonNull
  public final ConstraintLayout consContent;

  @NonNull
  public final ConstraintLayout flDetail;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final ConstraintLayout llPayHint;

  @NonNull
  public final ConstraintLayout llPayType;

  @NonNull
  public final LinearLayout llSong;

  @NonNull
  public final LinearLayout llUnit;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final MusicTextView tvAgreement;

  @NonNull
  public final MusicTextView tvAuthor;

  @NonNull
  public final MusicTextView tvHint;

  @NonNull
  public final MusicTextView tvPayPrice;

  @NonNull
  public final MusicTextView tvPaySubtitle;

  @NonNull
  public final MusicTextView tvPayTitle;

  @NonNull
  public final MusicTextView tvPrice;

  @NonNull
  public final MusicTextView tvSong;

  @NonNull
  public final MusicTextView tvTitle;

  @NonNull
  public final MusicTextView tvUnit;

  /**
   * Only stores its arguments and runs no checks of its own, so the non-null guarantee rests on
   * bind having rejected every null lookup first.
   */
  private ActivitySongPayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgCover,
      @NonNull ConstraintLayout consContent, @NonNull ConstraintLayout flDetail,
      @NonNull ImageView ivBack, @NonNull ImageView ivCover, @NonNull ImageView ivWechat,
      @NonNull LinearLayout llAgreement, @NonNull LinearLayout llPay,
      @NonNull ConstraintLayout llPayHint, @NonNull ConstraintLayout llPayType,
      @NonNull LinearLayout llSong, @NonNull LinearLayout llUnit,
      @NonNull NestedScrollView nestedScrollView, @NonNull RelativeLayout rlTitleBar,
      @NonNull MusicTextView tvAgreement, @NonNull MusicTextView tvAuthor,
      @NonNull MusicTextView tvHint, @NonNull MusicTextView tvPayPrice,
      @NonNull MusicTextView tvPaySubtitle, @NonNull MusicTextView tvPayTitle,
      @NonNull MusicTextView tvPrice, @NonNull MusicTextView tvSong,
      @NonNull MusicTextView tvTitle, @NonNull MusicTextView tvUnit) {
    this.rootView = rootView;
    this.bgCover = bgCover;
    this.consContent = consContent;
    this.flDetail = flDetail;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivWechat = ivWechat;
    this.llAgreement = llAgreement;
    this.llPay = llPay;
    this.llPayHint = llPayHint;
    this.llPayType = llPayType;
    this.llSong = llSong;
    this.llUnit = llUnit;
    this.nestedScrollView = nestedScrollView;
    this.rlTitleBar = rlTitleBar;
    this.tvAgreement = tvAgreement;
    this.tvAuthor = tvAuthor;
    this.tvHint = tvHint;
    this.tvPayPrice = tvPayPrice;
    this.tvPaySubtitle = tvPaySubtitle;
    this.tvPayTitle = tvPayTitle;
    this.tvPrice = tvPrice;
    this.tvSong = tvSong;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view that bind received, after it was cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivitySongPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a parent and is left detached,
    // so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySongPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; the parent only
    // shapes the root's layout parameters, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_song_pay, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; when it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so the returned object refers to views that are already in the
    // parent's hierarchy.
    return bind(root);
  }

  @NonNull
  public static ActivitySongPayBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block, and the block ends in a return, so the
    // code after it runs only when a view is missing.
    missingId: {
      // Lookups stop at the first absent view, so only one missing id is reported even when
      // several are absent; ViewBindings.findChildViewById searches the descendants of rootView,
      // not rootView itself.
      id = R.id.bg_cover;
      // The assignment casts the generic result to ImageView, so a view with this id but of
      // another class fails with a ClassCastException rather than a null.
      ImageView bgCover = ViewBindings.findChildViewById(rootView, id);
      if (bgCover == null) {
        break missingId;
      }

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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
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

      id = R.id.ll_pay_hint;
      ConstraintLayout llPayHint = ViewBindings.findChildViewById(rootView, id);
      if (llPayHint == null) {
        break missingId;
      }

      id = R.id.ll_pay_type;
      ConstraintLayout llPayType = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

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

      id = R.id.tv_hint;
      MusicTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      MusicTextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_subtitle;
      MusicTextView tvPaySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaySubtitle == null) {
        break missingId;
      }

      id = R.id.tv_pay_title;
      MusicTextView tvPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTitle == null) {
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

      // The cast to ConstraintLayout happens only after all twenty-four lookups succeed, so a root
      // of another type passes every lookup and then fails here with a ClassCastException.
      return new ActivitySongPayBinding((ConstraintLayout) rootView, bgCover, consContent, flDetail,
          ivBack, ivCover, ivWechat, llAgreement, llPay, llPayHint, llPayType, llSong, llUnit,
          nestedScrollView, rlTitleBar, tvAgreement, tvAuthor, tvHint, tvPayPrice, tvPaySubtitle,
          tvPayTitle, tvPrice, tvSong, tvTitle, tvUnit);
    }
    // id still holds the failed lookup. For example, if tv_hint is absent, the sixteen lookups
    // before it succeed, id is R.id.tv_hint, and getResourceName turns it into a name of the form
    // package:id/tv_hint.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the @NonNull return type honest, and the
    // message carries the resource name so the absent view can be found in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
