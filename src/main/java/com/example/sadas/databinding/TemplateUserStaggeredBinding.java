/*
 * Binds a staggered card layout with a FrameLayout root to typed fields. The layout holds an
 * image, a VIP flag icon, name, description and update-count texts, and two parallel play-record
 * rows, the second set marked by the suffix 2. inflate inflates the layout and passes the root to
 * bind. bind finds twelve children by id in a fixed order and constructs the binding only when
 * every one is present. The first missing child becomes a NullPointerException naming its id.
 * fmContainer is the root itself rather than a child.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class TemplateUserStaggeredBinding implements ViewBinding {
  /**
   * Returned by getRoot and passed again as fmContainer, so both fields hold the same view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cslContainer;

  /**
   * Assigned from the root cast to FrameLayout, not looked up by id.
   */
  @NonNull
  public final FrameLayout fmContainer;

  @NonNull
  public final ImageView ivMediaStaggeredImage;

  @NonNull
  public final ImageView ivVipFlag;

  @NonNull
  public final LinearLayout llPlayRecordContainer;

  /**
   * Each field ending in 2 mirrors one without the suffix: a container plus index and percent
   * texts. Both sets are required, so a layout missing either set fails to bind.
   */
  @NonNull
  public final LinearLayout llPlayRecordContainer2;

  @NonNull
  public final SadaTextView tvMediaStaggeredDesc;

  @NonNull
  public final SadaTextView tvMediaStaggeredName;

  @NonNull
  public final SadaTextView tvMediaStaggeredUpdateCount;

  @NonNull
  public final SadaTextView tvPlayRecordIndexText;

  @NonNull
  public final SadaTextView tvPlayRecordIndexText2;

  @NonNull
  public final SadaTextView tvPlayRecordPercentText;

  @NonNull
  public final SadaTextView tvPlayRecordPercentText2;

  /**
   * Private, so only bind builds instances, after checking that all twelve looked-up children
   * exist.
   */
  private TemplateUserStaggeredBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout cslContainer, @NonNull FrameLayout fmContainer,
      @NonNull ImageView ivMediaStaggeredImage, @NonNull ImageView ivVipFlag,
      @NonNull LinearLayout llPlayRecordContainer, @NonNull LinearLayout llPlayRecordContainer2,
      @NonNull SadaTextView tvMediaStaggeredDesc, @NonNull SadaTextView tvMediaStaggeredName,
      @NonNull SadaTextView tvMediaStaggeredUpdateCount,
      @NonNull SadaTextView tvPlayRecordIndexText,
      @NonNull SadaTextView tvPlayRecordIndexText2,
      @NonNull SadaTextView tvPlayRecordPercentText,
      @NonNull SadaTextView tvPlayRecordPercentText2) {
    this.rootView = rootView;
    this.cslContainer = cslContainer;
    this.fmContainer = fmContainer;
    this.ivMediaStaggeredImage = ivMediaStaggeredImage;
    this.ivVipFlag = ivVipFlag;
    this.llPlayRecordContainer = llPlayRecordContainer;
    this.llPlayRecordContainer2 = llPlayRecordContainer2;
    this.tvMediaStaggeredDesc = tvMediaStaggeredDesc;
    this.tvMediaStaggeredName = tvMediaStaggeredName;
    this.tvMediaStaggeredUpdateCount = tvMediaStaggeredUpdateCount;
    this.tvPlayRecordIndexText = tvPlayRecordIndexText;
    this.tvPlayRecordIndexText2 = tvPlayRecordIndexText2;
    this.tvPlayRecordPercentText = tvPlayRecordPercentText;
    this.tvPlayRecordPercentText2 = tvPlayRecordPercentText2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateUserStaggeredBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no parent layout params and the caller has to attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateUserStaggeredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the parent only provides layout params. When attachToParent is true,
    // addView runs and parent must not be null.
    View root = inflater.inflate(R.layout.template_user_staggered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateUserStaggeredBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so it can be reported.
    int id;
    // id is reassigned before each lookup, so on a break it holds the absent child's id. Only the
    // first missing child in the order below is reported, even if several are absent.
    missingId: {
      id = R.id.cslContainer;
      ConstraintLayout cslContainer = ViewBindings.findChildViewById(rootView, id);
      if (cslContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FrameLayout, which is a
      // different failure from the missing-view error.
      FrameLayout fmContainer = (FrameLayout) rootView;

      id = R.id.ivMediaStaggeredImage;
      ImageView ivMediaStaggeredImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaStaggeredImage == null) {
        break missingId;
      }

      id = R.id.ivVipFlag;
      ImageView ivVipFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivVipFlag == null) {
        break missingId;
      }

      id = R.id.llPlayRecordContainer;
      LinearLayout llPlayRecordContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPlayRecordContainer == null) {
        break missingId;
      }

      // The second play-record row is checked right after the first container. If both containers
      // are present and only tvPlayRecordIndexText2 is absent, the break happens later, with id
      // set to R.id.tvPlayRecordIndexText2.
      id = R.id.llPlayRecordContainer2;
      LinearLayout llPlayRecordContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (llPlayRecordContainer2 == null) {
        break missingId;
      }

      id = R.id.tvMediaStaggeredDesc;
      SadaTextView tvMediaStaggeredDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaStaggeredDesc == null) {
        break missingId;
      }

      id = R.id.tvMediaStaggeredName;
      SadaTextView tvMediaStaggeredName = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaStaggeredName == null) {
        break missingId;
      }

      id = R.id.tvMediaStaggeredUpdateCount;
      SadaTextView tvMediaStaggeredUpdateCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaStaggeredUpdateCount == null) {
        break missingId;
      }

      id = R.id.tvPlayRecordIndexText;
      SadaTextView tvPlayRecordIndexText = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayRecordIndexText == null) {
        break missingId;
      }

      id = R.id.tvPlayRecordIndexText2;
      SadaTextView tvPlayRecordIndexText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayRecordIndexText2 == null) {
        break missingId;
      }

      id = R.id.tvPlayRecordPercentText;
      SadaTextView tvPlayRecordPercentText = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayRecordPercentText == null) {
        break missingId;
      }

      id = R.id.tvPlayRecordPercentText2;
      SadaTextView tvPlayRecordPercentText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayRecordPercentText2 == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null. The argument order must match the
      // constructor's parameter order, because several parameters share a type and a swap would
      // still compile.
      return new TemplateUserStaggeredBinding((FrameLayout) rootView, cslContainer, fmContainer,
          ivMediaStaggeredImage, ivVipFlag, llPlayRecordContainer, llPlayRecordContainer2,
          tvMediaStaggeredDesc, tvMediaStaggeredName, tvMediaStaggeredUpdateCount,
          tvPlayRecordIndexText, tvPlayRecordIndexText2, tvPlayRecordPercentText,
          tvPlayRecordPercentText2);
    }
    // Reached only by a break. A missing tvPlayRecordPercentText2, for example, gives "Missing
    // required view with ID: " followed by a package:type/entry name ending in
    // id/tvPlayRecordPercentText2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
