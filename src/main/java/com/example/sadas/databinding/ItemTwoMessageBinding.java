/*
 * Binds the item_two_message layout to typed fields for three images, four text views and one
 * plain View. Both inflate overloads inflate the layout and pass the root to bind. bind first
 * takes the root as cslContainer and then looks up the eight children in a fixed order. It throws
 * on the first child that is absent, so a binding exists only when every view was found. getRoot
 * and cslContainer return the same ConstraintLayout.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class ItemTwoMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root view; it is not looked up by id.
   */
  @NonNull
  public final ConstraintLayout cslContainer;

  @NonNull
  public final ImageView imgTwoEpisodes;

  @NonNull
  public final ImageView imgTwoFlag;

  @NonNull
  public final ImageView imgTwoLo;

  @NonNull
  public final SadaTextView saTwoOriginalReplied;

  @NonNull
  public final SadaTextView saTwoRepliedContent;

  @NonNull
  public final TextView saTwoTime;

  @NonNull
  public final SadaTextView saTwoUname;

  @NonNull
  public final View viewSplite;

  private ItemTwoMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslContainer, @NonNull ImageView imgTwoEpisodes,
      @NonNull ImageView imgTwoFlag, @NonNull ImageView imgTwoLo,
      @NonNull SadaTextView saTwoOriginalReplied, @NonNull SadaTextView saTwoRepliedContent,
      @NonNull TextView saTwoTime, @NonNull SadaTextView saTwoUname, @NonNull View viewSplite) {
    this.rootView = rootView;
    this.cslContainer = cslContainer;
    this.imgTwoEpisodes = imgTwoEpisodes;
    this.imgTwoFlag = imgTwoFlag;
    this.imgTwoLo = imgTwoLo;
    this.saTwoOriginalReplied = saTwoOriginalReplied;
    this.saTwoRepliedContent = saTwoRepliedContent;
    this.saTwoTime = saTwoTime;
    this.saTwoUname = saTwoUname;
    this.viewSplite = viewSplite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTwoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTwoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching happens below, and only when
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.item_two_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwoMessageBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it identifies the missing child.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view message.
      ConstraintLayout cslContainer = (ConstraintLayout) rootView;

      id = R.id.img_two_episodes;
      // findChildViewById searches rootView's descendants and yields null when the id is not
      // found.
      ImageView imgTwoEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (imgTwoEpisodes == null) {
        break missingId;
      }

      id = R.id.img_two_flag;
      ImageView imgTwoFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgTwoFlag == null) {
        break missingId;
      }

      id = R.id.img_two_lo;
      ImageView imgTwoLo = ViewBindings.findChildViewById(rootView, id);
      if (imgTwoLo == null) {
        break missingId;
      }

      id = R.id.sa_two_original_replied;
      SadaTextView saTwoOriginalReplied = ViewBindings.findChildViewById(rootView, id);
      if (saTwoOriginalReplied == null) {
        break missingId;
      }

      id = R.id.sa_two_replied_content;
      SadaTextView saTwoRepliedContent = ViewBindings.findChildViewById(rootView, id);
      if (saTwoRepliedContent == null) {
        break missingId;
      }

      id = R.id.sa_two_time;
      // Declared as a plain TextView even though its siblings are SadaTextView, so only TextView
      // members are available on it.
      TextView saTwoTime = ViewBindings.findChildViewById(rootView, id);
      if (saTwoTime == null) {
        break missingId;
      }

      id = R.id.sa_two_uname;
      SadaTextView saTwoUname = ViewBindings.findChildViewById(rootView, id);
      if (saTwoUname == null) {
        break missingId;
      }

      id = R.id.view_splite;
      // Typed as a plain View, so a descendant of any view class with this id satisfies the
      // lookup.
      View viewSplite = ViewBindings.findChildViewById(rootView, id);
      if (viewSplite == null) {
        break missingId;
      }

      return new ItemTwoMessageBinding((ConstraintLayout) rootView, cslContainer, imgTwoEpisodes,
          imgTwoFlag, imgTwoLo, saTwoOriginalReplied, saTwoRepliedContent, saTwoTime, saTwoUname,
          viewSplite);
    }
    // Example: if all lookups succeed up to sa_two_time and that one returns null, id holds
    // R.id.sa_two_time and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
