/*
 * Binds the sign-success dialog layout: a root ConstraintLayout with four ImageViews, a
 * LinearLayout and a TextView, held in final fields. inflate creates the tree and calls bind,
 * which looks up the six children in declaration order and builds the binding only if every one is
 * found; otherwise it throws, naming the first absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;

public final class DialogSignSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to R.id._iv_repack, whose name differs from the field's, so search by that id when
   * tracing this view in the layout.
   */
  @NonNull
  public final ImageView IvRepack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final TextView tvGetNum;

  /**
   * Private; reachable only from bind after all six lookups succeed, so callers may use the fields
   * without null checks.
   */
  private DialogSignSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView IvRepack, @NonNull ImageView ivClose, @NonNull ImageView ivContent,
      @NonNull ImageView ivTitle, @NonNull LinearLayout llNum, @NonNull TextView tvGetNum) {
    this.rootView = rootView;
    this.IvRepack = IvRepack;
    this.ivClose = ivClose;
    this.ivContent = ivContent;
    this.ivTitle = ivTitle;
    this.llNum = llNum;
    this.tvGetNum = tvGetNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from its XML and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; when attachToParent is true the root is added below, and
    // parent must not be null.
    View root = inflater.inflate(R.layout.dialog_sign_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks out with its id; for example, with the first three ImageViews
    // present and ivTitle absent, id becomes R.id.ivTitle and llNum and tvGetNum are skipped.
    missingId: {
      ImageView IvRepack = ViewBindings.findChildViewById(rootView, R.id._iv_repack);
      if (IvRepack == null) {
        id = R.id._iv_repack;
        break missingId;
      }

      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.ivClose);
      if (ivClose == null) {
        id = R.id.ivClose;
        break missingId;
      }

      ImageView ivContent = ViewBindings.findChildViewById(rootView, R.id.ivContent);
      if (ivContent == null) {
        id = R.id.ivContent;
        break missingId;
      }

      ImageView ivTitle = ViewBindings.findChildViewById(rootView, R.id.ivTitle);
      if (ivTitle == null) {
        id = R.id.ivTitle;
        break missingId;
      }

      LinearLayout llNum = ViewBindings.findChildViewById(rootView, R.id.llNum);
      if (llNum == null) {
        id = R.id.llNum;
        break missingId;
      }

      TextView tvGetNum = ViewBindings.findChildViewById(rootView, R.id.tvGetNum);
      if (tvGetNum == null) {
        id = R.id.tvGetNum;
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new DialogSignSuccessBinding((ConstraintLayout) rootView, IvRepack, ivClose, ivContent,
          ivTitle, llNum, tvGetNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
