/*
 * Binds the view_center_vip_invalid_dialog_layout resource to four typed child-view fields plus
 * its ConstraintLayout root. inflate builds the view tree and delegates to bind. bind resolves
 * every child by ID before constructing the object, so a returned instance never holds a null
 * view.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.MusicTextView;

public final class ViewCenterVipInvalidDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MusicTextView btPay;

  @NonNull
  public final MusicTextView btPlayOnline;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Private so instances only come from bind, which has already checked every argument for null.
   */
  private ViewCenterVipInvalidDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MusicTextView btPay, @NonNull MusicTextView btPlayOnline, @NonNull ImageView ivTop,
      @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.btPay = btPay;
    this.btPlayOnline = btPlayOnline;
    this.ivTop = ivTop;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCenterVipInvalidDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCenterVipInvalidDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with parent used only for layout params, then added by hand
    // when asked. attachToParent true with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_center_vip_invalid_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCenterVipInvalidDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block acts as a shared failure exit: any null lookup breaks out with id still
    // holding that view's ID, skipping the constructor.
    missingId: {
      id = R.id.bt_pay;
      MusicTextView btPay = ViewBindings.findChildViewById(rootView, id);
      if (btPay == null) {
        break missingId;
      }

      id = R.id.bt_play_online;
      MusicTextView btPlayOnline = ViewBindings.findChildViewById(rootView, id);
      if (btPlayOnline == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // every child was found.
      return new ViewCenterVipInvalidDialogLayoutBinding((ConstraintLayout) rootView, btPay,
          btPlayOnline, ivTop, llContent);
    }
    // Converts the ID to its resource name, so a missing bt_play_online, for example, appears by
    // name rather than as a number in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
