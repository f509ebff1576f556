/*
 * Binds the item_type layout, which needs only the root FrameLayout and one type-name text view.
 * Both inflate overloads inflate the layout and pass the root to bind. bind casts the root, looks
 * up the text view, and throws if it is absent. fmContainer and getRoot return the same
 * FrameLayout.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class ItemTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fmContainer;

  @NonNull
  public final SadaTextView tvTypeName;

  private ItemTypeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fmContainer,
      @NonNull SadaTextView tvTypeName) {
    this.rootView = rootView;
    this.fmContainer = fmContainer;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypeBinding bind(@NonNull View rootView) {
    // This cast sits outside the labelled block, so a root that is not a FrameLayout throws
    // ClassCastException before any lookup.
    FrameLayout fmContainer = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.tvTypeName;
      // findChildViewById gives null when no descendant has this id.
      SadaTextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      return new ItemTypeBinding((FrameLayout) rootView, fmContainer, tvTypeName);
    }
    // Only tvTypeName can be missing here, so the message always names R.id.tvTypeName's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
