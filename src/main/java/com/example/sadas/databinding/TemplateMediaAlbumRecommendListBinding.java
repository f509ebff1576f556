/*
 * Binds the album recommendation layout: a ConstraintLayout root (also exposed as cslContainer)
 * holding an inner ConstraintLayout, a RecyclerView for the recommended media and a title text.
 * bind looks up the three children by ID in order. It returns a binding with all five references
 * or throws a NullPointerException naming the first ID it could not find. Both inflate overloads
 * go through bind, so a layout lacking any of these views fails at inflation time.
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

public final class TemplateMediaAlbumRecommendListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRecommendContent;

  @NonNull
  public final ConstraintLayout cslContainer;

  @NonNull
  public final RecyclerView rvAlbumRecommendMediaList;

  @NonNull
  public final SadaTextView tvAlbumRecommendTitle;

  private TemplateMediaAlbumRecommendListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRecommendContent, @NonNull ConstraintLayout cslContainer,
      @NonNull RecyclerView rvAlbumRecommendMediaList,
      @NonNull SadaTextView tvAlbumRecommendTitle) {
    this.rootView = rootView;
    this.clRecommendContent = clRecommendContent;
    this.cslContainer = cslContainer;
    this.rvAlbumRecommendMediaList = rvAlbumRecommendMediaList;
    this.tvAlbumRecommendTitle = tvAlbumRecommendTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMediaAlbumRecommendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMediaAlbumRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only sets the root's layout params. With attachToParent true, a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.template_media_album_recommend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMediaAlbumRecommendListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before the root cast below, so a missing clRecommendContent is reported as a
      // missing ID even when the root type is also wrong.
      id = R.id.clRecommendContent;
      ConstraintLayout clRecommendContent = ViewBindings.findChildViewById(rootView, id);
      if (clRecommendContent == null) {
        break missingId;
      }

      // This is not a lookup: cslContainer is the root itself, while clRecommendContent above is a
      // separate view found below it.
      ConstraintLayout cslContainer = (ConstraintLayout) rootView;

      id = R.id.rvAlbumRecommendMediaList;
      RecyclerView rvAlbumRecommendMediaList = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbumRecommendMediaList == null) {
        break missingId;
      }

      id = R.id.tvAlbumRecommendTitle;
      SadaTextView tvAlbumRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumRecommendTitle == null) {
        break missingId;
      }

      return new TemplateMediaAlbumRecommendListBinding((ConstraintLayout) rootView,
          clRecommendContent, cslContainer, rvAlbumRecommendMediaList, tvAlbumRecommendTitle);
    }
    // id names the lookup that broke out, for example R.id.rvAlbumRecommendMediaList if the list
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
