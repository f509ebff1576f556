/*
 * Wraps the fragment_simple_image layout, whose root is itself the single ImageView, so bind only
 * checks and casts that view without looking up any child.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.sadas.R;

public final class FragmentSimpleImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * The same object as the root, since bind casts one view for both fields.
   */
  @NonNull
  public final ImageView ivSimpleImage;

  private FragmentSimpleImageBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivSimpleImage) {
    this.rootView = rootView;
    this.ivSimpleImage = ivSimpleImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimpleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so bind gets the ImageView itself; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_simple_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleImageBinding bind(@NonNull View rootView) {
    // Explicit check, since with no id lookup nothing else would reject a null view here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if rootView is not an ImageView.
    ImageView ivSimpleImage = (ImageView) rootView;

    return new FragmentSimpleImageBinding((ImageView) rootView, ivSimpleImage);
  }
}
