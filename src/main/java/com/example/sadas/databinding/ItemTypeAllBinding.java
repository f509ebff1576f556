/*
 * Binds the item_type_all layout: the root FrameLayout, a background image and a type-name text
 * view. Both inflate overloads inflate the layout and pass the root to bind. bind casts the root
 * and then looks up the two children. It throws when either child is missing, naming the one that
 * is absent.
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

public final class ItemTypeAllBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fmContainer;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final SadaTextView tvTypeName;

  private ItemTypeAllBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fmContainer,
      @NonNull ImageView ivBg, @NonNull SadaTextView tvTypeName) {
    this.rootView = rootView;
    this.fmContainer = fmContainer;
    this.ivBg = ivBg;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. When attachToParent is true, parent must be non-null
    // for the addView call.
    View root = inflater.inflate(R.layout.item_type_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypeAllBinding bind(@NonNull View rootView) {
    // id keeps the last id searched so the exception can name it.
    int id;
    missingId: {
      // The cast runs first, so a non-FrameLayout root fails with ClassCastException before any
      // child is searched.
      FrameLayout fmContainer = (FrameLayout) rootView;

      id = R.id.ivBg;
      // Returns null when no descendant of rootView has the ivBg id, which leads to the throw
      // below.
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tvTypeName;
      SadaTextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      return new ItemTypeAllBinding((FrameLayout) rootView, fmContainer, ivBg, tvTypeName);
    }
    // Example: if ivBg is present but tvTypeName is not, id equals R.id.tvTypeName and its
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
