/*
 * Holds typed references to the ConstraintLayout root of activity_audio_book_detail and twenty-one
 * required descendants found by id. inflate creates the tree and delegates to bind, which fetches
 * the children one by one in a fixed order. It stops at the first child that is missing and throws
 * with that view's resource name. Each reference is final and non-null once an instance exists, so
 * callers can use the fields without checks. Views from libraries and from this app's own view
 * package are fetched by the same generic call as platform widgets.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.example.sadas.R;
import com.example.sadas.view.FitImmersionBarLayout;
import com.example.sadas.view.SadaTextView;

public final class ActivityAudioBookDetailBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as ConstraintLayout, narrowing the View return type
   * declared by the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field's type is enforced only where bind assigns the generic result of findChildViewById,
   * so a view with this id but another class fails with ClassCastException instead of the
   * missing-view NullPointerException.
   */
  @NonNull
  public final ConsecutiveScrollerLayout cslDescImageContainer;

  @NonNull
  public final ConsecutiveScrollerLayout cslMediaContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBlurBg;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final ImageView ivMediaImage;

  @NonNull
  public final LinearLayout llCollectState;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final LinearLayout llTagContainer;

  @NonNull
  public final RecyclerView rvDescImage;

  @NonNull
  public final RecyclerView rvSeries;

  /**
   * sRv and spaceTag are required like every other field: removing either id from the layout makes
   * every bind call throw.
   */
  @NonNull
  public final Space sRv;

  @NonNull
  public final Space spaceTag;

  @NonNull
  public final FitImmersionBarLayout titleContainer;

  @NonNull
  public final SadaTextView tvCollectStateText;

  @NonNull
  public final SadaTextView tvExpandOrRetractDesc;

  @NonNull
  public final SadaTextView tvMediaDesc;

  @NonNull
  public final SadaTextView tvMediaName;

  @NonNull
  public final SadaTextView tvMediaRank;

  @NonNull
  public final SadaTextView tvPlayCount;

  @NonNull
  public final SadaTextView tvUpdateRule;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the parameter
   * order must match the argument order of the call at the end of bind.
   */
  private ActivityAudioBookDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConsecutiveScrollerLayout cslDescImageContainer,
      @NonNull ConsecutiveScrollerLayout cslMediaContent, @NonNull ImageView ivBack,
      @NonNull ImageView ivBlurBg, @NonNull ImageView ivMark, @NonNull ImageView ivMediaImage,
      @NonNull LinearLayout llCollectState, @NonNull LinearLayout llPlay,
      @NonNull LinearLayout llTagContainer, @NonNull RecyclerView rvDescImage,
      @NonNull RecyclerView rvSeries, @NonNull Space sRv, @NonNull Space spaceTag,
      @NonNull FitImmersionBarLayout titleContainer, @NonNull SadaTextView tvCollectStateText,
      @NonNull SadaTextView tvExpandOrRetractDesc, @NonNull SadaTextView tvMediaDesc,
      @NonNull SadaTextView tvMediaName, @NonNull SadaTextView tvMediaRank,
      @NonNull SadaTextView tvPlayCount, @NonNull SadaTextView tvUpdateRule) {
    this.rootView = rootView;
    this.cslDescImageContainer = cslDescImageContainer;
    this.cslMediaContent = cslMediaContent;
    this.ivBack = ivBack;
    this.ivBlurBg = ivBlurBg;
    this.ivMark = ivMark;
    this.ivMediaImage = ivMediaImage;
    this.llCollectState = llCollectState;
    this.llPlay = llPlay;
    this.llTagContainer = llTagContainer;
    this.rvDescImage = rvDescImage;
    this.rvSeries = rvSeries;
    this.sRv = sRv;
    this.spaceTag = spaceTag;
    this.titleContainer = titleContainer;
    this.tvCollectStateText = tvCollectStateText;
    this.tvExpandOrRetractDesc = tvExpandOrRetractDesc;
    this.tvMediaDesc = tvMediaDesc;
    this.tvMediaName = tvMediaName;
    this.tvMediaRank = tvMediaRank;
    this.tvPlayCount = tvPlayCount;
    this.tvUpdateRule = tvUpdateRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes get no layout params from a container, and
   * nothing is attached.
   */
  @NonNull
  public static ActivityAudioBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's top view, which bind needs; a true
    // attachToParent requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.activity_audio_book_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioBookDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after any break it names the view that was not
    // found.
    int id;
    missingId: {
      // Lookups run in field order, so the exception always names the earliest missing id; e.g.
      // with both rvSeries and tvUpdateRule absent, id is R.id.rvSeries at the break and
      // tvUpdateRule is never looked up.
      id = R.id.cslDescImageContainer;
      ConsecutiveScrollerLayout cslDescImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (cslDescImageContainer == null) {
        break missingId;
      }

      id = R.id.cslMediaContent;
      ConsecutiveScrollerLayout cslMediaContent = ViewBindings.findChildViewById(rootView, id);
      if (cslMediaContent == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBlurBg;
      ImageView ivBlurBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBlurBg == null) {
        break missingId;
      }

      id = R.id.ivMark;
      ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.ivMediaImage;
      ImageView ivMediaImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaImage == null) {
        break missingId;
      }

      id = R.id.llCollectState;
      LinearLayout llCollectState = ViewBindings.findChildViewById(rootView, id);
      if (llCollectState == null) {
        break missingId;
      }

      id = R.id.llPlay;
      LinearLayout llPlay = ViewBindings.findChildViewById(rootView, id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.llTagContainer;
      LinearLayout llTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTagContainer == null) {
        break missingId;
      }

      id = R.id.rvDescImage;
      RecyclerView rvDescImage = ViewBindings.findChildViewById(rootView, id);
      if (rvDescImage == null) {
        break missingId;
      }

      id = R.id.rvSeries;
      RecyclerView rvSeries = ViewBindings.findChildViewById(rootView, id);
      if (rvSeries == null) {
        break missingId;
      }

      id = R.id.sRv;
      Space sRv = ViewBindings.findChildViewById(rootView, id);
      if (sRv == null) {
        break missingId;
      }

      id = R.id.spaceTag;
      Space spaceTag = ViewBindings.findChildViewById(rootView, id);
      if (spaceTag == null) {
        break missingId;
      }

      // titleContainer is fetched the same way as the platform widgets; a view with this id of
      // another class fails the assignment with ClassCastException.
      id = R.id.titleContainer;
      FitImmersionBarLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // The seven SadaTextView lookups follow; each must exist somewhere under rootView, like the
      // views before them.
      id = R.id.tvCollectStateText;
      SadaTextView tvCollectStateText = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectStateText == null) {
        break missingId;
      }

      id = R.id.tvExpandOrRetractDesc;
      SadaTextView tvExpandOrRetractDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandOrRetractDesc == null) {
        break missingId;
      }

      id = R.id.tvMediaDesc;
      SadaTextView tvMediaDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaDesc == null) {
        break missingId;
      }

      id = R.id.tvMediaName;
      SadaTextView tvMediaName = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaName == null) {
        break missingId;
      }

      id = R.id.tvMediaRank;
      SadaTextView tvMediaRank = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaRank == null) {
        break missingId;
      }

      id = R.id.tvPlayCount;
      SadaTextView tvPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = R.id.tvUpdateRule;
      SadaTextView tvUpdateRule = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateRule == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null views; the cast further
      // requires the layout's top view to be a ConstraintLayout.
      return new ActivityAudioBookDetailBinding((ConstraintLayout) rootView, cslDescImageContainer,
          cslMediaContent, ivBack, ivBlurBg, ivMark, ivMediaImage, llCollectState, llPlay,
          llTagContainer, rvDescImage, rvSeries, sRv, spaceTag, titleContainer, tvCollectStateText,
          tvExpandOrRetractDesc, tvMediaDesc, tvMediaName, tvMediaRank, tvPlayCount, tvUpdateRule);
    }
    // getResourceName turns the int id into its package:type/entry name, so the thrown
    // NullPointerException says which layout view is missing rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
