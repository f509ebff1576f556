/*
 * Binds the item_history_recommend_keywords layout, a ConstraintLayout root holding a text view
 * and an image view. inflate builds the root and attaches it when asked, then bind looks up
 * btv_content and then img_change. If either is absent, bind throws with the missing id's resource
 * name. The root is cast only when the binding is built.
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

public final class ItemHistoryRecommendKeywordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the btv_content id. A view with that id is also looked up in the footer layout's
   * binding, in a separate view tree.
   */
  @NonNull
  public final MusicTextView btvContent;

  @NonNull
  public final ImageView imgChange;

  private ItemHistoryRecommendKeywordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MusicTextView btvContent, @NonNull ImageView imgChange) {
    this.rootView = rootView;
    this.btvContent = btvContent;
    this.imgChange = imgChange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryRecommendKeywordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryRecommendKeywordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so root is the ConstraintLayout itself.
    View root = inflater.inflate(R.layout.item_history_recommend_keywords, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryRecommendKeywordsBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    // The block exits normally only by returning. Any break leads to the throw, with id naming the
    // lookup that failed.
    missingId: {
      id = R.id.btv_content;
      MusicTextView btvContent = ViewBindings.findChildViewById(rootView, id);
      if (btvContent == null) {
        break missingId;
      }

      // Reached only if btv_content was found, so a missing img_change is reported only when the
      // text view exists.
      id = R.id.img_change;
      ImageView imgChange = ViewBindings.findChildViewById(rootView, id);
      if (imgChange == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both lookups
      // succeed.
      return new ItemHistoryRecommendKeywordsBinding((ConstraintLayout) rootView, btvContent,
          imgChange);
    }
    // For example, if btv_content is missing, id still holds its id and img_change is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
