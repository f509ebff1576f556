/*
 * Binds R.layout.activity_short_video_and_sound_book_history to typed fields: a tab container,
 * back and delete images, three SadaTextView tabs and a ViewPager for the content. Either inflate
 * overload builds the tree, may attach it, then hands the root to bind, which looks up each view
 * by id and builds the object only when all are present.
 */
package com.example.sadas.databinding;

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
import androidx.viewpager.widget.ViewPager;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class ActivityShortVideoAndSoundBookHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.fl_history_tab; the underscores in the id become camel case in the field
   * name.
   */
  @NonNull
  public final FrameLayout flHistoryTab;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final SadaTextView tvNovelTab;

  @NonNull
  public final SadaTextView tvShortVideoTab;

  @NonNull
  public final SadaTextView tvSoundBookTab;

  /**
   * The androidx.viewpager ViewPager, not ViewPager2, so it is driven through a PagerAdapter.
   */
  @NonNull
  public final ViewPager vpHistoryContent;

  /**
   * Private; bind is its only caller and passes only views it has already checked for null.
   */
  private ActivityShortVideoAndSoundBookHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flHistoryTab, @NonNull ImageView ivBack, @NonNull ImageView ivDelete,
      @NonNull SadaTextView tvNovelTab, @NonNull SadaTextView tvShortVideoTab,
      @NonNull SadaTextView tvSoundBookTab, @NonNull ViewPager vpHistoryContent) {
    this.rootView = rootView;
    this.flHistoryTab = flHistoryTab;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.tvNovelTab = tvNovelTab;
    this.tvShortVideoTab = tvShortVideoTab;
    this.tvSoundBookTab = tvSoundBookTab;
    this.vpHistoryContent = vpHistoryContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortVideoAndSoundBookHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortVideoAndSoundBookHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the parent only shapes the root's LayoutParams
    // and bind gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_short_video_and_sound_book_history, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortVideoAndSoundBookHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block, carrying the id of the failed lookup to the
    // exception below; for example, a missing ivDelete leaves id equal to R.id.ivDelete.
    missingId: {
      id = R.id.fl_history_tab;
      FrameLayout flHistoryTab = ViewBindings.findChildViewById(rootView, id);
      if (flHistoryTab == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvNovelTab;
      SadaTextView tvNovelTab = ViewBindings.findChildViewById(rootView, id);
      if (tvNovelTab == null) {
        break missingId;
      }

      id = R.id.tvShortVideoTab;
      SadaTextView tvShortVideoTab = ViewBindings.findChildViewById(rootView, id);
      if (tvShortVideoTab == null) {
        break missingId;
      }

      id = R.id.tvSoundBookTab;
      SadaTextView tvSoundBookTab = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundBookTab == null) {
        break missingId;
      }

      id = R.id.vpHistoryContent;
      ViewPager vpHistoryContent = ViewBindings.findChildViewById(rootView, id);
      if (vpHistoryContent == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the layout root is some other view
      // type.
      return new ActivityShortVideoAndSoundBookHistoryBinding((LinearLayout) rootView, flHistoryTab,
          ivBack, ivDelete, tvNovelTab, tvShortVideoTab, tvSoundBookTab, vpHistoryContent);
    }
    // Converts the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
