/*
 * Binds the item_media_top_rank_list layout, exposing its RecyclerView and title text view as
 * fields. inflate creates the view tree and passes it to bind. bind checks both children before it
 * builds the object, so every returned instance carries non-null fields.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class ItemMediaTopRankListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTopRank;

  @NonNull
  public final SadaTextView tvTopRankTitle;

  private ItemMediaTopRankListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTopRank, @NonNull SadaTextView tvTopRankTitle) {
    this.rootView = rootView;
    this.rvTopRank = rvTopRank;
    this.tvTopRankTitle = tvTopRankTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaTopRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaTopRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches; addView below does it, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_media_top_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaTopRankListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The root is cast to ConstraintLayout only at construction, after both lookups succeed, so
      // a missing child is reported before a wrong root type would surface.
      id = R.id.rvTopRank;
      RecyclerView rvTopRank = ViewBindings.findChildViewById(rootView, id);
      if (rvTopRank == null) {
        break missingId;
      }

      id = R.id.tvTopRankTitle;
      SadaTextView tvTopRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRankTitle == null) {
        break missingId;
      }

      return new ItemMediaTopRankListBinding((ConstraintLayout) rootView, rvTopRank,
          tvTopRankTitle);
    }
    // Reached only through a break, when id holds the child that was absent. Its resource name is
    // looked up and put into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
