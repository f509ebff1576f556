/*
 * Resolves the views of the item_local layout. Its ConstraintLayout root holds two ImageViews, a
 * RoundedCornerImageView cover, and MusicTextViews for author and name. inflate builds the tree
 * and, if asked, attaches it, then passes it to bind. bind finds all five children or throws
 * naming the first one absent.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.MusicTextView;
import com.lanbetix.common.zennefen.view.RoundedCornerImageView;

public final class ItemLocalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final RoundedCornerImageView ivCover;

  @NonNull
  public final ImageView tagMv;

  @NonNull
  public final MusicTextView tvAuthor;

  @NonNull
  public final MusicTextView tvName;

  private ItemLocalBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivChoose,
      @NonNull RoundedCornerImageView ivCover, @NonNull ImageView tagMv,
      @NonNull MusicTextView tvAuthor, @NonNull MusicTextView tvName) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.ivCover = ivCover;
    this.tagMv = tagMv;
    this.tvAuthor = tvAuthor;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a standalone root, inflated with no parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root. Adding the root to the parent
    // is left to the addView below, so it happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    // Lookups go iv_choose, iv_cover, tag_mv, tv_author, tv_name. If tag_mv and tv_name are both
    // absent, the exception names tag_mv, because the search stops at the third lookup.
    missingId: {
      id = R.id.iv_choose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundedCornerImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // tag_mv is looked up as a plain ImageView, while the cover uses the RoundedCornerImageView
      // type.
      id = R.id.tag_mv;
      ImageView tagMv = ViewBindings.findChildViewById(rootView, id);
      if (tagMv == null) {
        break missingId;
      }

      id = R.id.tv_author;
      MusicTextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MusicTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. A root of another type throws ClassCastException
      // here, even after all five lookups have succeeded.
      return new ItemLocalBinding((ConstraintLayout) rootView, ivChoose, ivCover, tagMv, tvAuthor,
          tvName);
    }
    // The id still set when the break happened is the missing one, and its full resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
