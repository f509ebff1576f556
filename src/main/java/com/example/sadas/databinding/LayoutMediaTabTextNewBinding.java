/*
 * Binds the newer media tab layout: a FrameLayout root holding an ImageView iv and a SadaTextView
 * tvTab. bind finds iv first and tvTab second. On the first one not found, it breaks out of the
 * labeled block and throws NullPointerException with that view's resource name; once both are
 * found, the holder is built with all views non-null.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class LayoutMediaTabTextNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final SadaTextView tvTab;

  private LayoutMediaTabTextNewBinding(@NonNull FrameLayout rootView, @NonNull ImageView iv,
      @NonNull SadaTextView tvTab) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMediaTabTextNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMediaTabTextNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the FrameLayout root. A requested attach goes
    // through addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_media_tab_text_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMediaTabTextNewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id reported in the exception.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // If iv is found but tvTab is missing, id now holds R.id.tvTab, so the thrown message names
      // tvTab and not iv.
      id = R.id.tvTab;
      SadaTextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      return new LayoutMediaTabTextNewBinding((FrameLayout) rootView, iv, tvTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
