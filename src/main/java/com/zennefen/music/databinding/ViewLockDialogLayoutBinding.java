/*
 * Gives typed access to the five children of the view_lock_dialog_layout resource, whose root is a
 * RelativeLayout. Both inflate overloads end in bind, and callers may also pass an already
 * inflated view to bind directly. bind looks up every child by id, throws as soon as one is
 * absent, and otherwise builds an immutable holder. So a returned binding never has a null field,
 * and it keeps no state beyond these final references.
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

public final class ViewLockDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivOff;

  @NonNull
  public final MusicTextView tvContent;

  @NonNull
  public final MusicTextView tvOpen;

  @NonNull
  public final MusicTextView tvTitle;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind has already
   * null-checked each argument.
   */
  private ViewLockDialogLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
      @NonNull ImageView ivOff, @NonNull MusicTextView tvContent, @NonNull MusicTextView tvOpen,
      @NonNull MusicTextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivOff = ivOff;
    this.tvContent = tvContent;
    this.tvOpen = tvOpen;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLockDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to turn them into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLockDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters, and
    // attaching is done by hand below. That step needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.view_lock_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLockDialogLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report that child's id.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_off;
      ImageView ivOff = ViewBindings.findChildViewById(rootView, id);
      if (ivOff == null) {
        break missingId;
      }

      id = R.id.tv_content;
      MusicTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_open;
      MusicTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MusicTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ViewLockDialogLayoutBinding((RelativeLayout) rootView, ivImg, ivOff, tvContent,
          tvOpen, tvTitle);
    }
    // id still holds the last id tried. For example, if the first three lookups succeed, it holds
    // R.id.tv_open, and getResourceName turns that into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
