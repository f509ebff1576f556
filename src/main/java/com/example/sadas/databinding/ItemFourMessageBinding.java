/*
 * Binds item_four_message, a LinearLayout row with a flag image, two SadaTextViews and a plain
 * TextView for the time. inflate builds the row and hands it to bind, which finds the four
 * children by id. llContainer is the root itself cast to LinearLayout, so it and getRoot() return
 * the same object.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class ItemFourMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFourFlag;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final SadaTextView saFourContent;

  @NonNull
  public final SadaTextView saFourTitle;

  /**
   * A plain TextView, unlike the two SadaTextView fields; bind finds it by id like the others.
   */
  @NonNull
  public final TextView tvFourMessageTime;

  private ItemFourMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFourFlag,
      @NonNull LinearLayout llContainer, @NonNull SadaTextView saFourContent,
      @NonNull SadaTextView saFourTitle, @NonNull TextView tvFourMessageTime) {
    this.rootView = rootView;
    this.imgFourFlag = imgFourFlag;
    this.llContainer = llContainer;
    this.saFourContent = saFourContent;
    this.saFourTitle = saFourTitle;
    this.tvFourMessageTime = tvFourMessageTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFourMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the row is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFourMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so attaching happens only in the addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_four_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFourMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Resource ids use underscores while field names are camelCase, so a failure here names
      // img_four_flag, not imgFourFlag.
      id = R.id.img_four_flag;
      ImageView imgFourFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFourFlag == null) {
        break missingId;
      }

      // Cannot fail and sets no id; the following lookups each reassign id before searching.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.sa_four_content;
      SadaTextView saFourContent = ViewBindings.findChildViewById(rootView, id);
      if (saFourContent == null) {
        break missingId;
      }

      id = R.id.sa_four_title;
      SadaTextView saFourTitle = ViewBindings.findChildViewById(rootView, id);
      if (saFourTitle == null) {
        break missingId;
      }

      // This id is already camelCase, unlike the other three, so the name in an error message
      // matches the field name.
      id = R.id.tvFourMessageTime;
      TextView tvFourMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFourMessageTime == null) {
        break missingId;
      }

      // rootView is passed as both the root and llContainer, after all four lookups returned
      // non-null views.
      return new ItemFourMessageBinding((LinearLayout) rootView, imgFourFlag, llContainer,
          saFourContent, saFourTitle, tvFourMessageTime);
    }
    // id holds the last id assigned before the break, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
