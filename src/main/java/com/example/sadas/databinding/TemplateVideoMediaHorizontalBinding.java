/*
 * Wraps one inflated layout whose root is a LinearLayout, giving typed references to its image,
 * text and spacer views. Callers can inflate the layout through either inflate method or pass an
 * already inflated view to bind. Both paths end in bind, which looks up every child by id and only
 * then calls the private constructor. A returned instance therefore holds a non-null reference in
 * each view field, and getRoot hands back the same view that bind received.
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

public final class TemplateVideoMediaHorizontalBinding implements ViewBinding {
  /**
   * The view handed to bind, stored as a LinearLayout; llContainer refers to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final ImageView ivVideoMediaHorizontalImage;

  /**
   * Not a separate child: bind stores the root view itself here, so any change made through
   * llContainer also affects getRoot().
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final SadaTextView tvVideoMediaHorizontalName;

  @NonNull
  public final SadaTextView tvVideoMediaHorizontalUpdateCount;

  @NonNull
  public final SadaTextView tvVideoMediaStaggeredDesc;

  @NonNull
  public final View vEmpty;

  @NonNull
  public final View vEmpty2;

  @NonNull
  public final View vEmpty3;

  private TemplateVideoMediaHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMark, @NonNull ImageView ivVideoMediaHorizontalImage,
      @NonNull LinearLayout llContainer, @NonNull SadaTextView tvVideoMediaHorizontalName,
      @NonNull SadaTextView tvVideoMediaHorizontalUpdateCount,
      @NonNull SadaTextView tvVideoMediaStaggeredDesc, @NonNull View vEmpty,
      @NonNull View vEmpty2, @NonNull View vEmpty3) {
    this.rootView = rootView;
    this.ivMark = ivMark;
    this.ivVideoMediaHorizontalImage = ivVideoMediaHorizontalImage;
    this.llContainer = llContainer;
    this.tvVideoMediaHorizontalName = tvVideoMediaHorizontalName;
    this.tvVideoMediaHorizontalUpdateCount = tvVideoMediaHorizontalUpdateCount;
    this.tvVideoMediaStaggeredDesc = tvVideoMediaStaggeredDesc;
    this.vEmpty = vEmpty;
    this.vEmpty2 = vEmpty2;
    this.vEmpty3 = vEmpty3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root's layout attributes from the XML are not resolved
   * against a container and nothing is attached.
   */
  @NonNull
  public static TemplateVideoMediaHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent is passed to the inflater only to build layout params, with attaching forced off, and
   * the root is then added by hand if requested. Passing true with a null parent throws
   * NullPointerException from addView.
   */
  @NonNull
  public static TemplateVideoMediaHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_video_media_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required child in a fixed order and stops at the first missing one. For example,
   * if ivMark is found but ivVideoMediaHorizontalImage is not, id still holds
   * R.id.ivVideoMediaHorizontalImage at the break, so the message names that view and no later
   * lookup runs.
   */
  @NonNull
  public static TemplateVideoMediaHorizontalBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ivMark;
      ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.ivVideoMediaHorizontalImage;
      ImageView ivVideoMediaHorizontalImage = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoMediaHorizontalImage == null) {
        break missingId;
      }

      // The container is the root itself, so it is cast rather than searched for; a root that is
      // not a LinearLayout fails here with ClassCastException.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tvVideoMediaHorizontalName;
      SadaTextView tvVideoMediaHorizontalName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoMediaHorizontalName == null) {
        break missingId;
      }

      id = R.id.tvVideoMediaHorizontalUpdateCount;
      SadaTextView tvVideoMediaHorizontalUpdateCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoMediaHorizontalUpdateCount == null) {
        break missingId;
      }

      id = R.id.tvVideoMediaStaggeredDesc;
      SadaTextView tvVideoMediaStaggeredDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoMediaStaggeredDesc == null) {
        break missingId;
      }

      id = R.id.v_empty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      id = R.id.v_empty2;
      View vEmpty2 = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty2 == null) {
        break missingId;
      }

      id = R.id.v_empty3;
      View vEmpty3 = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty3 == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so each constructor argument is non-null.
      return new TemplateVideoMediaHorizontalBinding((LinearLayout) rootView, ivMark,
          ivVideoMediaHorizontalImage, llContainer, tvVideoMediaHorizontalName,
          tvVideoMediaHorizontalUpdateCount, tvVideoMediaStaggeredDesc, vEmpty, vEmpty2, vEmpty3);
    }
    // Reached only through a break, and every break follows an assignment to id, so id names the
    // view that was not found; getResourceName turns that number into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
