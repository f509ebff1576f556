/*
 * Inflates search_top_layout and binds its one required child, recycleTop, under a LinearLayout
 * root. bind throws a NullPointerException naming recycle_top if that child is absent.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;

public final class SearchTopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleTop;

  private SearchTopLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycleTop) {
    this.rootView = rootView;
    this.recycleTop = recycleTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here. Attaching happens afterwards by addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.search_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTopLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // On a null result the break skips construction, and id still holds R.id.recycle_top, which
      // becomes the exception message.
      id = R.id.recycle_top;
      RecyclerView recycleTop = ViewBindings.findChildViewById(rootView, id);
      if (recycleTop == null) {
        break missingId;
      }

      return new SearchTopLayoutBinding((LinearLayout) rootView, recycleTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
