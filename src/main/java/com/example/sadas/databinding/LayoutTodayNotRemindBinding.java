/*
 * Binds a LinearLayout row that holds a single checkbox, either through inflate or by a direct
 * call to bind. bind checks for the checkbox first and only then casts the root, which also serves
 * as the container field. A missing checkbox is therefore reported before a wrong root type is.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;

public final class LayoutTodayNotRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxRemind;

  /**
   * Refers to the root LinearLayout itself, not to a child found by id.
   */
  @NonNull
  public final LinearLayout llRemindContainer;

  private LayoutTodayNotRemindBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxRemind, @NonNull LinearLayout llRemindContainer) {
    this.rootView = rootView;
    this.checkboxRemind = checkboxRemind;
    this.llRemindContainer = llRemindContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTodayNotRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTodayNotRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below attaches the root when asked, so
    // passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_today_not_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTodayNotRemindBinding bind(@NonNull View rootView) {
    CheckBox checkboxRemind = ViewBindings.findChildViewById(rootView, R.id.checkboxRemind);
    if (checkboxRemind == null) {
      // getResourceName turns the numeric id into a readable package:type/entry name for the
      // message; the checkbox is the only view whose absence is reported this way.
      String missingId = rootView.getResources().getResourceName(R.id.checkboxRemind);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Runs only after the checkbox is found, so a root that is not a LinearLayout throws
    // ClassCastException at this point.
    LinearLayout llRemindContainer = (LinearLayout) rootView;

    return new LayoutTodayNotRemindBinding((LinearLayout) rootView, checkboxRemind,
        llRemindContainer);
  }
}
