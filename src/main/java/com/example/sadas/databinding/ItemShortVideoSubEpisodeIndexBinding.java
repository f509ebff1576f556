/*
 * Wraps the item_short_video_sub_episode_index layout, whose root is a ConstraintLayout, in typed
 * fields. Inflation through either inflate overload ends in bind, which finds four children by ID
 * and takes cslContainer from the root itself. As a result rootView and cslContainer hold the same
 * object, and every field is set once in the constructor and never changes.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class ItemShortVideoSubEpisodeIndexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clVideoIndexContainer;

  @NonNull
  public final ConstraintLayout cslContainer;

  @NonNull
  public final ImageView ivLockState;

  @NonNull
  public final LottieAnimationView lavVideoPlaying;

  @NonNull
  public final SadaTextView tvVideoIndexText;

  private ItemShortVideoSubEpisodeIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVideoIndexContainer, @NonNull ConstraintLayout cslContainer,
      @NonNull ImageView ivLockState, @NonNull LottieAnimationView lavVideoPlaying,
      @NonNull SadaTextView tvVideoIndexText) {
    this.rootView = rootView;
    this.clVideoIndexContainer = clVideoIndexContainer;
    this.cslContainer = cslContainer;
    this.ivLockState = ivLockState;
    this.lavVideoPlaying = lavVideoPlaying;
    this.tvVideoIndexText = tvVideoIndexText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShortVideoSubEpisodeIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is built detached and without layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortVideoSubEpisodeIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent still shapes the root's layout parameters,
    // and addView attaches only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_short_video_sub_episode_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortVideoSubEpisodeIndexBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clVideoIndexContainer;
      ConstraintLayout clVideoIndexContainer = ViewBindings.findChildViewById(rootView, id);
      if (clVideoIndexContainer == null) {
        break missingId;
      }

      // cslContainer is the root view, not a child, so it needs no lookup and no ID check. If the
      // root is not a ConstraintLayout, the cast throws ClassCastException before any later lookup
      // runs.
      ConstraintLayout cslContainer = (ConstraintLayout) rootView;

      id = R.id.ivLockState;
      ImageView ivLockState = ViewBindings.findChildViewById(rootView, id);
      if (ivLockState == null) {
        break missingId;
      }

      id = R.id.lavVideoPlaying;
      LottieAnimationView lavVideoPlaying = ViewBindings.findChildViewById(rootView, id);
      if (lavVideoPlaying == null) {
        break missingId;
      }

      id = R.id.tvVideoIndexText;
      SadaTextView tvVideoIndexText = ViewBindings.findChildViewById(rootView, id);
      // A null here means the layout lacks tvVideoIndexText; id already holds that ID, so the
      // break reports it.
      if (tvVideoIndexText == null) {
        break missingId;
      }

      return new ItemShortVideoSubEpisodeIndexBinding((ConstraintLayout) rootView,
          clVideoIndexContainer, cslContainer, ivLockState, lavVideoPlaying, tvVideoIndexText);
    }
    // Reached only through a break, so id holds the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
