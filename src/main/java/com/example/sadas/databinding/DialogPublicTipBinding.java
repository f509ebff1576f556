/*
 * Binds the tip dialog layout's root ConstraintLayout and its three SadaTextView children to final
 * fields. Instances come only from bind, called either directly on an inflated view or through
 * inflate, and bind checks all three children before constructing, so no field is ever null.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class DialogPublicTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SadaTextView tvCancel;

  @NonNull
  public final SadaTextView tvConfirm;

  @NonNull
  public final SadaTextView tvTip;

  private DialogPublicTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull SadaTextView tvCancel, @NonNull SadaTextView tvConfirm,
      @NonNull SadaTextView tvTip) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPublicTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater cannot resolve the root's layout_ attributes, so the root gets
    // no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPublicTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; attaching is done below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_public_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPublicTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup records its id and breaks out, skipping the constructor; for example, with
    // tvCancel found but tvConfirm missing, id becomes R.id.tvConfirm and tvTip is never searched.
    missingId: {
      SadaTextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tvCancel);
      if (tvCancel == null) {
        id = R.id.tvCancel;
        break missingId;
      }

      SadaTextView tvConfirm = ViewBindings.findChildViewById(rootView, R.id.tvConfirm);
      if (tvConfirm == null) {
        id = R.id.tvConfirm;
        break missingId;
      }

      SadaTextView tvTip = ViewBindings.findChildViewById(rootView, R.id.tvTip);
      if (tvTip == null) {
        id = R.id.tvTip;
        break missingId;
      }

      return new DialogPublicTipBinding((ConstraintLayout) rootView, tvCancel, tvConfirm, tvTip);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
