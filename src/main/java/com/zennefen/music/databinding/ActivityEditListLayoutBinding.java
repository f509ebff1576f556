/*
 * Wraps the inflated edit-list layout in eighteen typed, final child-view fields plus the root.
 * inflate inflates the layout and hands its root to bind. bind looks up each child by ID in the
 * order the fields are declared, then either builds the binding or throws, naming the first ID it
 * could not find. No field aliases the root: consTitle and frameRoot are both children found by
 * ID, and the root is reachable only through getRoot.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.MusicTextView;

public final class ActivityEditListLayoutBinding implements ViewBinding {
  /**
   * Set from the view handed to bind and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consTitle;

  @NonNull
  public final FrameLayout frameDelete;

  @NonNull
  public final FrameLayout frameDownload;

  @NonNull
  public final FrameLayout frameRoot;

  @NonNull
  public final FrameLayout frameSongMenu;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout lineAddSong;

  @NonNull
  public final LinearLayout lineDelete;

  @NonNull
  public final LinearLayout lineDownload;

  @NonNull
  public final LinearLayout lineOperate;

  @NonNull
  public final MusicTextView mtAddSong;

  @NonNull
  public final MusicTextView mtDelete;

  @NonNull
  public final MusicTextView mtDownload;

  @NonNull
  public final MusicTextView mtNum;

  @NonNull
  public final MusicTextView mtSelect;

  @NonNull
  public final MusicTextView mtTitle;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView recycle;

  /**
   * Private, so instances come only from bind after all eighteen lookups have succeeded; it stores
   * the views without further checks.
   */
  private ActivityEditListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consTitle, @NonNull FrameLayout frameDelete,
      @NonNull FrameLayout frameDownload, @NonNull FrameLayout frameRoot,
      @NonNull FrameLayout frameSongMenu, @NonNull ImageView imgBack,
      @NonNull LinearLayout lineAddSong, @NonNull LinearLayout lineDelete,
      @NonNull LinearLayout lineDownload, @NonNull LinearLayout lineOperate,
      @NonNull MusicTextView mtAddSong, @NonNull MusicTextView mtDelete,
      @NonNull MusicTextView mtDownload, @NonNull MusicTextView mtNum,
      @NonNull MusicTextView mtSelect, @NonNull MusicTextView mtTitle,
      @NonNull PageRefreshLayout page, @NonNull RecyclerView recycle) {
    this.rootView = rootView;
    this.consTitle = consTitle;
    this.frameDelete = frameDelete;
    this.frameDownload = frameDownload;
    this.frameRoot = frameRoot;
    this.frameSongMenu = frameSongMenu;
    this.imgBack = imgBack;
    this.lineAddSong = lineAddSong;
    this.lineDelete = lineDelete;
    this.lineDownload = lineDownload;
    this.lineOperate = lineOperate;
    this.mtAddSong = mtAddSong;
    this.mtDelete = mtDelete;
    this.mtDownload = mtDownload;
    this.mtNum = mtNum;
    this.mtSelect = mtSelect;
    this.mtTitle = mtTitle;
    this.page = page;
    this.recycle = recycle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout parameters. Attaching here would make inflate return the
    // parent rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_edit_list_layout, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditListLayoutBinding bind(@NonNull View rootView) {
    // Always set just before its lookup, so at a break it holds the ID that came back null.
    int id;
    // A break skips the return and falls to the throw after the block; the return is reached only
    // when every lookup finds a view.
    missingId: {
      // Checked first, so if cons_title and img_back are both missing the exception names
      // cons_title. Each later lookup runs only after all earlier ones succeed.
      id = R.id.cons_title;
      ConstraintLayout consTitle = ViewBindings.findChildViewById(rootView, id);
      if (consTitle == null) {
        break missingId;
      }

      id = R.id.frame_delete;
      FrameLayout frameDelete = ViewBindings.findChildViewById(rootView, id);
      if (frameDelete == null) {
        break missingId;
      }

      id = R.id.frame_download;
      FrameLayout frameDownload = ViewBindings.findChildViewById(rootView, id);
      if (frameDownload == null) {
        break missingId;
      }

      // Found by ID like every other child, so despite its name this frame is not the binding's
      // root.
      id = R.id.frame_root;
      FrameLayout frameRoot = ViewBindings.findChildViewById(rootView, id);
      if (frameRoot == null) {
        break missingId;
      }

      id = R.id.frame_song_menu;
      FrameLayout frameSongMenu = ViewBindings.findChildViewById(rootView, id);
      if (frameSongMenu == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.line_add_song;
      LinearLayout lineAddSong = ViewBindings.findChildViewById(rootView, id);
      if (lineAddSong == null) {
        break missingId;
      }

      id = R.id.line_delete;
      LinearLayout lineDelete = ViewBindings.findChildViewById(rootView, id);
      if (lineDelete == null) {
        break missingId;
      }

      id = R.id.line_download;
      LinearLayout lineDownload = ViewBindings.findChildViewById(rootView, id);
      if (lineDownload == null) {
        break missingId;
      }

      id = R.id.line_operate;
      LinearLayout lineOperate = ViewBindings.findChildViewById(rootView, id);
      if (lineOperate == null) {
        break missingId;
      }

      id = R.id.mt_add_song;
      MusicTextView mtAddSong = ViewBindings.findChildViewById(rootView, id);
      if (mtAddSong == null) {
        break missingId;
      }

      id = R.id.mt_delete;
      MusicTextView mtDelete = ViewBindings.findChildViewById(rootView, id);
      if (mtDelete == null) {
        break missingId;
      }

      id = R.id.mt_download;
      MusicTextView mtDownload = ViewBindings.findChildViewById(rootView, id);
      if (mtDownload == null) {
        break missingId;
      }

      id = R.id.mt_num;
      MusicTextView mtNum = ViewBindings.findChildViewById(rootView, id);
      if (mtNum == null) {
        break missingId;
      }

      id = R.id.mt_select;
      MusicTextView mtSelect = ViewBindings.findChildViewById(rootView, id);
      if (mtSelect == null) {
        break missingId;
      }

      id = R.id.mt_title;
      MusicTextView mtTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtTitle == null) {
        break missingId;
      }

      // Assigned to the declared PageRefreshLayout type. A view of another type under this ID
      // would throw ClassCastException at this assignment rather than the missing-view error.
      id = R.id.page;
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup. A root that is not a ConstraintLayout is
      // therefore reported only once all eighteen children were found.
      return new ActivityEditListLayoutBinding((ConstraintLayout) rootView, consTitle, frameDelete,
          frameDownload, frameRoot, frameSongMenu, imgBack, lineAddSong, lineDelete, lineDownload,
          lineOperate, mtAddSong, mtDelete, mtDownload, mtNum, mtSelect, mtTitle, page, recycle);
    }
    // Turns the failing numeric ID into its resource name, so the message names the view rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
