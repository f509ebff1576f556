/*
 * Binds the ranking layout: bind finds nine views under the root, a back button, the user's avatar
 * and tag images, a container, the ranking RecyclerView and four text views, and builds the
 * binding only when every one exists. The inflate overloads inflate the layout and pass its root
 * to bind, and getRoot returns it as a ConstraintLayout. The first view not found stops binding
 * with a NullPointerException naming its id.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class ActivityRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMeUserHeadPic;

  @NonNull
  public final ImageView ivMeVipTag;

  @NonNull
  public final LinearLayout llMeRankInfoContainer;

  @NonNull
  public final RecyclerView rvRankList;

  @NonNull
  public final SadaTextView tvMeListenTime;

  @NonNull
  public final SadaTextView tvMeRank;

  @NonNull
  public final SadaTextView tvMeUsername;

  @NonNull
  public final SadaTextView tvRankDateText;

  /**
   * Private, so a binding exists only after bind has checked every view it stores.
   */
  private ActivityRankBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivMeUserHeadPic, @NonNull ImageView ivMeVipTag,
      @NonNull LinearLayout llMeRankInfoContainer, @NonNull RecyclerView rvRankList,
      @NonNull SadaTextView tvMeListenTime, @NonNull SadaTextView tvMeRank,
      @NonNull SadaTextView tvMeUsername, @NonNull SadaTextView tvRankDateText) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMeUserHeadPic = ivMeUserHeadPic;
    this.ivMeVipTag = ivMeVipTag;
    this.llMeRankInfoContainer = llMeRankInfoContainer;
    this.rvRankList = rvRankList;
    this.tvMeListenTime = tvMeListenTime;
    this.tvMeRank = tvMeRank;
    this.tvMeUsername = tvMeUsername;
    this.tvRankDateText = tvRankDateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout root; parent only supplies layout params here,
    // and must be non-null when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.activity_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that after a break it still names the view that was not found.
    int id;
    // Lookups run in field order and the first null breaks out of this block, skipping the rest;
    // success returns from inside, so the code after it runs only on failure.
    missingId: {
      id = R.id.ivBack;
      // findChildViewById returns null if no descendant has the id; a view found with the id but
      // another class throws ClassCastException on this assignment.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMeUserHeadPic;
      ImageView ivMeUserHeadPic = ViewBindings.findChildViewById(rootView, id);
      if (ivMeUserHeadPic == null) {
        break missingId;
      }

      id = R.id.ivMeVipTag;
      ImageView ivMeVipTag = ViewBindings.findChildViewById(rootView, id);
      if (ivMeVipTag == null) {
        break missingId;
      }

      id = R.id.llMeRankInfoContainer;
      // Declared as LinearLayout, so the layout must use that class or a subclass under this id.
      LinearLayout llMeRankInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMeRankInfoContainer == null) {
        break missingId;
      }

      id = R.id.rvRankList;
      RecyclerView rvRankList = ViewBindings.findChildViewById(rootView, id);
      if (rvRankList == null) {
        break missingId;
      }

      id = R.id.tvMeListenTime;
      SadaTextView tvMeListenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMeListenTime == null) {
        break missingId;
      }

      id = R.id.tvMeRank;
      SadaTextView tvMeRank = ViewBindings.findChildViewById(rootView, id);
      if (tvMeRank == null) {
        break missingId;
      }

      id = R.id.tvMeUsername;
      SadaTextView tvMeUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvMeUsername == null) {
        break missingId;
      }

      id = R.id.tvRankDateText;
      SadaTextView tvRankDateText = ViewBindings.findChildViewById(rootView, id);
      if (tvRankDateText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityRankBinding((ConstraintLayout) rootView, ivBack, ivMeUserHeadPic,
          ivMeVipTag, llMeRankInfoContainer, rvRankList, tvMeListenTime, tvMeRank, tvMeUsername,
          tvRankDateText);
    }
    // Example: if ivBack through tvMeUsername are found but tvRankDateText is not, id equals
    // R.id.tvRankDateText and the message ends with its resource name, ending in
    // id/tvRankDateText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
