/*
 * Gives typed access to the views of the item_media_comment layout, where many views come in
 * pairs, one plain and one with a Response suffix, such as head images, names, content, ip and
 * time text. inflate builds the layout and hands it to bind. bind takes the root itself as
 * clReplayContent, then looks up the other sixteen views by id in a fixed order and throws a
 * NullPointerException naming the first one absent. An instance exists only after every lookup
 * succeeded, so all seventeen public fields are non-null.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaExpandableTextView;
import com.example.sadas.view.SadaTextView;

public final class ItemMediaCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clReplayContent;

  @NonNull
  public final ConstraintLayout cslContainerResponse;

  @NonNull
  public final ImageView ivCommentUserHeadPic;

  @NonNull
  public final ImageView ivCommentUserHeadPicResponse;

  /**
   * Holds a SadaTextView although the name begins with iv, as does ivCommentUserNameResponse; bind
   * looks both up as that type.
   */
  @NonNull
  public final SadaTextView ivCommentUserName;

  @NonNull
  public final SadaTextView ivCommentUserNameResponse;

  @NonNull
  public final ImageView ivCommentUserVipTag;

  @NonNull
  public final ImageView ivOffice;

  @NonNull
  public final ImageView ivOfficeResponse;

  @NonNull
  public final ImageView ivPinned;

  @NonNull
  public final LinearLayout llResponseHead;

  @NonNull
  public final SadaExpandableTextView tvCommentContent;

  @NonNull
  public final SadaExpandableTextView tvCommentContentResponse;

  @NonNull
  public final SadaTextView tvCommentIp;

  @NonNull
  public final SadaTextView tvCommentIpResponse;

  @NonNull
  public final SadaTextView tvCommentTime;

  @NonNull
  public final SadaTextView tvCommentTimeResponse;

  private ItemMediaCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clReplayContent,
      @NonNull ConstraintLayout cslContainerResponse, @NonNull ImageView ivCommentUserHeadPic,
      @NonNull ImageView ivCommentUserHeadPicResponse,
      @NonNull SadaTextView ivCommentUserName, @NonNull SadaTextView ivCommentUserNameResponse,
      @NonNull ImageView ivCommentUserVipTag, @NonNull ImageView ivOffice,
      @NonNull ImageView ivOfficeResponse, @NonNull ImageView ivPinned,
      @NonNull LinearLayout llResponseHead,
      @NonNull SadaExpandableTextView tvCommentContent,
      @NonNull SadaExpandableTextView tvCommentContentResponse,
      @NonNull SadaTextView tvCommentIp, @NonNull SadaTextView tvCommentIpResponse,
      @NonNull SadaTextView tvCommentTime, @NonNull SadaTextView tvCommentTimeResponse) {
    this.rootView = rootView;
    this.clReplayContent = clReplayContent;
    this.cslContainerResponse = cslContainerResponse;
    this.ivCommentUserHeadPic = ivCommentUserHeadPic;
    this.ivCommentUserHeadPicResponse = ivCommentUserHeadPicResponse;
    this.ivCommentUserName = ivCommentUserName;
    this.ivCommentUserNameResponse = ivCommentUserNameResponse;
    this.ivCommentUserVipTag = ivCommentUserVipTag;
    this.ivOffice = ivOffice;
    this.ivOfficeResponse = ivOfficeResponse;
    this.ivPinned = ivPinned;
    this.llResponseHead = llResponseHead;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentContentResponse = tvCommentContentResponse;
    this.tvCommentIp = tvCommentIp;
    this.tvCommentIpResponse = tvCommentIpResponse;
    this.tvCommentTime = tvCommentTime;
    this.tvCommentTimeResponse = tvCommentTimeResponse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root itself; with attachToParent
    // true it is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_media_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast happens before the first lookup, so a root of any other type fails with
      // ClassCastException before a missing view can be reported.
      ConstraintLayout clReplayContent = (ConstraintLayout) rootView;

      // id is stored before each lookup so the code after the block can name the missing view;
      // lookups run in this order, so with ivPinned and tvCommentTime both absent, only ivPinned
      // is named.
      id = R.id.cslContainerResponse;
      ConstraintLayout cslContainerResponse = ViewBindings.findChildViewById(rootView, id);
      if (cslContainerResponse == null) {
        break missingId;
      }

      id = R.id.ivCommentUserHeadPic;
      ImageView ivCommentUserHeadPic = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentUserHeadPic == null) {
        break missingId;
      }

      id = R.id.ivCommentUserHeadPicResponse;
      ImageView ivCommentUserHeadPicResponse = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentUserHeadPicResponse == null) {
        break missingId;
      }

      id = R.id.ivCommentUserName;
      SadaTextView ivCommentUserName = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentUserName == null) {
        break missingId;
      }

      id = R.id.ivCommentUserNameResponse;
      SadaTextView ivCommentUserNameResponse = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentUserNameResponse == null) {
        break missingId;
      }

      id = R.id.ivCommentUserVipTag;
      ImageView ivCommentUserVipTag = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentUserVipTag == null) {
        break missingId;
      }

      id = R.id.ivOffice;
      ImageView ivOffice = ViewBindings.findChildViewById(rootView, id);
      if (ivOffice == null) {
        break missingId;
      }

      id = R.id.ivOfficeResponse;
      ImageView ivOfficeResponse = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficeResponse == null) {
        break missingId;
      }

      id = R.id.ivPinned;
      ImageView ivPinned = ViewBindings.findChildViewById(rootView, id);
      if (ivPinned == null) {
        break missingId;
      }

      id = R.id.llResponseHead;
      LinearLayout llResponseHead = ViewBindings.findChildViewById(rootView, id);
      if (llResponseHead == null) {
        break missingId;
      }

      id = R.id.tvCommentContent;
      // findChildViewById returns whatever type the variable asks for, so a view with this id but
      // of another class throws ClassCastException here instead of the missing-view exception.
      SadaExpandableTextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tvCommentContentResponse;
      SadaExpandableTextView tvCommentContentResponse = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContentResponse == null) {
        break missingId;
      }

      id = R.id.tvCommentIp;
      SadaTextView tvCommentIp = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentIp == null) {
        break missingId;
      }

      id = R.id.tvCommentIpResponse;
      SadaTextView tvCommentIpResponse = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentIpResponse == null) {
        break missingId;
      }

      id = R.id.tvCommentTime;
      SadaTextView tvCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tvCommentTimeResponse;
      SadaTextView tvCommentTimeResponse = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTimeResponse == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups; the root goes in twice, as the binding root and as
      // clReplayContent.
      return new ItemMediaCommentBinding((ConstraintLayout) rootView, clReplayContent,
          cslContainerResponse, ivCommentUserHeadPic, ivCommentUserHeadPicResponse,
          ivCommentUserName, ivCommentUserNameResponse, ivCommentUserVipTag, ivOffice,
          ivOfficeResponse, ivPinned, llResponseHead, tvCommentContent, tvCommentContentResponse,
          tvCommentIp, tvCommentIpResponse, tvCommentTime, tvCommentTimeResponse);
    }
    // Converts the numeric id left by the break into its resource name, of the form
    // package:id/entry, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
