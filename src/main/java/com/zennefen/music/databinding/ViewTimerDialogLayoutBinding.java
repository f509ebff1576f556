/*
 * Binds the timer dialog layout to typed fields. inflate builds the view tree from
 * view_timer_dialog_layout and passes it to bind. bind looks up each required child by ID and
 * hands them all to the private constructor. The views are a container for hour and minute
 * pickers, plus title, close and confirm text views. Instances come only from bind, so every
 * public field is set once and is non-null.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.MusicTextView;

public final class ViewTimerDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llNumberPicker;

  @NonNull
  public final NumberPickerView pickerHour;

  @NonNull
  public final NumberPickerView pickerMinute;

  @NonNull
  public final MusicTextView tvClose;

  @NonNull
  public final MusicTextView tvSure;

  @NonNull
  public final MusicTextView tvTitle;

  private ViewTimerDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llNumberPicker, @NonNull NumberPickerView pickerHour,
      @NonNull NumberPickerView pickerMinute, @NonNull MusicTextView tvClose,
      @NonNull MusicTextView tvSure, @NonNull MusicTextView tvTitle) {
    this.rootView = rootView;
    this.llNumberPicker = llNumberPicker;
    this.pickerHour = pickerHour;
    this.pickerMinute = pickerMinute;
    this.tvClose = tvClose;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimerDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimerDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the root afterwards. With true, the
    // inflater would return parent instead, and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.view_timer_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimerDialogLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its ID for the error message.
    int id;
    // Lookups run in declaration order and leave the block at the first miss. For example, if
    // ll_number_picker is found but picker_hour is not, id still holds R.id.picker_hour and the
    // exception below names it.
    missingId: {
      id = R.id.ll_number_picker;
      LinearLayout llNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (llNumberPicker == null) {
        break missingId;
      }

      id = R.id.picker_hour;
      NumberPickerView pickerHour = ViewBindings.findChildViewById(rootView, id);
      if (pickerHour == null) {
        break missingId;
      }

      id = R.id.picker_minute;
      NumberPickerView pickerMinute = ViewBindings.findChildViewById(rootView, id);
      if (pickerMinute == null) {
        break missingId;
      }

      id = R.id.tv_close;
      MusicTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      MusicTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MusicTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ViewTimerDialogLayoutBinding((ConstraintLayout) rootView, llNumberPicker,
          pickerHour, pickerMinute, tvClose, tvSure, tvTitle);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry, such
    // as one ending in id/picker_hour.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
