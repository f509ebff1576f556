/*
 * Binds the item_dex_foot layout, whose root is the only view it exposes. inflate builds the
 * layout without letting the inflater attach it, adds it to the parent if asked, then hands it to
 * bind. bind stores that one root in both rootView and vDex.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennefen.music.R;

public final class ItemDexFootBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View vDex;

  private ItemDexFootBinding(@NonNull View rootView, @NonNull View vDex) {
    this.rootView = rootView;
    this.vDex = vDex;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDexFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDexFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value as the layout root, which bind wraps. Attaching
    // happens next, and only when requested.
    View root = inflater.inflate(R.layout.item_dex_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDexFootBinding bind(@NonNull View rootView) {
    // This layout has no child lookups, so this is the only check on the argument. A null root
    // fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // vDex is the root itself, not a child found by id.
    View vDex = rootView;

    return new ItemDexFootBinding(rootView, vDex);
  }
}
