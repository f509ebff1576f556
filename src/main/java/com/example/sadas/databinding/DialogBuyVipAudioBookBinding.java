/*
 * Exposes the views of the VIP audio book purchase dialog as typed fields, one of them a nested
 * binding for an included buy container layout. The inflate overloads create the view tree from
 * its layout resource and call bind. bind walks ten ids in a fixed order, wraps the included view
 * with LayoutBuyContainerBinding.bind, and builds the binding around the LinearLayout root.
 * Binding is all or nothing: the first id without a view ends the walk and throws a
 * NullPointerException naming it.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class DialogBuyVipAudioBookBinding implements ViewBinding {
  /**
   * The outermost view of the layout, returned by getRoot. It is the object passed to bind, not a
   * looked-up child.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSubEpisodeMediaBuyInfoContainer;

  @NonNull
  public final ConstraintLayout clSubEpisodeMediaMoneyContainer;

  /**
   * Nested binding for the included layout, so its children are reached through this object's own
   * fields.
   */
  @NonNull
  public final LayoutBuyContainerBinding layoutBuyContainer;

  @NonNull
  public final LinearLayout llBuyInfoContainer;

  @NonNull
  public final LinearLayout llLookMoreVipPackage;

  @NonNull
  public final LinearLayout llVipServicePolicyContainer;

  @NonNull
  public final RecyclerView rvVipPackage;

  @NonNull
  public final SadaTextView tvSubEpisodeMediaBuyDesc;

  @NonNull
  public final SadaTextView tvSubEpisodeMediaMoney;

  @NonNull
  public final SadaTextView tvSubEpisodeMediaMoneyUnit;

  /**
   * The constructor is private, so instances come only from bind, which passes in non-null
   * arguments only.
   */
  private DialogBuyVipAudioBookBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSubEpisodeMediaBuyInfoContainer,
      @NonNull ConstraintLayout clSubEpisodeMediaMoneyContainer,
      @NonNull LayoutBuyContainerBinding layoutBuyContainer, @NonNull LinearLayout llBuyInfoContainer,
      @NonNull LinearLayout llLookMoreVipPackage, @NonNull LinearLayout llVipServicePolicyContainer,
      @NonNull RecyclerView rvVipPackage, @NonNull SadaTextView tvSubEpisodeMediaBuyDesc,
      @NonNull SadaTextView tvSubEpisodeMediaMoney,
      @NonNull SadaTextView tvSubEpisodeMediaMoneyUnit) {
    this.rootView = rootView;
    this.clSubEpisodeMediaBuyInfoContainer = clSubEpisodeMediaBuyInfoContainer;
    this.clSubEpisodeMediaMoneyContainer = clSubEpisodeMediaMoneyContainer;
    this.layoutBuyContainer = layoutBuyContainer;
    this.llBuyInfoContainer = llBuyInfoContainer;
    this.llLookMoreVipPackage = llLookMoreVipPackage;
    this.llVipServicePolicyContainer = llVipServicePolicyContainer;
    this.rvVipPackage = rvVipPackage;
    this.tvSubEpisodeMediaBuyDesc = tvSubEpisodeMediaBuyDesc;
    this.tvSubEpisodeMediaMoney = tvSubEpisodeMediaMoney;
    this.tvSubEpisodeMediaMoneyUnit = tvSubEpisodeMediaMoneyUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyVipAudioBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which leaves the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyVipAudioBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The next lines add the root by hand when attachToParent is true,
    // which needs a non-null parent, and bind then runs on the same root in both cases.
    View root = inflater.inflate(R.layout.dialog_buy_vip_audio_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyVipAudioBookBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so breaking out skips the constructor and leaves that id for the
    // error below.
    missingId: {
      id = R.id.clSubEpisodeMediaBuyInfoContainer;
      ConstraintLayout clSubEpisodeMediaBuyInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSubEpisodeMediaBuyInfoContainer == null) {
        break missingId;
      }

      id = R.id.clSubEpisodeMediaMoneyContainer;
      ConstraintLayout clSubEpisodeMediaMoneyContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSubEpisodeMediaMoneyContainer == null) {
        break missingId;
      }

      id = R.id.layout_buy_container;
      // The include is matched by its include id as a plain View. It is wrapped only after the
      // null check, at the same point in the order as the other ids.
      View layoutBuyContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuyContainer == null) {
        break missingId;
      }
      LayoutBuyContainerBinding binding_layoutBuyContainer = LayoutBuyContainerBinding.bind(layoutBuyContainer);

      id = R.id.llBuyInfoContainer;
      LinearLayout llBuyInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBuyInfoContainer == null) {
        break missingId;
      }

      id = R.id.llLookMoreVipPackage;
      LinearLayout llLookMoreVipPackage = ViewBindings.findChildViewById(rootView, id);
      if (llLookMoreVipPackage == null) {
        break missingId;
      }

      id = R.id.llVipServicePolicyContainer;
      LinearLayout llVipServicePolicyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVipServicePolicyContainer == null) {
        break missingId;
      }

      id = R.id.rvVipPackage;
      RecyclerView rvVipPackage = ViewBindings.findChildViewById(rootView, id);
      if (rvVipPackage == null) {
        break missingId;
      }

      id = R.id.tvSubEpisodeMediaBuyDesc;
      SadaTextView tvSubEpisodeMediaBuyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSubEpisodeMediaBuyDesc == null) {
        break missingId;
      }

      id = R.id.tvSubEpisodeMediaMoney;
      SadaTextView tvSubEpisodeMediaMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvSubEpisodeMediaMoney == null) {
        break missingId;
      }

      id = R.id.tvSubEpisodeMediaMoneyUnit;
      SadaTextView tvSubEpisodeMediaMoneyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubEpisodeMediaMoneyUnit == null) {
        break missingId;
      }

      // Reached only after all ten lookups return views. A root that is not a LinearLayout makes
      // the cast throw ClassCastException.
      return new DialogBuyVipAudioBookBinding((LinearLayout) rootView,
          clSubEpisodeMediaBuyInfoContainer, clSubEpisodeMediaMoneyContainer,
          binding_layoutBuyContainer, llBuyInfoContainer, llLookMoreVipPackage,
          llVipServicePolicyContainer, rvVipPackage, tvSubEpisodeMediaBuyDesc,
          tvSubEpisodeMediaMoney, tvSubEpisodeMediaMoneyUnit);
    }
    // Example: if llLookMoreVipPackage is absent, the walk stops there and the message ends in
    // ":id/llLookMoreVipPackage". The three views before it and the nested binding are already
    // built but dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
