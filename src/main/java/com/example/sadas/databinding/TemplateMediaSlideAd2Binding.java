/*
 * Binds the second ad-slide layout, which has the same FrameLayout root and the same three
 * required children as the first: a close ImageView, a LinearLayout group and a RelativeLayout
 * container. inflate loads the layout and delegates to bind, which looks the children up by ID one
 * after another. bind returns a new instance only when all of them exist; otherwise it throws
 * naming the missing ID. getRoot() and cslContainer return the one root view.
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

public final class TemplateMediaSlideAd2Binding implements ViewBinding {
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

  private TemplateMediaSlideAd2Binding(@NonNull FrameLayout rootView,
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
  public static TemplateMediaSlideAd2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into layout params and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMediaSlideAd2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_media_slide_ad2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMediaSlideAd2Binding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Casting the root fails with ClassCastException if the view passed in is not a FrameLayout;
      // the cast result doubles as cslContainer.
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

      return new TemplateMediaSlideAd2Binding((FrameLayout) rootView, cslContainer, ivAdClose,
          llGroup, rlContainer);
    }
    // Turns the failing ID into its resource name, of the form package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
