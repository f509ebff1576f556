/*
 * Gives typed access to the single banner image of the item_media_sub_episode_banner layout, whose
 * top view must be a ConstraintLayout; inflate builds the layout and bind finds the image by id or
 * throws.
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

public final class ItemMediaSubEpisodeBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBannerImage;

  private ItemMediaSubEpisodeBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBannerImage) {
    this.rootView = rootView;
    this.ivBannerImage = ivBannerImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaSubEpisodeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaSubEpisodeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout's own root; when attachToParent is true it
    // is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_media_sub_episode_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaSubEpisodeBannerBinding bind(@NonNull View rootView) {
    // With only one view to find there is no labeled block; a missing image throws at once, with
    // the id's resource name in the message.
    int id = R.id.ivBannerImage;
    ImageView ivBannerImage = ViewBindings.findChildViewById(rootView, id);
    if (ivBannerImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is some other kind of view.
    return new ItemMediaSubEpisodeBannerBinding((ConstraintLayout) rootView, ivBannerImage);
  }
}
