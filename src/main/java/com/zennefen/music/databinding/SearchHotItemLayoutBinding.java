/*
 * Binds a hot-search item layout: a RelativeLayout root holding a rounded head image and three
 * text views for author, name and count. The inflate overloads create the root and pass it to
 * bind. bind resolves the four children in order, returning a binding only when all are present
 * and otherwise throwing with the first missing ID.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.MusicTextView;
import com.lanbetix.common.zennefen.view.RoundedCornerImageView;

public final class SearchHotItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedCornerImageView imgHead;

  @NonNull
  public final MusicTextView mtAuthor;

  @NonNull
  public final MusicTextView mtName;

  @NonNull
  public final MusicTextView mtNum;

  private SearchHotItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedCornerImageView imgHead, @NonNull MusicTextView mtAuthor,
      @NonNull MusicTextView mtName, @NonNull MusicTextView mtNum) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.mtAuthor = mtAuthor;
    this.mtName = mtName;
    this.mtNum = mtNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHotItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached and gets no parent-derived LayoutParams; the caller
    // must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHotItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind gets the item root itself; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.search_hot_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHotItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches descendants of the root, so the head image and texts may be
      // nested at any depth below it.
      id = R.id.img_head;
      RoundedCornerImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.mt_author;
      MusicTextView mtAuthor = ViewBindings.findChildViewById(rootView, id);
      if (mtAuthor == null) {
        break missingId;
      }

      id = R.id.mt_name;
      // A view with this ID that is not a MusicTextView raises ClassCastException rather than
      // reaching the missing-view branch.
      MusicTextView mtName = ViewBindings.findChildViewById(rootView, id);
      if (mtName == null) {
        break missingId;
      }

      id = R.id.mt_num;
      MusicTextView mtNum = ViewBindings.findChildViewById(rootView, id);
      if (mtNum == null) {
        break missingId;
      }

      // Constructed only after all four lookups succeed, so no field of the returned binding is
      // null; the root must be a RelativeLayout for the cast.
      return new SearchHotItemLayoutBinding((RelativeLayout) rootView, imgHead, mtAuthor, mtName,
          mtNum);
    }
    // Lookup order img_head, mt_author, mt_name, mt_num decides which ID is named when several are
    // missing, because the block is left at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
