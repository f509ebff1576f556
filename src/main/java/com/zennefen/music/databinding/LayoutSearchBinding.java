/*
 * Gives callers typed fields for the search layout's ConstraintLayout root, exposed both as the
 * root and as consSearch, plus a search image and a text view. bind casts the root first, then
 * looks up iv_search and tv_search by id, and builds the binding only when both are found.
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

public final class LayoutSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView; bind takes it from the root rather than from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout consSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final MusicTextView tvSearch;

  /**
   * Called only from bind, with consSearch and rootView being one object.
   */
  private LayoutSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consSearch, @NonNull ImageView ivSearch,
      @NonNull MusicTextView tvSearch) {
    this.rootView = rootView;
    this.consSearch = consSearch;
    this.ivSearch = ivSearch;
    this.tvSearch = tvSearch;
  }

  /**
   * Returns the root as a ConstraintLayout, the same view held in consSearch.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since the root is added to it directly.
   */
  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any id is checked, so a root of the wrong type throws
   * ClassCastException even if both children exist.
   */
  @NonNull
  public static LayoutSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ConstraintLayout consSearch = (ConstraintLayout) rootView;

    int id;
    // iv_search is checked first, so if both ids are missing the error names that one.
    missingId: {
      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.tv_search;
      MusicTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new LayoutSearchBinding((ConstraintLayout) rootView, consSearch, ivSearch, tvSearch);
    }
    // Builds the error message from the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
