/*
 * Binds the item_theme_list_title_layout layout, a LinearLayout root with one required
 * MusicTextView, mt_name. inflate builds the tree, attaches it if asked, and passes it to bind,
 * which checks for mt_name and wraps it with the root.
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

public final class ItemThemeListTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MusicTextView mtName;

  private ItemThemeListTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MusicTextView mtName) {
    this.rootView = rootView;
    this.mtName = mtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeListTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the result is detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeListTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root, not the parent, comes back for bind, with layout
    // params still taken from the parent.
    View root = inflater.inflate(R.layout.item_theme_list_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeListTitleLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.mt_name;
      // The generic lookup casts to MusicTextView at this assignment. A view with this id but
      // another class throws ClassCastException rather than being reported as missing.
      MusicTextView mtName = ViewBindings.findChildViewById(rootView, id);
      if (mtName == null) {
        break missingId;
      }

      return new ItemThemeListTitleLayoutBinding((LinearLayout) rootView, mtName);
    }
    // Only mt_name can be missing, so id always equals R.id.mt_name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
