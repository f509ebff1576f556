/*
 * Holds typed references to the views of a hot-list item rooted at a ConstraintLayout: a
 * FlowLayout of tags, a cover image and a VIP-flag image, and title and description texts. inflate
 * builds the view tree and delegates to bind. bind finds five children by id, stops at the first
 * missing one, and otherwise passes them all to the private constructor. Callers read the public
 * final fields, which stay fixed after construction.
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

public final class ListItemHotListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlowLayout flTag;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivVipFlag;

  @NonNull
  public final SadaTextView tvDesc;

  @NonNull
  public final SadaTextView tvTitle;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ListItemHotListBinding(@NonNull ConstraintLayout rootView, @NonNull FlowLayout flTag,
      @NonNull ImageView ivCover, @NonNull ImageView ivVipFlag, @NonNull SadaTextView tvDesc,
      @NonNull SadaTextView tvTitle) {
    this.rootView = rootView;
    this.flTag = flTag;
    this.ivCover = ivCover;
    this.ivVipFlag = ivVipFlag;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHotListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot stays false and addView below
    // attaches when asked, so passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_hot_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHotListBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error can name the missing one.
    int id;
    missingId: {
      // Lookups run in field order, and the first one that returns null ends the block, so only
      // that view is named even when several are missing.
      id = R.id.flTag;
      FlowLayout flTag = ViewBindings.findChildViewById(rootView, id);
      if (flTag == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivVipFlag;
      ImageView ivVipFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivVipFlag == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      SadaTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      SadaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after all five children are found, so a root that is not a
      // ConstraintLayout and also lacks children reports the missing id instead of a
      // ClassCastException.
      return new ListItemHotListBinding((ConstraintLayout) rootView, flTag, ivCover, ivVipFlag,
          tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
