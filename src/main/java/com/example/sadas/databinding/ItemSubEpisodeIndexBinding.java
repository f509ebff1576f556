/*
 * Binds the item_sub_episode_index layout, a ConstraintLayout root holding twelve required views:
 * two ImageViews, a Lottie animation view, two LinearLayouts, six SadaTextViews and one plain
 * View. Callers get an instance from inflate or by calling bind on a view they already have; both
 * paths run the same bind, which looks up the twelve views one at a time in a fixed order. The
 * first missing view stops the lookup and raises a NullPointerException whose message carries that
 * view's resource name, so a partly filled binding is never built.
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
import com.example.sadas.view.SadaTextView;

public final class ItemSubEpisodeIndexBinding implements ViewBinding {
  /**
   * The root view returned by getRoot; it is the view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSubEpisodeBoughtState;

  @NonNull
  public final ImageView ivSubEpisodePlayCount;

  @NonNull
  public final LottieAnimationView lavSubEpisodePlaying;

  @NonNull
  public final LinearLayout llSubEpisodeNameContainer;

  @NonNull
  public final LinearLayout llSubEpisodePlayInfoContainer;

  @NonNull
  public final SadaTextView tvSubEpisodeDuration;

  @NonNull
  public final SadaTextView tvSubEpisodeIndex;

  @NonNull
  public final SadaTextView tvSubEpisodeName;

  @NonNull
  public final SadaTextView tvSubEpisodePlayCount;

  @NonNull
  public final SadaTextView tvSubEpisodePlayedInfo;

  @NonNull
  public final SadaTextView tvTitleSplit;

  @NonNull
  public final View viewSubEpisodePlayCountDivider;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * calling it.
   */
  private ItemSubEpisodeIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSubEpisodeBoughtState, @NonNull ImageView ivSubEpisodePlayCount,
      @NonNull LottieAnimationView lavSubEpisodePlaying,
      @NonNull LinearLayout llSubEpisodeNameContainer,
      @NonNull LinearLayout llSubEpisodePlayInfoContainer,
      @NonNull SadaTextView tvSubEpisodeDuration, @NonNull SadaTextView tvSubEpisodeIndex,
      @NonNull SadaTextView tvSubEpisodeName, @NonNull SadaTextView tvSubEpisodePlayCount,
      @NonNull SadaTextView tvSubEpisodePlayedInfo, @NonNull SadaTextView tvTitleSplit,
      @NonNull View viewSubEpisodePlayCountDivider) {
    this.rootView = rootView;
    this.ivSubEpisodeBoughtState = ivSubEpisodeBoughtState;
    this.ivSubEpisodePlayCount = ivSubEpisodePlayCount;
    this.lavSubEpisodePlaying = lavSubEpisodePlaying;
    this.llSubEpisodeNameContainer = llSubEpisodeNameContainer;
    this.llSubEpisodePlayInfoContainer = llSubEpisodePlayInfoContainer;
    this.tvSubEpisodeDuration = tvSubEpisodeDuration;
    this.tvSubEpisodeIndex = tvSubEpisodeIndex;
    this.tvSubEpisodeName = tvSubEpisodeName;
    this.tvSubEpisodePlayCount = tvSubEpisodePlayCount;
    this.tvSubEpisodePlayedInfo = tvSubEpisodePlayedInfo;
    this.tvTitleSplit = tvTitleSplit;
    this.viewSubEpisodePlayCountDivider = viewSubEpisodePlayCountDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubEpisodeIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without layout parameters from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubEpisodeIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater pick layout parameters that fit parent, while
    // attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.item_sub_episode_index, parent, false);
    // Attaching is opt-in; with attachToParent true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubEpisodeIndexBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, then breaks here on a null result, which leaves id
    // pointing at the missing view. For example, if tvSubEpisodeName is absent, the first seven
    // lookups succeed, id becomes R.id.tvSubEpisodeName, the eighth lookup returns null and the
    // code below reports that ID.
    missingId: {
      id = R.id.ivSubEpisodeBoughtState;
      ImageView ivSubEpisodeBoughtState = ViewBindings.findChildViewById(rootView, id);
      if (ivSubEpisodeBoughtState == null) {
        break missingId;
      }

      id = R.id.ivSubEpisodePlayCount;
      ImageView ivSubEpisodePlayCount = ViewBindings.findChildViewById(rootView, id);
      if (ivSubEpisodePlayCount == null) {
        break missingId;
      }

      id = R.id.lavSubEpisodePlaying;
      LottieAnimationView lavSubEpisodePlaying = ViewBindings.findChildViewById(rootView, id);
      if (lavSubEpisodePlaying == null) {
        break missingId;
      }

      id = R.id.llSubEpisodeNameContainer;
      LinearLayout llSubEpisodeNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSubEpisodeNameContainer == null) {
        break missingId;
      }

      id = R.id.llSubEpisodePlayInfoContainer;
      LinearLayout llSubEpisodePlayInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSubEpisodePlayInfoContainer == null) {
        break missingId;
      }

      id = R.id.tvSubEpisodeDuration;
      SadaTextView tvSubEpisodeDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSubEpisodeDuration == null) {
        break missingId;
      }

      id = R.id.tvSubEpisodeIndex;
      SadaTextView tvSubEpisodeIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvSubEpisodeIndex == null) {
        break missingId;
      }

      id = R.id.tvSubEpisodeName;
      SadaTextView tvSubEpisodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubEpisodeName == null) {
        break missingId;
      }

      id = R.id.tvSubEpisodePlayCount;
      SadaTextView tvSubEpisodePlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubEpisodePlayCount == null) {
        break missingId;
      }

      id = R.id.tvSubEpisodePlayedInfo;
      SadaTextView tvSubEpisodePlayedInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubEpisodePlayedInfo == null) {
        break missingId;
      }

      id = R.id.tvTitleSplit;
      SadaTextView tvTitleSplit = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSplit == null) {
        break missingId;
      }

      // The divider is typed as a plain View, so any view class with this ID satisfies the lookup.
      id = R.id.viewSubEpisodePlayCountDivider;
      View viewSubEpisodePlayCountDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewSubEpisodePlayCountDivider == null) {
        break missingId;
      }

      // The constructor receives the views in field declaration order; the order of the lookups
      // above only decides which missing ID is reported first.
      return new ItemSubEpisodeIndexBinding((ConstraintLayout) rootView, ivSubEpisodeBoughtState,
          ivSubEpisodePlayCount, lavSubEpisodePlaying, llSubEpisodeNameContainer,
          llSubEpisodePlayInfoContainer, tvSubEpisodeDuration, tvSubEpisodeIndex, tvSubEpisodeName,
          tvSubEpisodePlayCount, tvSubEpisodePlayedInfo, tvTitleSplit,
          viewSubEpisodePlayCountDivider);
    }
    // getResourceName converts the numeric ID into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
