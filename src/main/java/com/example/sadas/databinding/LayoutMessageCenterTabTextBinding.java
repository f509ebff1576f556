/*
 * Gives typed access to the message-center tab layout: a RelativeLayout root with a SadaTextView
 * saTvTab and a plain View viewScrollUnreadDot. bind searches for the two children in that order
 * and throws NullPointerException with the resource name of the first one absent. Otherwise it
 * builds a holder whose final fields are all non-null, and both inflate overloads end in bind.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class LayoutMessageCenterTabTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SadaTextView saTvTab;

  @NonNull
  public final View viewScrollUnreadDot;

  private LayoutMessageCenterTabTextBinding(@NonNull RelativeLayout rootView,
      @NonNull SadaTextView saTvTab, @NonNull View viewScrollUnreadDot) {
    this.rootView = rootView;
    this.saTvTab = saTvTab;
    this.viewScrollUnreadDot = viewScrollUnreadDot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageCenterTabTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageCenterTabTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the RelativeLayout root comes back for bind to cast. The separate
    // addView runs only when asked and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_message_center_tab_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageCenterTabTextBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id reported in the exception.
    int id;
    missingId: {
      id = R.id.saTvTab;
      SadaTextView saTvTab = ViewBindings.findChildViewById(rootView, id);
      if (saTvTab == null) {
        break missingId;
      }

      id = R.id.viewScrollUnreadDot;
      // Typed as View, so the dot is accepted whatever its widget class; only its presence is
      // required.
      View viewScrollUnreadDot = ViewBindings.findChildViewById(rootView, id);
      if (viewScrollUnreadDot == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new LayoutMessageCenterTabTextBinding((RelativeLayout) rootView, saTvTab,
          viewScrollUnreadDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
