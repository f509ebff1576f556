/*
 * Gives typed access to the views of the item_media_album_recommend layout: a mark image, a main
 * image and four text views. inflate builds the layout and hands it to bind. bind takes the root
 * itself as the container field, then looks up the other six views by id in a fixed order,
 * throwing a NullPointerException naming the first one that is absent. Because the container is
 * the root, cslContainer and getRoot() return the same object.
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

public final class ItemMediaAlbumRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cslContainer;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final ImageView ivMediaAlbumRecommendImage;

  @NonNull
  public final SadaTextView tvMediaAlbumRecommendDesc;

  @NonNull
  public final SadaTextView tvMediaAlbumRecommendName;

  @NonNull
  public final SadaTextView tvMediaAlbumRecommendType;

  @NonNull
  public final SadaTextView tvMediaAlbumRecommendUpdateCount;

  private ItemMediaAlbumRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslContainer, @NonNull ImageView ivMark,
      @NonNull ImageView ivMediaAlbumRecommendImage,
      @NonNull SadaTextView tvMediaAlbumRecommendDesc,
      @NonNull SadaTextView tvMediaAlbumRecommendName,
      @NonNull SadaTextView tvMediaAlbumRecommendType,
      @NonNull SadaTextView tvMediaAlbumRecommendUpdateCount) {
    this.rootView = rootView;
    this.cslContainer = cslContainer;
    this.ivMark = ivMark;
    this.ivMediaAlbumRecommendImage = ivMediaAlbumRecommendImage;
    this.tvMediaAlbumRecommendDesc = tvMediaAlbumRecommendDesc;
    this.tvMediaAlbumRecommendName = tvMediaAlbumRecommendName;
    this.tvMediaAlbumRecommendType = tvMediaAlbumRecommendType;
    this.tvMediaAlbumRecommendUpdateCount = tvMediaAlbumRecommendUpdateCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaAlbumRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaAlbumRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the returned view is the layout's own root; when
    // attachToParent is true, parent must be non-null because it is used directly.
    View root = inflater.inflate(R.layout.item_media_album_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaAlbumRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with a missing-view message.
      ConstraintLayout cslContainer = (ConstraintLayout) rootView;

      // Each id is stored before its lookup so that, on a break, the code after the block names
      // exactly the view that was missing; with ivMark and tvMediaAlbumRecommendType both absent,
      // ivMark is reported.
      id = R.id.ivMark;
      ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.ivMediaAlbumRecommendImage;
      ImageView ivMediaAlbumRecommendImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaAlbumRecommendImage == null) {
        break missingId;
      }

      id = R.id.tvMediaAlbumRecommendDesc;
      SadaTextView tvMediaAlbumRecommendDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaAlbumRecommendDesc == null) {
        break missingId;
      }

      id = R.id.tvMediaAlbumRecommendName;
      SadaTextView tvMediaAlbumRecommendName = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaAlbumRecommendName == null) {
        break missingId;
      }

      id = R.id.tvMediaAlbumRecommendType;
      SadaTextView tvMediaAlbumRecommendType = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaAlbumRecommendType == null) {
        break missingId;
      }

      id = R.id.tvMediaAlbumRecommendUpdateCount;
      SadaTextView tvMediaAlbumRecommendUpdateCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaAlbumRecommendUpdateCount == null) {
        break missingId;
      }

      // Reached only after all six lookups; the root is passed twice, once as the binding's root
      // and once as cslContainer.
      return new ItemMediaAlbumRecommendBinding((ConstraintLayout) rootView, cslContainer, ivMark,
          ivMediaAlbumRecommendImage, tvMediaAlbumRecommendDesc, tvMediaAlbumRecommendName,
          tvMediaAlbumRecommendType, tvMediaAlbumRecommendUpdateCount);
    }
    // Turns the stored numeric id into its resource name, of the form package:id/entry, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
