/*
 * Inflates the fragment_play_comment layout, whose root must be a ConsecutiveScrollerLayout, and
 * exposes a FrameLayout and a RecyclerView from it as final public fields. The inflate overloads
 * delegate to bind. bind looks up both ids under the root and either builds the binding or throws
 * a NullPointerException naming the first id it could not find.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.example.sadas.R;

public final class FragmentPlayCommentBinding implements ViewBinding {
  @NonNull
  private final ConsecutiveScrollerLayout rootView;

  @NonNull
  public final FrameLayout flLoadPageStateContainer;

  @NonNull
  public final RecyclerView rvMediaCommentList;

  private FragmentPlayCommentBinding(@NonNull ConsecutiveScrollerLayout rootView,
      @NonNull FrameLayout flLoadPageStateContainer, @NonNull RecyclerView rvMediaCommentList) {
    this.rootView = rootView;
    this.flLoadPageStateContainer = flLoadPageStateContainer;
    this.rvMediaCommentList = rvMediaCommentList;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root; attaching is done by addView
    // instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_play_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being looked up, so a break leaves it naming the missing view. If
    // both views are absent, the message names flLoadPageStateContainer because it is checked
    // first.
    missingId: {
      id = R.id.flLoadPageStateContainer;
      FrameLayout flLoadPageStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (flLoadPageStateContainer == null) {
        break missingId;
      }

      id = R.id.rvMediaCommentList;
      RecyclerView rvMediaCommentList = ViewBindings.findChildViewById(rootView, id);
      if (rvMediaCommentList == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed and throws ClassCastException if rootView is
      // not a ConsecutiveScrollerLayout.
      return new FragmentPlayCommentBinding((ConsecutiveScrollerLayout) rootView,
          flLoadPageStateContainer, rvMediaCommentList);
    }
    // Builds the message from the resource name, so the exception shows a readable id instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
