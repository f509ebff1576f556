/*
 * Binds the hot-search section: a LinearLayout root with a "more" container and its text, a title
 * text and a RecyclerView for hot entries. The root itself is also exposed as lineHotRoot. Both
 * inflate overloads end in bind, which resolves the four looked-up children in order and throws
 * naming the first missing ID.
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

public final class SearchHotLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lineHotRoot;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final MusicTextView mtMore;

  @NonNull
  public final MusicTextView mtTitle;

  @NonNull
  public final RecyclerView recycleHot;

  private SearchHotLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lineHotRoot, @NonNull LinearLayout llMore,
      @NonNull MusicTextView mtMore, @NonNull MusicTextView mtTitle,
      @NonNull RecyclerView recycleHot) {
    this.rootView = rootView;
    this.lineHotRoot = lineHotRoot;
    this.llMore = llMore;
    this.mtMore = mtMore;
    this.mtTitle = mtTitle;
    this.recycleHot = recycleHot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHotLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached and has no
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the explicit addView below, so bind always receives the inflated root;
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.search_hot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHotLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // lineHotRoot is the same object as rootView, taken before any ID is assigned; the cast
      // fails with ClassCastException if the root is not a LinearLayout, and it can never trigger
      // the missing-view branch.
      LinearLayout lineHotRoot = (LinearLayout) rootView;

      id = R.id.ll_more;
      // From here on, each ID is stored in id before its lookup so that a break leaves the missing
      // ID there.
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

      id = R.id.recycle_hot;
      RecyclerView recycleHot = ViewBindings.findChildViewById(rootView, id);
      if (recycleHot == null) {
        break missingId;
      }

      // rootView and lineHotRoot end up as two fields holding one view, so changes made through
      // either apply to the same LinearLayout.
      return new SearchHotLayoutBinding((LinearLayout) rootView, lineHotRoot, llMore, mtMore,
          mtTitle, recycleHot);
    }
    // Only ll_more, mt_more, mt_title or recycle_hot can be named here, whichever failed first in
    // that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
