/*
 * Holds direct, typed references to every required view in the activity_play layout, so callers
 * never look views up by ID themselves. The inflate methods turn R.layout.activity_play into a
 * view tree and hand its root to bind. bind looks up each required child by ID in a fixed order
 * and, only if all are present, passes them to the private constructor, which stores them in
 * public final fields. If any view is absent, bind throws a NullPointerException naming the first
 * missing resource, and no instance is created. The included tip dialog layout is exposed as its
 * own LayoutTipDialogBinding rather than as a raw view.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.example.sadas.R;
import com.example.sadas.ui.task.view.CustomTaskFloatWidgetView;
import com.example.sadas.view.DisableScrollViewPager;
import com.example.sadas.view.FitImmersionBarLayout;
import com.example.sadas.view.MarqueeTextView;
import com.example.sadas.view.SadaEditTextView;
import com.example.sadas.view.SadaTextView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Once built an instance does not change: every field is final and set only in the private
 * constructor, which only bind calls. Callers get instances through inflate or bind and read the
 * fields directly, while getRoot lets generic ViewBinding code reach the root without knowing this
 * class.
 */
public final class ActivityPlayBinding implements ViewBinding {
  /**
   * The root view given to bind. It is the same object as clRoot because bind casts rootView for
   * both, and it stays private so it is reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is set once from the lookup of the same name in bind, and is never
   * null on an instance that bind returns.
   */
  @NonNull
  public final CardView advContainer;

  @NonNull
  public final BannerViewPager bvpMediaBanner;

  @NonNull
  public final ConstraintLayout clCommentGuide;

  @NonNull
  public final ConstraintLayout clGuideContainer;

  /**
   * Unlike the other fields, this one comes from no lookup: bind casts the root itself, so clRoot
   * and getRoot() return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clTimeGuide;

  @NonNull
  public final ConsecutiveScrollerLayout cslContent;

  /**
   * Custom view types such as this one must match the class used in the layout, because the value
   * from findChildViewById is cast to the declared type on assignment and a mismatch throws
   * ClassCastException.
   */
  @NonNull
  public final CustomTaskFloatWidgetView ctfwvWidget;

  @NonNull
  public final SadaEditTextView etCommentInput;

  @NonNull
  public final FrameLayout flPlayFastBackWard;

  @NonNull
  public final FrameLayout flPlayFastForward;

  @NonNull
  public final FrameLayout flTabContainer;

  @NonNull
  public final ImageView ivAdClose;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final ImageView ivCloseNormal;

  @NonNull
  public final ImageView ivCloseScroll;

  @NonNull
  public final ImageView ivCollectState;

  /**
   * Bound from R.id.iv_download, whose spelling differs from the field name, so renaming either
   * side means checking the other by hand.
   */
  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivLikeState;

  @NonNull
  public final ImageView ivPlayFastBackWard;

  @NonNull
  public final ImageView ivPlayFastForward;

  @NonNull
  public final ImageView ivPlayNext;

  @NonNull
  public final ImageView ivPlayPauseOrStart;

  @NonNull
  public final ImageView ivPlayPrev;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final ImageView ivTimeGuideFinger;

  @NonNull
  public final ImageView ivTimeGuideView;

  @NonNull
  public final ImageView ivWechatShare;

  @NonNull
  public final LottieAnimationView lavAudioBuffering;

  /**
   * A nested binding, not a view: bind finds the view with ID layout_tip_dialog and passes it to
   * LayoutTipDialogBinding.bind, so the dialog's own children are reached through this object's
   * fields.
   */
  @NonNull
  public final LayoutTipDialogBinding layoutTipDialog;

  @NonNull
  public final LinearLayout llChoosePlaylistContainer;

  @NonNull
  public final LinearLayout llCollectContainer;

  @NonNull
  public final LinearLayout llCommentGuideView;

  @NonNull
  public final LinearLayout llCommentInput;

  @NonNull
  public final LinearLayout llCommentInputContainer;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llHintProgress;

  @NonNull
  public final LinearLayout llLikeContainer;

  @NonNull
  public final LinearLayout llMoreOperate;

  @NonNull
  public final LinearLayout llPlayCount;

  @NonNull
  public final LinearLayout llReadOriginal;

  @NonNull
  public final RelativeLayout rlAd;

  @NonNull
  public final RecyclerView rvSeries;

  @NonNull
  public final SeekBar sbPlayProgress;

  @NonNull
  public final Space spaceWatchVideoGetVipTip;

  @NonNull
  public final SmartTabLayout stlMediaContentTab;

  /**
   * titleNormalState and titleScrollState share a type but are bound under separate IDs, and bind
   * requires both, so the layout must contain each one.
   */
  @NonNull
  public final FitImmersionBarLayout titleNormalState;

  @NonNull
  public final FitImmersionBarLayout titleScrollState;

  @NonNull
  public final SadaTextView tvBuyVipCloseAd;

  @NonNull
  public final SadaTextView tvChoose;

  @NonNull
  public final SadaTextView tvCollectStateText;

  @NonNull
  public final SadaTextView tvCollectStateText2;

  @NonNull
  public final SadaTextView tvCommentGuideText;

  @NonNull
  public final SadaTextView tvCurrentProgressTime;

  /**
   * Bound from R.id.tv_download, like ivDownload one of the IDs whose spelling differs from its
   * field name.
   */
  @NonNull
  public final SadaTextView tvDownload;

  /**
   * Typed as a plain TextView, as are tvHintProgressTotal and tvMultipleSpeed, while most text
   * fields use SadaTextView. The cast on assignment in bind means the layout must hold a TextView
   * or a subclass under this ID.
   */
  @NonNull
  public final TextView tvHintProgress;

  @NonNull
  public final TextView tvHintProgressTotal;

  @NonNull
  public final SadaTextView tvLikeCount;

  @NonNull
  public final SadaTextView tvMaxProgressTime;

  @NonNull
  public final TextView tvMultipleSpeed;

  @NonNull
  public final SadaTextView tvPlayCount;

  @NonNull
  public final SadaTextView tvSubEpisodeIndex;

  @NonNull
  public final MarqueeTextView tvSubEpisodeName;

  @NonNull
  public final SadaTextView tvTimeGuideText;

  @NonNull
  public final SadaTextView tvTitleSplit;

  @NonNull
  public final Space vSpaceBottom;

  /**
   * Declared as a plain View, so bind accepts any view type under R.id.viewKeyboardSpace.
   */
  @NonNull
  public final View viewKeyboardSpace;

  @NonNull
  public final DisableScrollViewPager vpMediaContent;

  /**
   * Private, so only bind creates instances. It does no checks and relies on bind to pass non-null
   * views in the order of this parameter list. Adding a view means adding a field, a parameter
   * here, a lookup in bind and an argument at the same position in bind's constructor call. Many
   * parameters share a type, so a misplaced argument still compiles and silently binds the wrong
   * view.
   */
  private ActivityPlayBinding(@NonNull ConstraintLayout rootView, @NonNull CardView advContainer,
      @NonNull BannerViewPager bvpMediaBanner, @NonNull ConstraintLayout clCommentGuide,
      @NonNull ConstraintLayout clGuideContainer, @NonNull ConstraintLayout clRoot,
      @NonNull ConstraintLayout clTimeGuide, @NonNull ConsecutiveScrollerLayout cslContent,
      @NonNull CustomTaskFloatWidgetView ctfwvWidget, @NonNull SadaEditTextView etCommentInput,
      @NonNull FrameLayout flPlayFastBackWard, @NonNull FrameLayout flPlayFastForward,
      @NonNull FrameLayout flTabContainer, @NonNull ImageView ivAdClose, @NonNull ImageView ivChoose,
      @NonNull ImageView ivCloseNormal, @NonNull ImageView ivCloseScroll,
      @NonNull ImageView ivCollectState, @NonNull ImageView ivDownload,
      @NonNull ImageView ivLikeState, @NonNull ImageView ivPlayFastBackWard,
      @NonNull ImageView ivPlayFastForward, @NonNull ImageView ivPlayNext,
      @NonNull ImageView ivPlayPauseOrStart, @NonNull ImageView ivPlayPrev,
      @NonNull ImageView ivTime, @NonNull ImageView ivTimeGuideFinger,
      @NonNull ImageView ivTimeGuideView, @NonNull ImageView ivWechatShare,
      @NonNull LottieAnimationView lavAudioBuffering, @NonNull LayoutTipDialogBinding layoutTipDialog,
      @NonNull LinearLayout llChoosePlaylistContainer, @NonNull LinearLayout llCollectContainer,
      @NonNull LinearLayout llCommentGuideView, @NonNull LinearLayout llCommentInput,
      @NonNull LinearLayout llCommentInputContainer, @NonNull LinearLayout llDownload,
      @NonNull LinearLayout llHintProgress, @NonNull LinearLayout llLikeContainer,
      @NonNull LinearLayout llMoreOperate, @NonNull LinearLayout llPlayCount,
      @NonNull LinearLayout llReadOriginal, @NonNull RelativeLayout rlAd,
      @NonNull RecyclerView rvSeries, @NonNull SeekBar sbPlayProgress,
      @NonNull Space spaceWatchVideoGetVipTip, @NonNull SmartTabLayout stlMediaContentTab,
      @NonNull FitImmersionBarLayout titleNormalState,
      @NonNull FitImmersionBarLayout titleScrollState, @NonNull SadaTextView tvBuyVipCloseAd,
      @NonNull SadaTextView tvChoose, @NonNull SadaTextView tvCollectStateText,
      @NonNull SadaTextView tvCollectStateText2, @NonNull SadaTextView tvCommentGuideText,
      @NonNull SadaTextView tvCurrentProgressTime, @NonNull SadaTextView tvDownload,
      @NonNull TextView tvHintProgress, @NonNull TextView tvHintProgressTotal,
      @NonNull SadaTextView tvLikeCount, @NonNull SadaTextView tvMaxProgressTime,
      @NonNull TextView tvMultipleSpeed, @NonNull SadaTextView tvPlayCount,
      @NonNull SadaTextView tvSubEpisodeIndex, @NonNull MarqueeTextView tvSubEpisodeName,
      @NonNull SadaTextView tvTimeGuideText, @NonNull SadaTextView tvTitleSplit,
      @NonNull Space vSpaceBottom, @NonNull View viewKeyboardSpace,
      @NonNull DisableScrollViewPager vpMediaContent) {
    // Plain assignments only. The root is stored separately from clRoot even though bind passes
    // the same object for both.
    this.rootView = rootView;
    this.advContainer = advContainer;
    this.bvpMediaBanner = bvpMediaBanner;
    this.clCommentGuide = clCommentGuide;
    this.clGuideContainer = clGuideContainer;
    this.clRoot = clRoot;
    this.clTimeGuide = clTimeGuide;
    this.cslContent = cslContent;
    this.ctfwvWidget = ctfwvWidget;
    this.etCommentInput = etCommentInput;
    this.flPlayFastBackWard = flPlayFastBackWard;
    this.flPlayFastForward = flPlayFastForward;
    this.flTabContainer = flTabContainer;
    this.ivAdClose = ivAdClose;
    this.ivChoose = ivChoose;
    this.ivCloseNormal = ivCloseNormal;
    this.ivCloseScroll = ivCloseScroll;
    this.ivCollectState = ivCollectState;
    this.ivDownload = ivDownload;
    this.ivLikeState = ivLikeState;
    this.ivPlayFastBackWard = ivPlayFastBackWard;
    this.ivPlayFastForward = ivPlayFastForward;
    this.ivPlayNext = ivPlayNext;
    this.ivPlayPauseOrStart = ivPlayPauseOrStart;
    this.ivPlayPrev = ivPlayPrev;
    this.ivTime = ivTime;
    this.ivTimeGuideFinger = ivTimeGuideFinger;
    this.ivTimeGuideView = ivTimeGuideView;
    this.ivWechatShare = ivWechatShare;
    this.lavAudioBuffering = lavAudioBuffering;
    this.layoutTipDialog = layoutTipDialog;
    this.llChoosePlaylistContainer = llChoosePlaylistContainer;
    this.llCollectContainer = llCollectContainer;
    this.llCommentGuideView = llCommentGuideView;
    this.llCommentInput = llCommentInput;
    this.llCommentInputContainer = llCommentInputContainer;
    this.llDownload = llDownload;
    this.llHintProgress = llHintProgress;
    this.llLikeContainer = llLikeContainer;
    this.llMoreOperate = llMoreOperate;
    this.llPlayCount = llPlayCount;
    this.llReadOriginal = llReadOriginal;
    this.rlAd = rlAd;
    this.rvSeries = rvSeries;
    this.sbPlayProgress = sbPlayProgress;
    this.spaceWatchVideoGetVipTip = spaceWatchVideoGetVipTip;
    this.stlMediaContentTab = stlMediaContentTab;
    this.titleNormalState = titleNormalState;
    this.titleScrollState = titleScrollState;
    this.tvBuyVipCloseAd = tvBuyVipCloseAd;
    this.tvChoose = tvChoose;
    this.tvCollectStateText = tvCollectStateText;
    this.tvCollectStateText2 = tvCollectStateText2;
    this.tvCommentGuideText = tvCommentGuideText;
    this.tvCurrentProgressTime = tvCurrentProgressTime;
    this.tvDownload = tvDownload;
    this.tvHintProgress = tvHintProgress;
    this.tvHintProgressTotal = tvHintProgressTotal;
    this.tvLikeCount = tvLikeCount;
    this.tvMaxProgressTime = tvMaxProgressTime;
    this.tvMultipleSpeed = tvMultipleSpeed;
    this.tvPlayCount = tvPlayCount;
    this.tvSubEpisodeIndex = tvSubEpisodeIndex;
    this.tvSubEpisodeName = tvSubEpisodeName;
    this.tvTimeGuideText = tvTimeGuideText;
    this.tvTitleSplit = tvTitleSplit;
    this.vSpaceBottom = vSpaceBottom;
    this.viewKeyboardSpace = viewKeyboardSpace;
    this.vpMediaContent = vpMediaContent;
  }

  /**
   * Returns the root passed to bind. The return type is narrowed from View to ConstraintLayout,
   * which a covariant override of ViewBinding.getRoot allows.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a tree that has no parent.
   */
  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent from which to build LayoutParams for the
    // root, and attachToParent false keeps the addView branch from running on null.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true, parent.addView is called
   * directly, and a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the inflater returns the layout's own root rather than
    // parent. A non-null parent is still used to build matching LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_play, parent, false);
    if (attachToParent) {
      // Attaching here after inflation gives the same tree as letting the inflater attach, while
      // root still points at the layout's root, which is what bind needs.
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception comes after the root was
    // already added to parent, and the root stays there.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the IDs, not only on one from inflate. rootView must be
   * a ConstraintLayout, because it is cast without a check both for clRoot and for the root field.
   */
  @NonNull
  public static ActivityPlayBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    // Each step sets id before its lookup. When several views are missing, only the first in this
    // fixed order is reported. For example, if both rvSeries and tvChoose are absent, id is
    // R.id.rvSeries when the block exits, because rvSeries is looked up earlier.
    missingId: {
      id = R.id.advContainer;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself. It returns null when nothing matches or when rootView is not a ViewGroup, so
      // a non-ViewGroup root is reported as a missing advContainer.
      CardView advContainer = ViewBindings.findChildViewById(rootView, id);
      if (advContainer == null) {
        break missingId;
      }

      id = R.id.bvpMediaBanner;
      BannerViewPager bvpMediaBanner = ViewBindings.findChildViewById(rootView, id);
      if (bvpMediaBanner == null) {
        break missingId;
      }

      id = R.id.clCommentGuide;
      ConstraintLayout clCommentGuide = ViewBindings.findChildViewById(rootView, id);
      if (clCommentGuide == null) {
        break missingId;
      }

      id = R.id.clGuideContainer;
      ConstraintLayout clGuideContainer = ViewBindings.findChildViewById(rootView, id);
      if (clGuideContainer == null) {
        break missingId;
      }

      // The root fills this role and findChildViewById skips the root, so the cast is the only way
      // to get it. The cast comes after four lookups: a ViewGroup root of another type that
      // contains those four views fails here with ClassCastException rather than with the
      // missing-view error.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.clTimeGuide;
      ConstraintLayout clTimeGuide = ViewBindings.findChildViewById(rootView, id);
      if (clTimeGuide == null) {
        break missingId;
      }

      id = R.id.cslContent;
      ConsecutiveScrollerLayout cslContent = ViewBindings.findChildViewById(rootView, id);
      if (cslContent == null) {
        break missingId;
      }

      id = R.id.ctfwvWidget;
      CustomTaskFloatWidgetView ctfwvWidget = ViewBindings.findChildViewById(rootView, id);
      if (ctfwvWidget == null) {
        break missingId;
      }

      id = R.id.etCommentInput;
      SadaEditTextView etCommentInput = ViewBindings.findChildViewById(rootView, id);
      if (etCommentInput == null) {
        break missingId;
      }

      id = R.id.flPlayFastBackWard;
      FrameLayout flPlayFastBackWard = ViewBindings.findChildViewById(rootView, id);
      if (flPlayFastBackWard == null) {
        break missingId;
      }

      id = R.id.flPlayFastForward;
      FrameLayout flPlayFastForward = ViewBindings.findChildViewById(rootView, id);
      if (flPlayFastForward == null) {
        break missingId;
      }

      id = R.id.flTabContainer;
      FrameLayout flTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTabContainer == null) {
        break missingId;
      }

      id = R.id.ivAdClose;
      ImageView ivAdClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAdClose == null) {
        break missingId;
      }

      id = R.id.ivChoose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.ivCloseNormal;
      ImageView ivCloseNormal = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseNormal == null) {
        break missingId;
      }

      id = R.id.ivCloseScroll;
      ImageView ivCloseScroll = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseScroll == null) {
        break missingId;
      }

      id = R.id.ivCollectState;
      ImageView ivCollectState = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectState == null) {
        break missingId;
      }

      // The R constant is iv_download, unlike the camelCase IDs around it, yet it still feeds the
      // ivDownload field.
      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivLikeState;
      ImageView ivLikeState = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeState == null) {
        break missingId;
      }

      id = R.id.ivPlayFastBackWard;
      ImageView ivPlayFastBackWard = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayFastBackWard == null) {
        break missingId;
      }

      id = R.id.ivPlayFastForward;
      ImageView ivPlayFastForward = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayFastForward == null) {
        break missingId;
      }

      id = R.id.ivPlayNext;
      ImageView ivPlayNext = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayNext == null) {
        break missingId;
      }

      id = R.id.ivPlayPauseOrStart;
      ImageView ivPlayPauseOrStart = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPauseOrStart == null) {
        break missingId;
      }

      id = R.id.ivPlayPrev;
      ImageView ivPlayPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPrev == null) {
        break missingId;
      }

      id = R.id.ivTime;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.ivTimeGuideFinger;
      ImageView ivTimeGuideFinger = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeGuideFinger == null) {
        break missingId;
      }

      id = R.id.ivTimeGuideView;
      ImageView ivTimeGuideView = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeGuideView == null) {
        break missingId;
      }

      id = R.id.ivWechatShare;
      ImageView ivWechatShare = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatShare == null) {
        break missingId;
      }

      id = R.id.lavAudioBuffering;
      LottieAnimationView lavAudioBuffering = ViewBindings.findChildViewById(rootView, id);
      if (lavAudioBuffering == null) {
        break missingId;
      }

      id = R.id.layout_tip_dialog;
      // Found as a plain View because only its ID is checked here, and its children are bound next
      // by LayoutTipDialogBinding.
      View layoutTipDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutTipDialog == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from LayoutTipDialogBinding.bind
      // propagates before later IDs, such as llChoosePlaylistContainer, are checked.
      LayoutTipDialogBinding binding_layoutTipDialog = LayoutTipDialogBinding.bind(layoutTipDialog);

      id = R.id.llChoosePlaylistContainer;
      LinearLayout llChoosePlaylistContainer = ViewBindings.findChildViewById(rootView, id);
      if (llChoosePlaylistContainer == null) {
        break missingId;
      }

      id = R.id.llCollectContainer;
      LinearLayout llCollectContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCollectContainer == null) {
        break missingId;
      }

      id = R.id.llCommentGuideView;
      LinearLayout llCommentGuideView = ViewBindings.findChildViewById(rootView, id);
      if (llCommentGuideView == null) {
        break missingId;
      }

      id = R.id.llCommentInput;
      LinearLayout llCommentInput = ViewBindings.findChildViewById(rootView, id);
      if (llCommentInput == null) {
        break missingId;
      }

      id = R.id.llCommentInputContainer;
      LinearLayout llCommentInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCommentInputContainer == null) {
        break missingId;
      }

      id = R.id.llDownload;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.llHintProgress;
      LinearLayout llHintProgress = ViewBindings.findChildViewById(rootView, id);
      if (llHintProgress == null) {
        break missingId;
      }

      id = R.id.llLikeContainer;
      LinearLayout llLikeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLikeContainer == null) {
        break missingId;
      }

      id = R.id.llMoreOperate;
      LinearLayout llMoreOperate = ViewBindings.findChildViewById(rootView, id);
      if (llMoreOperate == null) {
        break missingId;
      }

      id = R.id.llPlayCount;
      LinearLayout llPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (llPlayCount == null) {
        break missingId;
      }

      id = R.id.llReadOriginal;
      LinearLayout llReadOriginal = ViewBindings.findChildViewById(rootView, id);
      if (llReadOriginal == null) {
        break missingId;
      }

      id = R.id.rlAd;
      RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      id = R.id.rvSeries;
      RecyclerView rvSeries = ViewBindings.findChildViewById(rootView, id);
      if (rvSeries == null) {
        break missingId;
      }

      id = R.id.sbPlayProgress;
      SeekBar sbPlayProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbPlayProgress == null) {
        break missingId;
      }

      id = R.id.spaceWatchVideoGetVipTip;
      Space spaceWatchVideoGetVipTip = ViewBindings.findChildViewById(rootView, id);
      if (spaceWatchVideoGetVipTip == null) {
        break missingId;
      }

      id = R.id.stlMediaContentTab;
      SmartTabLayout stlMediaContentTab = ViewBindings.findChildViewById(rootView, id);
      if (stlMediaContentTab == null) {
        break missingId;
      }

      id = R.id.titleNormalState;
      FitImmersionBarLayout titleNormalState = ViewBindings.findChildViewById(rootView, id);
      if (titleNormalState == null) {
        break missingId;
      }

      id = R.id.titleScrollState;
      FitImmersionBarLayout titleScrollState = ViewBindings.findChildViewById(rootView, id);
      if (titleScrollState == null) {
        break missingId;
      }

      id = R.id.tvBuyVipCloseAd;
      SadaTextView tvBuyVipCloseAd = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyVipCloseAd == null) {
        break missingId;
      }

      id = R.id.tvChoose;
      SadaTextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tvCollectStateText;
      SadaTextView tvCollectStateText = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectStateText == null) {
        break missingId;
      }

      id = R.id.tvCollectStateText2;
      SadaTextView tvCollectStateText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectStateText2 == null) {
        break missingId;
      }

      id = R.id.tvCommentGuideText;
      SadaTextView tvCommentGuideText = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentGuideText == null) {
        break missingId;
      }

      id = R.id.tvCurrentProgressTime;
      SadaTextView tvCurrentProgressTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentProgressTime == null) {
        break missingId;
      }

      // Uses the snake_case ID tv_download for the tvDownload field, matching the pattern of
      // iv_download above.
      id = R.id.tv_download;
      SadaTextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvHintProgress;
      TextView tvHintProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvHintProgress == null) {
        break missingId;
      }

      id = R.id.tvHintProgressTotal;
      TextView tvHintProgressTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvHintProgressTotal == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      SadaTextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tvMaxProgressTime;
      SadaTextView tvMaxProgressTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxProgressTime == null) {
        break missingId;
      }

      id = R.id.tvMultipleSpeed;
      TextView tvMultipleSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvMultipleSpeed == null) {
        break missingId;
      }

      id = R.id.tvPlayCount;
      SadaTextView tvPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = R.id.tvSubEpisodeIndex;
      SadaTextView tvSubEpisodeIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvSubEpisodeIndex == null) {
        break missingId;
      }

      id = R.id.tvSubEpisodeName;
      MarqueeTextView tvSubEpisodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubEpisodeName == null) {
        break missingId;
      }

      id = R.id.tvTimeGuideText;
      SadaTextView tvTimeGuideText = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeGuideText == null) {
        break missingId;
      }

      id = R.id.tvTitleSplit;
      SadaTextView tvTitleSplit = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSplit == null) {
        break missingId;
      }

      id = R.id.vSpaceBottom;
      Space vSpaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (vSpaceBottom == null) {
        break missingId;
      }

      id = R.id.viewKeyboardSpace;
      // Typed as View, so this check catches only an absent ID, never a type mismatch.
      View viewKeyboardSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewKeyboardSpace == null) {
        break missingId;
      }

      id = R.id.vpMediaContent;
      DisableScrollViewPager vpMediaContent = ViewBindings.findChildViewById(rootView, id);
      if (vpMediaContent == null) {
        break missingId;
      }

      // Reached only when every lookup found its view, so all arguments are non-null. The root is
      // cast again for the rootView parameter and is the same object as clRoot. The argument order
      // must match the constructor's parameter order exactly.
      return new ActivityPlayBinding((ConstraintLayout) rootView, advContainer, bvpMediaBanner,
          clCommentGuide, clGuideContainer, clRoot, clTimeGuide, cslContent, ctfwvWidget,
          etCommentInput, flPlayFastBackWard, flPlayFastForward, flTabContainer, ivAdClose,
          ivChoose, ivCloseNormal, ivCloseScroll, ivCollectState, ivDownload, ivLikeState,
          ivPlayFastBackWard, ivPlayFastForward, ivPlayNext, ivPlayPauseOrStart, ivPlayPrev, ivTime,
          ivTimeGuideFinger, ivTimeGuideView, ivWechatShare, lavAudioBuffering,
          binding_layoutTipDialog, llChoosePlaylistContainer, llCollectContainer,
          llCommentGuideView, llCommentInput, llCommentInputContainer, llDownload, llHintProgress,
          llLikeContainer, llMoreOperate, llPlayCount, llReadOriginal, rlAd, rvSeries,
          sbPlayProgress, spaceWatchVideoGetVipTip, stlMediaContentTab, titleNormalState,
          titleScrollState, tvBuyVipCloseAd, tvChoose, tvCollectStateText, tvCollectStateText2,
          tvCommentGuideText, tvCurrentProgressTime, tvDownload, tvHintProgress,
          tvHintProgressTotal, tvLikeCount, tvMaxProgressTime, tvMultipleSpeed, tvPlayCount,
          tvSubEpisodeIndex, tvSubEpisodeName, tvTimeGuideText, tvTitleSplit, vSpaceBottom,
          viewKeyboardSpace, vpMediaContent);
    }
    // Reached only through a break out of the labeled block. getResourceName turns the int ID into
    // its full package:type/entry name, so the message names the layout ID rather than a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, the same exception type as a null dereference. Nothing is
    // returned, and any tree built by inflate remains, already attached to parent if
    // attachToParent was true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
