/*
 * Gives typed access to the four text-view children of the view_permission_dialog_layout resource,
 * whose root is a LinearLayout. Both inflate overloads delegate to bind, which finds each child by
 * id, throws on the first one missing, and otherwise builds an immutable holder. Every field of a
 * returned binding is non-null, and the binding sets no text or listeners itself.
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

public final class ViewPermissionDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both bt fields are MusicTextView instances like the other two fields; the child with each id
   * must be of that class or a subclass.
   */
  @NonNull
  public final MusicTextView btCancel;

  @NonNull
  public final MusicTextView btSure;

  @NonNull
  public final MusicTextView tvContent;

  @NonNull
  public final MusicTextView tvTitle;

  private ViewPermissionDialogLayoutBinding(@NonNull LinearLayout rootView,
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
  public static ViewPermissionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPermissionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters here. Attaching happens below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_permission_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPermissionDialogLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block and report that child's id.
    int id;
    // Children are checked in this order. If bt_sure and tv_title are both absent, only bt_sure is
    // named in the message.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewPermissionDialogLayoutBinding((LinearLayout) rootView, btCancel, btSure,
          tvContent, tvTitle);
    }
    // id is left at the failed lookup, and getResourceName gives that id's package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
