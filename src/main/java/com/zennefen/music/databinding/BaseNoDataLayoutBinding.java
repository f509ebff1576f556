/*
 * Binds the base_no_data_layout tree, whose RelativeLayout root holds an ImageView and two
 * MusicTextView children, to non-null fields. The inflate overloads pass their result to bind,
 * which looks up the three children in a fixed order and throws naming the first one absent.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.MusicTextView;

public final class BaseNoDataLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNoData;

  @NonNull
  public final MusicTextView mtMusic;

  @NonNull
  public final MusicTextView mtNoData;

  private BaseNoDataLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgNoData,
      @NonNull MusicTextView mtMusic, @NonNull MusicTextView mtNoData) {
    this.rootView = rootView;
    this.imgNoData = imgNoData;
    this.mtMusic = mtMusic;
    this.mtNoData = mtNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params,
    // and attachToParent then decides the addView call.
    View root = inflater.inflate(R.layout.base_no_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseNoDataLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds the id that failed; with
    // img_no_data present and mt_music missing, getResourceName below reports the mt_music id.
    missingId: {
      id = R.id.img_no_data;
      ImageView imgNoData = ViewBindings.findChildViewById(rootView, id);
      if (imgNoData == null) {
        break missingId;
      }

      id = R.id.mt_music;
      MusicTextView mtMusic = ViewBindings.findChildViewById(rootView, id);
      if (mtMusic == null) {
        break missingId;
      }

      id = R.id.mt_no_data;
      MusicTextView mtNoData = ViewBindings.findChildViewById(rootView, id);
      if (mtNoData == null) {
        break missingId;
      }

      // Only reached after all three lookups succeed; the root must be a RelativeLayout or the
      // cast throws ClassCastException.
      return new BaseNoDataLayoutBinding((RelativeLayout) rootView, imgNoData, mtMusic, mtNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
