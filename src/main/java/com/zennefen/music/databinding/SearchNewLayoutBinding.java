/*
 * Inflates the search_new_layout resource and keeps typed references to its root and four child
 * views, so callers reach them through fields instead of repeated lookups. Both inflate overloads
 * end in bind. bind checks every required child and then either builds the immutable binding or
 * throws, naming the first missing ID.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.MusicTextView;

public final class SearchNewLayoutBinding implements ViewBinding {
  /**
   * Same object as lineNewRoot; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lineNewRoot;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final MusicTextView mtMore;

  @NonNull
  public final MusicTextView mtTitle;

  @NonNull
  public final RecyclerView recycleNew;

  private SearchNewLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lineNewRoot,
      @NonNull LinearLayout llMore, @NonNull MusicTextView mtMore, @NonNull MusicTextView mtTitle,
      @NonNull RecyclerView recycleNew) {
    this.rootView = rootView;
    this.lineNewRoot = lineNewRoot;
    this.llMore = llMore;
    this.mtMore = mtMore;
    this.mtTitle = mtTitle;
    this.recycleNew = recycleNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_* attributes have no container to build layout params
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the inflater uses parent only for layout params and root stays
    // the inflated view rather than parent. Attaching is done by hand below, and attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.search_new_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchNewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing-ID check.
      LinearLayout lineNewRoot = (LinearLayout) rootView;

      // id is reassigned before each lookup, so after a break it still holds the ID that was not
      // found. For example, if mt_more is absent, the lookup returns null and the message names a
      // resource ending in id/mt_more.
      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.mt_more;
      MusicTextView mtMore = ViewBindings.findChildViewById(rootView, id);
      if (mtMore == null) {
        break missingId;
      }

      id = R.id.mt_title;
      MusicTextView mtTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtTitle == null) {
        break missingId;
      }

      id = R.id.recycle_new;
      RecyclerView recycleNew = ViewBindings.findChildViewById(rootView, id);
      if (recycleNew == null) {
        break missingId;
      }

      return new SearchNewLayoutBinding((LinearLayout) rootView, lineNewRoot, llMore, mtMore,
          mtTitle, recycleNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
