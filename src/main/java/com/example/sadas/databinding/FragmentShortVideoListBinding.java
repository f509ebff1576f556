/*
 * Binds the fragment_short_video_list layout, whose ConstraintLayout root holds one ViewPager2.
 * inflate creates the tree and passes the root to bind. bind finds the pager by ID and returns the
 * holder, or throws if the pager is missing.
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
import androidx.viewpager2.widget.ViewPager2;

import com.example.sadas.R;

public final class FragmentShortVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 vpShortVideoContent;

  private FragmentShortVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 vpShortVideoContent) {
    this.rootView = rootView;
    this.vpShortVideoContent = vpShortVideoContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShortVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root for bind, and the optional addView afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_short_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortVideoListBinding bind(@NonNull View rootView) {
    // findChildViewById searches below the root, so a pager placed as the root itself would not be
    // found here.
    ViewPager2 vpShortVideoContent = ViewBindings.findChildViewById(rootView, R.id.vpShortVideoContent);
    if (vpShortVideoContent == null) {
      // The ID is resolved to its resource name so the exception message identifies the missing
      // view.
      String missingId = rootView.getResources().getResourceName(R.id.vpShortVideoContent);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
    return new FragmentShortVideoListBinding((ConstraintLayout) rootView, vpShortVideoContent);
  }
}
