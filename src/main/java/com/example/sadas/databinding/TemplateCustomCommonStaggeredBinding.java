/*
 * Binds the staggered media card layout: a LinearLayout root holding a ConstraintLayout container,
 * a mark icon, a rounded image, name and update-count texts, and left and right spacer views.
 * inflate builds the view tree and hands it to bind. bind resolves each child by ID in a fixed
 * order and either returns a binding holding all of them or throws naming the first ID not found.
 * The root is exposed twice, through getRoot and as fmContainer.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.RoundImageView;
import com.example.sadas.view.SadaTextView;

public final class TemplateCustomCommonStaggeredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cslContainer;

  /**
   * Same object as the root, since bind takes it by casting and never searches for a child under
   * this name.
   */
  @NonNull
  public final LinearLayout fmContainer;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final RoundImageView ivMediaStaggeredImage;

  @NonNull
  public final SadaTextView tvMediaStaggeredName;

  @NonNull
  public final SadaTextView tvMediaStaggeredUpdateCount;

  /**
   * vSpaceLeft and vSpaceRight are typed as plain View, so any view type carrying those IDs
   * satisfies bind.
   */
  @NonNull
  public final View vSpaceLeft;

  @NonNull
  public final View vSpaceRight;

  private TemplateCustomCommonStaggeredBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cslContainer, @NonNull LinearLayout fmContainer,
      @NonNull ImageView ivMark, @NonNull RoundImageView ivMediaStaggeredImage,
      @NonNull SadaTextView tvMediaStaggeredName,
      @NonNull SadaTextView tvMediaStaggeredUpdateCount, @NonNull View vSpaceLeft,
      @NonNull View vSpaceRight) {
    this.rootView = rootView;
    this.cslContainer = cslContainer;
    this.fmContainer = fmContainer;
    this.ivMark = ivMark;
    this.ivMediaStaggeredImage = ivMediaStaggeredImage;
    this.tvMediaStaggeredName = tvMediaStaggeredName;
    this.tvMediaStaggeredUpdateCount = tvMediaStaggeredUpdateCount;
    this.vSpaceLeft = vSpaceLeft;
    this.vSpaceRight = vSpaceRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateCustomCommonStaggeredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateCustomCommonStaggeredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.template_custom_common_staggered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateCustomCommonStaggeredBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to that lookup's
    // ID. For example, a missing ivMark ends with id equal to R.id.ivMark, which getResourceName
    // turns into the exception text.
    missingId: {
      id = R.id.cslContainer;
      ConstraintLayout cslContainer = ViewBindings.findChildViewById(rootView, id);
      if (cslContainer == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so a root that is not a LinearLayout throws
      // ClassCastException here instead of producing a missing-ID error.
      LinearLayout fmContainer = (LinearLayout) rootView;

      id = R.id.ivMark;
      ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.ivMediaStaggeredImage;
      RoundImageView ivMediaStaggeredImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaStaggeredImage == null) {
        break missingId;
      }

      id = R.id.tvMediaStaggeredName;
      SadaTextView tvMediaStaggeredName = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaStaggeredName == null) {
        break missingId;
      }

      id = R.id.tvMediaStaggeredUpdateCount;
      SadaTextView tvMediaStaggeredUpdateCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaStaggeredUpdateCount == null) {
        break missingId;
      }

      id = R.id.vSpaceLeft;
      View vSpaceLeft = ViewBindings.findChildViewById(rootView, id);
      if (vSpaceLeft == null) {
        break missingId;
      }

      id = R.id.vSpaceRight;
      View vSpaceRight = ViewBindings.findChildViewById(rootView, id);
      if (vSpaceRight == null) {
        break missingId;
      }

      return new TemplateCustomCommonStaggeredBinding((LinearLayout) rootView, cslContainer,
          fmContainer, ivMark, ivMediaStaggeredImage, tvMediaStaggeredName,
          tvMediaStaggeredUpdateCount, vSpaceLeft, vSpaceRight);
    }
    // Reached only through a break, so id is always the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
