/*
 * Binds the layout_buy_container layout. Its root LinearLayout, also exposed as llPayContainer,
 * holds a nested block bound by LayoutBuyContainerChildBinding and a policy text view. bind first
 * finds the nested block's root by id and delegates to the child binding's bind. A failure inside
 * the nested block therefore surfaces from that call with the nested view's id, and only then is
 * tvVipServicePolicyText checked.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class LayoutBuyContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding object, not a view. Its getRoot is the child view found under
   * layout_buy_container_child, and its own fields reach into that subtree.
   */
  @NonNull
  public final LayoutBuyContainerChildBinding layoutBuyContainerChild;

  @NonNull
  public final LinearLayout llPayContainer;

  @NonNull
  public final SadaTextView tvVipServicePolicyText;

  private LayoutBuyContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBuyContainerChildBinding layoutBuyContainerChild,
      @NonNull LinearLayout llPayContainer, @NonNull SadaTextView tvVipServicePolicyText) {
    this.rootView = rootView;
    this.layoutBuyContainerChild = layoutBuyContainerChild;
    this.llPayContainer = llPayContainer;
    this.tvVipServicePolicyText = tvVipServicePolicyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuyContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_buy_container, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_buy_container_child;
      View layoutBuyContainerChild = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuyContainerChild == null) {
        break missingId;
      }
      // Runs before the tvVipServicePolicyText check, so if both are broken, the nested block's
      // error is the one thrown. The nested bind also needs the found view to be a
      // ConstraintLayout.
      LayoutBuyContainerChildBinding binding_layoutBuyContainerChild = LayoutBuyContainerChildBinding.bind(layoutBuyContainerChild);

      LinearLayout llPayContainer = (LinearLayout) rootView;

      id = R.id.tvVipServicePolicyText;
      SadaTextView tvVipServicePolicyText = ViewBindings.findChildViewById(rootView, id);
      if (tvVipServicePolicyText == null) {
        break missingId;
      }

      return new LayoutBuyContainerBinding((LinearLayout) rootView, binding_layoutBuyContainerChild,
          llPayContainer, tvVipServicePolicyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
