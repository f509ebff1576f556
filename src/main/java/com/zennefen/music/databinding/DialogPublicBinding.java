/*
 * Binds the dialog_public tree, a ConstraintLayout root with four MusicTextView children, to
 * non-null fields. inflate builds the tree and calls bind, which can also bind an existing tree;
 * bind checks the four ids in order and throws naming the first one it does not find.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.MusicTextView;

public final class DialogPublicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MusicTextView tvCancel;

  @NonNull
  public final MusicTextView tvConfirm;

  @NonNull
  public final MusicTextView tvContent;

  @NonNull
  public final MusicTextView tvTitle;

  private DialogPublicBinding(@NonNull ConstraintLayout rootView, @NonNull MusicTextView tvCancel,
      @NonNull MusicTextView tvConfirm, @NonNull MusicTextView tvContent,
      @NonNull MusicTextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPublicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation; whether the root is added to it is
    // decided by attachToParent afterwards.
    View root = inflater.inflate(R.layout.dialog_public, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPublicBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go tvCancel, tvConfirm, tvContent, tvTitle, with id assigned before each, so a break
    // leaves the failed id; if only tvTitle is missing, the message names tvTitle after the other
    // three were found.
    missingId: {
      id = R.id.tvCancel;
      MusicTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      MusicTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      MusicTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MusicTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogPublicBinding((ConstraintLayout) rootView, tvCancel, tvConfirm, tvContent,
          tvTitle);
    }
    // The label block exits here only on a failed lookup, so id always holds a real view id whose
    // resource name can be resolved for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
