/*
 * Binds R.layout.dialog_pay_retention, the largest layout here, with ten required children: five
 * ImageViews, a LinearLayout, two SadaTextViews and two plain Views. inflate creates the tree and,
 * if asked, adds it to a parent before calling bind. bind resolves the children one by one in
 * declaration order and constructs the binding only when all ten are present. Otherwise it throws
 * with the first missing id. Every field is final and non-null on a returned instance.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class DialogPayRetentionBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the supplied root to ConstraintLayout, so any other root
   * class fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMediaImage1;

  @NonNull
  public final ImageView ivMediaImage2;

  @NonNull
  public final ImageView ivMediaImage3;

  @NonNull
  public final LinearLayout llPayRetentionContent;

  @NonNull
  public final SadaTextView tvContinuePay;

  @NonNull
  public final SadaTextView tvRefuse;

  /**
   * Typed as plain View, so the lookup accepts whatever view class sits under this id and cannot
   * fail on a cast at assignment; only absence makes it fail.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewVerticalDivider;

  /**
   * Private, so bind is the only way to obtain an instance, and it calls this only after all ten
   * lookups returned non-null.
   */
  private DialogPayRetentionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose, @NonNull ImageView ivMediaImage1,
      @NonNull ImageView ivMediaImage2, @NonNull ImageView ivMediaImage3,
      @NonNull LinearLayout llPayRetentionContent, @NonNull SadaTextView tvContinuePay,
      @NonNull SadaTextView tvRefuse, @NonNull View viewDivider,
      @NonNull View viewVerticalDivider) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivMediaImage1 = ivMediaImage1;
    this.ivMediaImage2 = ivMediaImage2;
    this.ivMediaImage3 = ivMediaImage3;
    this.llPayRetentionContent = llPayRetentionContent;
    this.tvContinuePay = tvContinuePay;
    this.tvRefuse = tvRefuse;
    this.viewDivider = viewDivider;
    this.viewVerticalDivider = viewVerticalDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayRetentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayRetentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that root is always the layout root. When attachToParent is
    // true, the addView call below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pay_retention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayRetentionBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Ten sequential lookups. If ivMediaImage2 is missing, ivBg, ivClose and ivMediaImage1
    // succeed, the fourth fails with id holding R.id.ivMediaImage2, and the remaining six are
    // never searched for.
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivMediaImage1;
      ImageView ivMediaImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaImage1 == null) {
        break missingId;
      }

      id = R.id.ivMediaImage2;
      ImageView ivMediaImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaImage2 == null) {
        break missingId;
      }

      id = R.id.ivMediaImage3;
      ImageView ivMediaImage3 = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaImage3 == null) {
        break missingId;
      }

      id = R.id.llPayRetentionContent;
      LinearLayout llPayRetentionContent = ViewBindings.findChildViewById(rootView, id);
      if (llPayRetentionContent == null) {
        break missingId;
      }

      id = R.id.tvContinuePay;
      SadaTextView tvContinuePay = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuePay == null) {
        break missingId;
      }

      id = R.id.tvRefuse;
      SadaTextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewVerticalDivider;
      View viewVerticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewVerticalDivider == null) {
        break missingId;
      }

      // At this point none of the ten locals is null, which is what the @NonNull fields rely on.
      return new DialogPayRetentionBinding((ConstraintLayout) rootView, ivBg, ivClose,
          ivMediaImage1, ivMediaImage2, ivMediaImage3, llPayRetentionContent, tvContinuePay,
          tvRefuse, viewDivider, viewVerticalDivider);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
