/*
 * Binds the task-complete dialog layout, whose bound views match those of the sign-success binding
 * in names, ids and types: a root ConstraintLayout, four ImageViews, one LinearLayout and one
 * TextView. Instances are built only by bind, directly or through inflate, and only when all six
 * children are present.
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

public final class DialogTaskCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id._iv_repack rather than by an id matching the field name.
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
   * Private, so the fields are assigned once from bind's verified lookups and are never null.
   */
  private DialogTaskCompleteBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogTaskCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller is responsible for placing
    // getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation detached; the parent, if any, only shapes layout params until
    // the conditional addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_task_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskCompleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks proceed _iv_repack, ivClose, ivContent, ivTitle, llNum, tvGetNum; if llNum is
    // missing, tvGetNum is never searched and the message names llNum's resource.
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

      return new DialogTaskCompleteBinding((ConstraintLayout) rootView, IvRepack, ivClose, ivContent,
          ivTitle, llNum, tvGetNum);
    }
    // getResourceName converts the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
