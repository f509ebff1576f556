/*
 * Holds typed references to the seven children of the item_search_rank_child layout: a FlowLayout,
 * three images, two text views and a line view. inflate produces the tree and bind checks the
 * children one by one. bind returns a holder only when all seven are present. Unlike bindings
 * whose root doubles as a field, this one keeps its ConstraintLayout root only in the private
 * rootView, which is reached through getRoot.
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

public final class ItemSearchRankChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlowLayout flTag;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPlayCount;

  @NonNull
  public final ImageView ivRankFlag;

  @NonNull
  public final SadaTextView tvName;

  @NonNull
  public final SadaTextView tvPlayCount;

  @NonNull
  public final View vLine;

  private ItemSearchRankChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout flTag, @NonNull ImageView ivCover, @NonNull ImageView ivPlayCount,
      @NonNull ImageView ivRankFlag, @NonNull SadaTextView tvName,
      @NonNull SadaTextView tvPlayCount, @NonNull View vLine) {
    this.rootView = rootView;
    this.flTag = flTag;
    this.ivCover = ivCover;
    this.ivPlayCount = ivPlayCount;
    this.ivRankFlag = ivRankFlag;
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
  public static ItemSearchRankChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is inflated with no container layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRankChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done explicitly below. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_search_rank_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRankChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is overwritten before every lookup, so after a break it identifies the child that
      // returned null.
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

      id = R.id.ivRankFlag;
      ImageView ivRankFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivRankFlag == null) {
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

      // The root is cast only here, after all seven lookups succeed, so a non-ConstraintLayout
      // root fails with ClassCastException rather than the missing-view error.
      return new ItemSearchRankChildBinding((ConstraintLayout) rootView, flTag, ivCover,
          ivPlayCount, ivRankFlag, tvName, tvPlayCount, vLine);
    }
    // For example, if flTag through ivRankFlag are found but tvName is not, id is R.id.tvName and
    // the thrown message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
