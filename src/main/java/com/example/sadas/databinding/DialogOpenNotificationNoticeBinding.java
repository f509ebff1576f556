/*
 * Binds R.layout.dialog_open_notification_notice: one ImageView and two SadaTextView children
 * under a ConstraintLayout root. The inflate overloads build the tree and funnel into bind. bind
 * checks the three ids in sequence and either returns a fully populated binding or throws naming
 * the first id it could not resolve.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class DialogOpenNotificationNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final SadaTextView tvGotoOpen;

  @NonNull
  public final SadaTextView tvRefuse;

  private DialogOpenNotificationNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTopBg, @NonNull SadaTextView tvGotoOpen,
      @NonNull SadaTextView tvRefuse) {
    this.rootView = rootView;
    this.ivTopBg = ivTopBg;
    this.tvGotoOpen = tvGotoOpen;
    this.tvRefuse = tvRefuse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, leaving layout params and placement to the
   * caller.
   */
  @NonNull
  public static DialogOpenNotificationNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenNotificationNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at this point. The root is added afterwards through
    // addView, so attachToParent true with a null parent is not a valid call.
    View root = inflater.inflate(R.layout.dialog_open_notification_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenNotificationNoticeBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Order is ivTopBg, tvGotoOpen, tvRefuse. If, say, tvGotoOpen is missing, id equals
    // R.id.tvGotoOpen when the block exits and tvRefuse is never looked up.
    missingId: {
      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.tvGotoOpen;
      SadaTextView tvGotoOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoOpen == null) {
        break missingId;
      }

      id = R.id.tvRefuse;
      SadaTextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise ClassCastException is
      // thrown here.
      return new DialogOpenNotificationNoticeBinding((ConstraintLayout) rootView, ivTopBg,
          tvGotoOpen, tvRefuse);
    }
    // The exception text is the fixed prefix followed by the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
