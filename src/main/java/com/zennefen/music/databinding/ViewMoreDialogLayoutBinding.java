/*
 * Gives typed access to the thirteen children of the view_more_dialog_layout resource, whose root
 * is a LinearLayout. Both inflate overloads funnel into bind, which resolves the children by id in
 * a fixed order and stops at the first one that is absent. Only when all are present does it call
 * the private constructor, so every field of a returned binding is non-null. The binding sets no
 * text, images or listeners; it only holds the references.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.MusicTextView;
import com.lanbetix.common.zennefen.view.RoundedCornerImageView;

public final class ViewMoreDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The child with id iv_cover must be a RoundedCornerImageView or a subclass; the generic lookup
   * result is cast to this type when it is assigned in bind.
   */
  @NonNull
  public final RoundedCornerImageView ivCover;

  @NonNull
  public final ImageView ivDownload;

  /**
   * The six LinearLayout fields from here on are separate children, each found by its own id. None
   * of them is the root, which is reached only through getRoot.
   */
  @NonNull
  public final LinearLayout llAddPlaylist;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llRingtone;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llTimer;

  @NonNull
  public final ImageView tagVip;

  @NonNull
  public final MusicTextView tvAuthor;

  @NonNull
  public final MusicTextView tvDownload;

  @NonNull
  public final MusicTextView tvName;

  @NonNull
  public final MusicTextView tvTimer;

  /**
   * The constructor is private, so bind is the only way to get an instance, and it passes
   * arguments in the same order as it looks them up.
   */
  private ViewMoreDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedCornerImageView ivCover, @NonNull ImageView ivDownload,
      @NonNull LinearLayout llAddPlaylist, @NonNull LinearLayout llDownload,
      @NonNull LinearLayout llFeedback, @NonNull LinearLayout llRingtone,
      @NonNull LinearLayout llShare, @NonNull LinearLayout llTimer, @NonNull ImageView tagVip,
      @NonNull MusicTextView tvAuthor, @NonNull MusicTextView tvDownload,
      @NonNull MusicTextView tvName, @NonNull MusicTextView tvTimer) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivDownload = ivDownload;
    this.llAddPlaylist = llAddPlaylist;
    this.llDownload = llDownload;
    this.llFeedback = llFeedback;
    this.llRingtone = llRingtone;
    this.llShare = llShare;
    this.llTimer = llTimer;
    this.tagVip = tagVip;
    this.tvAuthor = tvAuthor;
    this.tvDownload = tvDownload;
    this.tvName = tvName;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMoreDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMoreDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not handed to the inflater. The parent here only supplies
    // layout parameters, and the addView call below must have a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_more_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMoreDialogLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report that child's id.
    int id;
    // Only the first missing child is reported. For example, if ll_share and tv_name are both
    // absent, the message names ll_share, since it is tried first and the later lookups never run.
    missingId: {
      id = R.id.iv_cover;
      // A child with the right id but the wrong class fails with ClassCastException at this
      // assignment, not with the missing-view exception.
      RoundedCornerImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ll_add_playlist;
      LinearLayout llAddPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (llAddPlaylist == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_ringtone;
      LinearLayout llRingtone = ViewBindings.findChildViewById(rootView, id);
      if (llRingtone == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_timer;
      LinearLayout llTimer = ViewBindings.findChildViewById(rootView, id);
      if (llTimer == null) {
        break missingId;
      }

      id = R.id.tag_vip;
      ImageView tagVip = ViewBindings.findChildViewById(rootView, id);
      if (tagVip == null) {
        break missingId;
      }

      id = R.id.tv_author;
      MusicTextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_download;
      MusicTextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MusicTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      MusicTextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new ViewMoreDialogLayoutBinding((LinearLayout) rootView, ivCover, ivDownload,
          llAddPlaylist, llDownload, llFeedback, llRingtone, llShare, llTimer, tagVip, tvAuthor,
          tvDownload, tvName, tvTimer);
    }
    // id holds the id of the lookup that broke out of the block, and getResourceName gives its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
