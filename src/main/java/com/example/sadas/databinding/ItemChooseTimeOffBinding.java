/*
 * Binds item_choose_time_off, a LinearLayout row with a check image and two text views. inflate
 * builds the row from the layout and hands it to bind. bind resolves ivChecked, tvRemainTimeText
 * and tvText by id. llContainer is the root itself cast to LinearLayout rather than a looked-up
 * child, so llContainer and getRoot() return the same object.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class ItemChooseTimeOffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  /**
   * Same object as rootView, taken by casting the root in bind.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final SadaTextView tvRemainTimeText;

  @NonNull
  public final SadaTextView tvText;

  private ItemChooseTimeOffBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChecked,
      @NonNull LinearLayout llContainer, @NonNull SadaTextView tvRemainTimeText,
      @NonNull SadaTextView tvText) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.llContainer = llContainer;
    this.tvRemainTimeText = tvRemainTimeText;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseTimeOffBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the row is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseTimeOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching only happens through the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_choose_time_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseTimeOffBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivChecked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      // Cannot fail and assigns no id, so a later failure still reports the id of the lookup that
      // actually returned null.
      LinearLayout llContainer = (LinearLayout) rootView;

      // If both tvRemainTimeText and tvText are missing, the break happens here and only
      // tvRemainTimeText is named.
      id = R.id.tvRemainTimeText;
      SadaTextView tvRemainTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTimeText == null) {
        break missingId;
      }

      id = R.id.tvText;
      SadaTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // rootView serves as both the root and llContainer; reached only when all three lookups
      // succeeded.
      return new ItemChooseTimeOffBinding((LinearLayout) rootView, ivChecked, llContainer,
          tvRemainTimeText, tvText);
    }
    // id is the id of the lookup that returned null; getResourceName gives its readable name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
