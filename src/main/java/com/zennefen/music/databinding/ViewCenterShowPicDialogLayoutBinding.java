/*
 * Inflates view_center_show_pic_dialog_layout and binds its LinearLayout root with a RecyclerView,
 * rv_ind, and a ViewPager2, viewpager2. bind requires both and throws a NullPointerException
 * naming the first one it cannot find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.zennefen.music.R;

public final class ViewCenterShowPicDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvInd;

  @NonNull
  public final ViewPager2 viewpager2;

  private ViewCenterShowPicDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvInd, @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.rvInd = rvInd;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCenterShowPicDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the tree unattached; no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCenterShowPicDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own LinearLayout. Attaching follows by
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_center_show_pic_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCenterShowPicDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rv_ind is checked first, so when both are missing only rv_ind is reported.
      id = R.id.rv_ind;
      RecyclerView rvInd = ViewBindings.findChildViewById(rootView, id);
      if (rvInd == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed and requires a LinearLayout root.
      return new ViewCenterShowPicDialogLayoutBinding((LinearLayout) rootView, rvInd, viewpager2);
    }
    // id holds the ID of the lookup that returned null, which names the missing view in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
