/*
 * Wraps the view tree of the confirm dialog layout in typed references: the root ConstraintLayout,
 * one FrameLayout and five SadaTextView children. Both inflate methods end in bind, and a caller
 * can also pass an existing tree straight to bind. bind looks up each child once and stores it in
 * a final field. If any child is absent it throws instead of returning, so every public field of a
 * returned instance is non-null.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class DialogConfirmBinding implements ViewBinding {
  /**
   * Same object as the view given to bind, cast to ConstraintLayout, and the value getRoot
   * returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fmContainer;

  @NonNull
  public final SadaTextView tvBody;

  @NonNull
  public final SadaTextView tvContent;

  @NonNull
  public final SadaTextView tvNegative;

  @NonNull
  public final SadaTextView tvPositive;

  @NonNull
  public final SadaTextView tvTitle;

  /**
   * Private, so instances exist only after bind has found every child.
   */
  private DialogConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fmContainer,
      @NonNull SadaTextView tvBody, @NonNull SadaTextView tvContent,
      @NonNull SadaTextView tvNegative, @NonNull SadaTextView tvPositive,
      @NonNull SadaTextView tvTitle) {
    this.rootView = rootView;
    this.fmContainer = fmContainer;
    this.tvBody = tvBody;
    this.tvContent = tvContent;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root takes no layout params from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, then adds the root by
    // hand. Passing the parent still lets the inflater build layout params for it. The parent must
    // be non-null whenever attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id holds the id being looked up, so a null lookup reports that view. For example, if
      // fmContainer is found but tvBody is absent, id is R.id.tvBody and the message ends in its
      // resource name, of the form package:id/entry.
      id = R.id.fmContainer;
      FrameLayout fmContainer = ViewBindings.findChildViewById(rootView, id);
      if (fmContainer == null) {
        break missingId;
      }

      id = R.id.tvBody;
      SadaTextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvContent;
      SadaTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNegative;
      SadaTextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tvPositive;
      SadaTextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SadaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogConfirmBinding((ConstraintLayout) rootView, fmContainer, tvBody, tvContent,
          tvNegative, tvPositive, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
