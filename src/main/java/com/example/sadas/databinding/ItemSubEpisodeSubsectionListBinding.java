/*
 * Binds the item_sub_episode_subsection_list layout, whose root is a ConstraintLayout holding an
 * ImageView, a Lottie animation view and a TextView. bind takes cslContainer straight from the
 * root and finds the other three by ID, so cslContainer and rootView refer to the same view.
 * inflate builds the tree and passes it to bind; a missing child throws a NullPointerException
 * naming it.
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

import com.airbnb.lottie.LottieAnimationView;
import com.example.sadas.R;

public final class ItemSubEpisodeSubsectionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cslContainer;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LottieAnimationView lavPlayingMask;

  @NonNull
  public final TextView tvSubsection;

  private ItemSubEpisodeSubsectionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslContainer, @NonNull ImageView ivBg,
      @NonNull LottieAnimationView lavPlayingMask, @NonNull TextView tvSubsection) {
    this.rootView = rootView;
    this.cslContainer = cslContainer;
    this.ivBg = ivBg;
    this.lavPlayingMask = lavPlayingMask;
    this.tvSubsection = tvSubsection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubEpisodeSubsectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubEpisodeSubsectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the root's layout parameters here; attaching waits for the
    // check below.
    View root = inflater.inflate(R.layout.item_sub_episode_subsection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubEpisodeSubsectionListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is the container itself, so no ID is looked up and id is not yet set. A break can
      // happen only after id is assigned in the next step, which keeps the error path's use of id
      // valid.
      ConstraintLayout cslContainer = (ConstraintLayout) rootView;

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.lavPlayingMask;
      LottieAnimationView lavPlayingMask = ViewBindings.findChildViewById(rootView, id);
      if (lavPlayingMask == null) {
        break missingId;
      }

      id = R.id.tvSubsection;
      // Typed as a plain TextView, so any TextView subclass with this ID also matches.
      TextView tvSubsection = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsection == null) {
        break missingId;
      }

      return new ItemSubEpisodeSubsectionListBinding((ConstraintLayout) rootView, cslContainer,
          ivBg, lavPlayingMask, tvSubsection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
