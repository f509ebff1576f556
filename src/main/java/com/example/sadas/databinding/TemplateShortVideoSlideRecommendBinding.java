/*
 * Binds a layout with a FrameLayout root to typed fields for a BannerViewPager banner, an image, a
 * container and two SadaTextView texts. The inflate overloads inflate the layout and pass the root
 * to bind. bind looks each child up by id and builds the binding only when none is missing. The
 * first missing child ends the search with a NullPointerException naming its id. Despite its name,
 * cslContainer is the root FrameLayout itself, the same object getRoot returns.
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

public final class TemplateShortVideoSlideRecommendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerViewPager bvpShortVideoSlideRecommendBanner;

  @NonNull
  public final FrameLayout cslContainer;

  @NonNull
  public final ImageView ivCurrentShortVideoBlurImage;

  @NonNull
  public final LinearLayout llCurrentMediaType;

  @NonNull
  public final SadaTextView tvCurrentShortVideoName;

  @NonNull
  public final SadaTextView tvShortVideoSlideRecommendTitle;

  /**
   * Private, so only bind creates instances, and only after all five lookups have succeeded.
   */
  private TemplateShortVideoSlideRecommendBinding(@NonNull FrameLayout rootView,
      @NonNull BannerViewPager bvpShortVideoSlideRecommendBanner,
      @NonNull FrameLayout cslContainer, @NonNull ImageView ivCurrentShortVideoBlurImage,
      @NonNull LinearLayout llCurrentMediaType, @NonNull SadaTextView tvCurrentShortVideoName,
      @NonNull SadaTextView tvShortVideoSlideRecommendTitle) {
    this.rootView = rootView;
    this.bvpShortVideoSlideRecommendBanner = bvpShortVideoSlideRecommendBanner;
    this.cslContainer = cslContainer;
    this.ivCurrentShortVideoBlurImage = ivCurrentShortVideoBlurImage;
    this.llCurrentMediaType = llCurrentMediaType;
    this.tvCurrentShortVideoName = tvCurrentShortVideoName;
    this.tvShortVideoSlideRecommendTitle = tvShortVideoSlideRecommendTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateShortVideoSlideRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateShortVideoSlideRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params during inflation. Attachment
    // happens afterwards through addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.template_short_video_slide_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateShortVideoSlideRecommendBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so it can be reported.
    int id;
    // The banner is looked up first. If the banner and the blur image are both absent, only the
    // banner's id is reported, because the first break ends the block.
    missingId: {
      id = R.id.bvpShortVideoSlideRecommendBanner;
      BannerViewPager bvpShortVideoSlideRecommendBanner = ViewBindings.findChildViewById(rootView, id);
      if (bvpShortVideoSlideRecommendBanner == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, not with the
      // missing-view message.
      FrameLayout cslContainer = (FrameLayout) rootView;

      id = R.id.ivCurrentShortVideoBlurImage;
      ImageView ivCurrentShortVideoBlurImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentShortVideoBlurImage == null) {
        break missingId;
      }

      id = R.id.llCurrentMediaType;
      LinearLayout llCurrentMediaType = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentMediaType == null) {
        break missingId;
      }

      id = R.id.tvCurrentShortVideoName;
      SadaTextView tvCurrentShortVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentShortVideoName == null) {
        break missingId;
      }

      id = R.id.tvShortVideoSlideRecommendTitle;
      SadaTextView tvShortVideoSlideRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShortVideoSlideRecommendTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null.
      return new TemplateShortVideoSlideRecommendBinding((FrameLayout) rootView,
          bvpShortVideoSlideRecommendBanner, cslContainer, ivCurrentShortVideoBlurImage,
          llCurrentMediaType, tvCurrentShortVideoName, tvShortVideoSlideRecommendTitle);
    }
    // id still holds the failed lookup's id. With llCurrentMediaType absent, for example, the
    // message ends in id/llCurrentMediaType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
