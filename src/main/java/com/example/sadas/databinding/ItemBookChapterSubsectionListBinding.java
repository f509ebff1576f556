/*
 * Binds the item_book_chapter_subsection_list layout to typed fields for two image views and one
 * text view. Its ConstraintLayout root is also exposed as cslContainer. inflate produces the view
 * and passes it to bind, and bind can also wrap a view inflated elsewhere. Only the three children
 * are looked up, so the root itself can never be reported missing.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;

public final class ItemBookChapterSubsectionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root, since bind assigns it from the cast root. Changing its properties
   * changes the root.
   */
  @NonNull
  public final ConstraintLayout cslContainer;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBookMark;

  @NonNull
  public final TextView tvSubsection;

  private ItemBookChapterSubsectionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslContainer, @NonNull ImageView ivBg,
      @NonNull ImageView ivBookMark, @NonNull TextView tvSubsection) {
    this.rootView = rootView;
    this.cslContainer = cslContainer;
    this.ivBg = ivBg;
    this.ivBookMark = ivBookMark;
    this.tvSubsection = tvSubsection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookChapterSubsectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookChapterSubsectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the inflated root because attachToRoot is false. Attaching is done by
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_book_chapter_subsection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookChapterSubsectionListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // This field is the root itself, taken by a cast rather than a lookup. A root that is not a
      // ConstraintLayout throws ClassCastException here, before any child is searched.
      ConstraintLayout cslContainer = (ConstraintLayout) rootView;

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivBookMark;
      ImageView ivBookMark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookMark == null) {
        break missingId;
      }

      id = R.id.tvSubsection;
      TextView tvSubsection = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsection == null) {
        break missingId;
      }

      return new ItemBookChapterSubsectionListBinding((ConstraintLayout) rootView, cslContainer, ivBg,
          ivBookMark, tvSubsection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
