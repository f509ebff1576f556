/*
 * Binds the item_load_end layout, whose LinearLayout root is also the view exposed as
 * llLoadMoreEndVew. bind does no id lookup. It casts the root once for each field, so the two
 * fields always hold the same object.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennefen.music.R;

public final class ItemLoadEndBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLoadMoreEndVew;

  private ItemLoadEndBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLoadMoreEndVew) {
    this.rootView = rootView;
    this.llLoadMoreEndVew = llLoadMoreEndVew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_load_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadEndBinding bind(@NonNull View rootView) {
    // A null root throws here before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is this view. A root that is not a LinearLayout throws ClassCastException at
    // this cast, before the holder is built.
    LinearLayout llLoadMoreEndVew = (LinearLayout) rootView;

    return new ItemLoadEndBinding((LinearLayout) rootView, llLoadMoreEndVew);
  }
}
