/*
 * Binds the media-slide recommendation layout. Its FrameLayout root holds a banner pager, a
 * blurred image of the current media, a media-type LinearLayout and two SadaTextView labels for
 * the current media name and the section title. Callers either inflate the layout, which ends in
 * bind, or call bind directly on an existing root. bind resolves five children by ID, stops at the
 * first one absent and reports it, and only then builds the instance through the private
 * constructor. The root is also handed out as cslContainer.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;
import com.zhpan.bannerview.BannerViewPager;

public final class TemplateMediaSlideRecommendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerViewPager bvpMediaSlideRecommendBanner;

  @NonNull
  public final FrameLayout cslContainer;

  @NonNull
  public final ImageView ivCurrentMediaBlurImage;

  @NonNull
  public final LinearLayout llCurrentMediaType;

  @NonNull
  public final SadaTextView tvCurrentMediaName;

  @NonNull
  public final SadaTextView tvMediaSlideRecommendTitle;

  private TemplateMediaSlideRecommendBinding(@NonNull FrameLayout rootView,
      @NonNull BannerViewPager bvpMediaSlideRecommendBanner, @NonNull FrameLayout cslContainer,
      @NonNull ImageView ivCurrentMediaBlurImage, @NonNull LinearLayout llCurrentMediaType,
      @NonNull SadaTextView tvCurrentMediaName, @NonNull SadaTextView tvMediaSlideRecommendTitle) {
    this.rootView = rootView;
    this.bvpMediaSlideRecommendBanner = bvpMediaSlideRecommendBanner;
    this.cslContainer = cslContainer;
    this.ivCurrentMediaBlurImage = ivCurrentMediaBlurImage;
    this.llCurrentMediaType = llCurrentMediaType;
    this.tvCurrentMediaName = tvCurrentMediaName;
    this.tvMediaSlideRecommendTitle = tvMediaSlideRecommendTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMediaSlideRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMediaSlideRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment is done manually below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.template_media_slide_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMediaSlideRecommendBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The banner is looked up before the root cast, so a missing banner is reported even when
      // the root is not a FrameLayout.
      id = R.id.bvpMediaSlideRecommendBanner;
      BannerViewPager bvpMediaSlideRecommendBanner = ViewBindings.findChildViewById(rootView, id);
      if (bvpMediaSlideRecommendBanner == null) {
        break missingId;
      }

      // The root itself serves as cslContainer; a root of any other type throws ClassCastException
      // here.
      FrameLayout cslContainer = (FrameLayout) rootView;

      id = R.id.ivCurrentMediaBlurImage;
      ImageView ivCurrentMediaBlurImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentMediaBlurImage == null) {
        break missingId;
      }

      id = R.id.llCurrentMediaType;
      LinearLayout llCurrentMediaType = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentMediaType == null) {
        break missingId;
      }

      id = R.id.tvCurrentMediaName;
      // The lookup is typed by this assignment, so a view with this ID that is not a SadaTextView
      // fails with ClassCastException rather than with the missing-ID error.
      SadaTextView tvCurrentMediaName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMediaName == null) {
        break missingId;
      }

      id = R.id.tvMediaSlideRecommendTitle;
      SadaTextView tvMediaSlideRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaSlideRecommendTitle == null) {
        break missingId;
      }

      return new TemplateMediaSlideRecommendBinding((FrameLayout) rootView,
          bvpMediaSlideRecommendBanner, cslContainer, ivCurrentMediaBlurImage, llCurrentMediaType,
          tvCurrentMediaName, tvMediaSlideRecommendTitle);
    }
    // Example: if every view up to llCurrentMediaType was found but tvCurrentMediaName was not, id
    // is R.id.tvCurrentMediaName and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
