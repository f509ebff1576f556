/*
 * Inflates the fragment_search_empty layout, whose root must be a NestedScrollView, and exposes
 * three of its views as final public fields. Both inflate overloads end in bind. bind finds the
 * three ids under the root or throws a NullPointerException naming the first one absent.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class FragmentSearchEmptyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llEmptyLayout;

  @NonNull
  public final FrameLayout mFrameLayout;

  @NonNull
  public final SadaTextView tvEmptyTipContent;

  /**
   * Private, so instances exist only after bind has found all three views.
   */
  private FragmentSearchEmptyBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llEmptyLayout, @NonNull FrameLayout mFrameLayout,
      @NonNull SadaTextView tvEmptyTipContent) {
    this.rootView = rootView;
    this.llEmptyLayout = llEmptyLayout;
    this.mFrameLayout = mFrameLayout;
    this.tvEmptyTipContent = tvEmptyTipContent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root; when attachToParent is true the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_search_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, on a break, it names the view that was not found.
    missingId: {
      id = R.id.llEmptyLayout;
      LinearLayout llEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyLayout == null) {
        break missingId;
      }

      // The same id is looked up in FragmentSearchBinding, but findChildViewById searches only
      // under this rootView, so each binding gets the view from its own tree.
      id = R.id.mFrameLayout;
      FrameLayout mFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (mFrameLayout == null) {
        break missingId;
      }

      id = R.id.tvEmptyTipContent;
      SadaTextView tvEmptyTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTipContent == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast throws ClassCastException if the
      // root is not a NestedScrollView.
      return new FragmentSearchEmptyBinding((NestedScrollView) rootView, llEmptyLayout,
          mFrameLayout, tvEmptyTipContent);
    }
    // Turns the id into its resource name, so the message states which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
