/*
 * Binds the item_search_keywords layout, whose root is a RelativeLayout, to typed fields for its
 * text view and image. inflate creates the view tree and passes it to bind, which finds
 * btv_content and img_his by id and throws if either is missing. lineKeyWordRoot is not a child:
 * it is the root view itself, so it and getRoot() return the same object.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.MusicTextView;

public final class ItemSearchKeywordsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MusicTextView btvContent;

  @NonNull
  public final ImageView imgHis;

  @NonNull
  public final RelativeLayout lineKeyWordRoot;

  private ItemSearchKeywordsBinding(@NonNull RelativeLayout rootView,
      @NonNull MusicTextView btvContent, @NonNull ImageView imgHis,
      @NonNull RelativeLayout lineKeyWordRoot) {
    this.rootView = rootView;
    this.btvContent = btvContent;
    this.imgHis = imgHis;
    this.lineKeyWordRoot = lineKeyWordRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchKeywordsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the result is detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchKeywordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root layout params from the
    // parent and still returns the item root. Any attaching is then done on the next line.
    View root = inflater.inflate(R.layout.item_search_keywords, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchKeywordsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btv_content;
      MusicTextView btvContent = ViewBindings.findChildViewById(rootView, id);
      if (btvContent == null) {
        break missingId;
      }

      id = R.id.img_his;
      // The generic lookup casts to ImageView at this assignment. A view with this id but another
      // class throws ClassCastException rather than taking the missing-id path.
      ImageView imgHis = ViewBindings.findChildViewById(rootView, id);
      if (imgHis == null) {
        break missingId;
      }

      // This cast comes after the child checks, so a missing child is reported even when the root
      // is not a RelativeLayout.
      RelativeLayout lineKeyWordRoot = (RelativeLayout) rootView;

      return new ItemSearchKeywordsBinding((RelativeLayout) rootView, btvContent, imgHis,
          lineKeyWordRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
