/*
 * Binds the item_update_info layout, which needs a LinearLayout root and a single text view. Both
 * inflate overloads inflate the layout and pass the root to bind. bind looks up the text view and
 * throws if it is missing. Otherwise it wraps the root and that view.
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

public final class ItemUpdateInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SadaTextView tvUpdateInfo;

  private ItemUpdateInfoBinding(@NonNull LinearLayout rootView,
      @NonNull SadaTextView tvUpdateInfo) {
    this.rootView = rootView;
    this.tvUpdateInfo = tvUpdateInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpdateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.item_update_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpdateInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvUpdateInfo;
      // Null here means no descendant of rootView has the tvUpdateInfo id.
      SadaTextView tvUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateInfo == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a wrong root type throws
      // ClassCastException at this point.
      return new ItemUpdateInfoBinding((LinearLayout) rootView, tvUpdateInfo);
    }
    // id can only be R.id.tvUpdateInfo, so its resource name always ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
