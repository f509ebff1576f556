/*
 * Binds the book chapter list dialog layout to typed fields. inflate builds the view tree and
 * delegates to bind. bind takes the root itself as the container, then resolves six children by id
 * in order and constructs the binding. Any child that is not found stops the lookups and raises a
 * NullPointerException naming its resource id.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogBookChapterListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout cslContainer;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivSortType;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvSubsection;

  @NonNull
  public final SmartRefreshLayout srlChapter;

  @NonNull
  public final SadaTextView tvSortType;

  @NonNull
  public final SadaTextView tvTotalNum;

  private DialogBookChapterListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslContainer, @NonNull ImageView ivArrow,
      @NonNull ImageView ivSortType, @NonNull RecyclerView rv, @NonNull RecyclerView rvSubsection,
      @NonNull SmartRefreshLayout srlChapter, @NonNull SadaTextView tvSortType,
      @NonNull SadaTextView tvTotalNum) {
    this.rootView = rootView;
    this.cslContainer = cslContainer;
    this.ivArrow = ivArrow;
    this.ivSortType = ivSortType;
    this.rv = rv;
    this.rvSubsection = rvSubsection;
    this.srlChapter = srlChapter;
    this.tvSortType = tvSortType;
    this.tvTotalNum = tvTotalNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The root is added by hand below only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_book_chapter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookChapterListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root view, not a looked-up child, so it needs no id check. The cast
      // throws ClassCastException before any lookup if the root is some other type.
      ConstraintLayout cslContainer = (ConstraintLayout) rootView;

      // Each block below sets id first, so a break leaves the id of the missing view for the error
      // message.
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivSortType;
      ImageView ivSortType = ViewBindings.findChildViewById(rootView, id);
      if (ivSortType == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rvSubsection;
      RecyclerView rvSubsection = ViewBindings.findChildViewById(rootView, id);
      if (rvSubsection == null) {
        break missingId;
      }

      id = R.id.srlChapter;
      SmartRefreshLayout srlChapter = ViewBindings.findChildViewById(rootView, id);
      if (srlChapter == null) {
        break missingId;
      }

      id = R.id.tvSortType;
      SadaTextView tvSortType = ViewBindings.findChildViewById(rootView, id);
      if (tvSortType == null) {
        break missingId;
      }

      id = R.id.tvTotalNum;
      SadaTextView tvTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNum == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed, and rootView and cslContainer receive the same
      // view.
      return new DialogBookChapterListBinding((ConstraintLayout) rootView, cslContainer, ivArrow,
          ivSortType, rv, rvSubsection, srlChapter, tvSortType, tvTotalNum);
    }
    // Example: a layout lacking srlChapter yields a message ending in ":id/srlChapter". The views
    // found before it, such as rv, are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
