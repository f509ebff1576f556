/*
 * Binds the buy-VIP layout: a LinearLayout root holding an ImageView and two SadaTextViews found
 * by id. bind resolves ivSubVipTipTitleTextColor, then tvOpenFreeReadModel, then
 * tvSubVipFreeAdvReadAllNovel, and breaks to a NullPointerException naming the first id not found.
 * The container field needs no lookup because it is the root. The inflate overloads inflate
 * unattached, attach on request and then call bind.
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

/**
 * 小说开通VIP布局
 */
public final class LayoutNovelReadBuyVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSubVipTipTitleTextColor;

  /**
   * Not a child: bind sets this to the root itself, so it is the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout llNovelReadBuyVipContainer;

  @NonNull
  public final SadaTextView tvOpenFreeReadModel;

  @NonNull
  public final SadaTextView tvSubVipFreeAdvReadAllNovel;

  private LayoutNovelReadBuyVipBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSubVipTipTitleTextColor,
      @NonNull LinearLayout llNovelReadBuyVipContainer,
      @NonNull SadaTextView tvOpenFreeReadModel,
      @NonNull SadaTextView tvSubVipFreeAdvReadAllNovel) {
    this.rootView = rootView;
    this.ivSubVipTipTitleTextColor = ivSubVipTipTitleTextColor;
    this.llNovelReadBuyVipContainer = llNovelReadBuyVipContainer;
    this.tvOpenFreeReadModel = tvOpenFreeReadModel;
    this.tvSubVipFreeAdvReadAllNovel = tvSubVipFreeAdvReadAllNovel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNovelReadBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNovelReadBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the LinearLayout root that bind needs. attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.layout_novel_read_buy_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNovelReadBuyVipBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id reported in the exception.
    int id;
    missingId: {
      id = R.id.ivSubVipTipTitleTextColor;
      ImageView ivSubVipTipTitleTextColor = ViewBindings.findChildViewById(rootView, id);
      if (ivSubVipTipTitleTextColor == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot be reported as missing. It sits between
      // two lookups but leaves id unchanged.
      LinearLayout llNovelReadBuyVipContainer = (LinearLayout) rootView;

      id = R.id.tvOpenFreeReadModel;
      SadaTextView tvOpenFreeReadModel = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenFreeReadModel == null) {
        break missingId;
      }

      // If the first two lookups succeed and this one fails, id is
      // R.id.tvSubVipFreeAdvReadAllNovel and the message names that view.
      id = R.id.tvSubVipFreeAdvReadAllNovel;
      SadaTextView tvSubVipFreeAdvReadAllNovel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubVipFreeAdvReadAllNovel == null) {
        break missingId;
      }

      return new LayoutNovelReadBuyVipBinding((LinearLayout) rootView, ivSubVipTipTitleTextColor,
          llNovelReadBuyVipContainer, tvOpenFreeReadModel, tvSubVipFreeAdvReadAllNovel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
