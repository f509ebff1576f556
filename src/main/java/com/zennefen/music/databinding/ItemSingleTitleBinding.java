/*
 * Binds the item_single_title layout, a ConstraintLayout root with a LinearLayout ll_recommend and
 * a MusicTextView tv_recommend. inflate hands the new tree to bind, which looks up both ids in
 * order, stops at the first missing one and reports it by resource name. When both are present,
 * bind casts the root and builds the binding.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.MusicTextView;

public final class ItemSingleTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final MusicTextView tvRecommend;

  private ItemSingleTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llRecommend, @NonNull MusicTextView tvRecommend) {
    this.rootView = rootView;
    this.llRecommend = llRecommend;
    this.tvRecommend = tvRecommend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the result is detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root for bind. The parent still supplies
    // layout params, and attaching is done on the next line if asked.
    View root = inflater.inflate(R.layout.item_single_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ll_recommend;
      // This is checked before tv_recommend, so if both are missing the error names ll_recommend.
      LinearLayout llRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      MusicTextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed, so a missing child is reported
      // ahead of a wrong root type.
      return new ItemSingleTitleBinding((ConstraintLayout) rootView, llRecommend, tvRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
