/*
 * Binds R.layout.dialog_newuser_welfare to three ImageView fields and one TextView field. inflate
 * creates the tree, optionally adds it to a parent, and delegates to bind. bind resolves each
 * child by id, stops at the first one it cannot find, and reports that id. A returned binding
 * therefore always has every field non-null.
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

public final class DialogNewuserWelfareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final TextView tvGetDays;

  private DialogNewuserWelfareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivConfirm, @NonNull ImageView ivContent,
      @NonNull TextView tvGetDays) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivConfirm = ivConfirm;
    this.ivContent = ivContent;
    this.tvGetDays = tvGetDays;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewuserWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewuserWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only supplies layout params here. The root is attached by the explicit
    // addView call when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_newuser_welfare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order ivClose, ivConfirm, ivContent, tvGetDays. If both ivClose and
   * ivContent are absent, only ivClose is reported, because the block exits at the first failure.
   */
  @NonNull
  public static DialogNewuserWelfareBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivConfirm;
      ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.ivContent;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tvGetDays;
      // Declared as plain TextView, so any TextView subclass registered under this id is accepted.
      TextView tvGetDays = ViewBindings.findChildViewById(rootView, id);
      if (tvGetDays == null) {
        break missingId;
      }

      // Only reachable after all four lookups succeeded.
      return new DialogNewuserWelfareBinding((ConstraintLayout) rootView, ivClose, ivConfirm,
          ivContent, tvGetDays);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
