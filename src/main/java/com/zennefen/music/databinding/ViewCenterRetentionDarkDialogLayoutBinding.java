/*
 * Inflates view_center_retention_dark_dialog_layout and binds its LinearLayout root with two
 * required MusicTextView children, bt_cancel and bt_sure. bind aborts with a NullPointerException
 * naming whichever is missing first.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.MusicTextView;

public final class ViewCenterRetentionDarkDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MusicTextView btCancel;

  @NonNull
  public final MusicTextView btSure;

  private ViewCenterRetentionDarkDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MusicTextView btCancel, @NonNull MusicTextView btSure) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btSure = btSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCenterRetentionDarkDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the tree unattached, with no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCenterRetentionDarkDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed. Attaching, if requested, happens by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_center_retention_dark_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCenterRetentionDarkDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bt_cancel is checked before bt_sure, so if both are absent only bt_cancel is named.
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

      // The cast runs only after both lookups succeed and requires the root to be a LinearLayout.
      return new ViewCenterRetentionDarkDialogLayoutBinding((LinearLayout) rootView, btCancel,
          btSure);
    }
    // id still holds the ID whose lookup returned null; getResourceName expands it for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
