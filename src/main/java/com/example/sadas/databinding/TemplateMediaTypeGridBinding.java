/*
 * Binds the media-type grid layout, a ConstraintLayout root with one required RecyclerView.
 * inflate leads to bind, which finds the list by ID and builds the binding, or throws naming the
 * ID when the list is absent.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;

public final class TemplateMediaTypeGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child reference; this layout exposes no cslContainer field.
   */
  @NonNull
  public final RecyclerView rvMediaTypeGridList;

  private TemplateMediaTypeGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMediaTypeGridList) {
    this.rootView = rootView;
    this.rvMediaTypeGridList = rvMediaTypeGridList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMediaTypeGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMediaTypeGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the parent only supplies layout params; the addView below requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.template_media_type_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMediaTypeGridBinding bind(@NonNull View rootView) {
    // With one lookup, id can only be R.id.rvMediaTypeGridList when the block is left early.
    int id;
    missingId: {
      id = R.id.rvMediaTypeGridList;
      RecyclerView rvMediaTypeGridList = ViewBindings.findChildViewById(rootView, id);
      if (rvMediaTypeGridList == null) {
        break missingId;
      }

      // The root cast runs after the lookup, so a root that is not a ConstraintLayout but has the
      // list throws ClassCastException here.
      return new TemplateMediaTypeGridBinding((ConstraintLayout) rootView, rvMediaTypeGridList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
