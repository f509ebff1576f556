/*
 * Binds the insert screen dialog layout, whose ConstraintLayout root also serves as its container.
 * Three children are looked up: a FrameLayout and two ImageViews. Both inflate methods pass the
 * inflated tree to bind. bind either returns a fully set binding or throws, naming the first child
 * not found.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;

public final class DialogInsertScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind assigns the root itself here. Both getRoot and this
   * field reach one view.
   */
  @NonNull
  public final ConstraintLayout cslContainer;

  @NonNull
  public final FrameLayout flLoadPageStateContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCover;

  /**
   * Private, so instances come only from bind with all three lookups done.
   */
  private DialogInsertScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslContainer,
      @NonNull FrameLayout flLoadPageStateContainer, @NonNull ImageView ivClose,
      @NonNull ImageView ivCover) {
    this.rootView = rootView;
    this.cslContainer = cslContainer;
    this.flLoadPageStateContainer = flLoadPageStateContainer;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInsertScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInsertScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root itself when asked. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_insert_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInsertScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The container is the root view itself, so it needs no lookup and cannot trigger the
      // missing-view exception. A root that is not a ConstraintLayout throws ClassCastException
      // here, before any lookup.
      ConstraintLayout cslContainer = (ConstraintLayout) rootView;

      // id tracks the lookup under way. If flLoadPageStateContainer is absent, the block exits at
      // once and the message names that id.
      id = R.id.flLoadPageStateContainer;
      FrameLayout flLoadPageStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (flLoadPageStateContainer == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      return new DialogInsertScreenBinding((ConstraintLayout) rootView, cslContainer,
          flLoadPageStateContainer, ivClose, ivCover);
    }
    // getResourceName yields a name of the form package:id/entry, which ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
