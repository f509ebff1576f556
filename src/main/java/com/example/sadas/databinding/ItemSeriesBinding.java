/*
 * Binds the item_series layout, whose root is a LinearLayout, to typed fields so callers reach its
 * views without repeated lookups. Both inflate overloads build the view tree and hand it to bind,
 * which can also take a view that is already inflated. bind returns an object only when every
 * required child is found, so each public field is non-null once construction succeeds.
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

public final class ItemSeriesBinding implements ViewBinding {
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

  private ItemSeriesBinding(@NonNull LinearLayout rootView,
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
  public static ItemSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout parameters that suit it.
    // Attaching is done separately through addView, and only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeriesBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out of this
    // block, id still names the missing view for the message below.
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

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new ItemSeriesBinding((LinearLayout) rootView, lavSeries, rvSeries, tvSeries, vEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
