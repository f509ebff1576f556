/*
 * Binds the media banner layout: a ConstraintLayout root holding a BannerViewPager from the
 * bannerview library and a plain View with ID vBottomLine. inflate passes the inflated tree to
 * bind, which finds both children by ID and throws a NullPointerException naming the first one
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

import com.example.sadas.R;
import com.zhpan.bannerview.BannerViewPager;

public final class TemplateMediaBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager bvpMediaBanner;

  @NonNull
  public final View vBottomLine;

  private TemplateMediaBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager bvpMediaBanner, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.bvpMediaBanner = bvpMediaBanner;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMediaBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMediaBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.template_media_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMediaBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The banner is looked up first, so if both children are missing the error names
      // bvpMediaBanner.
      id = R.id.bvpMediaBanner;
      BannerViewPager bvpMediaBanner = ViewBindings.findChildViewById(rootView, id);
      if (bvpMediaBanner == null) {
        break missingId;
      }

      id = R.id.vBottomLine;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      // The root cast comes only after both lookups succeed. A root that is not a ConstraintLayout
      // then throws ClassCastException.
      return new TemplateMediaBannerBinding((ConstraintLayout) rootView, bvpMediaBanner,
          vBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
