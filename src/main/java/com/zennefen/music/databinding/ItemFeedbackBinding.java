/*
 * Exposes the eleven child views of the item_feedback layout under a LinearLayout root. They
 * include two RecyclerViews and several MusicTextViews for names, text and times. The inflate
 * overloads inflate without inflater attachment, add the root to a parent when asked, and call
 * bind. bind resolves each id in turn and stops at the first missing view, throwing with that
 * view's resource name. It returns a binding only when all eleven are found.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.MusicTextView;

public final class ItemFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivReply;

  @NonNull
  public final LinearLayout llClickDetail;

  @NonNull
  public final LinearLayout llReply;

  /**
   * The binding only holds this reference and sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvFeed;

  /**
   * Separate list from rvFeed, looked up by its own id.
   */
  @NonNull
  public final RecyclerView rvReply;

  @NonNull
  public final MusicTextView tvFeed;

  @NonNull
  public final MusicTextView tvFeedTime;

  @NonNull
  public final MusicTextView tvName;

  /**
   * Found by the tv_name_2 id; the field name drops the underscore before the digit.
   */
  @NonNull
  public final MusicTextView tvName2;

  @NonNull
  public final MusicTextView tvReply;

  @NonNull
  public final MusicTextView tvReplyTime;

  private ItemFeedbackBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivReply,
      @NonNull LinearLayout llClickDetail, @NonNull LinearLayout llReply,
      @NonNull RecyclerView rvFeed, @NonNull RecyclerView rvReply, @NonNull MusicTextView tvFeed,
      @NonNull MusicTextView tvFeedTime, @NonNull MusicTextView tvName,
      @NonNull MusicTextView tvName2, @NonNull MusicTextView tvReply,
      @NonNull MusicTextView tvReplyTime) {
    this.rootView = rootView;
    this.ivReply = ivReply;
    this.llClickDetail = llClickDetail;
    this.llReply = llReply;
    this.rvFeed = rvFeed;
    this.rvReply = rvReply;
    this.tvFeed = tvFeed;
    this.tvFeedTime = tvFeedTime;
    this.tvName = tvName;
    this.tvName2 = tvName2;
    this.tvReply = tvReply;
    this.tvReplyTime = tvReplyTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the returned view is the LinearLayout root itself, even when a parent is given.
    View root = inflater.inflate(R.layout.item_feedback, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    // Lookups run in declaration order. The first null breaks out, so later ids are never
    // searched.
    missingId: {
      id = R.id.iv_reply;
      ImageView ivReply = ViewBindings.findChildViewById(rootView, id);
      if (ivReply == null) {
        break missingId;
      }

      id = R.id.llClickDetail;
      LinearLayout llClickDetail = ViewBindings.findChildViewById(rootView, id);
      if (llClickDetail == null) {
        break missingId;
      }

      id = R.id.ll_reply;
      LinearLayout llReply = ViewBindings.findChildViewById(rootView, id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.rv_feed;
      RecyclerView rvFeed = ViewBindings.findChildViewById(rootView, id);
      if (rvFeed == null) {
        break missingId;
      }

      id = R.id.rv_reply;
      RecyclerView rvReply = ViewBindings.findChildViewById(rootView, id);
      if (rvReply == null) {
        break missingId;
      }

      id = R.id.tv_feed;
      MusicTextView tvFeed = ViewBindings.findChildViewById(rootView, id);
      if (tvFeed == null) {
        break missingId;
      }

      id = R.id.tv_feed_time;
      MusicTextView tvFeedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MusicTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_2;
      MusicTextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      MusicTextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_reply_time;
      MusicTextView tvReplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTime == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed. A root of another type fails with
      // ClassCastException.
      return new ItemFeedbackBinding((LinearLayout) rootView, ivReply, llClickDetail, llReply,
          rvFeed, rvReply, tvFeed, tvFeedTime, tvName, tvName2, tvReply, tvReplyTime);
    }
    // id still holds the failing lookup. For example, if all views up to tv_name were found but
    // tv_name_2 was not, the message names tv_name_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
