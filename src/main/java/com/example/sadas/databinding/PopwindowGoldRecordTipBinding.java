/*
 * Binds the popup tip layout by inflating it, finding its close icon, triangle icon, tip row and
 * tip text by ID, and keeping them in final fields so callers reach them without repeated lookups.
 * Both inflate overloads end in bind, which checks each required child in turn and throws if any
 * is missing. getRoot returns the layout's ConstraintLayout root.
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

public final class PopwindowGoldRecordTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCloseTip;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final LinearLayout llProblemTip;

  @NonNull
  public final SadaTextView tvProblemTip;

  private PopwindowGoldRecordTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCloseTip, @NonNull ImageView ivTriangle,
      @NonNull LinearLayout llProblemTip, @NonNull SadaTextView tvProblemTip) {
    this.rootView = rootView;
    this.ivCloseTip = ivCloseTip;
    this.ivTriangle = ivTriangle;
    this.llProblemTip = llProblemTip;
    this.tvProblemTip = tvProblemTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowGoldRecordTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowGoldRecordTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by addView below, so with attachToParent true a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.popwindow_gold_record_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowGoldRecordTipBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID last searched for, so after a break the exception names the first
    // missing view. For example, if ivTriangle is absent, the block exits with id equal to
    // R.id.ivTriangle and the ivCloseTip already found is discarded.
    missingId: {
      id = R.id.ivCloseTip;
      ImageView ivCloseTip = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseTip == null) {
        break missingId;
      }

      id = R.id.ivTriangle;
      ImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.llProblemTip;
      LinearLayout llProblemTip = ViewBindings.findChildViewById(rootView, id);
      if (llProblemTip == null) {
        break missingId;
      }

      id = R.id.tvProblemTip;
      SadaTextView tvProblemTip = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemTip == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed, and it throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new PopwindowGoldRecordTipBinding((ConstraintLayout) rootView, ivCloseTip, ivTriangle,
          llProblemTip, tvProblemTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
