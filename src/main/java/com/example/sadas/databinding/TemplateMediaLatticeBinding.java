/*
 * Binds the lattice media layout: a ConstraintLayout root, reused as cslContainer, holding a
 * RecyclerView and a title text found by the IDs rv_recommend and tv_recommend_list_title. inflate
 * delegates to bind, which returns a binding with all four references or throws a
 * NullPointerException naming the first missing ID.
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

public final class TemplateMediaLatticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cslContainer;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final SadaTextView tvRecommendListTitle;

  private TemplateMediaLatticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslContainer, @NonNull RecyclerView rvRecommend,
      @NonNull SadaTextView tvRecommendListTitle) {
    this.rootView = rootView;
    this.cslContainer = cslContainer;
    this.rvRecommend = rvRecommend;
    this.tvRecommendListTitle = tvRecommendListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMediaLatticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMediaLatticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added by addView, so parent must not be null. Otherwise
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.template_media_lattice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMediaLatticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root before any lookup, so a root of the wrong type throws
      // ClassCastException even when the children exist.
      ConstraintLayout cslContainer = (ConstraintLayout) rootView;

      // Searched before the title, so if both are missing the message names rv_recommend.
      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_recommend_list_title;
      SadaTextView tvRecommendListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendListTitle == null) {
        break missingId;
      }

      return new TemplateMediaLatticeBinding((ConstraintLayout) rootView, cslContainer, rvRecommend,
          tvRecommendListTitle);
    }
    // id holds the ID of the lookup that broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
