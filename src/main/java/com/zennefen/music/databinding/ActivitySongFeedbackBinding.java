/*
 * Wraps the activity_song_feedback layout, holding its ConstraintLayout root and nine views.
 * inflate builds the tree and passes it to bind, which first takes the root itself as
 * constraintMain and then finds the other eight children by ID in a fixed order. The instance is
 * created only when every lookup succeeds. Otherwise the first missing ID is reported by name in a
 * NullPointerException.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.MusicEditText;
import com.lanbetix.common.zennefen.view.MusicTextView;

public final class ActivitySongFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final MusicEditText etSuggest;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final RecyclerView rvProblem;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final MusicTextView tvSuggest;

  @NonNull
  public final MusicTextView tvSure;

  /**
   * Reachable only from bind, after the eight lookups have all passed their null checks.
   */
  private ActivitySongFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintMain, @NonNull MusicEditText etSuggest,
      @NonNull ImageView ivBack, @NonNull ImageView ivHistory, @NonNull RelativeLayout rlTitleBar,
      @NonNull RecyclerView rvProblem, @NonNull ScrollView scroll, @NonNull MusicTextView tvSuggest,
      @NonNull MusicTextView tvSure) {
    this.rootView = rootView;
    this.constraintMain = constraintMain;
    this.etSuggest = etSuggest;
    this.ivBack = ivBack;
    this.ivHistory = ivHistory;
    this.rlTitleBar = rlTitleBar;
    this.rvProblem = rvProblem;
    this.scroll = scroll;
    this.tvSuggest = tvSuggest;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySongFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySongFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the parent, when given, is used for layout parameters,
    // and addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_song_feedback, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySongFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block early with id holding the first view that could not be found.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view NullPointerException below.
      ConstraintLayout constraintMain = (ConstraintLayout) rootView;

      // id is updated before each lookup so a break leaves it pointing at the missing view; if
      // iv_history were absent, id would end as R.id.iv_history.
      id = R.id.et_suggest;
      MusicEditText etSuggest = ViewBindings.findChildViewById(rootView, id);
      if (etSuggest == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.rv_problem;
      RecyclerView rvProblem = ViewBindings.findChildViewById(rootView, id);
      if (rvProblem == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tv_suggest;
      MusicTextView tvSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggest == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      MusicTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The root is cast again here and passed twice, once as the private root and once as
      // constraintMain.
      return new ActivitySongFeedbackBinding((ConstraintLayout) rootView, constraintMain, etSuggest,
          ivBack, ivHistory, rlTitleBar, rvProblem, scroll, tvSuggest, tvSure);
    }
    // Only the first missing ID is named; later lookups are skipped once a break happens.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
