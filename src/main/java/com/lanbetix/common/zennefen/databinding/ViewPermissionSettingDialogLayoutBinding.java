/*
 * Wraps the view_permission_setting_dialog_layout layout, a LinearLayout root holding four
 * MusicTextView children, two named as buttons and two as title and content text, exposed as final
 * fields. inflate creates the view tree and passes it on to bind, and bind also works on a tree
 * that already exists. bind finds each child by id in a fixed order and throws on the first one
 * missing, so every binding it returns has all four views non-null.
 */
package com.lanbetix.common.zennefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbetix.common.zennefen.R;
import com.lanbetix.common.zennefen.view.MusicTextView;

public final class ViewPermissionSettingDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MusicTextView btCancel;

  @NonNull
  public final MusicTextView btSure;

  @NonNull
  public final MusicTextView tvContent;

  @NonNull
  public final MusicTextView tvTitle;

  /**
   * Private, so instances only come from bind once every lookup has succeeded.
   */
  private ViewPermissionSettingDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MusicTextView btCancel, @NonNull MusicTextView btSure,
      @NonNull MusicTextView tvContent, @NonNull MusicTextView tvTitle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btSure = btSure;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPermissionSettingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPermissionSettingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only; attaching happens below by hand when attachToParent
    // is true, and in that case parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.view_permission_setting_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPermissionSettingDialogLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The order is bt_cancel, bt_sure, tv_content, tv_title; the break keeps id at the first view
    // that came back null, so if both text views are missing only tv_content is reported.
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

      id = R.id.tv_content;
      MusicTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MusicTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind got a root that is not a LinearLayout.
      return new ViewPermissionSettingDialogLayoutBinding((LinearLayout) rootView, btCancel, btSure,
          tvContent, tvTitle);
    }
    // The numeric id is resolved to its package:type/entry resource name so the exception names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
