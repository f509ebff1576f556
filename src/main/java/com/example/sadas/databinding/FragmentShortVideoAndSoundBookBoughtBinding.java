/*
 * Binds the fragment_short_video_and_sound_book_bought layout, a LinearLayout root holding a tab
 * row, a back ImageView, two SadaTextView tabs and a ViewPager. Callers use inflate to create the
 * tree or bind to wrap an existing one, and both paths end in bind. bind checks the five IDs in
 * field order and builds the holder only when every one resolves. The first absent view stops the
 * lookups and is named in a NullPointerException.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class FragmentShortVideoAndSoundBookBoughtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Although its ID is fl_bought_tab, the view is found and stored as a LinearLayout, so the
   * layout must declare a LinearLayout or a subclass of it under that ID.
   */
  @NonNull
  public final LinearLayout flBoughtTab;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SadaTextView tvShortVideoBoughtTab;

  @NonNull
  public final SadaTextView tvSoundBookBoughtTab;

  @NonNull
  public final ViewPager vpBoughtContent;

  private FragmentShortVideoAndSoundBookBoughtBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flBoughtTab, @NonNull ImageView ivBack,
      @NonNull SadaTextView tvShortVideoBoughtTab, @NonNull SadaTextView tvSoundBookBoughtTab,
      @NonNull ViewPager vpBoughtContent) {
    this.rootView = rootView;
    this.flBoughtTab = flBoughtTab;
    this.ivBack = ivBack;
    this.tvShortVideoBoughtTab = tvShortVideoBoughtTab;
    this.tvSoundBookBoughtTab = tvSoundBookBoughtTab;
    this.vpBoughtContent = vpBoughtContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShortVideoAndSoundBookBoughtBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortVideoAndSoundBookBoughtBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with false so the returned view is its root. It is added to parent
    // only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_short_video_and_sound_book_bought, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortVideoAndSoundBookBoughtBinding bind(@NonNull View rootView) {
    int id;
    // Each miss stores its ID and breaks here to the throw. For example, a layout that has the
    // back button and the tab row but lacks both SadaTextView tabs reports tvShortVideoBoughtTab,
    // because that check comes first.
    missingId: {
      LinearLayout flBoughtTab = ViewBindings.findChildViewById(rootView, R.id.fl_bought_tab);
      if (flBoughtTab == null) {
        id = R.id.fl_bought_tab;
        break missingId;
      }

      ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.ivBack);
      if (ivBack == null) {
        id = R.id.ivBack;
        break missingId;
      }

      SadaTextView tvShortVideoBoughtTab = ViewBindings.findChildViewById(rootView, R.id.tvShortVideoBoughtTab);
      if (tvShortVideoBoughtTab == null) {
        id = R.id.tvShortVideoBoughtTab;
        break missingId;
      }

      SadaTextView tvSoundBookBoughtTab = ViewBindings.findChildViewById(rootView, R.id.tvSoundBookBoughtTab);
      if (tvSoundBookBoughtTab == null) {
        id = R.id.tvSoundBookBoughtTab;
        break missingId;
      }

      ViewPager vpBoughtContent = ViewBindings.findChildViewById(rootView, R.id.vpBoughtContent);
      if (vpBoughtContent == null) {
        id = R.id.vpBoughtContent;
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a different root type throws a
      // ClassCastException here.
      return new FragmentShortVideoAndSoundBookBoughtBinding((LinearLayout) rootView, flBoughtTab,
          ivBack, tvShortVideoBoughtTab, tvSoundBookBoughtTab, vpBoughtContent);
    }
    // The stored integer ID is resolved to its resource name so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
