/*
 * Binds a reading page whose CardView root holds an ad container with its close icon and a buy-VIP
 * text, a back row, title and subtitle texts, justified content text, spacer views and a nested
 * buy-VIP section. bind looks up thirteen child ids in order and casts the root to CardView after
 * the first lookup. It wraps the nested section's view in that section's own binding before it
 * continues. A missing id stops the search and raises NullPointerException with that id's resource
 * name; otherwise the private constructor stores every reference in a final field.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.JustifiedTextView;
import com.example.sadas.view.SadaTextView;

public final class PageLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView advContainer;

  /**
   * The root CardView itself, the same object as rootView; advContainer is a separate child.
   */
  @NonNull
  public final CardView fmContainer;

  @NonNull
  public final ImageView ivAdClose;

  @NonNull
  public final ImageView ivBack;

  /**
   * A nested binding rather than a view; its root is the view found under the id
   * layout_novel_read_buy_vip.
   */
  @NonNull
  public final LayoutNovelReadBuyVipBinding layoutNovelReadBuyVip;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final SadaTextView tvBuyVipCloseAd;

  @NonNull
  public final JustifiedTextView tvContent;

  @NonNull
  public final SadaTextView tvTitle;

  @NonNull
  public final SadaTextView tvTitleChild;

  @NonNull
  public final View vCenter;

  @NonNull
  public final View vLeft;

  @NonNull
  public final View vRight;

  @NonNull
  public final View vTaskSpace;

  private PageLayoutBinding(@NonNull CardView rootView, @NonNull CardView advContainer,
      @NonNull CardView fmContainer, @NonNull ImageView ivAdClose, @NonNull ImageView ivBack,
      @NonNull LayoutNovelReadBuyVipBinding layoutNovelReadBuyVip, @NonNull LinearLayout llBack,
      @NonNull SadaTextView tvBuyVipCloseAd, @NonNull JustifiedTextView tvContent,
      @NonNull SadaTextView tvTitle, @NonNull SadaTextView tvTitleChild, @NonNull View vCenter,
      @NonNull View vLeft, @NonNull View vRight, @NonNull View vTaskSpace) {
    this.rootView = rootView;
    this.advContainer = advContainer;
    this.fmContainer = fmContainer;
    this.ivAdClose = ivAdClose;
    this.ivBack = ivBack;
    this.layoutNovelReadBuyVip = layoutNovelReadBuyVip;
    this.llBack = llBack;
    this.tvBuyVipCloseAd = tvBuyVipCloseAd;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvTitleChild = tvTitleChild;
    this.vCenter = vCenter;
    this.vLeft = vLeft;
    this.vRight = vRight;
    this.vTaskSpace = vTaskSpace;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; addView below attaches the root, so
    // passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageLayoutBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.advContainer;
      CardView advContainer = ViewBindings.findChildViewById(rootView, id);
      if (advContainer == null) {
        break missingId;
      }

      // The root cast runs after the advContainer lookup, so a missing advContainer is reported
      // before a root that is not a CardView would throw ClassCastException.
      CardView fmContainer = (CardView) rootView;

      id = R.id.ivAdClose;
      ImageView ivAdClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAdClose == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_novel_read_buy_vip;
      View layoutNovelReadBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (layoutNovelReadBuyVip == null) {
        break missingId;
      }
      // Built as soon as the included view is found, before llBack and the later ids are checked,
      // so anything LayoutNovelReadBuyVipBinding.bind does about its own views happens ahead of
      // this method's remaining checks.
      LayoutNovelReadBuyVipBinding binding_layoutNovelReadBuyVip = LayoutNovelReadBuyVipBinding.bind(layoutNovelReadBuyVip);

      id = R.id.llBack;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.tvBuyVipCloseAd;
      SadaTextView tvBuyVipCloseAd = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyVipCloseAd == null) {
        break missingId;
      }

      id = R.id.tvContent;
      // Declared as JustifiedTextView, so the view with id tvContent must be of that class or the
      // assignment throws ClassCastException.
      JustifiedTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SadaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleChild;
      SadaTextView tvTitleChild = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleChild == null) {
        break missingId;
      }

      id = R.id.vCenter;
      View vCenter = ViewBindings.findChildViewById(rootView, id);
      if (vCenter == null) {
        break missingId;
      }

      id = R.id.vLeft;
      View vLeft = ViewBindings.findChildViewById(rootView, id);
      if (vLeft == null) {
        break missingId;
      }

      id = R.id.vRight;
      View vRight = ViewBindings.findChildViewById(rootView, id);
      if (vRight == null) {
        break missingId;
      }

      id = R.id.vTaskSpace;
      View vTaskSpace = ViewBindings.findChildViewById(rootView, id);
      if (vTaskSpace == null) {
        break missingId;
      }

      // Receives the nested binding rather than the raw included view, and casts rootView again to
      // the same CardView already held in fmContainer.
      return new PageLayoutBinding((CardView) rootView, advContainer, fmContainer, ivAdClose, ivBack,
          binding_layoutNovelReadBuyVip, llBack, tvBuyVipCloseAd, tvContent, tvTitle, tvTitleChild,
          vCenter, vLeft, vRight, vTaskSpace);
    }
    // Example: if every view up to tvTitle is present and tvTitleChild is absent, id holds
    // R.id.tvTitleChild and the message ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
