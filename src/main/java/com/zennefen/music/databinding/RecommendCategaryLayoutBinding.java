/*
 * Binds a recommendation category block: a LinearLayout root holding a title text view and a
 * RecyclerView. Both inflate overloads funnel into bind, which looks up the title and then the
 * list. bind returns a binding only when both exist, and otherwise throws naming the missing ID.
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

public final class RecommendCategaryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MusicTextView mtRecommendCategary;

  @NonNull
  public final RecyclerView recycleRecommendCategary;

  private RecommendCategaryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MusicTextView mtRecommendCategary,
      @NonNull RecyclerView recycleRecommendCategary) {
    this.rootView = rootView;
    this.mtRecommendCategary = mtRecommendCategary;
    this.recycleRecommendCategary = recycleRecommendCategary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendCategaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false, so the caller is
    // responsible for adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendCategaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the explicit addView below so bind always receives the inflated
    // root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.recommend_categary_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendCategaryLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each ID is assigned before its lookup so a break leaves id pointing at the view that was
      // not found.
      id = R.id.mt_recommend_categary;
      MusicTextView mtRecommendCategary = ViewBindings.findChildViewById(rootView, id);
      if (mtRecommendCategary == null) {
        break missingId;
      }

      id = R.id.recycle_recommend_categary;
      // A view carrying this ID that is not a RecyclerView causes ClassCastException instead of
      // the missing-view path.
      RecyclerView recycleRecommendCategary = ViewBindings.findChildViewById(rootView, id);
      if (recycleRecommendCategary == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; the cast happens only after both
      // children were found.
      return new RecommendCategaryLayoutBinding((LinearLayout) rootView, mtRecommendCategary,
          recycleRecommendCategary);
    }
    // Turns the failing ID into its resource name for the message, so a missing list reports
    // recycle_recommend_categary rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
