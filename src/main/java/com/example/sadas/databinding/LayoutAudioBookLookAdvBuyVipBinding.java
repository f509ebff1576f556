/*
 * Binds the views of the layout_audio_book_look_adv_buy_vip layout into typed fields. inflate
 * builds the view tree, adding it to a parent only if asked, and hands the root to bind. bind
 * looks up each required child by id and builds the holder through the private constructor. The
 * root must be a LinearLayout and is stored twice, as rootView and as llContainer. An absent child
 * makes bind throw rather than return a partly filled object.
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

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class LayoutAudioBookLookAdvBuyVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTitle;

  /**
   * Same object as the root that getRoot returns; bind casts the root for it and never looks it up
   * as a child.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final SadaTextView tvLookAdvAudioBook;

  @NonNull
  public final SadaTextView tvOpenVipAudioBook;

  private LayoutAudioBookLookAdvBuyVipBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTitle, @NonNull LinearLayout llContainer,
      @NonNull SadaTextView tvLookAdvAudioBook, @NonNull SadaTextView tvOpenVipAudioBook) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.llContainer = llContainer;
    this.tvLookAdvAudioBook = tvLookAdvAudioBook;
    this.tvOpenVipAudioBook = tvOpenVipAudioBook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudioBookLookAdvBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudioBookLookAdvBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout parameters, and false keeps the
    // view detached. Attaching happens below, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_audio_book_look_adv_buy_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudioBookLookAdvBuyVipBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block while id still holds the id just tried. The
    // exception below therefore names the first missing view in lookup order.
    missingId: {
      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tvLookAdvAudioBook;
      SadaTextView tvLookAdvAudioBook = ViewBindings.findChildViewById(rootView, id);
      if (tvLookAdvAudioBook == null) {
        break missingId;
      }

      id = R.id.tvOpenVipAudioBook;
      SadaTextView tvOpenVipAudioBook = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVipAudioBook == null) {
        break missingId;
      }

      return new LayoutAudioBookLookAdvBuyVipBinding((LinearLayout) rootView, ivTitle, llContainer,
          tvLookAdvAudioBook, tvOpenVipAudioBook);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
