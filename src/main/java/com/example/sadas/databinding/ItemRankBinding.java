/*
 * Gives typed access to the item_rank layout: its FrameLayout root, two images, a linear container
 * and three text views. inflate builds the tree and passes it to bind. bind checks each of the six
 * children in a fixed order and stops at the first one it cannot find, so either every field is
 * filled or no instance exists. The fields are final and set once in the private constructor.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class ItemRankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This refers to the root view itself, not a child, since bind takes it by casting rootView.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivUserHeadPic;

  @NonNull
  public final ImageView ivVipTag;

  @NonNull
  public final LinearLayout llRankInfoContainer;

  @NonNull
  public final SadaTextView tvListenTime;

  @NonNull
  public final SadaTextView tvRank;

  @NonNull
  public final SadaTextView tvUsername;

  private ItemRankBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull ImageView ivUserHeadPic, @NonNull ImageView ivVipTag,
      @NonNull LinearLayout llRankInfoContainer, @NonNull SadaTextView tvListenTime,
      @NonNull SadaTextView tvRank, @NonNull SadaTextView tvUsername) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivUserHeadPic = ivUserHeadPic;
    this.ivVipTag = ivVipTag;
    this.llRankInfoContainer = llRankInfoContainer;
    this.tvListenTime = tvListenTime;
    this.tvRank = tvRank;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from any container and
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is never attached inside inflate, so a parent only affects layout params unless
    // attachToParent asks for addView. A true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If the layout's root is not a FrameLayout, this cast throws ClassCastException before any
      // child lookup runs.
      FrameLayout flRoot = (FrameLayout) rootView;

      // id is assigned before each lookup so that after a break it still names the child that was
      // missing.
      id = R.id.ivUserHeadPic;
      ImageView ivUserHeadPic = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHeadPic == null) {
        break missingId;
      }

      id = R.id.ivVipTag;
      ImageView ivVipTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVipTag == null) {
        break missingId;
      }

      id = R.id.llRankInfoContainer;
      LinearLayout llRankInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRankInfoContainer == null) {
        break missingId;
      }

      id = R.id.tvListenTime;
      SadaTextView tvListenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvListenTime == null) {
        break missingId;
      }

      id = R.id.tvRank;
      SadaTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      SadaTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      return new ItemRankBinding((FrameLayout) rootView, flRoot, ivUserHeadPic, ivVipTag,
          llRankInfoContainer, tvListenTime, tvRank, tvUsername);
    }
    // The error names the first child absent in lookup order. For instance, a missing ivVipTag
    // yields its resource name even if later children are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
