/*
 * Binds R.layout.dialog_play_more_operate, whose root is a LinearLayout rather than a
 * ConstraintLayout. There are seven required children: two ImageViews, four LinearLayout
 * containers and one SadaTextView. inflate builds the tree, optionally attaches it, and calls
 * bind. bind resolves each id in a fixed sequence and either returns a fully populated binding or
 * throws naming the first id it could not find.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class DialogPlayMoreOperateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivPlayBySequence and ivPlaySingleLoop are resolved by their own ids, separately from the
   * llPlayBySequenceContainer and llPlaySingleLoopContainer fields. Both the icon ids and the
   * container ids must therefore exist in the layout.
   */
  @NonNull
  public final ImageView ivPlayBySequence;

  @NonNull
  public final ImageView ivPlaySingleLoop;

  @NonNull
  public final LinearLayout llFeedbackContainer;

  @NonNull
  public final LinearLayout llPlayBySequenceContainer;

  @NonNull
  public final LinearLayout llPlaySingleLoopContainer;

  @NonNull
  public final LinearLayout llShareContainer;

  @NonNull
  public final SadaTextView tvCancel;

  private DialogPlayMoreOperateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPlayBySequence, @NonNull ImageView ivPlaySingleLoop,
      @NonNull LinearLayout llFeedbackContainer, @NonNull LinearLayout llPlayBySequenceContainer,
      @NonNull LinearLayout llPlaySingleLoopContainer, @NonNull LinearLayout llShareContainer,
      @NonNull SadaTextView tvCancel) {
    this.rootView = rootView;
    this.ivPlayBySequence = ivPlayBySequence;
    this.ivPlaySingleLoop = ivPlaySingleLoop;
    this.llFeedbackContainer = llFeedbackContainer;
    this.llPlayBySequenceContainer = llPlayBySequenceContainer;
    this.llPlaySingleLoopContainer = llPlaySingleLoopContainer;
    this.llShareContainer = llShareContainer;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): no parent, no parent-derived layout params, not
   * attached.
   */
  @NonNull
  public static DialogPlayMoreOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayMoreOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached afterwards by addView when
    // attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_play_more_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayMoreOperateBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Order is ivPlayBySequence, ivPlaySingleLoop, llFeedbackContainer, llPlayBySequenceContainer,
    // llPlaySingleLoopContainer, llShareContainer, tvCancel. If llShareContainer is missing, the
    // first five succeed, id becomes R.id.llShareContainer, and tvCancel is never looked up.
    missingId: {
      id = R.id.ivPlayBySequence;
      ImageView ivPlayBySequence = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayBySequence == null) {
        break missingId;
      }

      id = R.id.ivPlaySingleLoop;
      ImageView ivPlaySingleLoop = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaySingleLoop == null) {
        break missingId;
      }

      id = R.id.llFeedbackContainer;
      // The generic lookup casts on assignment, so a view under this id that is not a LinearLayout
      // throws ClassCastException instead of taking the missing-view path.
      LinearLayout llFeedbackContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFeedbackContainer == null) {
        break missingId;
      }

      id = R.id.llPlayBySequenceContainer;
      LinearLayout llPlayBySequenceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPlayBySequenceContainer == null) {
        break missingId;
      }

      id = R.id.llPlaySingleLoopContainer;
      LinearLayout llPlaySingleLoopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPlaySingleLoopContainer == null) {
        break missingId;
      }

      id = R.id.llShareContainer;
      LinearLayout llShareContainer = ViewBindings.findChildViewById(rootView, id);
      if (llShareContainer == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      SadaTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all seven
      // children were found.
      return new DialogPlayMoreOperateBinding((LinearLayout) rootView, ivPlayBySequence,
          ivPlaySingleLoop, llFeedbackContainer, llPlayBySequenceContainer,
          llPlaySingleLoopContainer, llShareContainer, tvCancel);
    }
    // id holds the first unresolved id; getResourceName expands it into the full resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
