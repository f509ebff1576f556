/*
 * Turns the R.layout.activity_setting layout into one object whose final fields point straight at
 * its views, so calling code reaches each row, switch and label without doing its own lookups.
 * Control runs from either inflate overload, which builds the view tree and may add it to a
 * parent, into bind, which resolves each field by id and then calls the private constructor.
 * Because bind builds nothing while a required view is absent, an instance either holds every view
 * or does not exist. The object shares the view tree with the caller and keeps no other state.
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
import com.suke.widget.SwitchButton;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot; bind casts the passed
   * view to LinearLayout, so any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAccountSafe;

  @NonNull
  public final LinearLayout llBindOrChangeBindPhone;

  @NonNull
  public final LinearLayout llBindWechat;

  @NonNull
  public final LinearLayout llContactUs;

  @NonNull
  public final LinearLayout llNotificationSettingContainer;

  /**
   * Resolved from R.id.ll_pushid: underscores in a resource id become camel case in the field
   * name, so search the layout for the underscored form.
   */
  @NonNull
  public final LinearLayout llPushid;

  @NonNull
  public final LinearLayout llSadaid;

  @NonNull
  public final LinearLayout llTaskTipSettingContainer;

  @NonNull
  public final LinearLayout llTeenagersContainer;

  @NonNull
  public final LinearLayout llUserPrivacyCollectContainer;

  @NonNull
  public final LinearLayout llUserPrivacyPolicyContainer;

  @NonNull
  public final LinearLayout llUserServicePolicyContainer;

  @NonNull
  public final LinearLayout llUserShareDataPolicyContainer;

  @NonNull
  public final LinearLayout llVersionContainer;

  /**
   * Looked up by R.id.lloaid_imei, so the field keeps the lower-case prefix and only the part
   * after the underscore is capitalised.
   */
  @NonNull
  public final LinearLayout lloaidImei;

  /**
   * SwitchButton comes from the com.suke.widget library rather than the platform, so its
   * checked-state and listener methods are that library's, not those of the platform Switch.
   */
  @NonNull
  public final SwitchButton sbAllowNotification;

  @NonNull
  public final SwitchButton sbAllowTaskTip;

  @NonNull
  public final SadaTextView tvBindOrChangeBindPhone;

  @NonNull
  public final SadaTextView tvBindPhone;

  @NonNull
  public final SadaTextView tvBindWechat;

  @NonNull
  public final SadaTextView tvCurrentAppVersion;

  @NonNull
  public final SadaTextView tvHaveNewVersion;

  @NonNull
  public final SadaTextView tvIdType;

  @NonNull
  public final SadaTextView tvLoginOrLoginOut;

  @NonNull
  public final SadaTextView tvOaidImei;

  @NonNull
  public final SadaTextView tvPushid;

  /**
   * Typed as a plain platform TextView, unlike the neighbouring labels typed as SadaTextView, so
   * only TextView methods are reachable through this field.
   */
  @NonNull
  public final TextView tvRecordNumber;

  @NonNull
  public final SadaTextView tvSadaid;

  @NonNull
  public final SadaTextView tvTeenagersModel;

  /**
   * Declared as a bare View, so only View methods such as click listeners and visibility are
   * available through it without a cast.
   */
  @NonNull
  public final View viewForceClickEvent;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llAccountSafe, @NonNull LinearLayout llBindOrChangeBindPhone,
      @NonNull LinearLayout llBindWechat, @NonNull LinearLayout llContactUs,
      @NonNull LinearLayout llNotificationSettingContainer, @NonNull LinearLayout llPushid,
      @NonNull LinearLayout llSadaid, @NonNull LinearLayout llTaskTipSettingContainer,
      @NonNull LinearLayout llTeenagersContainer,
      @NonNull LinearLayout llUserPrivacyCollectContainer,
      @NonNull LinearLayout llUserPrivacyPolicyContainer,
      @NonNull LinearLayout llUserServicePolicyContainer,
      @NonNull LinearLayout llUserShareDataPolicyContainer,
      @NonNull LinearLayout llVersionContainer, @NonNull LinearLayout lloaidImei,
      @NonNull SwitchButton sbAllowNotification, @NonNull SwitchButton sbAllowTaskTip,
      @NonNull SadaTextView tvBindOrChangeBindPhone, @NonNull SadaTextView tvBindPhone,
      @NonNull SadaTextView tvBindWechat, @NonNull SadaTextView tvCurrentAppVersion,
      @NonNull SadaTextView tvHaveNewVersion, @NonNull SadaTextView tvIdType,
      @NonNull SadaTextView tvLoginOrLoginOut, @NonNull SadaTextView tvOaidImei,
      @NonNull SadaTextView tvPushid, @NonNull TextView tvRecordNumber,
      @NonNull SadaTextView tvSadaid, @NonNull SadaTextView tvTeenagersModel,
      @NonNull View viewForceClickEvent) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llAccountSafe = llAccountSafe;
    this.llBindOrChangeBindPhone = llBindOrChangeBindPhone;
    this.llBindWechat = llBindWechat;
    this.llContactUs = llContactUs;
    this.llNotificationSettingContainer = llNotificationSettingContainer;
    this.llPushid = llPushid;
    this.llSadaid = llSadaid;
    this.llTaskTipSettingContainer = llTaskTipSettingContainer;
    this.llTeenagersContainer = llTeenagersContainer;
    this.llUserPrivacyCollectContainer = llUserPrivacyCollectContainer;
    this.llUserPrivacyPolicyContainer = llUserPrivacyPolicyContainer;
    this.llUserServicePolicyContainer = llUserServicePolicyContainer;
    this.llUserShareDataPolicyContainer = llUserShareDataPolicyContainer;
    this.llVersionContainer = llVersionContainer;
    this.lloaidImei = lloaidImei;
    this.sbAllowNotification = sbAllowNotification;
    this.sbAllowTaskTip = sbAllowTaskTip;
    this.tvBindOrChangeBindPhone = tvBindOrChangeBindPhone;
    this.tvBindPhone = tvBindPhone;
    this.tvBindWechat = tvBindWechat;
    this.tvCurrentAppVersion = tvCurrentAppVersion;
    this.tvHaveNewVersion = tvHaveNewVersion;
    this.tvIdType = tvIdType;
    this.tvLoginOrLoginOut = tvLoginOrLoginOut;
    this.tvOaidImei = tvOaidImei;
    this.tvPushid = tvPushid;
    this.tvRecordNumber = tvRecordNumber;
    this.tvSadaid = tvSadaid;
    this.tvTeenagersModel = tvTeenagersModel;
    this.viewForceClickEvent = viewForceClickEvent;
  }

  /**
   * Returns the exact view object given to bind, already typed as LinearLayout, so it is the view
   * to attach or set as content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no LayoutParams from a container and is attached
   * nowhere; the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and then adds the root by hand, so a parent still
   * supplies LayoutParams during inflation while bind receives the layout's own root instead of
   * the parent, which LayoutInflater would return if attachToRoot were true.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly and a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws only once the root is already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so when the search stops it still names the view
    // that was not found.
    int id;
    // Each lookup breaks out of this labelled block on null; leaving it skips the return and falls
    // through to the exception below, so no separate check is needed at the end.
    missingId: {
      id = R.id.ivBack;
      // Lookups run in field order and stop at the first miss; for example, if ivBack and
      // llAccountSafe are found but llBindOrChangeBindPhone is not, id still equals
      // R.id.llBindOrChangeBindPhone when the block is left, and the message reports only that
      // view even if later ones are missing too.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llAccountSafe;
      LinearLayout llAccountSafe = ViewBindings.findChildViewById(rootView, id);
      if (llAccountSafe == null) {
        break missingId;
      }

      id = R.id.llBindOrChangeBindPhone;
      LinearLayout llBindOrChangeBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (llBindOrChangeBindPhone == null) {
        break missingId;
      }

      id = R.id.llBindWechat;
      LinearLayout llBindWechat = ViewBindings.findChildViewById(rootView, id);
      if (llBindWechat == null) {
        break missingId;
      }

      id = R.id.llContactUs;
      LinearLayout llContactUs = ViewBindings.findChildViewById(rootView, id);
      if (llContactUs == null) {
        break missingId;
      }

      id = R.id.llNotificationSettingContainer;
      LinearLayout llNotificationSettingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationSettingContainer == null) {
        break missingId;
      }

      id = R.id.ll_pushid;
      LinearLayout llPushid = ViewBindings.findChildViewById(rootView, id);
      if (llPushid == null) {
        break missingId;
      }

      id = R.id.ll_sadaid;
      LinearLayout llSadaid = ViewBindings.findChildViewById(rootView, id);
      if (llSadaid == null) {
        break missingId;
      }

      id = R.id.llTaskTipSettingContainer;
      LinearLayout llTaskTipSettingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTaskTipSettingContainer == null) {
        break missingId;
      }

      id = R.id.llTeenagersContainer;
      LinearLayout llTeenagersContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTeenagersContainer == null) {
        break missingId;
      }

      id = R.id.llUserPrivacyCollectContainer;
      LinearLayout llUserPrivacyCollectContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUserPrivacyCollectContainer == null) {
        break missingId;
      }

      id = R.id.llUserPrivacyPolicyContainer;
      LinearLayout llUserPrivacyPolicyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUserPrivacyPolicyContainer == null) {
        break missingId;
      }

      id = R.id.llUserServicePolicyContainer;
      LinearLayout llUserServicePolicyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUserServicePolicyContainer == null) {
        break missingId;
      }

      id = R.id.llUserShareDataPolicyContainer;
      LinearLayout llUserShareDataPolicyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUserShareDataPolicyContainer == null) {
        break missingId;
      }

      id = R.id.llVersionContainer;
      LinearLayout llVersionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVersionContainer == null) {
        break missingId;
      }

      id = R.id.lloaid_imei;
      LinearLayout lloaidImei = ViewBindings.findChildViewById(rootView, id);
      if (lloaidImei == null) {
        break missingId;
      }

      id = R.id.sbAllowNotification;
      SwitchButton sbAllowNotification = ViewBindings.findChildViewById(rootView, id);
      if (sbAllowNotification == null) {
        break missingId;
      }

      id = R.id.sbAllowTaskTip;
      SwitchButton sbAllowTaskTip = ViewBindings.findChildViewById(rootView, id);
      if (sbAllowTaskTip == null) {
        break missingId;
      }

      id = R.id.tvBindOrChangeBindPhone;
      SadaTextView tvBindOrChangeBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvBindOrChangeBindPhone == null) {
        break missingId;
      }

      id = R.id.tvBindPhone;
      SadaTextView tvBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvBindPhone == null) {
        break missingId;
      }

      id = R.id.tvBindWechat;
      SadaTextView tvBindWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvBindWechat == null) {
        break missingId;
      }

      id = R.id.tvCurrentAppVersion;
      SadaTextView tvCurrentAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAppVersion == null) {
        break missingId;
      }

      id = R.id.tvHaveNewVersion;
      SadaTextView tvHaveNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveNewVersion == null) {
        break missingId;
      }

      id = R.id.tvIdType;
      SadaTextView tvIdType = ViewBindings.findChildViewById(rootView, id);
      if (tvIdType == null) {
        break missingId;
      }

      id = R.id.tvLoginOrLoginOut;
      SadaTextView tvLoginOrLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOrLoginOut == null) {
        break missingId;
      }

      id = R.id.tv_oaid_imei;
      SadaTextView tvOaidImei = ViewBindings.findChildViewById(rootView, id);
      if (tvOaidImei == null) {
        break missingId;
      }

      id = R.id.tv_pushid;
      SadaTextView tvPushid = ViewBindings.findChildViewById(rootView, id);
      if (tvPushid == null) {
        break missingId;
      }

      id = R.id.tv_record_number;
      TextView tvRecordNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordNumber == null) {
        break missingId;
      }

      id = R.id.tv_sadaid;
      SadaTextView tvSadaid = ViewBindings.findChildViewById(rootView, id);
      if (tvSadaid == null) {
        break missingId;
      }

      id = R.id.tvTeenagersModel;
      SadaTextView tvTeenagersModel = ViewBindings.findChildViewById(rootView, id);
      if (tvTeenagersModel == null) {
        break missingId;
      }

      id = R.id.viewForceClickEvent;
      View viewForceClickEvent = ViewBindings.findChildViewById(rootView, id);
      if (viewForceClickEvent == null) {
        break missingId;
      }

      // Reached only when every lookup returned a non-null view; the cast assumes the layout's
      // root is a LinearLayout, matching the rootView field.
      return new ActivitySettingBinding((LinearLayout) rootView, ivBack, llAccountSafe,
          llBindOrChangeBindPhone, llBindWechat, llContactUs, llNotificationSettingContainer,
          llPushid, llSadaid, llTaskTipSettingContainer, llTeenagersContainer,
          llUserPrivacyCollectContainer, llUserPrivacyPolicyContainer, llUserServicePolicyContainer,
          llUserShareDataPolicyContainer, llVersionContainer, lloaidImei, sbAllowNotification,
          sbAllowTaskTip, tvBindOrChangeBindPhone, tvBindPhone, tvBindWechat, tvCurrentAppVersion,
          tvHaveNewVersion, tvIdType, tvLoginOrLoginOut, tvOaidImei, tvPushid, tvRecordNumber,
          tvSadaid, tvTeenagersModel, viewForceClickEvent);
    }
    // getResourceName turns the saved int id into its full resource name, so the error names the
    // view instead of a bare number; it throws Resources.NotFoundException if those resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is partly built: the views already found are left as they are and no binding object
    // is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
