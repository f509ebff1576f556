/*
 * Wraps the fragment_short_video_play layout so that callers get typed, non-null references to its
 * views instead of making repeated findViewById calls. The inflate overloads build the view tree
 * from the layout and pass its root to bind. bind looks up each required child by resource id and
 * either builds the binding or throws, naming the first view it could not find. Every view is
 * resolved once, at bind time, and stored in a final field, so an instance never changes which
 * views it points at.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.FitImmersionBarLayout;
import com.example.sadas.view.SadaTextView;
import com.example.sadas.view.SadaVideoPlayer;

public final class FragmentShortVideoPlayBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object as clRoot, because bind
   * casts the one root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the layout's root itself rather than a child, which is why bind never looks it up by
   * id.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * This field and every view field after it are set once by the private constructor, after bind
   * has checked that the view is non-null, so callers need no null checks on a binding obtained
   * from bind or inflate.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVideoChoosePlaylist;

  @NonNull
  public final ImageView ivVideoLikeState;

  @NonNull
  public final ImageView ivVideoPause;

  @NonNull
  public final ImageView ivVideoPoster;

  @NonNull
  public final ImageView ivVideoShare;

  @NonNull
  public final LinearLayout llLandscapePlayContainer;

  @NonNull
  public final LinearLayout llVideoDragShowProgressContainer;

  @NonNull
  public final LinearLayout llVideoInfoContainer;

  @NonNull
  public final LinearLayout llVideoMoreContainer;

  @NonNull
  public final LinearLayout llVideoTextInfoContainer;

  @NonNull
  public final LinearLayout llVideoUnlockContainer;

  @NonNull
  public final SeekBar sbVideoDragShowProgress;

  @NonNull
  public final SeekBar sbVideoHiddenShowProgress;

  @NonNull
  public final SeekBar sbVideoObviousShowProgress;

  @NonNull
  public final SeekBar sbVideoProgress;

  @NonNull
  public final FitImmersionBarLayout titleVideoInfo;

  @NonNull
  public final SadaTextView tvVideoChoosePlaylist;

  @NonNull
  public final SadaTextView tvVideoDesc;

  @NonNull
  public final SadaTextView tvVideoIndexInTitle;

  @NonNull
  public final SadaTextView tvVideoLikeCount;

  @NonNull
  public final SadaTextView tvVideoName;

  @NonNull
  public final SadaTextView tvVideoNameInTitle;

  @NonNull
  public final SadaTextView tvVideoNum;

  @NonNull
  public final SadaTextView tvVideoProgress;

  @NonNull
  public final SadaTextView tvVideoShare;

  @NonNull
  public final SadaVideoPlayer videoPlayer;

  /**
   * Private, so an instance can only come from bind, which guarantees that every argument reaching
   * here is non-null and was found under rootView.
   */
  private FragmentShortVideoPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivBack,
      @NonNull ImageView ivVideoChoosePlaylist, @NonNull ImageView ivVideoLikeState,
      @NonNull ImageView ivVideoPause, @NonNull ImageView ivVideoPoster,
      @NonNull ImageView ivVideoShare, @NonNull LinearLayout llLandscapePlayContainer,
      @NonNull LinearLayout llVideoDragShowProgressContainer,
      @NonNull LinearLayout llVideoInfoContainer, @NonNull LinearLayout llVideoMoreContainer,
      @NonNull LinearLayout llVideoTextInfoContainer,
      @NonNull LinearLayout llVideoUnlockContainer, @NonNull SeekBar sbVideoDragShowProgress,
      @NonNull SeekBar sbVideoHiddenShowProgress, @NonNull SeekBar sbVideoObviousShowProgress,
      @NonNull SeekBar sbVideoProgress, @NonNull FitImmersionBarLayout titleVideoInfo,
      @NonNull SadaTextView tvVideoChoosePlaylist, @NonNull SadaTextView tvVideoDesc,
      @NonNull SadaTextView tvVideoIndexInTitle, @NonNull SadaTextView tvVideoLikeCount,
      @NonNull SadaTextView tvVideoName, @NonNull SadaTextView tvVideoNameInTitle,
      @NonNull SadaTextView tvVideoNum, @NonNull SadaTextView tvVideoProgress,
      @NonNull SadaTextView tvVideoShare, @NonNull SadaVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivBack = ivBack;
    this.ivVideoChoosePlaylist = ivVideoChoosePlaylist;
    this.ivVideoLikeState = ivVideoLikeState;
    this.ivVideoPause = ivVideoPause;
    this.ivVideoPoster = ivVideoPoster;
    this.ivVideoShare = ivVideoShare;
    this.llLandscapePlayContainer = llLandscapePlayContainer;
    this.llVideoDragShowProgressContainer = llVideoDragShowProgressContainer;
    this.llVideoInfoContainer = llVideoInfoContainer;
    this.llVideoMoreContainer = llVideoMoreContainer;
    this.llVideoTextInfoContainer = llVideoTextInfoContainer;
    this.llVideoUnlockContainer = llVideoUnlockContainer;
    this.sbVideoDragShowProgress = sbVideoDragShowProgress;
    this.sbVideoHiddenShowProgress = sbVideoHiddenShowProgress;
    this.sbVideoObviousShowProgress = sbVideoObviousShowProgress;
    this.sbVideoProgress = sbVideoProgress;
    this.titleVideoInfo = titleVideoInfo;
    this.tvVideoChoosePlaylist = tvVideoChoosePlaylist;
    this.tvVideoDesc = tvVideoDesc;
    this.tvVideoIndexInTitle = tvVideoIndexInTitle;
    this.tvVideoLikeCount = tvVideoLikeCount;
    this.tvVideoName = tvVideoName;
    this.tvVideoNameInTitle = tvVideoNameInTitle;
    this.tvVideoNum = tvVideoNum;
    this.tvVideoProgress = tvVideoProgress;
    this.tvVideoShare = tvVideoShare;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShortVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater, so parent is used only to build matching layout params;
    // attaching happens separately below, which means bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_short_video_play, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root must be a ConstraintLayout for the cast at the start of bind to succeed.
    return bind(root);
  }

  @NonNull
  public static FragmentShortVideoPlayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Cast directly, so a root view whose class is not ConstraintLayout fails here with a
      // ClassCastException before any child lookup runs.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // id is assigned before each lookup so that, when a lookup returns null and the block is
      // left, id still holds the resource id of the view that was not found.
      id = R.id.ivBack;
      // Searches only the views below rootView; a null result means no view with this id exists
      // under it.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        // Leaving the labeled block skips all remaining lookups and the constructor call, and
        // jumps straight to the exception code after the block.
        break missingId;
      }

      id = R.id.ivVideoChoosePlaylist;
      ImageView ivVideoChoosePlaylist = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoChoosePlaylist == null) {
        break missingId;
      }

      id = R.id.ivVideoLikeState;
      ImageView ivVideoLikeState = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoLikeState == null) {
        break missingId;
      }

      id = R.id.ivVideoPause;
      ImageView ivVideoPause = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPause == null) {
        break missingId;
      }

      id = R.id.ivVideoPoster;
      ImageView ivVideoPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPoster == null) {
        break missingId;
      }

      id = R.id.ivVideoShare;
      ImageView ivVideoShare = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoShare == null) {
        break missingId;
      }

      id = R.id.llLandscapePlayContainer;
      LinearLayout llLandscapePlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLandscapePlayContainer == null) {
        break missingId;
      }

      id = R.id.llVideoDragShowProgressContainer;
      LinearLayout llVideoDragShowProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVideoDragShowProgressContainer == null) {
        break missingId;
      }

      id = R.id.llVideoInfoContainer;
      LinearLayout llVideoInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVideoInfoContainer == null) {
        break missingId;
      }

      id = R.id.llVideoMoreContainer;
      LinearLayout llVideoMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVideoMoreContainer == null) {
        break missingId;
      }

      id = R.id.llVideoTextInfoContainer;
      LinearLayout llVideoTextInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVideoTextInfoContainer == null) {
        break missingId;
      }

      id = R.id.llVideoUnlockContainer;
      LinearLayout llVideoUnlockContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVideoUnlockContainer == null) {
        break missingId;
      }

      id = R.id.sbVideoDragShowProgress;
      SeekBar sbVideoDragShowProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbVideoDragShowProgress == null) {
        break missingId;
      }

      id = R.id.sbVideoHiddenShowProgress;
      SeekBar sbVideoHiddenShowProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbVideoHiddenShowProgress == null) {
        break missingId;
      }

      id = R.id.sbVideoObviousShowProgress;
      SeekBar sbVideoObviousShowProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbVideoObviousShowProgress == null) {
        break missingId;
      }

      id = R.id.sbVideoProgress;
      SeekBar sbVideoProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbVideoProgress == null) {
        break missingId;
      }

      id = R.id.titleVideoInfo;
      FitImmersionBarLayout titleVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleVideoInfo == null) {
        break missingId;
      }

      id = R.id.tvVideoChoosePlaylist;
      SadaTextView tvVideoChoosePlaylist = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoChoosePlaylist == null) {
        break missingId;
      }

      id = R.id.tvVideoDesc;
      SadaTextView tvVideoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDesc == null) {
        break missingId;
      }

      id = R.id.tvVideoIndexInTitle;
      SadaTextView tvVideoIndexInTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoIndexInTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoLikeCount;
      SadaTextView tvVideoLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLikeCount == null) {
        break missingId;
      }

      id = R.id.tvVideoName;
      SadaTextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = R.id.tvVideoNameInTitle;
      SadaTextView tvVideoNameInTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoNameInTitle == null) {
        break missingId;
      }

      // The resource id here is tv_video_num while the field is tvVideoNum, so renaming that id in
      // the layout means changing this line too.
      id = R.id.tv_video_num;
      SadaTextView tvVideoNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoNum == null) {
        break missingId;
      }

      id = R.id.tvVideoProgress;
      SadaTextView tvVideoProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoProgress == null) {
        break missingId;
      }

      id = R.id.tvVideoShare;
      SadaTextView tvVideoShare = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoShare == null) {
        break missingId;
      }

      // This is the last required lookup; control reaches the constructor call below only when
      // every lookup has succeeded.
      id = R.id.videoPlayer;
      SadaVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // rootView is cast again to fill the private root field, so getRoot and clRoot return the
      // same view.
      return new FragmentShortVideoPlayBinding((ConstraintLayout) rootView, clRoot, ivBack,
          ivVideoChoosePlaylist, ivVideoLikeState, ivVideoPause, ivVideoPoster, ivVideoShare,
          llLandscapePlayContainer, llVideoDragShowProgressContainer, llVideoInfoContainer,
          llVideoMoreContainer, llVideoTextInfoContainer, llVideoUnlockContainer,
          sbVideoDragShowProgress, sbVideoHiddenShowProgress, sbVideoObviousShowProgress,
          sbVideoProgress, titleVideoInfo, tvVideoChoosePlaylist, tvVideoDesc, tvVideoIndexInTitle,
          tvVideoLikeCount, tvVideoName, tvVideoNameInTitle, tvVideoNum, tvVideoProgress,
          tvVideoShare, videoPlayer);
    }
    // Reached only by a break out of the labeled block; getResourceName turns the numeric id into
    // its full resource name for the message. For example, if ivBack and ivVideoChoosePlaylist are
    // found but ivVideoLikeState is not, id equals R.id.ivVideoLikeState, the exception names that
    // view, and the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view therefore fails at bind time rather than later, when a
    // field would otherwise hold null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
