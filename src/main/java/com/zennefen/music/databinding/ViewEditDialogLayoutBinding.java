/*
 * Binds view_edit_dialog_layout to typed fields: a FrameLayout root containing an edit field, a
 * close icon, a content LinearLayout, three text views and an included loading layout. bind checks
 * the children by ID in a fixed order and turns the include into a ZennefenLoadingLayoutBinding.
 * It calls the private constructor only when nothing is missing. The inflate overloads inflate the
 * layout and finish in bind.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.MusicEditText;
import com.lanbetix.common.zennefen.view.MusicTextView;

public final class ViewEditDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MusicEditText etContent;

  /**
   * Refers to the root itself, so it and getRoot() return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Holds a binding object for the include rather than its root View.
   */
  @NonNull
  public final ZennefenLoadingLayoutBinding loading;

  @NonNull
  public final MusicTextView tvLimit;

  @NonNull
  public final MusicTextView tvSure;

  @NonNull
  public final MusicTextView tvTitle;

  private ViewEditDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MusicEditText etContent, @NonNull FrameLayout flParent, @NonNull ImageView ivClose,
      @NonNull LinearLayout llContent, @NonNull ZennefenLoadingLayoutBinding loading,
      @NonNull MusicTextView tvLimit, @NonNull MusicTextView tvSure,
      @NonNull MusicTextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.flParent = flParent;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.loading = loading;
    this.tvLimit = tvLimit;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is left detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false, so the inflater never attaches. With attachToParent true the code
    // adds the root itself, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_edit_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any failed lookup jumps past the constructor to the code after this block, carrying the
    // failing ID in id.
    missingId: {
      id = R.id.et_content;
      MusicEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      // A cast instead of a lookup, so no missing-ID error can come from this field. A root that
      // is not a FrameLayout throws ClassCastException here, after et_content was found.
      FrameLayout flParent = (FrameLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.loading;
      // The include's root is fetched by its include ID and handed to
      // ZennefenLoadingLayoutBinding.bind, which binds the nested views. Reordering this step changes
      // which missing ID is reported first.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      ZennefenLoadingLayoutBinding binding_loading = ZennefenLoadingLayoutBinding.bind(loading);

      id = R.id.tv_limit;
      MusicTextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      MusicTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MusicTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Seven lookups plus the nested bind have succeeded by this point, so no field is null.
      return new ViewEditDialogLayoutBinding((FrameLayout) rootView, etContent, flParent, ivClose,
          llContent, binding_loading, tvLimit, tvSure, tvTitle);
    }
    // The message carries the resource name of the first missing view rather than its integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
