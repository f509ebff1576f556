/*
 * Binds a history card layout with a ConstraintLayout root to typed fields for an image, a mark
 * icon, a play-record container with two texts, a name text and a plain View. inflate inflates the
 * layout and passes the root to bind. bind looks up the children in a fixed order and constructs
 * the binding only when all are found. A missing child makes bind throw a NullPointerException
 * naming the id that failed. fmContainer is not a child: it is the root itself, so it and getRoot
 * return one object.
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
import com.example.sadas.view.SadaTextView;

public final class TemplateUserHistoryMediaStaggeredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cslContainer;

  @NonNull
  public final ConstraintLayout fmContainer;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final ImageView ivMediaStaggeredImage;

  @NonNull
  public final LinearLayout llPlayRecordContainer;

  @NonNull
  public final SadaTextView tvMediaStaggeredName;

  @NonNull
  public final SadaTextView tvPlayRecordIndexText;

  @NonNull
  public final SadaTextView tvPlayRecordPercentText;

  /**
   * Found under the id v_empty, whose spelling differs from the field name. A missing-view message
   * for it therefore ends in id/v_empty.
   */
  @NonNull
  public final View vEmpty;

  /**
   * Private, so instances exist only after bind has found all eight children.
   */
  private TemplateUserHistoryMediaStaggeredBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslContainer, @NonNull ConstraintLayout fmContainer,
      @NonNull ImageView ivMark, @NonNull ImageView ivMediaStaggeredImage,
      @NonNull LinearLayout llPlayRecordContainer, @NonNull SadaTextView tvMediaStaggeredName,
      @NonNull SadaTextView tvPlayRecordIndexText, @NonNull SadaTextView tvPlayRecordPercentText,
      @NonNull View vEmpty) {
    this.rootView = rootView;
    this.cslContainer = cslContainer;
    this.fmContainer = fmContainer;
    this.ivMark = ivMark;
    this.ivMediaStaggeredImage = ivMediaStaggeredImage;
    this.llPlayRecordContainer = llPlayRecordContainer;
    this.tvMediaStaggeredName = tvMediaStaggeredName;
    this.tvPlayRecordIndexText = tvPlayRecordIndexText;
    this.tvPlayRecordPercentText = tvPlayRecordPercentText;
    this.vEmpty = vEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateUserHistoryMediaStaggeredBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params are applied and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateUserHistoryMediaStaggeredBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the parent only supplies layout params. A true
    // attachToParent then calls addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.template_user_history_media_staggered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateUserHistoryMediaStaggeredBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so it can be reported.
    int id;
    // id tracks the lookup in progress, so a break leaves it on the first child that was absent.
    // Later children are not searched once one is missing.
    missingId: {
      id = R.id.cslContainer;
      ConstraintLayout cslContainer = ViewBindings.findChildViewById(rootView, id);
      if (cslContainer == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here, before the remaining lookups run.
      ConstraintLayout fmContainer = (ConstraintLayout) rootView;

      id = R.id.ivMark;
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

      id = R.id.tvMediaStaggeredName;
      SadaTextView tvMediaStaggeredName = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaStaggeredName == null) {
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

      // Last lookup: if only v_empty is absent, all seven earlier views were found and then
      // discarded, and the thrown message names v_empty.
      id = R.id.v_empty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no field is null.
      return new TemplateUserHistoryMediaStaggeredBinding((ConstraintLayout) rootView, cslContainer,
          fmContainer, ivMark, ivMediaStaggeredImage, llPlayRecordContainer, tvMediaStaggeredName,
          tvPlayRecordIndexText, tvPlayRecordPercentText, vEmpty);
    }
    // getResourceName returns a package:type/entry name, and concat appends it to the fixed
    // prefix. For example, a missing tvMediaStaggeredName gives a message ending in
    // id/tvMediaStaggeredName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
