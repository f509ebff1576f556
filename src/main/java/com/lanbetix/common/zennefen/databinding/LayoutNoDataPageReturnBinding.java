/*
 * Wraps the layout_no_data_page_return layout, a LinearLayout root with an ImageView and two
 * MusicTextView children named tvNet and tvReturn, exposed as final fields. inflate creates the
 * view tree and forwards it to bind; bind can also be used on its own with an existing tree. Each
 * required child is looked up by id, and a missing one stops the binding with an exception, so a
 * returned instance never has null fields.
 */
package com.lanbetix.common.zennefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbetix.common.zennefen.R;
import com.lanbetix.common.zennefen.view.MusicTextView;

public final class LayoutNoDataPageReturnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final MusicTextView tvNet;

  @NonNull
  public final MusicTextView tvReturn;

  /**
   * Only bind calls this, after every view has been found.
   */
  private LayoutNoDataPageReturnBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNoData, @NonNull MusicTextView tvNet, @NonNull MusicTextView tvReturn) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.tvNet = tvNet;
    this.tvReturn = tvReturn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataPageReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataPageReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the layout params only, since attach is passed as false; the manual addView
    // below then runs just when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_no_data_page_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataPageReturnBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The three lookups run iv_no_data, tv_net, tv_return, and the first null one breaks out with
    // id left at its value, so that view alone is named.
    missingId: {
      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.tv_net;
      MusicTextView tvNet = ViewBindings.findChildViewById(rootView, id);
      if (tvNet == null) {
        break missingId;
      }

      id = R.id.tv_return;
      MusicTextView tvReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new LayoutNoDataPageReturnBinding((LinearLayout) rootView, ivNoData, tvNet, tvReturn);
    }
    // Converts the numeric id to its package:type/entry resource name for a readable error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
