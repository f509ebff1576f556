/*
 * Gives callers typed fields for six child views of the load-more layout, whose root is a
 * LoadMoreViewRootWrapper. The children are four container views, a Lottie animation view and a
 * text view. inflate builds the tree from R.layout.layout_load_more and passes its root to bind.
 * bind looks up each child by id in a fixed order and builds the binding only when all six are
 * present.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zennefen.music.R;
import com.zennefen.music.multi_load.LoadMoreViewRootWrapper;
import com.lanbetix.common.zennefen.view.MusicTextView;

public final class LayoutLoadMoreBinding implements ViewBinding {
  /**
   * The root is typed as the project's wrapper class, so this binding fits only trees whose root
   * is that class.
   */
  @NonNull
  private final LoadMoreViewRootWrapper rootView;

  @NonNull
  public final FrameLayout flLoadFail;

  @NonNull
  public final LinearLayout llLoadComplete;

  @NonNull
  public final LinearLayout llLoadEnd;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LottieAnimationView srlClassicsProgress;

  @NonNull
  public final MusicTextView srlClassicsTitle;

  /**
   * Reached only from bind, after all six lookups have returned non-null views.
   */
  private LayoutLoadMoreBinding(@NonNull LoadMoreViewRootWrapper rootView,
      @NonNull FrameLayout flLoadFail, @NonNull LinearLayout llLoadComplete,
      @NonNull LinearLayout llLoadEnd, @NonNull LinearLayout llLoading,
      @NonNull LottieAnimationView srlClassicsProgress, @NonNull MusicTextView srlClassicsTitle) {
    this.rootView = rootView;
    this.flLoadFail = flLoadFail;
    this.llLoadComplete = llLoadComplete;
    this.llLoadEnd = llLoadEnd;
    this.llLoading = llLoading;
    this.srlClassicsProgress = srlClassicsProgress;
    this.srlClassicsTitle = srlClassicsTitle;
  }

  /**
   * Returns the root as LoadMoreViewRootWrapper, so callers can use that class's own members
   * without a cast.
   */
  @Override
  @NonNull
  public LoadMoreViewRootWrapper getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a null parent and a false flag this behaves like the one-argument form; a true flag needs
   * a non-null parent.
   */
  @NonNull
  public static LayoutLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching happens below and only when
    // requested.
    View root = inflater.inflate(R.layout.layout_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ids are checked from fl_load_fail to srl_classics_title; on the first null the block
    // exits with id naming that view.
    missingId: {
      id = R.id.fl_load_fail;
      FrameLayout flLoadFail = ViewBindings.findChildViewById(rootView, id);
      if (flLoadFail == null) {
        break missingId;
      }

      id = R.id.ll_load_complete;
      LinearLayout llLoadComplete = ViewBindings.findChildViewById(rootView, id);
      if (llLoadComplete == null) {
        break missingId;
      }

      id = R.id.ll_load_end;
      LinearLayout llLoadEnd = ViewBindings.findChildViewById(rootView, id);
      if (llLoadEnd == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.srl_classics_progress;
      LottieAnimationView srlClassicsProgress = ViewBindings.findChildViewById(rootView, id);
      if (srlClassicsProgress == null) {
        break missingId;
      }

      id = R.id.srl_classics_title;
      MusicTextView srlClassicsTitle = ViewBindings.findChildViewById(rootView, id);
      if (srlClassicsTitle == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a missing id is reported ahead of a
      // wrong root type.
      return new LayoutLoadMoreBinding((LoadMoreViewRootWrapper) rootView, flLoadFail,
          llLoadComplete, llLoadEnd, llLoading, srlClassicsProgress, srlClassicsTitle);
    }
    // The message carries the resource name of the first missing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
