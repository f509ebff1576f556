/*
 * Wraps the root and twenty-two required children of the activity_set_up layout in typed public
 * fields. inflate creates the tree from R.layout.activity_set_up and passes the root to bind. bind
 * casts that root for constraintMain, then looks up each child in the listed order. It either
 * builds the binding through the private constructor or stops at the first id it cannot find and
 * throws with that id's name. Holders of a binding can therefore use every field without null
 * checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.MusicTextView;

/**
 * Instances hold view references only; the fields are final and assigned once in the constructor,
 * so pointing at a new tree means calling bind or inflate again.
 */
public final class ActivitySetUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, reached through a public field while rootView stays private behind
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llAgreement3;

  @NonNull
  public final LinearLayout llAgreement4;

  @NonNull
  public final LinearLayout llAgreement5;

  @NonNull
  public final LinearLayout llClearCache;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llLang;

  @NonNull
  public final LinearLayout llLock;

  @NonNull
  public final LinearLayout llSecurity;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llShopRecord;

  @NonNull
  public final LinearLayout llTimer;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final MusicTextView tvCache;

  @NonNull
  public final MusicTextView tvLang;

  @NonNull
  public final MusicTextView tvLogOut;

  @NonNull
  public final MusicTextView tvVersion;

  @NonNull
  public final MusicTextView tvVersionCode;

  /**
   * Private; the parameter order matches the call in bind, so a view added to the layout gets a
   * field only if both this list and that call are extended together.
   */
  private ActivitySetUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintMain, @NonNull ImageView ivBack,
      @NonNull ImageView ivWechat, @NonNull LinearLayout llAboutUs,
      @NonNull LinearLayout llAgreement3, @NonNull LinearLayout llAgreement4,
      @NonNull LinearLayout llAgreement5, @NonNull LinearLayout llClearCache,
      @NonNull LinearLayout llContact, @NonNull LinearLayout llFeedback,
      @NonNull LinearLayout llLang, @NonNull LinearLayout llLock,
      @NonNull LinearLayout llSecurity, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llShopRecord, @NonNull LinearLayout llTimer,
      @NonNull LinearLayout llUpdate, @NonNull RelativeLayout rlTitleBar,
      @NonNull MusicTextView tvCache, @NonNull MusicTextView tvLang,
      @NonNull MusicTextView tvLogOut, @NonNull MusicTextView tvVersion,
      @NonNull MusicTextView tvVersionCode) {
    this.rootView = rootView;
    this.constraintMain = constraintMain;
    this.ivBack = ivBack;
    this.ivWechat = ivWechat;
    this.llAboutUs = llAboutUs;
    this.llAgreement3 = llAgreement3;
    this.llAgreement4 = llAgreement4;
    this.llAgreement5 = llAgreement5;
    this.llClearCache = llClearCache;
    this.llContact = llContact;
    this.llFeedback = llFeedback;
    this.llLang = llLang;
    this.llLock = llLock;
    this.llSecurity = llSecurity;
    this.llShare = llShare;
    this.llShopRecord = llShopRecord;
    this.llTimer = llTimer;
    this.llUpdate = llUpdate;
    this.rlTitleBar = rlTitleBar;
    this.tvCache = tvCache;
    this.tvLang = tvLang;
    this.tvLogOut = tvLogOut;
    this.tvVersion = tvVersion;
    this.tvVersionCode = tvVersionCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind; on the inflate paths it is the top of the new tree.
    return rootView;
  }

  @NonNull
  public static ActivitySetUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, no layout params from one, and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when the caller wants attaching, so the inflater never adds the root
    // itself and the addView below does it at most once.
    View root = inflater.inflate(R.layout.activity_set_up, parent, false);
    // attachToParent true requires a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so a missing view throws after the
    // root is already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySetUpBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException even
      // if every child exists.
      ConstraintLayout constraintMain = (ConstraintLayout) rootView;

      // Each step sets id, searches, and breaks out on null, leaving id on the failing view; with
      // iv_back missing, for example, the message names iv_back.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.ll_about_us;
      LinearLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.ll_agreement3;
      LinearLayout llAgreement3 = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement3 == null) {
        break missingId;
      }

      id = R.id.ll_agreement4;
      LinearLayout llAgreement4 = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement4 == null) {
        break missingId;
      }

      id = R.id.ll_agreement5;
      LinearLayout llAgreement5 = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement5 == null) {
        break missingId;
      }

      id = R.id.ll_clear_cache;
      LinearLayout llClearCache = ViewBindings.findChildViewById(rootView, id);
      if (llClearCache == null) {
        break missingId;
      }

      id = R.id.ll_contact;
      LinearLayout llContact = ViewBindings.findChildViewById(rootView, id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_lang;
      LinearLayout llLang = ViewBindings.findChildViewById(rootView, id);
      if (llLang == null) {
        break missingId;
      }

      id = R.id.ll_lock;
      LinearLayout llLock = ViewBindings.findChildViewById(rootView, id);
      if (llLock == null) {
        break missingId;
      }

      id = R.id.ll_security;
      LinearLayout llSecurity = ViewBindings.findChildViewById(rootView, id);
      if (llSecurity == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_shop_record;
      LinearLayout llShopRecord = ViewBindings.findChildViewById(rootView, id);
      if (llShopRecord == null) {
        break missingId;
      }

      id = R.id.ll_timer;
      LinearLayout llTimer = ViewBindings.findChildViewById(rootView, id);
      if (llTimer == null) {
        break missingId;
      }

      id = R.id.ll_update;
      LinearLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llUpdate == null) {
        break missingId;
      }

      // The title bar must be a RelativeLayout; a view with this id but of another type fails with
      // ClassCastException when assigned.
      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      MusicTextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_lang;
      MusicTextView tvLang = ViewBindings.findChildViewById(rootView, id);
      if (tvLang == null) {
        break missingId;
      }

      id = R.id.tv_log_out;
      MusicTextView tvLogOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOut == null) {
        break missingId;
      }

      id = R.id.tv_version;
      MusicTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Last check in the block; control reaches the return only when tv_version_code is also
      // found, so break leaves the block only on a missing view.
      id = R.id.tv_version_code;
      MusicTextView tvVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionCode == null) {
        break missingId;
      }

      // All twenty-two lookups succeeded here, and the root cast again for rootView is the same
      // object as constraintMain.
      return new ActivitySetUpBinding((ConstraintLayout) rootView, constraintMain, ivBack, ivWechat,
          llAboutUs, llAgreement3, llAgreement4, llAgreement5, llClearCache, llContact, llFeedback,
          llLang, llLock, llSecurity, llShare, llShopRecord, llTimer, llUpdate, rlTitleBar, tvCache,
          tvLang, tvLogOut, tvVersion, tvVersionCode);
    }
    // getResourceName turns the numeric id into the package:id/entry form, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown with the prefix joined to that name, and no binding is
    // created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
