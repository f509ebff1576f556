/*
 * Gives typed access to the activity_ringtone layout: image views, layouts, a progress bar, a seek
 * bar and text views. inflate creates the tree and passes its root to bind. bind casts the root to
 * ConstraintLayout, then looks up each required child by id in a fixed order and hands them all to
 * the private constructor. constraintMain is the root itself, not a child. Binding stops at the
 * first absent id with a NullPointerException naming it, so a returned instance has every child
 * field set.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.zennefen.music.view.HorizontalRoundedRectanglesView;
import com.lanbetix.common.zennefen.view.MusicTextView;

/**
 * Fields are final and set only by the private constructor, which bind alone calls, so an instance
 * never changes after creation.
 */
public final class ActivityRingtoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares its object with rootView, since bind obtains it by casting the root rather than by an
   * id lookup.
   */
  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llDownloadRingtone;

  @NonNull
  public final LinearLayout llFail;

  @NonNull
  public final LinearLayout llListen;

  @NonNull
  public final LinearLayout llSetRingtone;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final HorizontalRoundedRectanglesView roundedRectanglesView;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final MusicTextView tvCancel;

  @NonNull
  public final MusicTextView tvCancelSupport;

  @NonNull
  public final MusicTextView tvDownloadProgress;

  @NonNull
  public final MusicTextView tvDownloadProgressNum;

  @NonNull
  public final MusicTextView tvEnd;

  @NonNull
  public final MusicTextView tvLocal;

  @NonNull
  public final MusicTextView tvMoreSecond;

  @NonNull
  public final MusicTextView tvSelectSecond;

  @NonNull
  public final MusicTextView tvSetRingtone;

  @NonNull
  public final MusicTextView tvStart;

  /**
   * Stores references in argument order. bind passes the root twice, as rootView and as
   * constraintMain, and has null-checked every child first.
   */
  private ActivityRingtoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintMain, @NonNull ImageView ivBack, @NonNull ImageView ivPlay,
      @NonNull LinearLayout llDownloadRingtone, @NonNull LinearLayout llFail,
      @NonNull LinearLayout llListen, @NonNull LinearLayout llSetRingtone,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlTitleBar,
      @NonNull HorizontalRoundedRectanglesView roundedRectanglesView, @NonNull SeekBar seekbar,
      @NonNull MusicTextView tvCancel, @NonNull MusicTextView tvCancelSupport,
      @NonNull MusicTextView tvDownloadProgress, @NonNull MusicTextView tvDownloadProgressNum,
      @NonNull MusicTextView tvEnd, @NonNull MusicTextView tvLocal,
      @NonNull MusicTextView tvMoreSecond, @NonNull MusicTextView tvSelectSecond,
      @NonNull MusicTextView tvSetRingtone, @NonNull MusicTextView tvStart) {
    this.rootView = rootView;
    this.constraintMain = constraintMain;
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.llDownloadRingtone = llDownloadRingtone;
    this.llFail = llFail;
    this.llListen = llListen;
    this.llSetRingtone = llSetRingtone;
    this.progressBar = progressBar;
    this.rlTitleBar = rlTitleBar;
    this.roundedRectanglesView = roundedRectanglesView;
    this.seekbar = seekbar;
    this.tvCancel = tvCancel;
    this.tvCancelSupport = tvCancelSupport;
    this.tvDownloadProgress = tvDownloadProgress;
    this.tvDownloadProgressNum = tvDownloadProgressNum;
    this.tvEnd = tvEnd;
    this.tvLocal = tvLocal;
    this.tvMoreSecond = tvMoreSecond;
    this.tvSelectSecond = tvSelectSecond;
    this.tvSetRingtone = tvSetRingtone;
    this.tvStart = tvStart;
  }

  /**
   * Returns the root typed as ConstraintLayout, narrowing the View return type that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root gets no parent-derived layout params and is not attached to
   * anything.
   */
  @NonNull
  public static ActivityRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params here. Attaching happens in the next step, which
    // calls addView on parent, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_ringtone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the listed order and the first failure wins. For example, if both ll_fail and
   * seekbar are absent, the exception names ll_fail.
   */
  @NonNull
  public static ActivityRingtoneBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException even when children are also missing; it never takes the break path.
      ConstraintLayout constraintMain = (ConstraintLayout) rootView;

      id = R.id.iv_back;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // nothing under it carries this id, which triggers the break.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_download_ringtone;
      LinearLayout llDownloadRingtone = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadRingtone == null) {
        break missingId;
      }

      id = R.id.ll_fail;
      LinearLayout llFail = ViewBindings.findChildViewById(rootView, id);
      if (llFail == null) {
        break missingId;
      }

      id = R.id.ll_listen;
      LinearLayout llListen = ViewBindings.findChildViewById(rootView, id);
      if (llListen == null) {
        break missingId;
      }

      id = R.id.ll_set_ringtone;
      LinearLayout llSetRingtone = ViewBindings.findChildViewById(rootView, id);
      if (llSetRingtone == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.roundedRectanglesView;
      // The result type is inferred from this declaration, so a view under this id of another
      // class throws ClassCastException rather than breaking out of the block.
      HorizontalRoundedRectanglesView roundedRectanglesView = ViewBindings.findChildViewById(rootView, id);
      if (roundedRectanglesView == null) {
        break missingId;
      }

      id = R.id.seekbar;
      // The result must be a SeekBar; a view of another class under the seekbar id fails the
      // inferred cast.
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      MusicTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_cancel_support;
      MusicTextView tvCancelSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSupport == null) {
        break missingId;
      }

      id = R.id.tv_download_progress;
      MusicTextView tvDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadProgress == null) {
        break missingId;
      }

      id = R.id.tv_download_progress_num;
      MusicTextView tvDownloadProgressNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadProgressNum == null) {
        break missingId;
      }

      id = R.id.tv_end;
      MusicTextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_local;
      MusicTextView tvLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvLocal == null) {
        break missingId;
      }

      id = R.id.tv_more_second;
      MusicTextView tvMoreSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreSecond == null) {
        break missingId;
      }

      id = R.id.tv_select_second;
      MusicTextView tvSelectSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSecond == null) {
        break missingId;
      }

      id = R.id.tv_set_ringtone;
      MusicTextView tvSetRingtone = ViewBindings.findChildViewById(rootView, id);
      if (tvSetRingtone == null) {
        break missingId;
      }

      id = R.id.tv_start;
      MusicTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the root is cast again to fill
      // rootView, matching constraintMain.
      return new ActivityRingtoneBinding((ConstraintLayout) rootView, constraintMain, ivBack, ivPlay,
          llDownloadRingtone, llFail, llListen, llSetRingtone, progressBar, rlTitleBar,
          roundedRectanglesView, seekbar, tvCancel, tvCancelSupport, tvDownloadProgress,
          tvDownloadProgressNum, tvEnd, tvLocal, tvMoreSecond, tvSelectSecond, tvSetRingtone,
          tvStart);
    }
    // id is the lookup that broke out of the block. getResourceName turns it into the
    // package:type/entry form, e.g. com.zennefen.music:id/tv_start, and throws
    // Resources.NotFoundException if these resources lack the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
