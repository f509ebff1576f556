/*
 * Binds the top-rank list section, a ConstraintLayout root holding a RecyclerView and a
 * SadaTextView title. inflate delegates to bind, which casts the root, finds the list and then the
 * title by ID, and throws naming the first one missing. cslContainer and getRoot() both return the
 * root.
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

public final class TemplateMediaTopRankListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind stores the root here as well.
   */
  @NonNull
  public final ConstraintLayout cslContainer;

  @NonNull
  public final RecyclerView rvTopRankList;

  @NonNull
  public final SadaTextView tvTopRankListTitle;

  private TemplateMediaTopRankListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslContainer, @NonNull RecyclerView rvTopRankList,
      @NonNull SadaTextView tvTopRankListTitle) {
    this.rootView = rootView;
    this.cslContainer = cslContainer;
    this.rvTopRankList = rvTopRankList;
    this.tvTopRankListTitle = tvTopRankListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMediaTopRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMediaTopRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false here so the parent only shapes layout params; the manual addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.template_media_top_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMediaTopRankListBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Fails with ClassCastException before any lookup if the root is not a ConstraintLayout.
      ConstraintLayout cslContainer = (ConstraintLayout) rootView;

      id = R.id.rvTopRankList;
      RecyclerView rvTopRankList = ViewBindings.findChildViewById(rootView, id);
      if (rvTopRankList == null) {
        break missingId;
      }

      id = R.id.tvTopRankListTitle;
      SadaTextView tvTopRankListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRankListTitle == null) {
        break missingId;
      }

      return new TemplateMediaTopRankListBinding((ConstraintLayout) rootView, cslContainer,
          rvTopRankList, tvTopRankListTitle);
    }
    // If only the title is missing, id is R.id.tvTopRankListTitle; if the list is missing, the
    // title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
