/*
 * Gives typed access to the seven children of the item_search_result_list_all_child layout: a
 * FlowLayout, two images, three text views and a line view. The inflate overloads build the tree
 * and pass it to bind. bind checks each child in a fixed order and either constructs the holder or
 * throws. The ConstraintLayout root is kept only in the private rootView, so getRoot is the way to
 * reach it.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;
import com.wp.flowlayout_lib.FlowLayout;

public final class ItemSearchResultListAllChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlowLayout flTag;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPlayCount;

  @NonNull
  public final SadaTextView tvDesc;

  @NonNull
  public final SadaTextView tvName;

  @NonNull
  public final SadaTextView tvPlayCount;

  @NonNull
  public final View vLine;

  private ItemSearchResultListAllChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout flTag, @NonNull ImageView ivCover, @NonNull ImageView ivPlayCount,
      @NonNull SadaTextView tvDesc, @NonNull SadaTextView tvName, @NonNull SadaTextView tvPlayCount,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.flTag = flTag;
    this.ivCover = ivCover;
    this.ivPlayCount = ivPlayCount;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvPlayCount = tvPlayCount;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultListAllChildBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null here, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultListAllChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that the attachToParent flag alone controls
    // addView. Passing true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_search_result_list_all_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultListAllChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id tracks the lookup in progress and is overwritten before each one, which lets the code
      // after the block report exactly which child was missing.
      id = R.id.flTag;
      FlowLayout flTag = ViewBindings.findChildViewById(rootView, id);
      if (flTag == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivPlayCount;
      ImageView ivPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayCount == null) {
        break missingId;
      }

      // The order of checks decides which id is reported. If tvDesc and vLine are both missing,
      // tvDesc is named because it is checked first.
      id = R.id.tvDesc;
      SadaTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      SadaTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPlayCount;
      SadaTextView tvPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // rootView is cast only at this point, after all lookups pass, so a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new ItemSearchResultListAllChildBinding((ConstraintLayout) rootView, flTag, ivCover,
          ivPlayCount, tvDesc, tvName, tvPlayCount, vLine);
    }
    // For example, a layout without ivCover breaks out with id equal to R.id.ivCover, and that
    // id's full resource name follows the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
