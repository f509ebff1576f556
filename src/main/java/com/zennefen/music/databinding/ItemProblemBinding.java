/*
 * Binds item_problem, whose whole layout is one MusicTextView, so tvProblem is the root itself and
 * no child is ever searched for.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.MusicTextView;

public final class ItemProblemBinding implements ViewBinding {
  @NonNull
  private final MusicTextView rootView;

  @NonNull
  public final MusicTextView tvProblem;

  private ItemProblemBinding(@NonNull MusicTextView rootView, @NonNull MusicTextView tvProblem) {
    this.rootView = rootView;
    this.tvProblem = tvProblem;
  }

  @Override
  @NonNull
  public MusicTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.item_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProblemBinding bind(@NonNull View rootView) {
    // Without this check, casting null would succeed and a binding with null fields would be
    // returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A cast, not a lookup, so there is no missing-view path. A root of another type throws
    // ClassCastException.
    MusicTextView tvProblem = (MusicTextView) rootView;

    return new ItemProblemBinding((MusicTextView) rootView, tvProblem);
  }
}
