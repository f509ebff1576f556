/*
 * Binds an empty-state layout with a go-home prompt: a LinearLayout root with three SadaTextView
 * children, tvContent, tvGotoHome and tvGotoHomeActionText. bind looks them up in that fixed order
 * and stops at the first one that is absent, throwing NullPointerException. Only when all three
 * are found does it build the holder, so every field is non-null once constructed.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class LayoutLoadEmptyNeedGotoHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SadaTextView tvContent;

  @NonNull
  public final SadaTextView tvGotoHome;

  @NonNull
  public final SadaTextView tvGotoHomeActionText;

  private LayoutLoadEmptyNeedGotoHomeBinding(@NonNull LinearLayout rootView,
      @NonNull SadaTextView tvContent, @NonNull SadaTextView tvGotoHome,
      @NonNull SadaTextView tvGotoHomeActionText) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvGotoHome = tvGotoHome;
    this.tvGotoHomeActionText = tvGotoHomeActionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadEmptyNeedGotoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadEmptyNeedGotoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root because attach is false here. The optional attach
    // follows and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_load_empty_need_goto_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadEmptyNeedGotoHomeBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id reported in the exception.
    int id;
    missingId: {
      id = R.id.tvContent;
      SadaTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Each lookup overwrites id before searching, so at every break id names the view that just
      // failed. For example, if tvContent is found but tvGotoHome is not, the break leaves id as
      // R.id.tvGotoHome and the message reports that name.
      id = R.id.tvGotoHome;
      SadaTextView tvGotoHome = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoHome == null) {
        break missingId;
      }

      id = R.id.tvGotoHomeActionText;
      SadaTextView tvGotoHomeActionText = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoHomeActionText == null) {
        break missingId;
      }

      return new LayoutLoadEmptyNeedGotoHomeBinding((LinearLayout) rootView, tvContent, tvGotoHome,
          tvGotoHomeActionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
