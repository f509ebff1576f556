/*
 * Binds the staggered media card layout. Its FrameLayout root wraps a ConstraintLayout container,
 * a mark image, the media image, two play-record rows with index and percent labels, and labels
 * for name, description and update count. inflate ends in bind, which performs twelve ID lookups
 * in a fixed order and throws with the resource name of the first one that returns null. Only when
 * all twelve succeed does bind call the private constructor. Here cslContainer is a child found by
 * ID, and the root is exposed as fmContainer.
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

public final class TemplateMediaStaggeredBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ConstraintLayout child found by ID, not the root; the root is held in fmContainer.
   */
  @NonNull
  public final ConstraintLayout cslContainer;

  /**
   * Same object as rootView, so getRoot() and fmContainer return one view.
   */
  @NonNull
  public final FrameLayout fmContainer;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final ImageView ivMediaStaggeredImage;

  /**
   * Both play-record rows and all four of their labels are required; bind fails if any of them is
   * absent.
   */
  @NonNull
  public final LinearLayout llPlayRecordContainer;

  @NonNull
  public final LinearLayout llPlayRecordContainer2;

  @NonNull
  public final SadaTextView tvMediaStaggeredDesc;

  @NonNull
  public final SadaTextView tvMediaStaggeredName;

  @NonNull
  public final SadaTextView tvMediaStaggeredUpdateCount;

  @NonNull
  public final SadaTextView tvPlayRecordIndexText;

  @NonNull
  public final SadaTextView tvPlayRecordIndexText2;

  @NonNull
  public final SadaTextView tvPlayRecordPercentText;

  @NonNull
  public final SadaTextView tvPlayRecordPercentText2;

  /**
   * Private, so instances come only from bind, which has checked every argument for null.
   */
  private TemplateMediaStaggeredBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout cslContainer, @NonNull FrameLayout fmContainer,
      @NonNull ImageView ivMark, @NonNull ImageView ivMediaStaggeredImage,
      @NonNull LinearLayout llPlayRecordContainer, @NonNull LinearLayout llPlayRecordContainer2,
      @NonNull SadaTextView tvMediaStaggeredDesc, @NonNull SadaTextView tvMediaStaggeredName,
      @NonNull SadaTextView tvMediaStaggeredUpdateCount,
      @NonNull SadaTextView tvPlayRecordIndexText, @NonNull SadaTextView tvPlayRecordIndexText2,
      @NonNull SadaTextView tvPlayRecordPercentText, @NonNull SadaTextView tvPlayRecordPercentText2) {
    this.rootView = rootView;
    this.cslContainer = cslContainer;
    this.fmContainer = fmContainer;
    this.ivMark = ivMark;
    this.ivMediaStaggeredImage = ivMediaStaggeredImage;
    this.llPlayRecordContainer = llPlayRecordContainer;
    this.llPlayRecordContainer2 = llPlayRecordContainer2;
    this.tvMediaStaggeredDesc = tvMediaStaggeredDesc;
    this.tvMediaStaggeredName = tvMediaStaggeredName;
    this.tvMediaStaggeredUpdateCount = tvMediaStaggeredUpdateCount;
    this.tvPlayRecordIndexText = tvPlayRecordIndexText;
    this.tvPlayRecordIndexText2 = tvPlayRecordIndexText2;
    this.tvPlayRecordPercentText = tvPlayRecordPercentText;
    this.tvPlayRecordPercentText2 = tvPlayRecordPercentText2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root typed as FrameLayout, narrowing ViewBinding's View return type.
    return rootView;
  }

  @NonNull
  public static TemplateMediaStaggeredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMediaStaggeredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only decides the root's layout params here; attaching with a null parent
    // and attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.template_media_staggered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMediaStaggeredBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The child ConstraintLayout is checked before the root cast, so a missing cslContainer is
      // reported even if the root is not a FrameLayout.
      id = R.id.cslContainer;
      ConstraintLayout cslContainer = ViewBindings.findChildViewById(rootView, id);
      if (cslContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FrameLayout, before any further
      // lookup runs.
      FrameLayout fmContainer = (FrameLayout) rootView;

      id = R.id.ivMark;
      // Each lookup matches the ID among the root's descendants; a null result ends the block with
      // id still set to this ID.
      ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.ivMediaStaggeredImage;
      ImageView ivMediaStaggeredImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaStaggeredImage == null) {
        break missingId;
      }

      id = R.id.llPlayRecordContainer;
      LinearLayout llPlayRecordContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPlayRecordContainer == null) {
        break missingId;
      }

      id = R.id.llPlayRecordContainer2;
      LinearLayout llPlayRecordContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (llPlayRecordContainer2 == null) {
        break missingId;
      }

      id = R.id.tvMediaStaggeredDesc;
      SadaTextView tvMediaStaggeredDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaStaggeredDesc == null) {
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

      id = R.id.tvPlayRecordIndexText;
      SadaTextView tvPlayRecordIndexText = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayRecordIndexText == null) {
        break missingId;
      }

      id = R.id.tvPlayRecordIndexText2;
      SadaTextView tvPlayRecordIndexText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayRecordIndexText2 == null) {
        break missingId;
      }

      id = R.id.tvPlayRecordPercentText;
      SadaTextView tvPlayRecordPercentText = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayRecordPercentText == null) {
        break missingId;
      }

      id = R.id.tvPlayRecordPercentText2;
      // Last of the twelve lookups; reaching the return below means every required view exists.
      SadaTextView tvPlayRecordPercentText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayRecordPercentText2 == null) {
        break missingId;
      }

      return new TemplateMediaStaggeredBinding((FrameLayout) rootView, cslContainer, fmContainer,
          ivMark, ivMediaStaggeredImage, llPlayRecordContainer, llPlayRecordContainer2,
          tvMediaStaggeredDesc, tvMediaStaggeredName, tvMediaStaggeredUpdateCount,
          tvPlayRecordIndexText, tvPlayRecordIndexText2, tvPlayRecordPercentText,
          tvPlayRecordPercentText2);
    }
    // Example: with ivMark and ivMediaStaggeredImage found but llPlayRecordContainer missing, the
    // message names the llPlayRecordContainer resource and nothing after it is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
