/*
 * Binds the layout_search_empty_head layout: a LinearLayout root and one required SadaTextView,
 * tvEmptyTipContent. The llEmptyLayout field is not looked up; bind fills it with the root view
 * itself, so llEmptyLayout and getRoot() return the same object. inflate creates the tree detached
 * and defers to bind, which throws before construction if the text view is missing.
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

public final class LayoutSearchEmptyHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmptyLayout;

  @NonNull
  public final SadaTextView tvEmptyTipContent;

  private LayoutSearchEmptyHeadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmptyLayout, @NonNull SadaTextView tvEmptyTipContent) {
    this.rootView = rootView;
    this.llEmptyLayout = llEmptyLayout;
    this.tvEmptyTipContent = tvEmptyTipContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchEmptyHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchEmptyHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_empty_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchEmptyHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No ID is searched for here: findChildViewById only searches below the root, so this field
      // is taken from the root by a cast, which throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout llEmptyLayout = (LinearLayout) rootView;

      id = R.id.tvEmptyTipContent;
      SadaTextView tvEmptyTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTipContent == null) {
        break missingId;
      }

      return new LayoutSearchEmptyHeadBinding((LinearLayout) rootView, llEmptyLayout,
          tvEmptyTipContent);
    }
    // Reachable only through the tvEmptyTipContent check, so id always holds that ID here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
