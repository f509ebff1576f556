/*
 * Binds search_top_view_layout, whose views are added straight into a caller-supplied parent, and
 * keeps the RecyclerView with ID recycle_root. Unlike a normal root, the stored root is whatever
 * view bind received, which is the parent when built through inflate.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;

import java.util.Objects;

public final class SearchTopViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recycleRoot;

  private SearchTopViewLayoutBinding(@NonNull View rootView, @NonNull RecyclerView recycleRoot) {
    this.rootView = rootView;
    this.recycleRoot = recycleRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  // The layout has a <merge> root, so it is always inflated into the parent.
  @NonNull
  public static SearchTopViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent", before any inflation.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.search_top_view_layout, parent);
    // Binds the parent because the merged views have no root of their own. getRoot() then returns
    // parent, and recycle_root is looked up under it.
    return bind(parent);
  }

  @NonNull
  public static SearchTopViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycle_root;
      RecyclerView recycleRoot = ViewBindings.findChildViewById(rootView, id);
      if (recycleRoot == null) {
        break missingId;
      }

      // No cast is made: rootView is stored as a plain View, so any view type is accepted as root.
      return new SearchTopViewLayoutBinding(rootView, recycleRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
