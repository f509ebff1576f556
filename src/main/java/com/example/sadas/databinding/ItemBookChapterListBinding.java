/*
 * Wraps the item_book_chapter_list layout, whose LinearLayout root contains two image views, a
 * nested LinearLayout and four custom text views, each exposed as a final field. Callers obtain an
 * instance through inflate, which inflates and then delegates to bind, or through bind on an
 * existing view. bind checks the seven children in order and throws NullPointerException with the
 * resource name of the first one absent. A returned binding therefore always has all seven fields
 * set.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class ItemBookChapterListBinding implements ViewBinding {
  /**
   * Root view handed back by getRoot. The llSubEpisodeNameContainer field is a separate child, not
   * this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLockState;

  @NonNull
  public final ImageView ivYdl;

  @NonNull
  public final LinearLayout llSubEpisodeNameContainer;

  @NonNull
  public final SadaTextView tvTitle;

  @NonNull
  public final SadaTextView tvTitleIndex;

  @NonNull
  public final SadaTextView tvTitleSplit;

  @NonNull
  public final SadaTextView tvYdlCount;

  private ItemBookChapterListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLockState,
      @NonNull ImageView ivYdl, @NonNull LinearLayout llSubEpisodeNameContainer,
      @NonNull SadaTextView tvTitle, @NonNull SadaTextView tvTitleIndex,
      @NonNull SadaTextView tvTitleSplit, @NonNull SadaTextView tvYdlCount) {
    this.rootView = rootView;
    this.ivLockState = ivLockState;
    this.ivYdl = ivYdl;
    this.llSubEpisodeNameContainer = llSubEpisodeNameContainer;
    this.tvTitle = tvTitle;
    this.tvTitleIndex = tvTitleIndex;
    this.tvTitleSplit = tvTitleSplit;
    this.tvYdlCount = tvYdlCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the only combination that needs no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root rather than parent, keeping
    // bind pointed at the right view. parent only contributes layout params here.
    View root = inflater.inflate(R.layout.item_book_chapter_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If the layout lacks ivYdl, the first lookup succeeds and the second returns null. The break
   * leaves id equal to R.id.ivYdl, and later children are never searched.
   */
  @NonNull
  public static ItemBookChapterListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivLockState;
      ImageView ivLockState = ViewBindings.findChildViewById(rootView, id);
      if (ivLockState == null) {
        break missingId;
      }

      id = R.id.ivYdl;
      ImageView ivYdl = ViewBindings.findChildViewById(rootView, id);
      if (ivYdl == null) {
        break missingId;
      }

      id = R.id.llSubEpisodeNameContainer;
      LinearLayout llSubEpisodeNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSubEpisodeNameContainer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SadaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleIndex;
      SadaTextView tvTitleIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleIndex == null) {
        break missingId;
      }

      id = R.id.tvTitleSplit;
      SadaTextView tvTitleSplit = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSplit == null) {
        break missingId;
      }

      id = R.id.tvYdlCount;
      SadaTextView tvYdlCount = ViewBindings.findChildViewById(rootView, id);
      if (tvYdlCount == null) {
        break missingId;
      }

      return new ItemBookChapterListBinding((LinearLayout) rootView, ivLockState, ivYdl,
          llSubEpisodeNameContainer, tvTitle, tvTitleIndex, tvTitleSplit, tvYdlCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
