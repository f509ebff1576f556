/*
 * Binds the update dialog layout to typed fields. inflate builds the tree from
 * view_update_dialog_layout and passes it to bind. bind finds nine required children by ID and
 * hands them to the private constructor: a confirm text view, an inner ConstraintLayout, a cancel
 * image, two LinearLayout containers, a ProgressBarWithText, and content, found-version and
 * version text views. A missing child aborts with a NullPointerException naming its ID, so a built
 * binding always has every field set.
 */
package com.zennefen.music.databinding;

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

import com.zennefen.music.R;
import com.zennefen.music.view.ProgressBarWithText;
import com.lanbetix.common.zennefen.view.MusicTextView;

public final class ViewUpdateDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MusicTextView btSure;

  @NonNull
  public final ConstraintLayout consDialog;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llOperateContainer;

  @NonNull
  public final LinearLayout llProgressContainer;

  /**
   * This is the app's own ProgressBarWithText type. The layout must declare that class under this
   * ID, or the generic assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ProgressBarWithText pbDownloadProgress;

  @NonNull
  public final MusicTextView tvContent;

  @NonNull
  public final MusicTextView tvFindVersion;

  @NonNull
  public final MusicTextView tvVersion;

  private ViewUpdateDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MusicTextView btSure, @NonNull ConstraintLayout consDialog,
      @NonNull ImageView ivCancel, @NonNull LinearLayout llOperateContainer,
      @NonNull LinearLayout llProgressContainer, @NonNull ProgressBarWithText pbDownloadProgress,
      @NonNull MusicTextView tvContent, @NonNull MusicTextView tvFindVersion,
      @NonNull MusicTextView tvVersion) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.consDialog = consDialog;
    this.ivCancel = ivCancel;
    this.llOperateContainer = llOperateContainer;
    this.llProgressContainer = llProgressContainer;
    this.pbDownloadProgress = pbDownloadProgress;
    this.tvContent = tvContent;
    this.tvFindVersion = tvFindVersion;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpdateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; the caller decides where to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpdateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the inflated root as the value given to
    // bind. With true, the inflater would return parent instead.
    View root = inflater.inflate(R.layout.view_update_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpdateDialogLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its ID for the error message.
    int id;
    // Lookups follow declaration order, so when several views are missing only the first is
    // reported. For example, if both tv_content and tv_version are absent, id stops at
    // R.id.tv_content.
    missingId: {
      id = R.id.bt_sure;
      MusicTextView btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.cons_dialog;
      ConstraintLayout consDialog = ViewBindings.findChildViewById(rootView, id);
      if (consDialog == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      // These three IDs are camelCase, unlike the snake_case ones around them.
      // R.id.llOperateContainer, R.id.llProgressContainer and R.id.pbDownloadProgress must stay
      // spelled exactly so for the layout and this lookup to match.
      id = R.id.llOperateContainer;
      LinearLayout llOperateContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOperateContainer == null) {
        break missingId;
      }

      id = R.id.llProgressContainer;
      LinearLayout llProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (llProgressContainer == null) {
        break missingId;
      }

      id = R.id.pbDownloadProgress;
      ProgressBarWithText pbDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbDownloadProgress == null) {
        break missingId;
      }

      id = R.id.tv_content;
      MusicTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_find_version;
      MusicTextView tvFindVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvFindVersion == null) {
        break missingId;
      }

      id = R.id.tv_version;
      MusicTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout; otherwise
      // ClassCastException is thrown after all nine lookups succeed.
      return new ViewUpdateDialogLayoutBinding((ConstraintLayout) rootView, btSure, consDialog,
          ivCancel, llOperateContainer, llProgressContainer, pbDownloadProgress, tvContent,
          tvFindVersion, tvVersion);
    }
    // Reached only through a break. The message uses the resource name of whichever ID was last
    // assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
