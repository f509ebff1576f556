/*
 * Holds typed references to the five child views of the item_audio_my_download layout under a
 * LinearLayout root: two image views and three text views of two custom text view types. Each
 * inflate overload inflates the layout and hands the root to bind. bind resolves the children by
 * id and either constructs the binding or throws with the missing id's resource name.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;
import com.example.sadas.view.SadaTextView2;

public final class ItemAudioMyDownloadBinding implements ViewBinding {
  /**
   * Returned by getRoot and set from bind's LinearLayout cast of the view passed in.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivVipFlag;

  @NonNull
  public final SadaTextView2 tvCount;

  @NonNull
  public final SadaTextView tvFileSize;

  @NonNull
  public final SadaTextView tvName;

  private ItemAudioMyDownloadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivVipFlag, @NonNull SadaTextView2 tvCount,
      @NonNull SadaTextView tvFileSize, @NonNull SadaTextView tvName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivVipFlag = ivVipFlag;
    this.tvCount = tvCount;
    this.tvFileSize = tvFileSize;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioMyDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioMyDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the layout root, which
    // bind needs, while parent still supplies layout params. The explicit addView then attaches it
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_audio_my_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves ivCover, ivVipFlag, tvCount, tvFileSize and tvName in that order. If ivVipFlag and
   * tvName were both absent, the second lookup breaks out first and only ivVipFlag is reported.
   */
  @NonNull
  public static ItemAudioMyDownloadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivVipFlag;
      ImageView ivVipFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivVipFlag == null) {
        break missingId;
      }

      id = R.id.tvCount;
      SadaTextView2 tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      SadaTextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tvName;
      SadaTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemAudioMyDownloadBinding((LinearLayout) rootView, ivCover, ivVipFlag, tvCount,
          tvFileSize, tvName);
    }
    // Reached only via break, with id left at the first missing child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
