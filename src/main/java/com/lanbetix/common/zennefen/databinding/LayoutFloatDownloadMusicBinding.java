/*
 * Binds layout_float_download_music: a FrameLayout root holding one MarqueeTextView exposed as
 * tvProgress. inflate creates the tree and passes it to bind. bind looks up tv_progress beneath
 * the root and throws a NullPointerException with that id's resource name when it is absent.
 */
package com.lanbetix.common.zennefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbetix.common.zennefen.R;
import com.lanbetix.common.zennefen.view.MarqueeTextView;

public final class LayoutFloatDownloadMusicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MarqueeTextView tvProgress;

  private LayoutFloatDownloadMusicBinding(@NonNull FrameLayout rootView,
      @NonNull MarqueeTextView tvProgress) {
    this.rootView = rootView;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatDownloadMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the FrameLayout has no container-derived layout params and must
    // be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatDownloadMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, because the view is added through
    // parent.addView.
    View root = inflater.inflate(R.layout.layout_float_download_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatDownloadMusicBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The lookup searches beneath rootView for tv_progress. A null result jumps to the error
      // path after the block.
      id = R.id.tv_progress;
      MarqueeTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a FrameLayout.
      return new LayoutFloatDownloadMusicBinding((FrameLayout) rootView, tvProgress);
    }
    // With a single lookup, the reported id is always tv_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
