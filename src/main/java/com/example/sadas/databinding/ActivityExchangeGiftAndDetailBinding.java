/*
 * Binds the activity_exchange_gift_and_detail layout, whose root is a ConstraintLayout, to eleven
 * typed child views. These include two RecyclerViews, a ConsecutiveScrollerLayout container and
 * title, back and help image views. Both inflate methods inflate the layout and pass its root to
 * bind. bind resolves every view by id in one fixed order and constructs the binding only when all
 * of them exist. Otherwise it throws a NullPointerException that carries the resource name of the
 * first absent id. The result holds no state beyond these final references.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public final class ActivityExchangeGiftAndDetailBinding implements ViewBinding {
  /**
   * Root view handed to bind, returned by getRoot with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by the id _iv_points; the field name and the id are spelled differently.
   */
  @NonNull
  public final ImageView IvPoints;

  /**
   * Looked up by the id _tvTitle; the field keeps its own spelling.
   */
  @NonNull
  public final SadaTextView TvTitle;

  @NonNull
  public final ConsecutiveScrollerLayout cslContainer;

  /**
   * Looked up by the id fbl_title.
   */
  @NonNull
  public final FitImmersionBarLayout fblTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHelpCenter;

  @NonNull
  public final ImageView ivPointsProblem;

  @NonNull
  public final RelativeLayout rlRecordTitle;

  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final RecyclerView rvRecord;

  /**
   * Looked up by id like the rest, but typed as a plain TextView rather than SadaTextView, so only
   * TextView methods are available on it.
   */
  @NonNull
  public final TextView tvMinePoints;

  private ActivityExchangeGiftAndDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView IvPoints, @NonNull SadaTextView TvTitle,
      @NonNull ConsecutiveScrollerLayout cslContainer, @NonNull FitImmersionBarLayout fblTitle,
      @NonNull ImageView ivBack, @NonNull ImageView ivHelpCenter,
      @NonNull ImageView ivPointsProblem, @NonNull RelativeLayout rlRecordTitle,
      @NonNull RecyclerView rvGift, @NonNull RecyclerView rvRecord,
      @NonNull TextView tvMinePoints) {
    this.rootView = rootView;
    this.IvPoints = IvPoints;
    this.TvTitle = TvTitle;
    this.cslContainer = cslContainer;
    this.fblTitle = fblTitle;
    this.ivBack = ivBack;
    this.ivHelpCenter = ivHelpCenter;
    this.ivPointsProblem = ivPointsProblem;
    this.rlRecordTitle = rlRecordTitle;
    this.rvGift = rvGift;
    this.rvRecord = rvRecord;
    this.tvMinePoints = tvMinePoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeGiftAndDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching; the caller places getRoot() where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeGiftAndDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of attachToParent, so the view handed to bind is
    // always the layout root and never the parent.
    View root = inflater.inflate(R.layout.activity_exchange_gift_and_detail, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeGiftAndDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first writes its id to id, so when a null triggers the break, id identifies the
    // failing view and nothing after it is searched.
    missingId: {
      id = R.id._iv_points;
      ImageView IvPoints = ViewBindings.findChildViewById(rootView, id);
      if (IvPoints == null) {
        break missingId;
      }

      id = R.id._tvTitle;
      SadaTextView TvTitle = ViewBindings.findChildViewById(rootView, id);
      if (TvTitle == null) {
        break missingId;
      }

      id = R.id.cslContainer;
      // The view found under this id is assigned as a ConsecutiveScrollerLayout, so a view of a
      // different type there throws ClassCastException instead of reaching the missing-id path.
      ConsecutiveScrollerLayout cslContainer = ViewBindings.findChildViewById(rootView, id);
      if (cslContainer == null) {
        break missingId;
      }

      id = R.id.fbl_title;
      FitImmersionBarLayout fblTitle = ViewBindings.findChildViewById(rootView, id);
      if (fblTitle == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHelpCenter;
      ImageView ivHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpCenter == null) {
        break missingId;
      }

      id = R.id.ivPointsProblem;
      ImageView ivPointsProblem = ViewBindings.findChildViewById(rootView, id);
      if (ivPointsProblem == null) {
        break missingId;
      }

      id = R.id.rlRecordTitle;
      RelativeLayout rlRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlRecordTitle == null) {
        break missingId;
      }

      id = R.id.rvGift;
      RecyclerView rvGift = ViewBindings.findChildViewById(rootView, id);
      if (rvGift == null) {
        break missingId;
      }

      id = R.id.rvRecord;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.tvMinePoints;
      TextView tvMinePoints = ViewBindings.findChildViewById(rootView, id);
      if (tvMinePoints == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root element is not a
      // ConstraintLayout.
      return new ActivityExchangeGiftAndDetailBinding((ConstraintLayout) rootView, IvPoints,
          TvTitle, cslContainer, fblTitle, ivBack, ivHelpCenter, ivPointsProblem, rlRecordTitle,
          rvGift, rvRecord, tvMinePoints);
    }
    // Worked case: with rvGift present but rvRecord absent, nine lookups succeed, the tenth breaks
    // with id equal to R.id.rvRecord, and the message ends in id/rvRecord.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
