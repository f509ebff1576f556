/*
 * Binds the item_popular layout, a ConstraintLayout with a background image, three numbered list
 * images, a content container and two text views. The inflate overloads create the tree and hand
 * it to bind, which checks each child by id in a fixed order. It either returns a binding with
 * every field set or throws, naming the first child it could not find. constraintPlaylist and
 * getRoot both refer to the root view.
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

public final class ItemPopularBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it by casting the root, not by searching for an id.
   */
  @NonNull
  public final ConstraintLayout constraintPlaylist;

  @NonNull
  public final RoundedCornerImageView ivBg;

  @NonNull
  public final RoundedCornerImageView ivList1;

  @NonNull
  public final RoundedCornerImageView ivList2;

  @NonNull
  public final RoundedCornerImageView ivList3;

  @NonNull
  public final LinearLayout llPopularContent;

  @NonNull
  public final MusicTextView tvList1;

  @NonNull
  public final MusicTextView tvListName;

  /**
   * Private, so fields are only ever set from bind once every lookup has succeeded.
   */
  private ItemPopularBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintPlaylist, @NonNull RoundedCornerImageView ivBg,
      @NonNull RoundedCornerImageView ivList1, @NonNull RoundedCornerImageView ivList2,
      @NonNull RoundedCornerImageView ivList3, @NonNull LinearLayout llPopularContent,
      @NonNull MusicTextView tvList1, @NonNull MusicTextView tvListName) {
    this.rootView = rootView;
    this.constraintPlaylist = constraintPlaylist;
    this.ivBg = ivBg;
    this.ivList1 = ivList1;
    this.ivList2 = ivList2;
    this.ivList3 = ivList3;
    this.llPopularContent = llPopularContent;
    this.tvList1 = tvList1;
    this.tvListName = tvListName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root fitting layout params, while attachment is handled below
    // so bind gets the layout's own root.
    View root = inflater.inflate(R.layout.item_popular, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopularBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup stores its id first, so a break leaves id holding the first absent child. For
    // example, if ll_popular_content is missing, iv_bg and the three list images are found, and id
    // ends as R.id.ll_popular_content.
    missingId: {
      // This cast comes before any id is assigned. That is allowed because no break can run before
      // the first assignment. A root of another type throws ClassCastException before any child is
      // searched.
      ConstraintLayout constraintPlaylist = (ConstraintLayout) rootView;

      id = R.id.iv_bg;
      RoundedCornerImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_list_1;
      RoundedCornerImageView ivList1 = ViewBindings.findChildViewById(rootView, id);
      if (ivList1 == null) {
        break missingId;
      }

      id = R.id.iv_list_2;
      RoundedCornerImageView ivList2 = ViewBindings.findChildViewById(rootView, id);
      if (ivList2 == null) {
        break missingId;
      }

      id = R.id.iv_list_3;
      RoundedCornerImageView ivList3 = ViewBindings.findChildViewById(rootView, id);
      if (ivList3 == null) {
        break missingId;
      }

      id = R.id.ll_popular_content;
      LinearLayout llPopularContent = ViewBindings.findChildViewById(rootView, id);
      if (llPopularContent == null) {
        break missingId;
      }

      id = R.id.tv_list_1;
      MusicTextView tvList1 = ViewBindings.findChildViewById(rootView, id);
      if (tvList1 == null) {
        break missingId;
      }

      id = R.id.tv_list_name;
      MusicTextView tvListName = ViewBindings.findChildViewById(rootView, id);
      if (tvListName == null) {
        break missingId;
      }

      // The root is cast again for the private field, so rootView and constraintPlaylist hold the
      // same reference.
      return new ItemPopularBinding((ConstraintLayout) rootView, constraintPlaylist, ivBg, ivList1,
          ivList2, ivList3, llPopularContent, tvList1, tvListName);
    }
    // The numeric id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
