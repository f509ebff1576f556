/*
 * Gathers the LinearLayout root of activity_audio_downloading_second_page and fourteen required
 * descendants into final public fields. inflate creates the tree and hands its root to bind. bind
 * resolves the fourteen ids one after another and builds the instance only when all exist,
 * otherwise throwing with the name of the first id missing. The fields never change after
 * construction, so one instance stays tied to the view tree it was built from.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.FitImmersionBarLayout;
import com.example.sadas.view.SadaTextView;

public final class ActivityAudioDownloadingSecondPageBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as LinearLayout rather than the plain View of the
   * ViewBinding interface.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDownloadStatus;

  @NonNull
  public final ImageView ivSelectAllState;

  @NonNull
  public final LinearLayout llAllSelect;

  @NonNull
  public final LinearLayout llAllSelectParentLayout;

  @NonNull
  public final LinearLayout llDownloadStatusManager;

  @NonNull
  public final LinearLayout llManager;

  @NonNull
  public final FitImmersionBarLayout mTitleLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * tvDelete is typed as a plain TextView, unlike the four SadaTextView fields, so the layout view
   * with this id only has to be assignable to TextView.
   */
  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final SadaTextView tvDeleteStatusManager;

  @NonNull
  public final SadaTextView tvDownloadStatus;

  @NonNull
  public final SadaTextView tvSelectAllText;

  @NonNull
  public final SadaTextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, after all fourteen lookups have
   * succeeded; argument order at the call in bind must match this parameter list.
   */
  private ActivityAudioDownloadingSecondPageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivDownloadStatus,
      @NonNull ImageView ivSelectAllState, @NonNull LinearLayout llAllSelect,
      @NonNull LinearLayout llAllSelectParentLayout,
      @NonNull LinearLayout llDownloadStatusManager, @NonNull LinearLayout llManager,
      @NonNull FitImmersionBarLayout mTitleLayout, @NonNull RecyclerView rv,
      @NonNull TextView tvDelete, @NonNull SadaTextView tvDeleteStatusManager,
      @NonNull SadaTextView tvDownloadStatus, @NonNull SadaTextView tvSelectAllText,
      @NonNull SadaTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDownloadStatus = ivDownloadStatus;
    this.ivSelectAllState = ivSelectAllState;
    this.llAllSelect = llAllSelect;
    this.llAllSelectParentLayout = llAllSelectParentLayout;
    this.llDownloadStatusManager = llDownloadStatusManager;
    this.llManager = llManager;
    this.mTitleLayout = mTitleLayout;
    this.rv = rv;
    this.tvDelete = tvDelete;
    this.tvDeleteStatusManager = tvDeleteStatusManager;
    this.tvDownloadStatus = tvDownloadStatus;
    this.tvSelectAllText = tvSelectAllText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityAudioDownloadingSecondPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioDownloadingSecondPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the layout's own top view for bind, while parent still
    // shapes its layout params; a true attachToParent needs a non-null parent, as addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_audio_downloading_second_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioDownloadingSecondPageBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so on a break it holds the first failing one; e.g. if ivBack
    // and ivDownloadStatus exist but ivSelectAllState does not, the message names ivSelectAllState
    // and the eleven later ids are never checked.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDownloadStatus;
      ImageView ivDownloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadStatus == null) {
        break missingId;
      }

      id = R.id.ivSelectAllState;
      ImageView ivSelectAllState = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAllState == null) {
        break missingId;
      }

      // Four LinearLayout lookups follow; each id is searched below rootView, independent of how
      // the four containers nest inside one another.
      id = R.id.llAllSelect;
      LinearLayout llAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (llAllSelect == null) {
        break missingId;
      }

      id = R.id.llAllSelectParentLayout;
      LinearLayout llAllSelectParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAllSelectParentLayout == null) {
        break missingId;
      }

      id = R.id.llDownloadStatusManager;
      LinearLayout llDownloadStatusManager = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadStatusManager == null) {
        break missingId;
      }

      id = R.id.llManager;
      LinearLayout llManager = ViewBindings.findChildViewById(rootView, id);
      if (llManager == null) {
        break missingId;
      }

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

      // Because the variable is a TextView, a view with this id of an unrelated class fails here
      // with ClassCastException rather than with the missing-view exception.
      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvDeleteStatusManager;
      SadaTextView tvDeleteStatusManager = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteStatusManager == null) {
        break missingId;
      }

      id = R.id.tvDownloadStatus;
      SadaTextView tvDownloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadStatus == null) {
        break missingId;
      }

      id = R.id.tvSelectAllText;
      SadaTextView tvSelectAllText = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAllText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SadaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with all fourteen views found; the cast additionally requires the layout's
      // top view to be a LinearLayout.
      return new ActivityAudioDownloadingSecondPageBinding((LinearLayout) rootView, ivBack,
          ivDownloadStatus, ivSelectAllState, llAllSelect, llAllSelectParentLayout,
          llDownloadStatusManager, llManager, mTitleLayout, rv, tvDelete, tvDeleteStatusManager,
          tvDownloadStatus, tvSelectAllText, tvTitle);
    }
    // getResourceName converts the int id into its package:type/entry name, so the thrown
    // NullPointerException identifies the missing view by name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
