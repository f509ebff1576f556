/*
 * Wraps the layout_no_data_page_order layout, whose root is a LinearLayout with an ImageView and
 * two MusicTextView children, and holds those children in final fields. Callers either inflate a
 * new tree, which is then handed to bind, or call bind directly on a tree they already have. bind
 * resolves each required child by id and throws on the first one missing, so any instance it
 * returns has all three views set.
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

public final class LayoutNoDataPageOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final MusicTextView tvListen;

  @NonNull
  public final MusicTextView tvNet;

  /**
   * Private, so a binding can only be made by bind after all three lookups succeed.
   */
  private LayoutNoDataPageOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNoData, @NonNull MusicTextView tvListen, @NonNull MusicTextView tvNet) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.tvListen = tvListen;
    this.tvNet = tvNet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataPageOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataPageOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachment is done by hand below when
    // attachToParent is true, and in that case a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_no_data_page_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataPageOrderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups go iv_no_data, tv_listen, tv_net; breaking out leaves id at the view that failed,
    // e.g. a missing tv_listen reports that id even if tv_net is also absent.
    missingId: {
      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.tv_listen;
      MusicTextView tvListen = ViewBindings.findChildViewById(rootView, id);
      if (tvListen == null) {
        break missingId;
      }

      id = R.id.tv_net;
      MusicTextView tvNet = ViewBindings.findChildViewById(rootView, id);
      if (tvNet == null) {
        break missingId;
      }

      // The root must really be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutNoDataPageOrderBinding((LinearLayout) rootView, ivNoData, tvListen, tvNet);
    }
    // The int id is turned into its package:type/entry resource name so the exception says which
    // view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
