/*
 * Wraps the inflated download screen layout in typed, final fields, one per view the layout must
 * contain. Callers get an instance either from inflate, which inflates the layout and passes its
 * root to bind, or by giving bind a view they already have. bind resolves each child by ID in a
 * fixed order and either returns a fully populated binding or throws. Because the constructor is
 * private and only bind calls it, a binding never exists with a field left unset.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.MusicTextView;

public final class ActivityDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView: bind assigns the cast root here instead of looking it up
   * by ID.
   */
  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDownloadAll;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final RecyclerView rvDownload;

  @NonNull
  public final MusicTextView tv5Times;

  @NonNull
  public final MusicTextView tvDeleteAll;

  @NonNull
  public final MusicTextView tvDownloadAll;

  @NonNull
  public final MusicTextView tvDownloadSize;

  private ActivityDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintMain, @NonNull ImageView ivBack,
      @NonNull ImageView ivDownload, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llDownloadAll, @NonNull RelativeLayout rlTitleBar,
      @NonNull RecyclerView rvDownload, @NonNull MusicTextView tv5Times,
      @NonNull MusicTextView tvDeleteAll, @NonNull MusicTextView tvDownloadAll,
      @NonNull MusicTextView tvDownloadSize) {
    this.rootView = rootView;
    this.constraintMain = constraintMain;
    this.ivBack = ivBack;
    this.ivDownload = ivDownload;
    this.llContent = llContent;
    this.llDownloadAll = llDownloadAll;
    this.rlTitleBar = rlTitleBar;
    this.rvDownload = rvDownload;
    this.tv5Times = tv5Times;
    this.tvDeleteAll = tvDeleteAll;
    this.tvDownloadAll = tvDownloadAll;
    this.tvDownloadSize = tvDownloadSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root takes no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, even when it was requested. With true, inflate would return
    // the parent, but bind needs the layout's own root, so attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_download, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Every break jumps past the return to the throw below; only a run that finds all ten children
    // reaches the constructor.
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing-view check runs.
      ConstraintLayout constraintMain = (ConstraintLayout) rootView;

      // Lookups run in field order and stop at the first miss: if iv_back and iv_download are both
      // absent, the error names iv_back only.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_download_all;
      LinearLayout llDownloadAll = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadAll == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.rv_download;
      RecyclerView rvDownload = ViewBindings.findChildViewById(rootView, id);
      if (rvDownload == null) {
        break missingId;
      }

      id = R.id.tv_5_times;
      MusicTextView tv5Times = ViewBindings.findChildViewById(rootView, id);
      if (tv5Times == null) {
        break missingId;
      }

      id = R.id.tv_delete_all;
      MusicTextView tvDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAll == null) {
        break missingId;
      }

      id = R.id.tv_download_all;
      MusicTextView tvDownloadAll = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadAll == null) {
        break missingId;
      }

      id = R.id.tv_download_size;
      MusicTextView tvDownloadSize = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadSize == null) {
        break missingId;
      }

      return new ActivityDownloadBinding((ConstraintLayout) rootView, constraintMain, ivBack,
          ivDownload, llContent, llDownloadAll, rlTitleBar, rvDownload, tv5Times, tvDeleteAll,
          tvDownloadAll, tvDownloadSize);
    }
    // getResourceName turns the numeric ID back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
