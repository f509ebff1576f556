/*
 * Creates or wraps a daily-share item layout: five ImageViews, six SadaTextViews, two
 * LinearLayouts, a CircleProgressView and a LottieAnimationView under a ConstraintLayout root.
 * bind resolves these fifteen children by id in a fixed order. It builds the binding only when all
 * of them exist, and otherwise throws naming the first missing id. cslContainer is not looked up:
 * it is the root itself, so it and getRoot() return the same object.
 */
package com.example.sadas.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.example.sadas.R;
import com.example.sadas.view.CircleProgressView;
import com.example.sadas.view.SadaTextView;

public final class FragmentDailyShareItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleProgressView cpvProgress;

  /**
   * The same instance as rootView, taken from the root cast in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout cslContainer;

  @NonNull
  public final ImageView ivDailyShareImage;

  @NonNull
  public final ImageView ivLikeState;

  @NonNull
  public final ImageView ivPlayState;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSlash;

  @NonNull
  public final LottieAnimationView lavAudioBuffering;

  @NonNull
  public final LinearLayout llBottomOperateContainer;

  @NonNull
  public final LinearLayout llLikeContainer;

  @NonNull
  public final SadaTextView tvDailyShareContent;

  @NonNull
  public final SadaTextView tvDailyShareTitle;

  @NonNull
  public final SadaTextView tvDay;

  @NonNull
  public final SadaTextView tvLikeCount;

  @NonNull
  public final SadaTextView tvMonth;

  @NonNull
  public final SadaTextView tvYear;

  /**
   * Takes the root first and then every view in field order. All values come from bind, which
   * checks each one for null before this runs.
   */
  private FragmentDailyShareItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleProgressView cpvProgress, @NonNull ConstraintLayout cslContainer,
      @NonNull ImageView ivDailyShareImage, @NonNull ImageView ivLikeState,
      @NonNull ImageView ivPlayState, @NonNull ImageView ivShare, @NonNull ImageView ivSlash,
      @NonNull LottieAnimationView lavAudioBuffering, @NonNull LinearLayout llBottomOperateContainer,
      @NonNull LinearLayout llLikeContainer, @NonNull SadaTextView tvDailyShareContent,
      @NonNull SadaTextView tvDailyShareTitle, @NonNull SadaTextView tvDay,
      @NonNull SadaTextView tvLikeCount, @NonNull SadaTextView tvMonth,
      @NonNull SadaTextView tvYear) {
    this.rootView = rootView;
    this.cpvProgress = cpvProgress;
    this.cslContainer = cslContainer;
    this.ivDailyShareImage = ivDailyShareImage;
    this.ivLikeState = ivLikeState;
    this.ivPlayState = ivPlayState;
    this.ivShare = ivShare;
    this.ivSlash = ivSlash;
    this.lavAudioBuffering = lavAudioBuffering;
    this.llBottomOperateContainer = llBottomOperateContainer;
    this.llLikeContainer = llLikeContainer;
    this.tvDailyShareContent = tvDailyShareContent;
    this.tvDailyShareTitle = tvDailyShareTitle;
    this.tvDay = tvDay;
    this.tvLikeCount = tvLikeCount;
    this.tvMonth = tvMonth;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching: the root has no parent-derived layout params until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the returned view is the item root, which bind needs, rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_daily_share_item, parent, false);
    // Requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyShareItemBinding bind(@NonNull View rootView) {
    // After any break, id still holds the id of the view that was not found, which the message
    // below uses.
    int id;
    missingId: {
      // cpvProgress is checked first. If it is missing, nothing else is checked and its name is
      // reported.
      id = R.id.cpvProgress;
      CircleProgressView cpvProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpvProgress == null) {
        break missingId;
      }

      // This cast sits between lookups. A root of the wrong type therefore throws
      // ClassCastException only when cpvProgress was found; if cpvProgress is missing, the
      // missing-view error comes first.
      ConstraintLayout cslContainer = (ConstraintLayout) rootView;

      id = R.id.ivDailyShareImage;
      ImageView ivDailyShareImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDailyShareImage == null) {
        break missingId;
      }

      id = R.id.ivLikeState;
      ImageView ivLikeState = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeState == null) {
        break missingId;
      }

      id = R.id.ivPlayState;
      ImageView ivPlayState = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayState == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivSlash;
      ImageView ivSlash = ViewBindings.findChildViewById(rootView, id);
      if (ivSlash == null) {
        break missingId;
      }

      id = R.id.lavAudioBuffering;
      // The result is cast to LottieAnimationView when assigned, so a view with this id but
      // another class throws ClassCastException instead of breaking out.
      LottieAnimationView lavAudioBuffering = ViewBindings.findChildViewById(rootView, id);
      if (lavAudioBuffering == null) {
        break missingId;
      }

      id = R.id.llBottomOperateContainer;
      LinearLayout llBottomOperateContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomOperateContainer == null) {
        break missingId;
      }

      id = R.id.llLikeContainer;
      LinearLayout llLikeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLikeContainer == null) {
        break missingId;
      }

      id = R.id.tvDailyShareContent;
      SadaTextView tvDailyShareContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyShareContent == null) {
        break missingId;
      }

      id = R.id.tvDailyShareTitle;
      SadaTextView tvDailyShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyShareTitle == null) {
        break missingId;
      }

      id = R.id.tvDay;
      // tvDay, tvMonth and tvYear have the same type, so the compiler cannot catch swapped ids or
      // arguments among them.
      SadaTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      SadaTextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      SadaTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvYear;
      SadaTextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. For example, exchanging tvDay
      // and tvMonth would still compile but would bind each field to the other view.
      return new FragmentDailyShareItemBinding((ConstraintLayout) rootView, cpvProgress,
          cslContainer, ivDailyShareImage, ivLikeState, ivPlayState, ivShare, ivSlash,
          lavAudioBuffering, llBottomOperateContainer, llLikeContainer, tvDailyShareContent,
          tvDailyShareTitle, tvDay, tvLikeCount, tvMonth, tvYear);
    }
    // For example, if tvYear, the last lookup, is missing, the message ends in id/tvYear even
    // though all fourteen lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
