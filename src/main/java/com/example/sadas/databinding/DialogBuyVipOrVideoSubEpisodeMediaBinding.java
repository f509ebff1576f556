/*
 * Binds the views of the dialog_buy_vip_or_video_sub_episode_media layout to typed fields, so
 * callers reach them without their own findViewById calls. Either inflate overload creates the
 * layout and passes the result to bind, or bind can be called directly on a view inflated
 * elsewhere. bind looks up each required id in turn beneath the root and wraps the
 * layout_buy_container view in a nested LayoutBuyContainerBinding. It builds an instance only when
 * every lookup succeeds, and the first missing id ends the search with a NullPointerException
 * naming that id. The root must be a LinearLayout, since bind casts it to that type.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class DialogBuyVipOrVideoSubEpisodeMediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSubEpisodeMediaMoneyContainer;

  @NonNull
  public final ConstraintLayout clSubEpisodeMediaMoneyContainer1;

  @NonNull
  public final LayoutBuyContainerBinding layoutBuyContainer;

  @NonNull
  public final ConstraintLayout llBunchBuy;

  @NonNull
  public final LinearLayout llBunchBuyDesc;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llMoreVipPackage;

  @NonNull
  public final ConstraintLayout llSingleBuy;

  @NonNull
  public final LinearLayout llSingleBuyDesc;

  @NonNull
  public final LinearLayout llVipServicePolicyContainer;

  @NonNull
  public final RecyclerView rvVipPackageList;

  @NonNull
  public final Space spaceDivider;

  @NonNull
  public final SadaTextView tvMoneyUnit;

  @NonNull
  public final SadaTextView tvMoneyUnit1;

  @NonNull
  public final TextView tvSingleMoney;

  @NonNull
  public final TextView tvSingleMoney1;

  /**
   * Private, so bind is the only way to build an instance; because bind reaches this call only
   * after every lookup is non-null, each field is set and non-null for the life of the binding.
   */
  private DialogBuyVipOrVideoSubEpisodeMediaBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSubEpisodeMediaMoneyContainer,
      @NonNull ConstraintLayout clSubEpisodeMediaMoneyContainer1,
      @NonNull LayoutBuyContainerBinding layoutBuyContainer, @NonNull ConstraintLayout llBunchBuy,
      @NonNull LinearLayout llBunchBuyDesc, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llMoreVipPackage, @NonNull ConstraintLayout llSingleBuy,
      @NonNull LinearLayout llSingleBuyDesc, @NonNull LinearLayout llVipServicePolicyContainer,
      @NonNull RecyclerView rvVipPackageList, @NonNull Space spaceDivider,
      @NonNull SadaTextView tvMoneyUnit, @NonNull SadaTextView tvMoneyUnit1,
      @NonNull TextView tvSingleMoney, @NonNull TextView tvSingleMoney1) {
    this.rootView = rootView;
    this.clSubEpisodeMediaMoneyContainer = clSubEpisodeMediaMoneyContainer;
    this.clSubEpisodeMediaMoneyContainer1 = clSubEpisodeMediaMoneyContainer1;
    this.layoutBuyContainer = layoutBuyContainer;
    this.llBunchBuy = llBunchBuy;
    this.llBunchBuyDesc = llBunchBuyDesc;
    this.llContent = llContent;
    this.llMoreVipPackage = llMoreVipPackage;
    this.llSingleBuy = llSingleBuy;
    this.llSingleBuyDesc = llSingleBuyDesc;
    this.llVipServicePolicyContainer = llVipServicePolicyContainer;
    this.rvVipPackageList = rvVipPackageList;
    this.spaceDivider = spaceDivider;
    this.tvMoneyUnit = tvMoneyUnit;
    this.tvMoneyUnit1 = tvMoneyUnit1;
    this.tvSingleMoney = tvSingleMoney;
    this.tvSingleMoney1 = tvSingleMoney1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view on every call; when the binding came from inflate with attachToParent
    // false, the caller still has to add this view to a parent or use it as dialog content.
    return rootView;
  }

  @NonNull
  public static DialogBuyVipOrVideoSubEpisodeMediaBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container;
    // use the three-argument overload when those params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyVipOrVideoSubEpisodeMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params for the
    // root from parent without adding it; the add is done below by hand, and only when asked.
    View root = inflater.inflate(R.layout.dialog_buy_vip_or_video_sub_episode_media, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; for example, inflate(inflater, null, true) fails here before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyVipOrVideoSubEpisodeMediaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared, and each assigns id before searching, so
      // after a break id still names the view that was not found.
      id = R.id.clSubEpisodeMediaMoneyContainer;
      ConstraintLayout clSubEpisodeMediaMoneyContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSubEpisodeMediaMoneyContainer == null) {
        break missingId;
      }

      id = R.id.clSubEpisodeMediaMoneyContainer1;
      ConstraintLayout clSubEpisodeMediaMoneyContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (clSubEpisodeMediaMoneyContainer1 == null) {
        break missingId;
      }

      id = R.id.layout_buy_container;
      View layoutBuyContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuyContainer == null) {
        break missingId;
      }
      // Runs as soon as the include view is found, before the remaining lookups, so any exception
      // from the nested bind surfaces before later ids are checked.
      LayoutBuyContainerBinding binding_layoutBuyContainer = LayoutBuyContainerBinding.bind(layoutBuyContainer);

      id = R.id.llBunchBuy;
      ConstraintLayout llBunchBuy = ViewBindings.findChildViewById(rootView, id);
      if (llBunchBuy == null) {
        break missingId;
      }

      id = R.id.llBunchBuyDesc;
      LinearLayout llBunchBuyDesc = ViewBindings.findChildViewById(rootView, id);
      if (llBunchBuyDesc == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llMoreVipPackage;
      LinearLayout llMoreVipPackage = ViewBindings.findChildViewById(rootView, id);
      if (llMoreVipPackage == null) {
        break missingId;
      }

      id = R.id.llSingleBuy;
      ConstraintLayout llSingleBuy = ViewBindings.findChildViewById(rootView, id);
      if (llSingleBuy == null) {
        break missingId;
      }

      id = R.id.llSingleBuyDesc;
      LinearLayout llSingleBuyDesc = ViewBindings.findChildViewById(rootView, id);
      if (llSingleBuyDesc == null) {
        break missingId;
      }

      id = R.id.llVipServicePolicyContainer;
      LinearLayout llVipServicePolicyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVipServicePolicyContainer == null) {
        break missingId;
      }

      id = R.id.rvVipPackageList;
      RecyclerView rvVipPackageList = ViewBindings.findChildViewById(rootView, id);
      if (rvVipPackageList == null) {
        break missingId;
      }

      id = R.id.spaceDivider;
      Space spaceDivider = ViewBindings.findChildViewById(rootView, id);
      if (spaceDivider == null) {
        break missingId;
      }

      id = R.id.tvMoneyUnit;
      SadaTextView tvMoneyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyUnit == null) {
        break missingId;
      }

      id = R.id.tvMoneyUnit1;
      SadaTextView tvMoneyUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyUnit1 == null) {
        break missingId;
      }

      id = R.id.tvSingleMoney;
      TextView tvSingleMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleMoney == null) {
        break missingId;
      }

      id = R.id.tvSingleMoney1;
      TextView tvSingleMoney1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleMoney1 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the cast throws ClassCastException
      // if the root given to bind is not a LinearLayout, even when all ids were found.
      return new DialogBuyVipOrVideoSubEpisodeMediaBinding((LinearLayout) rootView,
          clSubEpisodeMediaMoneyContainer, clSubEpisodeMediaMoneyContainer1,
          binding_layoutBuyContainer, llBunchBuy, llBunchBuyDesc, llContent, llMoreVipPackage,
          llSingleBuy, llSingleBuyDesc, llVipServicePolicyContainer, rvVipPackageList, spaceDivider,
          tvMoneyUnit, tvMoneyUnit1, tvSingleMoney, tvSingleMoney1);
    }
    // Reached only through a break; getResourceName turns the failed id into its full
    // package:type/entry name, so a missing tvMoneyUnit gives a message ending in id/tvMoneyUnit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
