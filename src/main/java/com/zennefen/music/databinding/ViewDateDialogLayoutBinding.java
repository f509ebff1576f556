/*
 * Binds view_date_dialog_layout, whose FrameLayout root holds a ConstraintLayout, three
 * NumberPickerView instances, two MusicTextView views, another FrameLayout and an included loading
 * layout. bind looks up each child by ID in order and wraps the included layout in its own
 * ZennefenLoadingLayoutBinding. It constructs the instance only after every lookup succeeds;
 * otherwise it reports the first missing ID. The inflate overloads are the usual entry point and
 * end in bind.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.MusicTextView;

public final class ViewDateDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout consContent;

  @NonNull
  public final FrameLayout flNumberPicker;

  /**
   * Same object as rootView: bind fills it from the root rather than by lookup.
   */
  @NonNull
  public final FrameLayout flParent;

  /**
   * A nested binding, not a View, built by ZennefenLoadingLayoutBinding.bind from the view found
   * under the loading ID.
   */
  @NonNull
  public final ZennefenLoadingLayoutBinding loading;

  @NonNull
  public final NumberPickerView pickerDay;

  @NonNull
  public final NumberPickerView pickerMonth;

  @NonNull
  public final NumberPickerView pickerYear;

  @NonNull
  public final MusicTextView tvSure;

  @NonNull
  public final MusicTextView tvTitle;

  private ViewDateDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout consContent, @NonNull FrameLayout flNumberPicker,
      @NonNull FrameLayout flParent, @NonNull ZennefenLoadingLayoutBinding loading,
      @NonNull NumberPickerView pickerDay, @NonNull NumberPickerView pickerMonth,
      @NonNull NumberPickerView pickerYear, @NonNull MusicTextView tvSure,
      @NonNull MusicTextView tvTitle) {
    this.rootView = rootView;
    this.consContent = consContent;
    this.flNumberPicker = flNumberPicker;
    this.flParent = flParent;
    this.loading = loading;
    this.pickerDay = pickerDay;
    this.pickerMonth = pickerMonth;
    this.pickerYear = pickerYear;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater apply the root's layout params for that
    // parent without adding it. addView then attaches when requested, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_date_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDateDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before every lookup, so on a break it holds the ID whose view was missing,
    // and that ID is the one named in the exception.
    missingId: {
      id = R.id.cons_content;
      ConstraintLayout consContent = ViewBindings.findChildViewById(rootView, id);
      if (consContent == null) {
        break missingId;
      }

      id = R.id.fl_number_picker;
      FrameLayout flNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (flNumberPicker == null) {
        break missingId;
      }

      // Taken by casting the root instead of a lookup, so it cannot be reported missing. A root
      // that is not a FrameLayout throws ClassCastException here, after cons_content and
      // fl_number_picker were already found.
      FrameLayout flParent = (FrameLayout) rootView;

      id = R.id.loading;
      // The include is looked up as a plain View and then wrapped. A failure inside
      // ZennefenLoadingLayoutBinding.bind comes from that call, not from the message below.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      ZennefenLoadingLayoutBinding binding_loading = ZennefenLoadingLayoutBinding.bind(loading);

      id = R.id.picker_day;
      NumberPickerView pickerDay = ViewBindings.findChildViewById(rootView, id);
      if (pickerDay == null) {
        break missingId;
      }

      id = R.id.picker_month;
      NumberPickerView pickerMonth = ViewBindings.findChildViewById(rootView, id);
      if (pickerMonth == null) {
        break missingId;
      }

      id = R.id.picker_year;
      NumberPickerView pickerYear = ViewBindings.findChildViewById(rootView, id);
      if (pickerYear == null) {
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

      // Reached only when all eight lookups and the nested bind succeeded.
      return new ViewDateDialogLayoutBinding((FrameLayout) rootView, consContent, flNumberPicker,
          flParent, binding_loading, pickerDay, pickerMonth, pickerYear, tvSure, tvTitle);
    }
    // Resolves the failing numeric ID to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
