/*
 * Binds the item_history_recommend_keywords_footer layout, a LinearLayout root with one required
 * text view. inflate builds and optionally attaches the root, then bind looks up btv_content. bind
 * throws with that id's resource name if the view is absent, and otherwise casts the root and
 * builds the binding.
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

public final class ItemHistoryRecommendKeywordsFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the btv_content id inside this layout's own tree. It is independent of the view with
   * the same id in the non-footer binding.
   */
  @NonNull
  public final MusicTextView btvContent;

  private ItemHistoryRecommendKeywordsFooterBinding(@NonNull LinearLayout rootView,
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
  public static ItemHistoryRecommendKeywordsFooterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryRecommendKeywordsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's LinearLayout root for bind to wrap.
    View root = inflater.inflate(R.layout.item_history_recommend_keywords_footer, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryRecommendKeywordsFooterBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    // There is one lookup, so on failure id can only be btv_content.
    missingId: {
      id = R.id.btv_content;
      MusicTextView btvContent = ViewBindings.findChildViewById(rootView, id);
      if (btvContent == null) {
        break missingId;
      }

      // The cast runs after the lookup. A root of another type throws ClassCastException instead
      // of the missing-view error.
      return new ItemHistoryRecommendKeywordsFooterBinding((LinearLayout) rootView, btvContent);
    }
    // Runs only after a break, turning the numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
