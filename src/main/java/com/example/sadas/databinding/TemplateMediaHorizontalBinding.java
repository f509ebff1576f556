/*
 * Binds the horizontal media item layout: a LinearLayout root, also exposed as llContainer,
 * containing a ConstraintLayout container, a mark icon, an image, and description, name and
 * update-count texts. It also holds three plain Views with the v_empty IDs. Both inflate overloads
 * hand the tree to bind, which searches each child by ID in field order. bind returns a binding
 * holding all eleven references or throws a NullPointerException naming the first ID it could not
 * find. Callers then reach every view through the public final fields.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class TemplateMediaHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cslContainer;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final ImageView ivMediahorizontalImage;

  /**
   * Same object as the root, since bind takes it by casting rather than by lookup.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final SadaTextView tvMediahorizontalDesc;

  @NonNull
  public final SadaTextView tvMediahorizontalName;

  @NonNull
  public final SadaTextView tvMediahorizontalUpdateCount;

  /**
   * vEmpty, vEmpty2 and vEmpty3 are typed as plain View, so bind accepts any view type under those
   * IDs.
   */
  @NonNull
  public final View vEmpty;

  @NonNull
  public final View vEmpty2;

  @NonNull
  public final View vEmpty3;

  private TemplateMediaHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cslContainer, @NonNull ImageView ivMark,
      @NonNull ImageView ivMediahorizontalImage, @NonNull LinearLayout llContainer,
      @NonNull SadaTextView tvMediahorizontalDesc, @NonNull SadaTextView tvMediahorizontalName,
      @NonNull SadaTextView tvMediahorizontalUpdateCount, @NonNull View vEmpty,
      @NonNull View vEmpty2, @NonNull View vEmpty3) {
    this.rootView = rootView;
    this.cslContainer = cslContainer;
    this.ivMark = ivMark;
    this.ivMediahorizontalImage = ivMediahorizontalImage;
    this.llContainer = llContainer;
    this.tvMediahorizontalDesc = tvMediahorizontalDesc;
    this.tvMediahorizontalName = tvMediahorizontalName;
    this.tvMediahorizontalUpdateCount = tvMediahorizontalUpdateCount;
    this.vEmpty = vEmpty;
    this.vEmpty2 = vEmpty2;
    this.vEmpty3 = vEmpty3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMediaHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMediaHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params. With attachToParent true, a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.template_media_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMediaHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id on the missing view. For
    // example, if v_empty2 is absent, seven lookups succeed, id is R.id.v_empty2, and the message
    // names that resource.
    missingId: {
      id = R.id.cslContainer;
      ConstraintLayout cslContainer = ViewBindings.findChildViewById(rootView, id);
      if (cslContainer == null) {
        break missingId;
      }

      id = R.id.ivMark;
      ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.ivMediahorizontalImage;
      ImageView ivMediahorizontalImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMediahorizontalImage == null) {
        break missingId;
      }

      // This step sits between lookups but cannot break out. A root that is not a LinearLayout
      // throws ClassCastException here, before the remaining IDs are checked.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tvMediahorizontalDesc;
      SadaTextView tvMediahorizontalDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMediahorizontalDesc == null) {
        break missingId;
      }

      id = R.id.tvMediahorizontalName;
      SadaTextView tvMediahorizontalName = ViewBindings.findChildViewById(rootView, id);
      if (tvMediahorizontalName == null) {
        break missingId;
      }

      id = R.id.tvMediahorizontalUpdateCount;
      SadaTextView tvMediahorizontalUpdateCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMediahorizontalUpdateCount == null) {
        break missingId;
      }

      // The last three children use snake_case IDs, so the field names differ from the IDs they
      // are bound to.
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

      return new TemplateMediaHorizontalBinding((LinearLayout) rootView, cslContainer, ivMark,
          ivMediahorizontalImage, llContainer, tvMediahorizontalDesc, tvMediahorizontalName,
          tvMediahorizontalUpdateCount, vEmpty, vEmpty2, vEmpty3);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
