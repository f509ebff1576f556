/*
 * Holds typed references to the image, title and time views of the item_three_message layout. Both
 * inflate overloads inflate the layout and pass the root to bind. bind checks the three children
 * in order and throws on the first one it cannot find. The root LinearLayout is exposed both as
 * llContainer and through getRoot.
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

public final class ItemThreeMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgThree;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final SadaTextView saThreeTitle;

  @NonNull
  public final TextView tvThreeMessageTime;

  private ItemThreeMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgThree,
      @NonNull LinearLayout llContainer, @NonNull SadaTextView saThreeTitle,
      @NonNull TextView tvThreeMessageTime) {
    this.rootView = rootView;
    this.imgThree = imgThree;
    this.llContainer = llContainer;
    this.saThreeTitle = saThreeTitle;
    this.tvThreeMessageTime = tvThreeMessageTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThreeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThreeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. If attachToParent is true, parent must not be
    // null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_three_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThreeMessageBinding bind(@NonNull View rootView) {
    // id tracks the most recent lookup, so the exception below names exactly the child that was
    // absent.
    int id;
    missingId: {
      id = R.id.img_three;
      // findChildViewById returns null when no descendant of rootView carries this id.
      ImageView imgThree = ViewBindings.findChildViewById(rootView, id);
      if (imgThree == null) {
        break missingId;
      }

      // The root itself serves as llContainer. This cast throws ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.sa_three_title;
      SadaTextView saThreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (saThreeTitle == null) {
        break missingId;
      }

      id = R.id.tvThreeMessageTime;
      // The time view is typed as a plain TextView, unlike the title, so only TextView members are
      // available on it without a cast.
      TextView tvThreeMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeMessageTime == null) {
        break missingId;
      }

      return new ItemThreeMessageBinding((LinearLayout) rootView, imgThree, llContainer,
          saThreeTitle, tvThreeMessageTime);
    }
    // Example: if img_three is found but sa_three_title is not, id equals R.id.sa_three_title and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
