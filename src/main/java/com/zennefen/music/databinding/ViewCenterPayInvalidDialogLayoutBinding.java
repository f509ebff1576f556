/*
 * Inflates view_center_pay_invalid_dialog_layout and binds its ConstraintLayout root with two
 * MusicTextView fields, an ImageView and a LinearLayout. inflate passes the created tree to bind.
 * bind checks each child in order and builds the binding only when all four are found; otherwise
 * it throws, naming the first missing ID.
 */
package com.zennefen.music.databinding;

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

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.MusicTextView;

public final class ViewCenterPayInvalidDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MusicTextView btPay;

  @NonNull
  public final MusicTextView btPlayOnline;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llContent;

  private ViewCenterPayInvalidDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MusicTextView btPay, @NonNull MusicTextView btPlayOnline,
      @NonNull ImageView ivTop, @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.btPay = btPay;
    this.btPlayOnline = btPlayOnline;
    this.ivTop = ivTop;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCenterPayInvalidDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCenterPayInvalidDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the inflated layout itself. If attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_center_pay_invalid_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCenterPayInvalidDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for reporting: with bt_pay and iv_top both missing, the break happens
      // at bt_pay and only that ID appears in the message.
      id = R.id.bt_pay;
      MusicTextView btPay = ViewBindings.findChildViewById(rootView, id);
      if (btPay == null) {
        break missingId;
      }

      id = R.id.bt_play_online;
      MusicTextView btPlayOnline = ViewBindings.findChildViewById(rootView, id);
      if (btPlayOnline == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null; the cast then requires a
      // ConstraintLayout root.
      return new ViewCenterPayInvalidDialogLayoutBinding((ConstraintLayout) rootView, btPay,
          btPlayOnline, ivTop, llContent);
    }
    // id holds the ID of the failed lookup, expanded to a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
