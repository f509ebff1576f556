/*
 * Holds typed references into one inflated ad-slide layout whose root is a FrameLayout: a close
 * ImageView, a LinearLayout group and a RelativeLayout container. Both inflate overloads load the
 * layout and hand its root to bind. bind resolves the children by ID in a fixed order, then either
 * builds the instance through the private constructor or throws for the first child it cannot
 * find. The root is exposed both through getRoot() and as cslContainer.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;

public final class TemplateMediaSlideAd1Binding implements ViewBinding {
  /**
   * Root of the layout; bind passes the same object as cslContainer, so both fields name one view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout cslContainer;

  @NonNull
  public final ImageView ivAdClose;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final RelativeLayout rlContainer;

  private TemplateMediaSlideAd1Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cslContainer, @NonNull ImageView ivAdClose,
      @NonNull LinearLayout llGroup, @NonNull RelativeLayout rlContainer) {
    this.rootView = rootView;
    this.cslContainer = cslContainer;
    this.ivAdClose = ivAdClose;
    this.llGroup = llGroup;
    this.rlContainer = rlContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMediaSlideAd1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMediaSlideAd1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params without attaching
    // the view; adding happens below, so attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.template_media_slide_ad1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMediaSlideAd1Binding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      FrameLayout cslContainer = (FrameLayout) rootView;

      id = R.id.ivAdClose;
      ImageView ivAdClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAdClose == null) {
        break missingId;
      }

      id = R.id.llGroup;
      LinearLayout llGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.rlContainer;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      return new TemplateMediaSlideAd1Binding((FrameLayout) rootView, cslContainer, ivAdClose,
          llGroup, rlContainer);
    }
    // id holds the lookup that failed, e.g. R.id.rlContainer when the first two children were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
