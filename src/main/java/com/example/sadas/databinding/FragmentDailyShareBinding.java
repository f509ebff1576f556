/*
 * Creates or wraps the daily-share fragment layout, which holds one InterceptTouchEventViewPager
 * under a ConstraintLayout root. inflate builds the view tree and passes it to bind. bind resolves
 * the pager by id and throws with its resource name if it is absent.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.InterceptTouchEventViewPager;

public final class FragmentDailyShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InterceptTouchEventViewPager vpDailyShareContent;

  private FragmentDailyShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull InterceptTouchEventViewPager vpDailyShareContent) {
    this.rootView = rootView;
    this.vpDailyShareContent = vpDailyShareContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attaching is left to the addView call
    // below.
    View root = inflater.inflate(R.layout.fragment_daily_share, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyShareBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the only missing-view error this block can raise names
    // vpDailyShareContent.
    missingId: {
      id = R.id.vpDailyShareContent;
      InterceptTouchEventViewPager vpDailyShareContent = ViewBindings.findChildViewById(rootView, id);
      if (vpDailyShareContent == null) {
        break missingId;
      }

      // The root cast comes after the pager lookup, so a layout that lacks the pager reports the
      // missing id first.
      return new FragmentDailyShareBinding((ConstraintLayout) rootView, vpDailyShareContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
