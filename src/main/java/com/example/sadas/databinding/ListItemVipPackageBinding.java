/*
 * Binds a VIP package item: a ConstraintLayout root containing another ConstraintLayout found by
 * id, a discount image, several texts (price, line price, unit, time, corner mask and package
 * name) and a spacer view. Callers get an instance through inflate or bind. bind searches nine ids
 * in declaration order and stops at the first one that is absent. clRoot is a separate child found
 * by id, so clRoot and rootView are different views.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class ListItemVipPackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child ConstraintLayout found by id, distinct from the private root.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivDiscountInTime;

  @NonNull
  public final SadaTextView tvCornerMask;

  @NonNull
  public final SadaTextView tvLinePrice;

  /**
   * A plain TextView, unlike the SadaTextView fields around it; if the view with id tvPrice
   * belongs to another class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final SadaTextView tvTime;

  @NonNull
  public final SadaTextView tvUnit;

  @NonNull
  public final SadaTextView tvVipPackageName;

  /**
   * Typed as plain View, so the view with id v_left needs no particular subclass.
   */
  @NonNull
  public final View vLeft;

  private ListItemVipPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivDiscountInTime,
      @NonNull SadaTextView tvCornerMask, @NonNull SadaTextView tvLinePrice,
      @NonNull TextView tvPrice, @NonNull SadaTextView tvTime, @NonNull SadaTextView tvUnit,
      @NonNull SadaTextView tvVipPackageName, @NonNull View vLeft) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivDiscountInTime = ivDiscountInTime;
    this.tvCornerMask = tvCornerMask;
    this.tvLinePrice = tvLinePrice;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.tvUnit = tvUnit;
    this.tvVipPackageName = tvVipPackageName;
    this.vLeft = vLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVipPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVipPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below attaches the root, so passing
    // attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_vip_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVipPackageBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error can name the missing one.
    int id;
    missingId: {
      // Each step sets id before searching, so when a search returns null the labelled break
      // leaves id pointing at that view. Example: if tvPrice is the first one missing, id is
      // R.id.tvPrice and the four later lookups never run.
      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.ivDiscountInTime;
      ImageView ivDiscountInTime = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountInTime == null) {
        break missingId;
      }

      id = R.id.tvCornerMask;
      SadaTextView tvCornerMask = ViewBindings.findChildViewById(rootView, id);
      if (tvCornerMask == null) {
        break missingId;
      }

      id = R.id.tvLinePrice;
      SadaTextView tvLinePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLinePrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTime;
      SadaTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      SadaTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvVipPackageName;
      SadaTextView tvVipPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPackageName == null) {
        break missingId;
      }

      id = R.id.v_left;
      View vLeft = ViewBindings.findChildViewById(rootView, id);
      if (vLeft == null) {
        break missingId;
      }

      // Builds the binding from nine non-null children plus the root cast; the cast runs last, so
      // missing children are reported before a wrong root type.
      return new ListItemVipPackageBinding((ConstraintLayout) rootView, clRoot, ivDiscountInTime,
          tvCornerMask, tvLinePrice, tvPrice, tvTime, tvUnit, tvVipPackageName, vLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
