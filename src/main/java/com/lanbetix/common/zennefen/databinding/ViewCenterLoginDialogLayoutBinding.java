/*
 * Wraps the view_center_login_dialog_layout layout, a RelativeLayout root holding three
 * MusicTextView children and one plain View divider, all exposed as final fields. inflate builds a
 * new view tree and passes it to bind, or bind can be called directly on an existing tree. bind
 * looks up the four children by id in a fixed order and throws on the first one that is missing,
 * so a returned binding always has every field set.
 */
package com.lanbetix.common.zennefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbetix.common.zennefen.R;
import com.lanbetix.common.zennefen.view.MusicTextView;

public final class ViewCenterLoginDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MusicTextView btCancel;

  @NonNull
  public final MusicTextView btSure;

  @NonNull
  public final MusicTextView btTitle;

  /**
   * Declared as a plain View, so any kind of view carrying the view_divider id fills it.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private; bind is the only way in, which ensures all four views were found first.
   */
  private ViewCenterLoginDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MusicTextView btCancel, @NonNull MusicTextView btSure,
      @NonNull MusicTextView btTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btSure = btSure;
    this.btTitle = btTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCenterLoginDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCenterLoginDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the inflater layout params while attach stays false; the explicit addView below
    // runs only when attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.view_center_login_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCenterLoginDialogLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run bt_cancel, bt_sure, bt_title, view_divider; on a null result the break leaves id
    // at that view, e.g. a missing bt_sure is reported even if view_divider is also absent.
    missingId: {
      id = R.id.bt_cancel;
      MusicTextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_sure;
      MusicTextView btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.bt_title;
      MusicTextView btTitle = ViewBindings.findChildViewById(rootView, id);
      if (btTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Throws ClassCastException when the root given to bind is not a RelativeLayout.
      return new ViewCenterLoginDialogLayoutBinding((RelativeLayout) rootView, btCancel, btSure,
          btTitle, viewDivider);
    }
    // The numeric id becomes its package:type/entry resource name so the error shows which view
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
