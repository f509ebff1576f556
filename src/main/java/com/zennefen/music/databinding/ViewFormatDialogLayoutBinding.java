/*
 * Binds view_format_dialog_layout, a LinearLayout root with a close icon, a Space and two text
 * views, to typed fields. bind finds each child by ID and constructs the instance only when all
 * four exist. The inflate overloads inflate the layout and pass its root to bind.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.MusicTextView;

public final class ViewFormatDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * A Space draws nothing, yet bind still requires it, so removing it from the layout makes
   * binding fail.
   */
  @NonNull
  public final Space spaceMp4;

  @NonNull
  public final MusicTextView tvMp3;

  @NonNull
  public final MusicTextView tvMp4;

  private ViewFormatDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull Space spaceMp4, @NonNull MusicTextView tvMp3, @NonNull MusicTextView tvMp4) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.spaceMp4 = spaceMp4;
    this.tvMp3 = tvMp3;
    this.tvMp4 = tvMp4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFormatDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFormatDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false for the inflater. The root is added to parent only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_format_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFormatDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order iv_close, space_mp4, tv_mp3, tv_mp4, and the first null stops the
    // search with its ID left in id.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.space_mp4;
      Space spaceMp4 = ViewBindings.findChildViewById(rootView, id);
      if (spaceMp4 == null) {
        break missingId;
      }

      id = R.id.tv_mp3;
      MusicTextView tvMp3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMp3 == null) {
        break missingId;
      }

      id = R.id.tv_mp4;
      MusicTextView tvMp4 = ViewBindings.findChildViewById(rootView, id);
      if (tvMp4 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root passed to bind is not a LinearLayout.
      return new ViewFormatDialogLayoutBinding((LinearLayout) rootView, ivClose, spaceMp4, tvMp3,
          tvMp4);
    }
    // getResourceName makes the message name the missing view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
