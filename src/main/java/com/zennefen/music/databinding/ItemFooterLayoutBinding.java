/*
 * Binds the item_footer_layout layout, whose RelativeLayout root is its only exposed view. inflate
 * creates it, adds it to a parent when asked, and passes it to bind. bind checks for null and
 * casts, storing the same object as rootView and relFooter.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennefen.music.R;

public final class ItemFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same instance as rootView, not a separate child.
   */
  @NonNull
  public final RelativeLayout relFooter;

  private ItemFooterLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relFooter) {
    this.rootView = rootView;
    this.relFooter = relFooter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root. The parent only supplies layout params
    // here.
    View root = inflater.inflate(R.layout.item_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFooterLayoutBinding bind(@NonNull View rootView) {
    // The only argument check, because there are no child lookups that could report a missing
    // view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type than RelativeLayout throws ClassCastException here.
    RelativeLayout relFooter = (RelativeLayout) rootView;

    return new ItemFooterLayoutBinding((RelativeLayout) rootView, relFooter);
  }
}
