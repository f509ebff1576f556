/*
 * Binds item_feedback_pic_show, whose root is a ConstraintLayout. inflate builds the view tree and
 * hands its root to bind. bind resolves six child views by id: a nested ConstraintLayout, two
 * images, a progress bar and two text views. cslContainer is the root itself cast to
 * ConstraintLayout rather than a looked-up child, so cslContainer and getRoot() return the same
 * object.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class ItemFeedbackPicShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child ConstraintLayout found by id, unlike cslContainer, which is the root.
   */
  @NonNull
  public final ConstraintLayout clUpload;

  /**
   * Same object as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout cslContainer;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final SadaTextView tvUpLoadFail;

  @NonNull
  public final SadaTextView tvUpload;

  private ItemFeedbackPicShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUpload, @NonNull ConstraintLayout cslContainer,
      @NonNull ImageView ivDelete, @NonNull ImageView ivPic, @NonNull ProgressBar pbProgress,
      @NonNull SadaTextView tvUpLoadFail, @NonNull SadaTextView tvUpload) {
    this.rootView = rootView;
    this.clUpload = clUpload;
    this.cslContainer = cslContainer;
    this.ivDelete = ivDelete;
    this.ivPic = ivPic;
    this.pbProgress = pbProgress;
    this.tvUpLoadFail = tvUpLoadFail;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackPicShowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackPicShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_feedback_pic_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackPicShowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The six lookups run in field order and stop at the first null: with pbProgress and tvUpload
    // both absent, id is R.id.pbProgress at the break.
    missingId: {
      id = R.id.clUpload;
      ConstraintLayout clUpload = ViewBindings.findChildViewById(rootView, id);
      if (clUpload == null) {
        break missingId;
      }

      // Cannot fail and sets no id; if the next lookup fails, id is reassigned first, so the
      // message still names the right view.
      ConstraintLayout cslContainer = (ConstraintLayout) rootView;

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      // Typed as ProgressBar, unlike the SadaTextView and ImageView lookups around it.
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tvUpLoadFail;
      SadaTextView tvUpLoadFail = ViewBindings.findChildViewById(rootView, id);
      if (tvUpLoadFail == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      SadaTextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as cslContainer, after all six child lookups
      // succeeded.
      return new ItemFeedbackPicShowBinding((ConstraintLayout) rootView, clUpload, cslContainer,
          ivDelete, ivPic, pbProgress, tvUpLoadFail, tvUpload);
    }
    // getResourceName turns the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
