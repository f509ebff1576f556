/*
 * Gives typed access to the three children of the view_set_ringtone_dialog_layout resource, whose
 * root is a ConstraintLayout. Both inflate overloads end in bind, which looks up each child by id,
 * throws at the first missing one, and otherwise returns an immutable holder. So all three fields
 * are non-null in any returned binding.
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

public final class ViewSetRingtoneDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRing;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final MusicTextView tvKnow;

  /**
   * The constructor is private, so bind is the only way to get an instance.
   */
  private ViewSetRingtoneDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRing, @NonNull LinearLayout llBg, @NonNull MusicTextView tvKnow) {
    this.rootView = rootView;
    this.ivRing = ivRing;
    this.llBg = llBg;
    this.tvKnow = tvKnow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSetRingtoneDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSetRingtoneDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout parameters. The manual addView below requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_set_ringtone_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSetRingtoneDialogLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report that child's id.
    int id;
    // Children are tried as iv_ring, ll_bg, tv_know, and the first one absent is the only one
    // reported.
    missingId: {
      id = R.id.iv_ring;
      ImageView ivRing = ViewBindings.findChildViewById(rootView, id);
      if (ivRing == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.tv_know;
      MusicTextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ViewSetRingtoneDialogLayoutBinding((ConstraintLayout) rootView, ivRing, llBg,
          tvKnow);
    }
    // For example, if only tv_know is absent, id equals R.id.tv_know, and getResourceName gives
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
