/*
 * Binds the activity_choose_chapter_download layout, whose root is a ConstraintLayout. The layout
 * includes a nested layout, which is exposed as its own LayoutFloatDownloadBinding rather than as
 * a plain view. Inflation goes through inflate to bind. bind resolves each child by id in a fixed
 * order, binds the nested layout as soon as its root is found, and throws on the first id that is
 * absent.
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
import com.example.sadas.view.FitImmersionBarLayout;
import com.example.sadas.view.SadaTextView;
import com.example.sadas.view.SadaTextView2;

public final class ActivityChooseChapterDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Holds a binding built over the view with id layout_float_download, so its own fields reach the
   * views inside that nested layout.
   */
  @NonNull
  public final LayoutFloatDownloadBinding layoutFloatDownload;

  @NonNull
  public final FitImmersionBarLayout mTitleLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SadaTextView tvDownload;

  @NonNull
  public final SadaTextView tvMyDownload;

  @NonNull
  public final SadaTextView2 tvTotalNum;

  private ActivityChooseChapterDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull LayoutFloatDownloadBinding layoutFloatDownload,
      @NonNull FitImmersionBarLayout mTitleLayout, @NonNull RecyclerView rv,
      @NonNull SadaTextView tvDownload, @NonNull SadaTextView tvMyDownload,
      @NonNull SadaTextView2 tvTotalNum) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutFloatDownload = layoutFloatDownload;
    this.mTitleLayout = mTitleLayout;
    this.rv = rv;
    this.tvDownload = tvDownload;
    this.tvMyDownload = tvMyDownload;
    this.tvTotalNum = tvTotalNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseChapterDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseChapterDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here because attachToRoot is false; the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_choose_chapter_download, parent, false);
    if (attachToParent) {
      // attachToParent requires a non-null parent, or this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseChapterDownloadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before looking it up, so a break leaves id holding the first id not
    // found and skips all later lookups.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_float_download;
      // Looked up as a plain View because only its id is known here; its typed form comes from the
      // nested bind call below.
      View layoutFloatDownload = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloatDownload == null) {
        break missingId;
      }
      // Runs before mTitleLayout is searched, so any exception LayoutFloatDownloadBinding.bind
      // throws for views inside the nested layout surfaces ahead of a missing mTitleLayout, rv or
      // text view.
      LayoutFloatDownloadBinding binding_layoutFloatDownload = LayoutFloatDownloadBinding.bind(layoutFloatDownload);

      id = R.id.mTitleLayout;
      FitImmersionBarLayout mTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTitleLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      SadaTextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvMyDownload;
      SadaTextView tvMyDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDownload == null) {
        break missingId;
      }

      id = R.id.tvTotalNum;
      SadaTextView2 tvTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNum == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityChooseChapterDownloadBinding((ConstraintLayout) rootView, ivBack,
          binding_layoutFloatDownload, mTitleLayout, rv, tvDownload, tvMyDownload, tvTotalNum);
    }
    // The message names the failing id in package:id/entry form; e.g. a layout lacking tvTotalNum
    // yields one ending in id/tvTotalNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
