/*
 * Binds the custom time-off dialog layout: a LinearLayout root holding a DateTimePicker and two
 * SadaTextView children. Either inflate method inflates the layout and passes it to bind. bind
 * finds all three children or throws, so a returned instance has no null fields.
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
import com.loper7.date_time_picker.DateTimePicker;

public final class DialogCustomTimeOffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DateTimePicker dtpTimePicker;

  @NonNull
  public final SadaTextView tvCancel;

  @NonNull
  public final SadaTextView tvConfirm;

  /**
   * Private, so the only way in is bind, which runs after all three lookups succeed.
   */
  private DialogCustomTimeOffBinding(@NonNull LinearLayout rootView,
      @NonNull DateTimePicker dtpTimePicker, @NonNull SadaTextView tvCancel,
      @NonNull SadaTextView tvConfirm) {
    this.rootView = rootView;
    this.dtpTimePicker = dtpTimePicker;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomTimeOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomTimeOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView below. This needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_custom_time_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomTimeOffBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. If dtpTimePicker is found but
      // tvCancel is not, id is R.id.tvCancel and the exception names that view.
      id = R.id.dtpTimePicker;
      // A view with this id but a different class fails the implicit cast on assignment with
      // ClassCastException, not with the missing-view exception.
      DateTimePicker dtpTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (dtpTimePicker == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      SadaTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      SadaTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root of the given tree must itself be a LinearLayout, or this cast fails.
      return new DialogCustomTimeOffBinding((LinearLayout) rootView, dtpTimePicker, tvCancel,
          tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
