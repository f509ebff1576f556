/*
 * Binds the item_search_recommend_keywords layout, a LinearLayout root holding one required
 * MusicTextView. inflate builds the view and passes it to bind. bind fetches btv_content by id and
 * throws if it is absent; otherwise it wraps the root and that view in a new binding.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.MusicTextView;

public final class ItemSearchRecommendKeywordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child the binding exposes; anything else in the layout must be reached through
   * getRoot().
   */
  @NonNull
  public final MusicTextView btvContent;

  private ItemSearchRecommendKeywordsBinding(@NonNull LinearLayout rootView,
      @NonNull MusicTextView btvContent) {
    this.rootView = rootView;
    this.btvContent = btvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchRecommendKeywordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRecommendKeywordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root, not the parent, is returned and bound. The parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.item_search_recommend_keywords, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRecommendKeywordsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btv_content;
      MusicTextView btvContent = ViewBindings.findChildViewById(rootView, id);
      if (btvContent == null) {
        break missingId;
      }

      // The root type is checked only here: a root that is not a LinearLayout throws
      // ClassCastException after the child lookup succeeds.
      return new ItemSearchRecommendKeywordsBinding((LinearLayout) rootView, btvContent);
    }
    // Only btv_content can be missing, so id always equals R.id.btv_content at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
