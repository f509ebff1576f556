/*
 * Binds the item_home_recommend layout, whose LinearLayout root holds twelve named children. These
 * come as three numbered sets, each made of a ConstraintLayout container, a RoundedCornerImageView
 * cover, and two MusicTextViews for author and name. inflate produces the tree, and bind resolves
 * every child before the holder is built, so a holder never exists with only some fields set.
 * Callers fill the three sets by reading the numbered public fields.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.MusicTextView;
import com.lanbetix.common.zennefen.view.RoundedCornerImageView;

public final class ItemHomeRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Suffixes 1 to 3 mark the set a view belongs to. The containers are grouped here, while the
   * covers, authors and names follow in matching order.
   */
  @NonNull
  public final ConstraintLayout constraintItem1;

  @NonNull
  public final ConstraintLayout constraintItem2;

  @NonNull
  public final ConstraintLayout constraintItem3;

  @NonNull
  public final RoundedCornerImageView ivCover1;

  @NonNull
  public final RoundedCornerImageView ivCover2;

  @NonNull
  public final RoundedCornerImageView ivCover3;

  @NonNull
  public final MusicTextView tvAuthor1;

  @NonNull
  public final MusicTextView tvAuthor2;

  @NonNull
  public final MusicTextView tvAuthor3;

  @NonNull
  public final MusicTextView tvName1;

  @NonNull
  public final MusicTextView tvName2;

  @NonNull
  public final MusicTextView tvName3;

  /**
   * Each argument is stored as given, and the numbered parameters keep the same order as the
   * fields: containers, covers, authors, names.
   */
  private ItemHomeRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintItem1, @NonNull ConstraintLayout constraintItem2,
      @NonNull ConstraintLayout constraintItem3, @NonNull RoundedCornerImageView ivCover1,
      @NonNull RoundedCornerImageView ivCover2, @NonNull RoundedCornerImageView ivCover3,
      @NonNull MusicTextView tvAuthor1, @NonNull MusicTextView tvAuthor2,
      @NonNull MusicTextView tvAuthor3, @NonNull MusicTextView tvName1,
      @NonNull MusicTextView tvName2, @NonNull MusicTextView tvName3) {
    this.rootView = rootView;
    this.constraintItem1 = constraintItem1;
    this.constraintItem2 = constraintItem2;
    this.constraintItem3 = constraintItem3;
    this.ivCover1 = ivCover1;
    this.ivCover2 = ivCover2;
    this.ivCover3 = ivCover3;
    this.tvAuthor1 = tvAuthor1;
    this.tvAuthor2 = tvAuthor2;
    this.tvAuthor3 = tvAuthor3;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that has not been attached, inflated without a parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation. Attaching happens below, and only when
    // attachToParent is set, which keeps the root from being added twice.
    View root = inflater.inflate(R.layout.item_home_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    // The twelve lookups run grouped by kind, not by set: all three containers first, then the
    // covers, then the authors, and last the names. So if set 2 is missing entirely, the reported
    // id is constraint_item_2, not iv_cover_2, because the containers are checked before any
    // cover.
    missingId: {
      id = R.id.constraint_item_1;
      ConstraintLayout constraintItem1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintItem1 == null) {
        break missingId;
      }

      id = R.id.constraint_item_2;
      ConstraintLayout constraintItem2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintItem2 == null) {
        break missingId;
      }

      id = R.id.constraint_item_3;
      ConstraintLayout constraintItem3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintItem3 == null) {
        break missingId;
      }

      // The covers are only checked after all three containers were found. A missing cover in any
      // set is therefore reported only when no container is missing.
      id = R.id.iv_cover_1;
      RoundedCornerImageView ivCover1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCover1 == null) {
        break missingId;
      }

      id = R.id.iv_cover_2;
      RoundedCornerImageView ivCover2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCover2 == null) {
        break missingId;
      }

      id = R.id.iv_cover_3;
      RoundedCornerImageView ivCover3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCover3 == null) {
        break missingId;
      }

      // The author views of all three sets are checked before any name view.
      id = R.id.tv_author_1;
      MusicTextView tvAuthor1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor1 == null) {
        break missingId;
      }

      id = R.id.tv_author_2;
      MusicTextView tvAuthor2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor2 == null) {
        break missingId;
      }

      id = R.id.tv_author_3;
      MusicTextView tvAuthor3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor3 == null) {
        break missingId;
      }

      id = R.id.tv_name_1;
      MusicTextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name_2;
      MusicTextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_name_3;
      MusicTextView tvName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvName3 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, unlike the other home item holders, whose roots are
      // ConstraintLayouts. A root of any other type throws ClassCastException here.
      return new ItemHomeRecommendBinding((LinearLayout) rootView, constraintItem1, constraintItem2,
          constraintItem3, ivCover1, ivCover2, ivCover3, tvAuthor1, tvAuthor2, tvAuthor3, tvName1,
          tvName2, tvName3);
    }
    // Turns the numeric id left from the failed lookup into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
