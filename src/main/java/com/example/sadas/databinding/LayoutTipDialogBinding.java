/*
 * Wraps an inflated tip-dialog layout whose root is a FrameLayout, and exposes its close button,
 * action button and content text as typed final fields. Both inflate overloads build the view tree
 * and pass its root to bind. bind looks up the children by id in a fixed order and creates the
 * only instance through the private constructor. The container field and the root are the same
 * object, and bind never looks that container up by id.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class LayoutTipDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind casts the root instead of searching for a child.
   */
  @NonNull
  public final FrameLayout flTipDialogContainer;

  @NonNull
  public final ImageView ivCloseDialogTip;

  @NonNull
  public final ImageView ivTipDialogBtn;

  @NonNull
  public final SadaTextView tvTipDialogContent;

  private LayoutTipDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flTipDialogContainer, @NonNull ImageView ivCloseDialogTip,
      @NonNull ImageView ivTipDialogBtn, @NonNull SadaTextView tvTipDialogContent) {
    this.rootView = rootView;
    this.flTipDialogContainer = flTipDialogContainer;
    this.ivCloseDialogTip = ivCloseDialogTip;
    this.ivTipDialogBtn = ivTipDialogBtn;
    this.tvTipDialogContent = tvTipDialogContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root gets no layout params from a
    // parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params and
    // attaching happens by hand below; passing attachToParent as true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTipDialogBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error can name the missing one.
    int id;
    missingId: {
      // The cast throws ClassCastException if the given root is not a FrameLayout, before any
      // child lookup runs.
      FrameLayout flTipDialogContainer = (FrameLayout) rootView;

      id = R.id.ivCloseDialogTip;
      ImageView ivCloseDialogTip = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialogTip == null) {
        break missingId;
      }

      id = R.id.ivTipDialogBtn;
      ImageView ivTipDialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivTipDialogBtn == null) {
        break missingId;
      }

      id = R.id.tvTipDialogContent;
      SadaTextView tvTipDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipDialogContent == null) {
        break missingId;
      }

      return new LayoutTipDialogBinding((FrameLayout) rootView, flTipDialogContainer,
          ivCloseDialogTip, ivTipDialogBtn, tvTipDialogContent);
    }
    // Example: if ivCloseDialogTip and ivTipDialogBtn are found but tvTipDialogContent is not, id
    // still holds R.id.tvTipDialogContent, and the message ends with that view's name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
