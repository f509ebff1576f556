/*
 * Holds typed references to the views of the layout_book_details layout. inflate builds the tree
 * and passes its root to bind, which resolves nineteen child views by id in a fixed order. bind
 * then hands them, with the root, to the private constructor. The root must be a LinearLayout and
 * doubles as llParentContainer. Lookups stop at the first missing id, which is reported by
 * resource name in a NullPointerException, so bind never returns a holder with an absent view.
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

public final class LayoutBookDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value of getRoot; llParentContainer refers to the same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddBookShelf;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBookIcon;

  /**
   * Looked up by the resource id iv_cover rather than ivCover, and ivMark likewise uses iv_mark.
   * The layout has to keep those snake_case ids, and an error message shows them in that form.
   */
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final LinearLayout llAddBookShelf;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llLabParent;

  /**
   * Same object as rootView; bind takes it from the cast root, not from a lookup.
   */
  @NonNull
  public final LinearLayout llParentContainer;

  @NonNull
  public final SadaTextView tvAddBookShelf;

  @NonNull
  public final SadaTextView tvBack;

  @NonNull
  public final SadaTextView tvBookName;

  @NonNull
  public final SadaTextView tvIntroduction;

  @NonNull
  public final SadaTextView tvIntroductionTitle;

  @NonNull
  public final SadaTextView tvLab1;

  @NonNull
  public final SadaTextView tvLab2;

  /**
   * This field and the three other line fields are typed as plain View, so any view class placed
   * under their ids satisfies the lookup.
   */
  @NonNull
  public final View vLineLeft;

  @NonNull
  public final View vLineRight;

  @NonNull
  public final View vStrokeLine1;

  @NonNull
  public final View vStrokeLine2;

  /**
   * In this class only bind calls the constructor, and only after every looked-up argument has
   * passed its null check.
   */
  private LayoutBookDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAddBookShelf, @NonNull ImageView ivBack, @NonNull ImageView ivBookIcon,
      @NonNull ImageView ivCover, @NonNull ImageView ivMark, @NonNull LinearLayout llAddBookShelf,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llLabParent,
      @NonNull LinearLayout llParentContainer, @NonNull SadaTextView tvAddBookShelf,
      @NonNull SadaTextView tvBack, @NonNull SadaTextView tvBookName,
      @NonNull SadaTextView tvIntroduction, @NonNull SadaTextView tvIntroductionTitle,
      @NonNull SadaTextView tvLab1, @NonNull SadaTextView tvLab2, @NonNull View vLineLeft,
      @NonNull View vLineRight, @NonNull View vStrokeLine1, @NonNull View vStrokeLine2) {
    this.rootView = rootView;
    this.ivAddBookShelf = ivAddBookShelf;
    this.ivBack = ivBack;
    this.ivBookIcon = ivBookIcon;
    this.ivCover = ivCover;
    this.ivMark = ivMark;
    this.llAddBookShelf = llAddBookShelf;
    this.llBack = llBack;
    this.llLabParent = llLabParent;
    this.llParentContainer = llParentContainer;
    this.tvAddBookShelf = tvAddBookShelf;
    this.tvBack = tvBack;
    this.tvBookName = tvBookName;
    this.tvIntroduction = tvIntroduction;
    this.tvIntroductionTitle = tvIntroductionTitle;
    this.tvLab1 = tvLab1;
    this.tvLab2 = tvLab2;
    this.vLineLeft = vLineLeft;
    this.vLineRight = vLineRight;
    this.vStrokeLine1 = vStrokeLine1;
    this.vStrokeLine2 = vStrokeLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller must add getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout parameters for the root, while false keeps it
    // detached. addView below attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_book_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so after a break the code past this block turns the
    // last id tried into a name. For example, if ivAddBookShelf and ivBack are found but
    // ivBookIcon is not, the message ends with the resource name of ivBookIcon in
    // package:id/ivBookIcon form. Later views are then not checked at all.
    missingId: {
      id = R.id.ivAddBookShelf;
      ImageView ivAddBookShelf = ViewBindings.findChildViewById(rootView, id);
      if (ivAddBookShelf == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBookIcon;
      ImageView ivBookIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBookIcon == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_mark;
      ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.llAddBookShelf;
      LinearLayout llAddBookShelf = ViewBindings.findChildViewById(rootView, id);
      if (llAddBookShelf == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llLabParent;
      LinearLayout llLabParent = ViewBindings.findChildViewById(rootView, id);
      if (llLabParent == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a LinearLayout throws
      // ClassCastException here, before the checks for the views that follow.
      LinearLayout llParentContainer = (LinearLayout) rootView;

      id = R.id.tvAddBookShelf;
      SadaTextView tvAddBookShelf = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBookShelf == null) {
        break missingId;
      }

      id = R.id.tvBack;
      SadaTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      SadaTextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tvIntroduction;
      SadaTextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tvIntroductionTitle;
      SadaTextView tvIntroductionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroductionTitle == null) {
        break missingId;
      }

      id = R.id.tvLab1;
      SadaTextView tvLab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLab1 == null) {
        break missingId;
      }

      id = R.id.tvLab2;
      SadaTextView tvLab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLab2 == null) {
        break missingId;
      }

      id = R.id.vLineLeft;
      View vLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (vLineLeft == null) {
        break missingId;
      }

      id = R.id.vLineRight;
      View vLineRight = ViewBindings.findChildViewById(rootView, id);
      if (vLineRight == null) {
        break missingId;
      }

      id = R.id.vStrokeLine1;
      View vStrokeLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vStrokeLine1 == null) {
        break missingId;
      }

      id = R.id.vStrokeLine2;
      View vStrokeLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vStrokeLine2 == null) {
        break missingId;
      }

      return new LayoutBookDetailsBinding((LinearLayout) rootView, ivAddBookShelf, ivBack,
          ivBookIcon, ivCover, ivMark, llAddBookShelf, llBack, llLabParent, llParentContainer,
          tvAddBookShelf, tvBack, tvBookName, tvIntroduction, tvIntroductionTitle, tvLab1, tvLab2,
          vLineLeft, vLineRight, vStrokeLine1, vStrokeLine2);
    }
    // Reached only through a break. The full resource name makes the message point at the layout
    // entry that is absent, not at a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
