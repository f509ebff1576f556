/*
 * Binds the views of R.layout.fragment_play_list_layout to typed fields. inflate builds the view
 * tree without letting the inflater attach it, adds it to the parent only on request, and hands it
 * to bind. bind looks up each required child by id in a fixed order and builds the binding only
 * when all of them are found. The first absent id stops the search and is reported by its resource
 * name. The root LinearLayout fills both rootView and relList, so those two fields hold the same
 * object.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.drake.brv.PageRefreshLayout;
import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.MarqueeTextView;
import com.lanbetix.common.zennefen.view.MusicTextView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentPlayListLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same LinearLayout in relList.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout consPlayAll;

  @NonNull
  public final ConstraintLayout consVip;

  @NonNull
  public final FrameLayout frameRoot;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgVipBg;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivStyle;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llVipRoot;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final MusicTextView mtCount;

  @NonNull
  public final MusicTextView mtPlay;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final SwipeRecyclerView recycle;

  /**
   * Not found by an id search: bind casts the root itself into this field, so it is the view
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout relList;

  @NonNull
  public final RelativeLayout relPlayAll;

  @NonNull
  public final MarqueeTextView tvProgress;

  @NonNull
  public final MusicTextView tvVip;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found; the constructor only stores references.
   */
  private FragmentPlayListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout consPlayAll, @NonNull ConstraintLayout consVip,
      @NonNull FrameLayout frameRoot, @NonNull ImageView imgEdit, @NonNull ImageView imgPlay,
      @NonNull ImageView imgVipBg, @NonNull ImageView ivDownload, @NonNull ImageView ivStyle,
      @NonNull ImageView ivVip, @NonNull LinearLayout llDownload, @NonNull LinearLayout llVipRoot,
      @NonNull LottieAnimationView lottieView, @NonNull MusicTextView mtCount,
      @NonNull MusicTextView mtPlay, @NonNull PageRefreshLayout page,
      @NonNull SwipeRecyclerView recycle, @NonNull LinearLayout relList,
      @NonNull RelativeLayout relPlayAll, @NonNull MarqueeTextView tvProgress,
      @NonNull MusicTextView tvVip) {
    this.rootView = rootView;
    this.consPlayAll = consPlayAll;
    this.consVip = consVip;
    this.frameRoot = frameRoot;
    this.imgEdit = imgEdit;
    this.imgPlay = imgPlay;
    this.imgVipBg = imgVipBg;
    this.ivDownload = ivDownload;
    this.ivStyle = ivStyle;
    this.ivVip = ivVip;
    this.llDownload = llDownload;
    this.llVipRoot = llVipRoot;
    this.lottieView = lottieView;
    this.mtCount = mtCount;
    this.mtPlay = mtPlay;
    this.page = page;
    this.recycle = recycle;
    this.relList = relList;
    this.relPlayAll = relPlayAll;
    this.tvProgress = tvProgress;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the caller must attach getRoot itself.
   */
  @NonNull
  public static FragmentPlayListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for the root from it, while false
    // stops it from adding the view; attaching is done below only on request.
    View root = inflater.inflate(R.layout.fragment_play_list_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayListLayoutBinding bind(@NonNull View rootView) {
    // Each step writes its id here before searching, so after a break this still holds the id of
    // the missing view.
    int id;
    // Labeled block: any null lookup breaks out to the throw below and skips construction; only a
    // full run reaches the return.
    missingId: {
      id = R.id.cons_play_all;
      // findChildViewById searches the root's descendants, not the root itself. Lookups run in
      // this order and only the first missing id is reported; for example, if img_edit and page
      // are both absent, the message names img_edit.
      ConstraintLayout consPlayAll = ViewBindings.findChildViewById(rootView, id);
      if (consPlayAll == null) {
        break missingId;
      }

      id = R.id.cons_vip;
      ConstraintLayout consVip = ViewBindings.findChildViewById(rootView, id);
      if (consVip == null) {
        break missingId;
      }

      id = R.id.frame_root;
      FrameLayout frameRoot = ViewBindings.findChildViewById(rootView, id);
      if (frameRoot == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.img_vip_bg;
      ImageView imgVipBg = ViewBindings.findChildViewById(rootView, id);
      if (imgVipBg == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_style;
      ImageView ivStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivStyle == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.ll_vip_root;
      LinearLayout llVipRoot = ViewBindings.findChildViewById(rootView, id);
      if (llVipRoot == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.mt_count;
      MusicTextView mtCount = ViewBindings.findChildViewById(rootView, id);
      if (mtCount == null) {
        break missingId;
      }

      id = R.id.mt_play;
      MusicTextView mtPlay = ViewBindings.findChildViewById(rootView, id);
      if (mtPlay == null) {
        break missingId;
      }

      id = R.id.page;
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.recycle;
      SwipeRecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      // The root is cast instead of searched, and id is not set here. A root that is not a
      // LinearLayout fails with a ClassCastException rather than the missing-view message, and
      // only after the sixteen lookups above have passed.
      LinearLayout relList = (LinearLayout) rootView;

      id = R.id.rel_play_all;
      RelativeLayout relPlayAll = ViewBindings.findChildViewById(rootView, id);
      if (relPlayAll == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      MarqueeTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      MusicTextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order one by one; the root cast repeats
      // the one made for relList.
      return new FragmentPlayListLayoutBinding((LinearLayout) rootView, consPlayAll, consVip,
          frameRoot, imgEdit, imgPlay, imgVipBg, ivDownload, ivStyle, ivVip, llDownload, llVipRoot,
          lottieView, mtCount, mtPlay, page, recycle, relList, relPlayAll, tvProgress, tvVip);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers see one exception type for
    // any required id the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
