/*
 * Binds the item_search_rank_single layout, exposing its eight children as public final, non-null
 * fields: a FlowLayout, three images, three text views and a line view. inflate creates the view
 * tree and delegates to bind. bind looks up the children in declaration order and stops at the
 * first absent one with a NullPointerException naming it. The ConstraintLayout root is held
 * privately and returned by getRoot. This layout has the same children as item_search_rank_child
 * plus tvDesc.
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

public final class ItemSearchRankSingleBinding implements ViewBinding {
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
  public final SadaTextView tvDesc;

  @NonNull
  public final SadaTextView tvName;

  @NonNull
  public final SadaTextView tvPlayCount;

  @NonNull
  public final View vLine;

  private ItemSearchRankSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout flTag, @NonNull ImageView ivCover, @NonNull ImageView ivPlayCount,
      @NonNull ImageView ivRankFlag, @NonNull SadaTextView tvDesc, @NonNull SadaTextView tvName,
      @NonNull SadaTextView tvPlayCount, @NonNull View vLine) {
    this.rootView = rootView;
    this.flTag = flTag;
    this.ivCover = ivCover;
    this.ivPlayCount = ivPlayCount;
    this.ivRankFlag = ivRankFlag;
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
  public static ItemSearchRankSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false flag mean the returned root has no layout params from a container
    // and is not in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRankSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets parent supply layout params without adding the view.
    // attachToParent then decides whether addView runs, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_rank_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRankSingleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup first stores its id in id, so that a break leaves the id of the failing child
      // available after the block.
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

      // tvDesc is checked between ivRankFlag and tvName, so if both tvDesc and tvName are absent,
      // the error names tvDesc.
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

      // The cast of rootView happens only after every child is found, so a root of the wrong type
      // throws ClassCastException here.
      return new ItemSearchRankSingleBinding((ConstraintLayout) rootView, flTag, ivCover,
          ivPlayCount, ivRankFlag, tvDesc, tvName, tvPlayCount, vLine);
    }
    // This runs only after a break. With vLine absent and all else present, id is R.id.vLine and
    // its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
