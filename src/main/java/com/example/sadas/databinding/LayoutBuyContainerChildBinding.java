/*
 * Binds the layout_buy_container_child layout: a ConstraintLayout root, also exposed as
 * clBuyContainer, and three text views inside it. The class is used directly through inflate and
 * also as the nested part of LayoutBuyContainerBinding, which passes an already found view
 * straight to bind. bind checks the three children in a fixed order and throws on the first that
 * is absent.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class LayoutBuyContainerChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBuyContainer;

  @NonNull
  public final SadaTextView tvConfirmVipPolicy;

  /**
   * A plain TextView, unlike the other two text fields, which are SadaTextView. Callers get only
   * TextView methods on it.
   */
  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final SadaTextView tvPayMoneyUnit;

  private LayoutBuyContainerChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBuyContainer, @NonNull SadaTextView tvConfirmVipPolicy,
      @NonNull TextView tvPayMoney, @NonNull SadaTextView tvPayMoneyUnit) {
    this.rootView = rootView;
    this.clBuyContainer = clBuyContainer;
    this.tvConfirmVipPolicy = tvConfirmVipPolicy;
    this.tvPayMoney = tvPayMoney;
    this.tvPayMoneyUnit = tvPayMoneyUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuyContainerChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyContainerChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_buy_container_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyContainerChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast first rather than searched for, so a root of any other class throws
      // ClassCastException before any id check. When this binds the nested block of the buy
      // container, the cast applies to the view found there.
      ConstraintLayout clBuyContainer = (ConstraintLayout) rootView;

      id = R.id.tvConfirmVipPolicy;
      SadaTextView tvConfirmVipPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmVipPolicy == null) {
        break missingId;
      }

      id = R.id.tvPayMoney;
      TextView tvPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tvPayMoneyUnit;
      SadaTextView tvPayMoneyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMoneyUnit == null) {
        break missingId;
      }

      return new LayoutBuyContainerChildBinding((ConstraintLayout) rootView, clBuyContainer,
          tvConfirmVipPolicy, tvPayMoney, tvPayMoneyUnit);
    }
    // For example, if tvConfirmVipPolicy is found but tvPayMoney is not, id still holds
    // R.id.tvPayMoney here and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
