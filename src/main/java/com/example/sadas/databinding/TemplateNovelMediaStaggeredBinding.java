/*
 * Binds a card layout with a FrameLayout root to typed fields, one per required child view, so
 * callers can reach each child without their own lookups. Either inflate overload inflates the
 * layout and hands the root to bind. bind finds the children by id in a fixed order and builds the
 * binding only when every one is present. The first absent child stops the search and becomes a
 * NullPointerException that names its id resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class TemplateNovelMediaStaggeredBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cslContainer;

  @NonNull
  public final FrameLayout fmContainer;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final ImageView ivNovelMediaStaggeredImage;

  @NonNull
  public final LinearLayout llPlayRecordContainer;

  @NonNull
  public final SadaTextView tvNovelMediaStaggeredName;

  @NonNull
  public final SadaTextView tvNovelMediaStaggeredUpdateCount;

  @NonNull
  public final SadaTextView tvPlayRecordIndexText;

  @NonNull
  public final SadaTextView tvPlayRecordPercentText;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private TemplateNovelMediaStaggeredBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout cslContainer, @NonNull FrameLayout fmContainer,
      @NonNull ImageView ivMark, @NonNull ImageView ivNovelMediaStaggeredImage,
      @NonNull LinearLayout llPlayRecordContainer, @NonNull SadaTextView tvNovelMediaStaggeredName,
      @NonNull SadaTextView tvNovelMediaStaggeredUpdateCount,
      @NonNull SadaTextView tvPlayRecordIndexText,
      @NonNull SadaTextView tvPlayRecordPercentText) {
    this.rootView = rootView;
    this.cslContainer = cslContainer;
    this.fmContainer = fmContainer;
    this.ivMark = ivMark;
    this.ivNovelMediaStaggeredImage = ivNovelMediaStaggeredImage;
    this.llPlayRecordContainer = llPlayRecordContainer;
    this.tvNovelMediaStaggeredName = tvNovelMediaStaggeredName;
    this.tvNovelMediaStaggeredUpdateCount = tvNovelMediaStaggeredUpdateCount;
    this.tvPlayRecordIndexText = tvPlayRecordIndexText;
    this.tvPlayRecordPercentText = tvPlayRecordPercentText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateNovelMediaStaggeredBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateNovelMediaStaggeredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent supply layout params for
    // the root while attachment stays under this method's control. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.template_novel_media_staggered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateNovelMediaStaggeredBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so it can be reported.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the absent
    // child. Only the first missing child is reported: with cslContainer present and ivMark
    // absent, the break happens with id set to R.id.ivMark.
    missingId: {
      id = R.id.cslContainer;
      ConstraintLayout cslContainer = ViewBindings.findChildViewById(rootView, id);
      if (cslContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a FrameLayout throws
      // ClassCastException here instead of the missing-view error.
      FrameLayout fmContainer = (FrameLayout) rootView;

      id = R.id.ivMark;
      ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.ivNovelMediaStaggeredImage;
      ImageView ivNovelMediaStaggeredImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNovelMediaStaggeredImage == null) {
        break missingId;
      }

      id = R.id.llPlayRecordContainer;
      LinearLayout llPlayRecordContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPlayRecordContainer == null) {
        break missingId;
      }

      id = R.id.tvNovelMediaStaggeredName;
      SadaTextView tvNovelMediaStaggeredName = ViewBindings.findChildViewById(rootView, id);
      if (tvNovelMediaStaggeredName == null) {
        break missingId;
      }

      id = R.id.tvNovelMediaStaggeredUpdateCount;
      SadaTextView tvNovelMediaStaggeredUpdateCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNovelMediaStaggeredUpdateCount == null) {
        break missingId;
      }

      id = R.id.tvPlayRecordIndexText;
      SadaTextView tvPlayRecordIndexText = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayRecordIndexText == null) {
        break missingId;
      }

      id = R.id.tvPlayRecordPercentText;
      SadaTextView tvPlayRecordPercentText = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayRecordPercentText == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, which keeps the @NonNull fields
      // true.
      return new TemplateNovelMediaStaggeredBinding((FrameLayout) rootView, cslContainer,
          fmContainer, ivMark, ivNovelMediaStaggeredImage, llPlayRecordContainer,
          tvNovelMediaStaggeredName, tvNovelMediaStaggeredUpdateCount, tvPlayRecordIndexText,
          tvPlayRecordPercentText);
    }
    // Reached only through a break. getResourceName gives a name of the form package:type/entry,
    // so a missing ivMark produces "Missing required view with ID: " followed by a name ending in
    // id/ivMark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
