/*
 * Gives typed access to the views of the item_series_dark layout, with the same four fields and
 * the same lookup order as ItemSeriesBinding; only the inflated layout differs. A caller either
 * inflates through inflate, which ends in bind, or binds an existing view directly. The root must
 * be a LinearLayout holding views with the IDs lavSeries, rvSeries, tvSeries and v_empty, or bind
 * fails.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class ItemSeriesDarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lavSeries;

  @NonNull
  public final ConstraintLayout rvSeries;

  @NonNull
  public final SadaTextView tvSeries;

  @NonNull
  public final View vEmpty;

  private ItemSeriesDarkBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lavSeries, @NonNull ConstraintLayout rvSeries,
      @NonNull SadaTextView tvSeries, @NonNull View vEmpty) {
    this.rootView = rootView;
    this.lavSeries = lavSeries;
    this.rvSeries = rvSeries;
    this.tvSeries = tvSeries;
    this.vEmpty = vEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeriesDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view tree with no parent, so the root is returned detached and without
    // parent-specific layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeriesDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_series_dark, parent, false);
    if (attachToParent) {
      // addView runs only on request; a null parent here causes a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeriesDarkBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id left at the
    // failing view's ID.
    missingId: {
      id = R.id.lavSeries;
      LottieAnimationView lavSeries = ViewBindings.findChildViewById(rootView, id);
      if (lavSeries == null) {
        break missingId;
      }

      id = R.id.rvSeries;
      ConstraintLayout rvSeries = ViewBindings.findChildViewById(rootView, id);
      if (rvSeries == null) {
        break missingId;
      }

      id = R.id.tvSeries;
      SadaTextView tvSeries = ViewBindings.findChildViewById(rootView, id);
      if (tvSeries == null) {
        break missingId;
      }

      id = R.id.v_empty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      return new ItemSeriesDarkBinding((LinearLayout) rootView, lavSeries, rvSeries, tvSeries,
          vEmpty);
    }
    // getResourceName turns the numeric ID into its resource name, so the message names the
    // missing view, for example one ending in id/v_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
