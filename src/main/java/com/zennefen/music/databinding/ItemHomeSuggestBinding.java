/*
 * Connects the item_home_suggest layout to code. Its ConstraintLayout root contains a
 * LinearLayout, a RecyclerView and a MusicTextView, and these are exposed as final fields. inflate
 * builds the tree and delegates to bind, which looks up each child and throws on the first one
 * that is missing.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.MusicTextView;

public final class ItemHomeSuggestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llSuggest;

  @NonNull
  public final RecyclerView rvSuggest;

  @NonNull
  public final MusicTextView tvSuggest;

  private ItemHomeSuggestBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llSuggest, @NonNull RecyclerView rvSuggest,
      @NonNull MusicTextView tvSuggest) {
    this.rootView = rootView;
    this.llSuggest = llSuggest;
    this.rvSuggest = rvSuggest;
    this.tvSuggest = tvSuggest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root, inflated with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot set to false gives the root matching layout params
    // without adding it. The addView below does the adding when requested.
    View root = inflater.inflate(R.layout.item_home_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSuggestBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    // ll_suggest is checked first, then rv_suggest, then tv_suggest. Only the first absent id
    // reaches the exception, even when later ones are also missing.
    missingId: {
      id = R.id.ll_suggest;
      LinearLayout llSuggest = ViewBindings.findChildViewById(rootView, id);
      if (llSuggest == null) {
        break missingId;
      }

      id = R.id.rv_suggest;
      RecyclerView rvSuggest = ViewBindings.findChildViewById(rootView, id);
      if (rvSuggest == null) {
        break missingId;
      }

      id = R.id.tv_suggest;
      MusicTextView tvSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggest == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout for this cast to succeed. Otherwise a
      // ClassCastException is thrown after all three lookups have passed.
      return new ItemHomeSuggestBinding((ConstraintLayout) rootView, llSuggest, rvSuggest, tvSuggest);
    }
    // Converts the failing id into a readable name such as com.zennefen.music:id/tv_suggest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
