/*
 * Inflates or wraps the update dialog layout and gives typed access to its twelve child views and
 * its ConstraintLayout root. Both inflate overloads end in bind, which looks up each child by id
 * in a fixed order. It returns a binding only when every view was found, and otherwise throws
 * naming the first id it could not find.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class DialogUpdateBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUpdateBgBottom;

  @NonNull
  public final ImageView ivUpdateBgTop;

  @NonNull
  public final LinearLayout llOperateContainer;

  @NonNull
  public final LinearLayout llProgressContainer;

  @NonNull
  public final ProgressBar pbDownloadProgress;

  @NonNull
  public final RecyclerView rvUpdateInfo;

  @NonNull
  public final SadaTextView tvDownloadProgress;

  @NonNull
  public final SadaTextView tvNewVersion;

  @NonNull
  public final SadaTextView tvRefuse;

  @NonNull
  public final SadaTextView tvUpdate;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewVerticalDivider;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so no field of a built
   * binding is null.
   */
  private DialogUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivUpdateBgBottom, @NonNull ImageView ivUpdateBgTop,
      @NonNull LinearLayout llOperateContainer, @NonNull LinearLayout llProgressContainer,
      @NonNull ProgressBar pbDownloadProgress, @NonNull RecyclerView rvUpdateInfo,
      @NonNull SadaTextView tvDownloadProgress, @NonNull SadaTextView tvNewVersion,
      @NonNull SadaTextView tvRefuse, @NonNull SadaTextView tvUpdate, @NonNull View viewDivider,
      @NonNull View viewVerticalDivider) {
    this.rootView = rootView;
    this.ivUpdateBgBottom = ivUpdateBgBottom;
    this.ivUpdateBgTop = ivUpdateBgTop;
    this.llOperateContainer = llOperateContainer;
    this.llProgressContainer = llProgressContainer;
    this.pbDownloadProgress = pbDownloadProgress;
    this.rvUpdateInfo = rvUpdateInfo;
    this.tvDownloadProgress = tvDownloadProgress;
    this.tvNewVersion = tvNewVersion;
    this.tvRefuse = tvRefuse;
    this.tvUpdate = tvUpdate;
    this.viewDivider = viewDivider;
    this.viewVerticalDivider = viewVerticalDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params derived from a parent and stays detached,
    // so the caller must add it to the view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // forced off so the call returns the layout's own root, which is the view bind expects.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up; after a break it still holds the id of the view that failed,
    // and the error message below depends on that.
    int id;
    // The first null lookup breaks out of this labeled block and skips construction. Checks run
    // top to bottom, so if tvRefuse and tvUpdate were both absent, only tvRefuse would be
    // reported.
    missingId: {
      id = R.id.ivUpdateBgBottom;
      // The generic lookup casts to the declared type when assigned, so a view with this id but
      // another class throws ClassCastException instead of breaking out.
      ImageView ivUpdateBgBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateBgBottom == null) {
        break missingId;
      }

      id = R.id.ivUpdateBgTop;
      ImageView ivUpdateBgTop = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateBgTop == null) {
        break missingId;
      }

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
      ProgressBar pbDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbDownloadProgress == null) {
        break missingId;
      }

      id = R.id.rvUpdateInfo;
      RecyclerView rvUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvUpdateInfo == null) {
        break missingId;
      }

      id = R.id.tvDownloadProgress;
      SadaTextView tvDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadProgress == null) {
        break missingId;
      }

      id = R.id.tvNewVersion;
      SadaTextView tvNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tvRefuse;
      SadaTextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      SadaTextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewVerticalDivider;
      View viewVerticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewVerticalDivider == null) {
        break missingId;
      }

      // A root element that is not a ConstraintLayout throws ClassCastException here, after all
      // the lookups succeeded.
      return new DialogUpdateBinding((ConstraintLayout) rootView, ivUpdateBgBottom, ivUpdateBgTop,
          llOperateContainer, llProgressContainer, pbDownloadProgress, rvUpdateInfo,
          tvDownloadProgress, tvNewVersion, tvRefuse, tvUpdate, viewDivider, viewVerticalDivider);
    }
    // Turns the numeric id into a name of the form package:type/entry, for example one ending in
    // id/tvUpdate, so the message names the view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
