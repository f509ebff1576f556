/*
 * Binds the dialog_choose_time_off layout to three typed fields under a LinearLayout root: a
 * RecyclerView, a SwitchButton from com.suke.widget and a SadaTextView. Callers inflate it or pass
 * an already inflated view to bind. bind checks the ids in declaration order and either returns a
 * complete binding or throws a NullPointerException naming the first missing id.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;
import com.suke.widget.SwitchButton;

public final class DialogChooseTimeOffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTimingOption;

  @NonNull
  public final SwitchButton sbStopWhenEndConfig;

  @NonNull
  public final SadaTextView tvConfirm;

  /**
   * Private and called only from bind, so each field is non-null once an instance exists.
   */
  private DialogChooseTimeOffBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTimingOption, @NonNull SwitchButton sbStopWhenEndConfig,
      @NonNull SadaTextView tvConfirm) {
    this.rootView = rootView;
    this.rvTimingOption = rvTimingOption;
    this.sbStopWhenEndConfig = sbStopWhenEndConfig;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseTimeOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseTimeOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the explicit addView below is the only place the view joins parent, and
    // it needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_choose_time_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseTimeOffBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.rvTimingOption;
      RecyclerView rvTimingOption = ViewBindings.findChildViewById(rootView, id);
      if (rvTimingOption == null) {
        break missingId;
      }

      // The view found here must be a SwitchButton; a view of another class under this id fails
      // with ClassCastException at the assignment rather than with the missing-view error.
      id = R.id.sbStopWhenEndConfig;
      SwitchButton sbStopWhenEndConfig = ViewBindings.findChildViewById(rootView, id);
      if (sbStopWhenEndConfig == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      SadaTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DialogChooseTimeOffBinding((LinearLayout) rootView, rvTimingOption,
          sbStopWhenEndConfig, tvConfirm);
    }
    // The missing id is turned into its resource name, so a layout without tvConfirm produces a
    // message ending in id/tvConfirm after the first two lookups have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
