/*
 * Gives typed access to the tab strip and the ViewPager in the fragment_search_result_parent
 * layout, whose root is a ConstraintLayout. inflate builds the layout and passes its root to bind.
 * bind finds stlTab and then vp, and it returns a holder only if both exist. Otherwise it throws
 * naming the first ID it could not find.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.example.sadas.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class FragmentSearchResultParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartTabLayout stlTab;

  @NonNull
  public final ViewPager vp;

  private FragmentSearchResultParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartTabLayout stlTab, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.stlTab = stlTab;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root for bind. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_search_result_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultParentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss, so if both views are absent only stlTab is named in the
    // exception.
    missingId: {
      SmartTabLayout stlTab = ViewBindings.findChildViewById(rootView, R.id.stlTab);
      if (stlTab == null) {
        id = R.id.stlTab;
        break missingId;
      }

      ViewPager vp = ViewBindings.findChildViewById(rootView, R.id.vp);
      if (vp == null) {
        id = R.id.vp;
        break missingId;
      }

      // The unchecked cast requires the layout root to be a ConstraintLayout, or a
      // ClassCastException is thrown.
      return new FragmentSearchResultParentBinding((ConstraintLayout) rootView, stlTab, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
