/*
 * Creates or wraps the binge-watch fragment layout and holds its SmartTabLayout,
 * FitImmersionBarLayout and ViewPager under a ConstraintLayout root. inflate builds the view tree
 * and passes it to bind. bind resolves the three children by id and fails on the first one that is
 * missing.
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
import androidx.viewpager.widget.ViewPager;

import com.example.sadas.R;
import com.example.sadas.view.FitImmersionBarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class FragmentBingeWatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartTabLayout stlDiscoverTab;

  @NonNull
  public final FitImmersionBarLayout titleDiscoverContainer;

  @NonNull
  public final ViewPager vpDiscoverContent;

  private FragmentBingeWatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartTabLayout stlDiscoverTab,
      @NonNull FitImmersionBarLayout titleDiscoverContainer, @NonNull ViewPager vpDiscoverContent) {
    this.rootView = rootView;
    this.stlDiscoverTab = stlDiscoverTab;
    this.titleDiscoverContainer = titleDiscoverContainer;
    this.vpDiscoverContent = vpDiscoverContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBingeWatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent-derived layout params and is left detached for the
    // caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBingeWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the view returned is this layout's root, which bind needs. The view
    // is attached separately below.
    View root = inflater.inflate(R.layout.fragment_binge_watch, parent, false);
    // A null parent on this path throws when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBingeWatchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order tab strip, title container, pager. The first null breaks out with
    // id still set to that view's id.
    missingId: {
      id = R.id.stlDiscoverTab;
      SmartTabLayout stlDiscoverTab = ViewBindings.findChildViewById(rootView, id);
      if (stlDiscoverTab == null) {
        break missingId;
      }

      id = R.id.titleDiscoverContainer;
      FitImmersionBarLayout titleDiscoverContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleDiscoverContainer == null) {
        break missingId;
      }

      id = R.id.vpDiscoverContent;
      ViewPager vpDiscoverContent = ViewBindings.findChildViewById(rootView, id);
      if (vpDiscoverContent == null) {
        break missingId;
      }

      // The root is cast only after all three children were found, so a missing child is reported
      // before a root of the wrong type.
      return new FragmentBingeWatchBinding((ConstraintLayout) rootView, stlDiscoverTab,
          titleDiscoverContainer, vpDiscoverContent);
    }
    // For example, if the pager is missing, the resource name ends in id/vpDiscoverContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
