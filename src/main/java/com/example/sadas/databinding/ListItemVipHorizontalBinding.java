/*
 * Binds a horizontal VIP list item whose root FrameLayout also serves as the container field,
 * holding a cover image, a mark image and a name text. bind casts the root first, then looks up
 * the three children by id. If any is missing, it throws NullPointerException with the resource
 * name of the first one not found.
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

public final class ListItemVipHorizontalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Aliases rootView, so both fields hold the same FrameLayout.
   */
  @NonNull
  public final FrameLayout fmContainer;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final SadaTextView tvName;

  private ListItemVipHorizontalBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fmContainer, @NonNull ImageView ivCover, @NonNull ImageView ivMark,
      @NonNull SadaTextView tvName) {
    this.rootView = rootView;
    this.fmContainer = fmContainer;
    this.ivCover = ivCover;
    this.ivMark = ivMark;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVipHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVipHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, so passing
    // attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_vip_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVipHorizontalBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error can name the missing one.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // even when every child is present.
      FrameLayout fmContainer = (FrameLayout) rootView;

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivMark;
      ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.tvName;
      SadaTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView is cast again here, and the result is the same object as fmContainer.
      return new ListItemVipHorizontalBinding((FrameLayout) rootView, fmContainer, ivCover, ivMark,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
