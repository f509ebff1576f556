/*
 * Gives typed access to the views of the activity_play_list_layout layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each required child by id in a
 * fixed order and hands them all to the private constructor. The root must be a ConstraintLayout,
 * and it is stored twice: as rootView and as consRoot. Binding stops at the first child that
 * cannot be found and throws a NullPointerException naming that id, so a returned instance has
 * every looked-up child field set.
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

import com.zennefen.music.R;
import com.zennefen.music.view.CusScrollLayout;
import com.lanbetix.common.zennefen.view.MusicTextView;
import com.lanbetix.common.zennefen.view.RoundedCornerImageView;

/**
 * Only bind calls the private constructor, and every field is final, so one instance always
 * mirrors exactly one inflated tree and its fields never change.
 */
public final class ActivityPlayListLayoutBinding implements ViewBinding {
  /**
   * Found by id below the root, unlike consRoot, which is the root itself.
   */
  public final ConstraintLayout clGo;

  /**
   * The top of the inflated tree, and the same object as consRoot, because bind passes the cast
   * root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind takes it by casting the root view, so code that changes this view
   * changes the root.
   */
  public final ConstraintLayout consRoot;

  public final ConstraintLayout consTitle;

  public final FrameLayout frameBgRoot;

  public final FrameLayout frameContent;

  public final FrameLayout frameHeader;

  public final ImageView imgBack;

  public final ImageView imgBg;

  public final ImageView imgCenter;

  public final ImageView imgGo;

  public final RoundedCornerImageView imgHeader;

  public final ImageView imgHide;

  public final ImageView imgVip;

  public final ImageView imgVipBg;

  public final CusScrollLayout layoutScroll;

  public final LinearLayout llVipRoot;

  public final ConstraintLayout llVipTitle;

  public final MusicTextView mtGoVip;

  public final MusicTextView mtName;

  public final MusicTextView mtNum;

  public final MusicTextView mtTitle;

  public final RelativeLayout relDesc;

  public final MusicTextView tvVipNotice;

  public final View viewBg;

  /**
   * Only stores references. Each child argument has already passed a null check in bind, so no
   * lookup result reaching here is null.
   */
  private ActivityPlayListLayoutBinding(@NonNull ConstraintLayout rootView, ConstraintLayout clGo,
      ConstraintLayout consRoot, ConstraintLayout consTitle, FrameLayout frameBgRoot,
      FrameLayout frameContent, FrameLayout frameHeader, ImageView imgBack, ImageView imgBg,
      ImageView imgCenter, ImageView imgGo, RoundedCornerImageView imgHeader, ImageView imgHide,
      ImageView imgVip, ImageView imgVipBg, CusScrollLayout layoutScroll, LinearLayout llVipRoot,
      ConstraintLayout llVipTitle, MusicTextView mtGoVip, MusicTextView mtName, MusicTextView mtNum,
      MusicTextView mtTitle, RelativeLayout relDesc, MusicTextView tvVipNotice, View viewBg) {
    this.rootView = rootView;
    this.clGo = clGo;
    this.consRoot = consRoot;
    this.consTitle = consTitle;
    this.frameBgRoot = frameBgRoot;
    this.frameContent = frameContent;
    this.frameHeader = frameHeader;
    this.imgBack = imgBack;
    this.imgBg = imgBg;
    this.imgCenter = imgCenter;
    this.imgGo = imgGo;
    this.imgHeader = imgHeader;
    this.imgHide = imgHide;
    this.imgVip = imgVip;
    this.imgVipBg = imgVipBg;
    this.layoutScroll = layoutScroll;
    this.llVipRoot = llVipRoot;
    this.llVipTitle = llVipTitle;
    this.mtGoVip = mtGoVip;
    this.mtName = mtName;
    this.mtNum = mtNum;
    this.mtTitle = mtTitle;
    this.relDesc = relDesc;
    this.tvVipNotice = tvVipNotice;
    this.viewBg = viewBg;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, so callers can use the root
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent supplies layout params for the root and the view is left
   * unattached.
   */
  @NonNull
  public static ActivityPlayListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here with attach set to false lets the inflater build the root's layout params
    // from parent, while attaching is done by the next step. When attachToParent is true, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_play_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order decides which id is reported. For example, if both img_back and img_bg are
   * absent, the exception names img_back, because it is checked first.
   */
  @NonNull
  public static ActivityPlayListLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.clGo;
      // findChildViewById searches the views below rootView rather than rootView itself, which is
      // why the root is taken by cast. The result type is inferred from the assignment, so a view
      // with this id of another class throws ClassCastException instead of breaking out.
      ConstraintLayout clGo = ViewBindings.findChildViewById(rootView, id);
      if (clGo == null) {
        break missingId;
      }

      // Reached only after clGo is found. A root that is not a ConstraintLayout fails here with
      // ClassCastException, not with the NullPointerException below.
      ConstraintLayout consRoot = (ConstraintLayout) rootView;

      id = R.id.cons_title;
      ConstraintLayout consTitle = ViewBindings.findChildViewById(rootView, id);
      if (consTitle == null) {
        break missingId;
      }

      id = R.id.frame_bg_root;
      FrameLayout frameBgRoot = ViewBindings.findChildViewById(rootView, id);
      if (frameBgRoot == null) {
        break missingId;
      }

      id = R.id.frame_content;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.frame_header;
      FrameLayout frameHeader = ViewBindings.findChildViewById(rootView, id);
      if (frameHeader == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_center;
      ImageView imgCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgCenter == null) {
        break missingId;
      }

      id = R.id.img_go;
      ImageView imgGo = ViewBindings.findChildViewById(rootView, id);
      if (imgGo == null) {
        break missingId;
      }

      id = R.id.img_header;
      // A view with this id must be a RoundedCornerImageView; a plain ImageView under the same id
      // would fail the inferred cast.
      RoundedCornerImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.img_hide;
      ImageView imgHide = ViewBindings.findChildViewById(rootView, id);
      if (imgHide == null) {
        break missingId;
      }

      id = R.id.img_vip;
      ImageView imgVip = ViewBindings.findChildViewById(rootView, id);
      if (imgVip == null) {
        break missingId;
      }

      id = R.id.img_vip_bg;
      ImageView imgVipBg = ViewBindings.findChildViewById(rootView, id);
      if (imgVipBg == null) {
        break missingId;
      }

      id = R.id.layout_scroll;
      CusScrollLayout layoutScroll = ViewBindings.findChildViewById(rootView, id);
      if (layoutScroll == null) {
        break missingId;
      }

      id = R.id.ll_vip_root;
      LinearLayout llVipRoot = ViewBindings.findChildViewById(rootView, id);
      if (llVipRoot == null) {
        break missingId;
      }

      id = R.id.ll_vip_title;
      ConstraintLayout llVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (llVipTitle == null) {
        break missingId;
      }

      id = R.id.mt_go_vip;
      MusicTextView mtGoVip = ViewBindings.findChildViewById(rootView, id);
      if (mtGoVip == null) {
        break missingId;
      }

      id = R.id.mt_name;
      MusicTextView mtName = ViewBindings.findChildViewById(rootView, id);
      if (mtName == null) {
        break missingId;
      }

      id = R.id.mt_num;
      MusicTextView mtNum = ViewBindings.findChildViewById(rootView, id);
      if (mtNum == null) {
        break missingId;
      }

      id = R.id.mt_title;
      MusicTextView mtTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtTitle == null) {
        break missingId;
      }

      id = R.id.rel_desc;
      RelativeLayout relDesc = ViewBindings.findChildViewById(rootView, id);
      if (relDesc == null) {
        break missingId;
      }

      id = R.id.tv_vip_notice;
      MusicTextView tvVipNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipNotice == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, matching the consRoot cast above, so
      // both fields hold one object.
      return new ActivityPlayListLayoutBinding((ConstraintLayout) rootView, clGo, consRoot,
          consTitle, frameBgRoot, frameContent, frameHeader, imgBack, imgBg, imgCenter, imgGo,
          imgHeader, imgHide, imgVip, imgVipBg, layoutScroll, llVipRoot, llVipTitle, mtGoVip, mtName,
          mtNum, mtTitle, relDesc, tvVipNotice, viewBg);
    }
    // Reached only by a break, with id holding the lookup that failed. getResourceName returns the
    // package:type/entry form, e.g. com.zennefen.music:id/img_back, and itself throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
