/*
 * Binds the VIP exchange success dialog layout. It holds typed references to a ConstraintLayout
 * root, four ImageViews, three SadaTextViews and a plain View. Both inflate methods end in bind,
 * which looks up the eight children in declaration order. bind either returns an instance with all
 * of them set or throws, naming the first one missing. The returned binding keeps these references
 * in final fields.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class DialogExchangeVipSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id._ivCrown. The field name and the layout id differ.
   */
  @NonNull
  public final ImageView IvCrown;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  /**
   * Bound from R.id.iv_title. Renaming that id requires changing the lookup in bind.
   */
  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final SadaTextView tvContent;

  @NonNull
  public final SadaTextView tvExperience;

  @NonNull
  public final SadaTextView tvTitle;

  /**
   * Typed as plain View, so only base View methods are available on it.
   */
  @NonNull
  public final View vBg;

  /**
   * Private, so bind is the only source of instances, and only after every child is found.
   */
  private DialogExchangeVipSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView IvCrown, @NonNull ImageView ivBg, @NonNull ImageView ivClose,
      @NonNull ImageView ivTitle, @NonNull SadaTextView tvContent,
      @NonNull SadaTextView tvExperience, @NonNull SadaTextView tvTitle, @NonNull View vBg) {
    this.rootView = rootView;
    this.IvCrown = IvCrown;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivTitle = ivTitle;
    this.tvContent = tvContent;
    this.tvExperience = tvExperience;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangeVipSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangeVipSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens below with addView, so parent
    // must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_exchange_vip_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangeVipSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step sets id before the lookup, so a break leaves id on the missing view. If the
      // first four views resolve but tvContent does not, the exception names R.id.tvContent.
      id = R.id._ivCrown;
      ImageView IvCrown = ViewBindings.findChildViewById(rootView, id);
      if (IvCrown == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tvContent;
      SadaTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvExperience;
      SadaTextView tvExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvExperience == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SadaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root view must be a ConstraintLayout for
      // the cast to pass.
      return new DialogExchangeVipSuccessBinding((ConstraintLayout) rootView, IvCrown, ivBg, ivClose,
          ivTitle, tvContent, tvExperience, tvTitle, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
