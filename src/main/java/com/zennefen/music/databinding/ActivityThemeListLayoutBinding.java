/*
 * Binds the activity_theme_list_layout view tree to typed fields. inflate builds the tree, and
 * bind checks the five required children by id and wraps them, together with the root, in a
 * binding that does not change once built. A missing id makes bind throw with that id's resource
 * name instead of returning.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.MusicTextView;

public final class ActivityThemeListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so consRoot and getRoot() are interchangeable.
   */
  @NonNull
  public final ConstraintLayout consRoot;

  @NonNull
  public final ConstraintLayout consTitle;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final MusicTextView mtTitle;

  @NonNull
  public final RecyclerView themeRecycle;

  private ActivityThemeListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consRoot, @NonNull ConstraintLayout consTitle,
      @NonNull FrameLayout frameContent, @NonNull ImageView imgBack, @NonNull MusicTextView mtTitle,
      @NonNull RecyclerView themeRecycle) {
    this.rootView = rootView;
    this.consRoot = consRoot;
    this.consTitle = consTitle;
    this.frameContent = frameContent;
    this.imgBack = imgBack;
    this.mtTitle = mtTitle;
    this.themeRecycle = themeRecycle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the one-argument path, the inflater never attaches; the parent only supplies layout
    // parameters. Attaching is done by addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_theme_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeListLayoutBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast rather than looked up, because findChildViewById searches only
      // descendants. A root that is not a ConstraintLayout fails here with a ClassCastException
      // before any lookup runs.
      ConstraintLayout consRoot = (ConstraintLayout) rootView;

      // Each lookup sets id first, so a failure names this id. For example, a layout lacking
      // img_back gets past cons_title and frame_content and then reports img_back.
      id = R.id.cons_title;
      ConstraintLayout consTitle = ViewBindings.findChildViewById(rootView, id);
      if (consTitle == null) {
        break missingId;
      }

      id = R.id.frame_content;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.mt_title;
      MusicTextView mtTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtTitle == null) {
        break missingId;
      }

      id = R.id.theme_recycle;
      RecyclerView themeRecycle = ViewBindings.findChildViewById(rootView, id);
      if (themeRecycle == null) {
        break missingId;
      }

      return new ActivityThemeListLayoutBinding((ConstraintLayout) rootView, consRoot, consTitle,
          frameContent, imgBack, mtTitle, themeRecycle);
    }
    // Reached only through a break, with id holding the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
