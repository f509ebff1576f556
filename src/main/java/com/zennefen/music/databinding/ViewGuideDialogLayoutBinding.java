/*
 * Binds view_guide_dialog_layout, whose ConstraintLayout root doubles as flGuide, to typed fields
 * for a frame, an image and a text view. bind resolves the three children by ID in order and
 * constructs the instance only when none is missing. inflate inflates the layout and delegates to
 * bind.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.MusicTextView;

public final class ViewGuideDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView and getRoot(); bind assigns it from the root, not by lookup.
   */
  @NonNull
  public final ConstraintLayout flGuide;

  @NonNull
  public final FrameLayout flPoint;

  @NonNull
  public final ImageView ivGuideTelegram;

  @NonNull
  public final MusicTextView tvGuide;

  private ViewGuideDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flGuide, @NonNull FrameLayout flPoint,
      @NonNull ImageView ivGuideTelegram, @NonNull MusicTextView tvGuide) {
    this.rootView = rootView;
    this.flGuide = flGuide;
    this.flPoint = flPoint;
    this.ivGuideTelegram = ivGuideTelegram;
    this.tvGuide = tvGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done separately and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_guide_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before missing IDs are checked.
      ConstraintLayout flGuide = (ConstraintLayout) rootView;

      id = R.id.fl_point;
      FrameLayout flPoint = ViewBindings.findChildViewById(rootView, id);
      if (flPoint == null) {
        break missingId;
      }

      id = R.id.iv_guide_telegram;
      ImageView ivGuideTelegram = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideTelegram == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      MusicTextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      // Both the root and flGuide are passed the same view, so the two fields always refer to one
      // object.
      return new ViewGuideDialogLayoutBinding((ConstraintLayout) rootView, flGuide, flPoint,
          ivGuideTelegram, tvGuide);
    }
    // Reached only through a break, with id naming the first of fl_point, iv_guide_telegram and
    // tv_guide that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
