/*
 * Gives typed access to the nine child views of the item_download layout, under a ConstraintLayout
 * root. The inflate overloads create the root, add it to a parent when asked, and call bind. bind
 * searches the root for each child in a fixed order and stops at the first that is absent,
 * throwing NullPointerException with its resource name. The binding is built only after all nine
 * are found, so each public field holds a found view.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.MusicTextView;
import com.lanbetix.common.zennefen.view.RoundedCornerImageView;

public final class ItemDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedCornerImageView ivCover;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView tagMv;

  @NonNull
  public final MusicTextView tvDownloadProgress;

  @NonNull
  public final MusicTextView tvName;

  @NonNull
  public final MusicTextView tvRealTimeSpeed;

  private ItemDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedCornerImageView ivCover, @NonNull ImageView ivDelete,
      @NonNull ImageView ivStatus, @NonNull LinearLayout llContent,
      @NonNull ProgressBar progressBar, @NonNull ImageView tagMv,
      @NonNull MusicTextView tvDownloadProgress, @NonNull MusicTextView tvName,
      @NonNull MusicTextView tvRealTimeSpeed) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivDelete = ivDelete;
    this.ivStatus = ivStatus;
    this.llContent = llContent;
    this.progressBar = progressBar;
    this.tagMv = tagMv;
    this.tvDownloadProgress = tvDownloadProgress;
    this.tvName = tvName;
    this.tvRealTimeSpeed = tvRealTimeSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so the caller must place getRoot() into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, which bind expects. The parent, if any,
    // still supplies layout params.
    View root = inflater.inflate(R.layout.item_download, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    // Any failed lookup uses break to jump to the shared error path below this block. A full pass
    // returns from inside the block, so the code after it runs only on failure.
    missingId: {
      // Each step sets id before its lookup, so on failure id names the view that was not found.
      id = R.id.iv_cover;
      RoundedCornerImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tag_mv;
      ImageView tagMv = ViewBindings.findChildViewById(rootView, id);
      if (tagMv == null) {
        break missingId;
      }

      id = R.id.tv_download_progress;
      MusicTextView tvDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadProgress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MusicTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_real_time_speed;
      MusicTextView tvRealTimeSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvRealTimeSpeed == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups succeed. A root of another type fails
      // with ClassCastException, not the missing-view message.
      return new ItemDownloadBinding((ConstraintLayout) rootView, ivCover, ivDelete, ivStatus,
          llContent, progressBar, tagMv, tvDownloadProgress, tvName, tvRealTimeSpeed);
    }
    // For example, if every view through ll_content was found but progressBar was not, id still
    // holds the progressBar id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
