/*
 * Binds the media activity layout: a ConstraintLayout root, exposed both through getRoot and as
 * cslContainer, plus one ImageView found by ID. inflate feeds the inflated tree to bind, which
 * throws a NullPointerException naming the ID if the image is missing.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;

public final class TemplateMediaActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cslContainer;

  @NonNull
  public final ImageView ivMediaActivity;

  private TemplateMediaActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslContainer, @NonNull ImageView ivMediaActivity) {
    this.rootView = rootView;
    this.cslContainer = cslContainer;
    this.ivMediaActivity = ivMediaActivity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMediaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMediaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the view is added by addView rather
    // than by the inflater.
    View root = inflater.inflate(R.layout.template_media_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMediaActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, so no lookup can fail for it. A root of another type
      // throws ClassCastException here.
      ConstraintLayout cslContainer = (ConstraintLayout) rootView;

      // Searched among the root's descendants. If the image is absent, id keeps this value and the
      // exception below names it.
      id = R.id.iv_media_activity;
      ImageView ivMediaActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaActivity == null) {
        break missingId;
      }

      return new TemplateMediaActivityBinding((ConstraintLayout) rootView, cslContainer,
          ivMediaActivity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
