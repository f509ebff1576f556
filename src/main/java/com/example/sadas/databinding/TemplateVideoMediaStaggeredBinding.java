/*
 * Wraps one inflated layout whose root is a FrameLayout, giving typed references to its cover
 * image, title, description and update-count text, and two play-record rows with index and percent
 * text. Either inflate method inflates the layout and passes the result to bind; a caller holding
 * an inflated view can call bind directly. bind casts the root, looks up the eleven children by id
 * in a fixed order, and builds the binding only when all of them are found. Otherwise it throws
 * naming the first missing id, so a returned instance never holds a null view field.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class TemplateVideoMediaStaggeredBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to FrameLayout; fmContainer points at this same object.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not looked up as a child: bind assigns the root view itself, so this field and getRoot()
   * return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout fmContainer;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final ImageView ivVideoMediaStaggeredImage;

  @NonNull
  public final LinearLayout llVideoPlayRecordContainer;

  @NonNull
  public final LinearLayout llVideoPlayRecordContainer2;

  @NonNull
  public final SadaTextView tvVideoMediaStaggeredDesc;

  @NonNull
  public final SadaTextView tvVideoMediaStaggeredName;

  @NonNull
  public final SadaTextView tvVideoMediaStaggeredUpdateCount;

  @NonNull
  public final SadaTextView tvVideoPlayRecordIndexText;

  @NonNull
  public final SadaTextView tvVideoPlayRecordIndexText2;

  @NonNull
  public final SadaTextView tvVideoPlayRecordPercentText;

  @NonNull
  public final SadaTextView tvVideoPlayRecordPercentText2;

  private TemplateVideoMediaStaggeredBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fmContainer, @NonNull ImageView ivMark,
      @NonNull ImageView ivVideoMediaStaggeredImage,
      @NonNull LinearLayout llVideoPlayRecordContainer,
      @NonNull LinearLayout llVideoPlayRecordContainer2,
      @NonNull SadaTextView tvVideoMediaStaggeredDesc,
      @NonNull SadaTextView tvVideoMediaStaggeredName,
      @NonNull SadaTextView tvVideoMediaStaggeredUpdateCount,
      @NonNull SadaTextView tvVideoPlayRecordIndexText,
      @NonNull SadaTextView tvVideoPlayRecordIndexText2,
      @NonNull SadaTextView tvVideoPlayRecordPercentText,
      @NonNull SadaTextView tvVideoPlayRecordPercentText2) {
    this.rootView = rootView;
    this.fmContainer = fmContainer;
    this.ivMark = ivMark;
    this.ivVideoMediaStaggeredImage = ivVideoMediaStaggeredImage;
    this.llVideoPlayRecordContainer = llVideoPlayRecordContainer;
    this.llVideoPlayRecordContainer2 = llVideoPlayRecordContainer2;
    this.tvVideoMediaStaggeredDesc = tvVideoMediaStaggeredDesc;
    this.tvVideoMediaStaggeredName = tvVideoMediaStaggeredName;
    this.tvVideoMediaStaggeredUpdateCount = tvVideoMediaStaggeredUpdateCount;
    this.tvVideoPlayRecordIndexText = tvVideoPlayRecordIndexText;
    this.tvVideoPlayRecordIndexText2 = tvVideoPlayRecordIndexText2;
    this.tvVideoPlayRecordPercentText = tvVideoPlayRecordPercentText;
    this.tvVideoPlayRecordPercentText2 = tvVideoPlayRecordPercentText2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root's XML layout attributes are not resolved against any
   * container and the view is left unattached.
   */
  @NonNull
  public static TemplateVideoMediaStaggeredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; the parent only supplies layout params. When attachToParent is
   * true the root is added afterwards with addView, which throws NullPointerException if parent is
   * null.
   */
  @NonNull
  public static TemplateVideoMediaStaggeredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_video_media_staggered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its id, then breaks out of the labeled block if the view is absent.
   * The order decides which id is reported: with both play-record containers missing, the break
   * happens at llVideoPlayRecordContainer and llVideoPlayRecordContainer2 is never checked.
   */
  @NonNull
  public static TemplateVideoMediaStaggeredBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The cast runs before any id lookup, so a root that is not a FrameLayout fails with
      // ClassCastException before any missing child can be reported.
      FrameLayout fmContainer = (FrameLayout) rootView;

      id = R.id.ivMark;
      ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.ivVideoMediaStaggeredImage;
      ImageView ivVideoMediaStaggeredImage = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoMediaStaggeredImage == null) {
        break missingId;
      }

      id = R.id.llVideoPlayRecordContainer;
      // The found view is cast to the declared type by generic inference, so a view with this id
      // that is not a LinearLayout throws ClassCastException instead of reaching the missing-id
      // path.
      LinearLayout llVideoPlayRecordContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVideoPlayRecordContainer == null) {
        break missingId;
      }

      id = R.id.llVideoPlayRecordContainer2;
      LinearLayout llVideoPlayRecordContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (llVideoPlayRecordContainer2 == null) {
        break missingId;
      }

      id = R.id.tvVideoMediaStaggeredDesc;
      SadaTextView tvVideoMediaStaggeredDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoMediaStaggeredDesc == null) {
        break missingId;
      }

      id = R.id.tvVideoMediaStaggeredName;
      SadaTextView tvVideoMediaStaggeredName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoMediaStaggeredName == null) {
        break missingId;
      }

      id = R.id.tvVideoMediaStaggeredUpdateCount;
      SadaTextView tvVideoMediaStaggeredUpdateCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoMediaStaggeredUpdateCount == null) {
        break missingId;
      }

      id = R.id.tvVideoPlayRecordIndexText;
      SadaTextView tvVideoPlayRecordIndexText = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoPlayRecordIndexText == null) {
        break missingId;
      }

      id = R.id.tvVideoPlayRecordIndexText2;
      SadaTextView tvVideoPlayRecordIndexText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoPlayRecordIndexText2 == null) {
        break missingId;
      }

      id = R.id.tvVideoPlayRecordPercentText;
      SadaTextView tvVideoPlayRecordPercentText = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoPlayRecordPercentText == null) {
        break missingId;
      }

      id = R.id.tvVideoPlayRecordPercentText2;
      SadaTextView tvVideoPlayRecordPercentText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoPlayRecordPercentText2 == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root is passed both as rootView and,
      // through fmContainer, as the container.
      return new TemplateVideoMediaStaggeredBinding((FrameLayout) rootView, fmContainer, ivMark,
          ivVideoMediaStaggeredImage, llVideoPlayRecordContainer, llVideoPlayRecordContainer2,
          tvVideoMediaStaggeredDesc, tvVideoMediaStaggeredName, tvVideoMediaStaggeredUpdateCount,
          tvVideoPlayRecordIndexText, tvVideoPlayRecordIndexText2, tvVideoPlayRecordPercentText,
          tvVideoPlayRecordPercentText2);
    }
    // Only a break reaches this point, and id was set just before each break, so the message names
    // the exact view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
