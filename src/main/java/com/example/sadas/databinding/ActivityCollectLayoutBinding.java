/*
 * Binds the activity_collect_layout layout, whose root is a LinearLayout, to six typed child
 * views. The inflate methods inflate the layout and pass its root to bind. bind looks each view up
 * by id and either returns a binding in which every field is set or throws a NullPointerException
 * naming the first id it did not find. Each field keeps the exact type its lookup returned, so
 * changing a view's type in the layout needs a matching change here.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class ActivityCollectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTab;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SadaTextView tvNovelTab;

  @NonNull
  public final SadaTextView tvSoundBookTab;

  @NonNull
  public final ViewPager vP;

  @NonNull
  public final Space vSpace;

  private ActivityCollectLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flTab, @NonNull ImageView ivBack, @NonNull SadaTextView tvNovelTab,
      @NonNull SadaTextView tvSoundBookTab, @NonNull ViewPager vP, @NonNull Space vSpace) {
    this.rootView = rootView;
    this.flTab = flTab;
    this.ivBack = ivBack;
    this.tvNovelTab = tvNovelTab;
    this.tvSoundBookTab = tvSoundBookTab;
    this.vP = vP;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the returned root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the method returns the layout root itself; attaching to parent
    // happens only below.
    View root = inflater.inflate(R.layout.activity_collect_layout, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups sets which missing view gets reported: the first null breaks out with
    // id still holding that view's id.
    missingId: {
      id = R.id.fl_tab;
      FrameLayout flTab = ViewBindings.findChildViewById(rootView, id);
      if (flTab == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvNovelTab;
      SadaTextView tvNovelTab = ViewBindings.findChildViewById(rootView, id);
      if (tvNovelTab == null) {
        break missingId;
      }

      id = R.id.tvSoundBookTab;
      SadaTextView tvSoundBookTab = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundBookTab == null) {
        break missingId;
      }

      id = R.id.vP;
      // findChildViewById returns the result with the type of this variable; a view of another
      // type under this id throws ClassCastException on assignment.
      ViewPager vP = ViewBindings.findChildViewById(rootView, id);
      if (vP == null) {
        break missingId;
      }

      id = R.id.vSpace;
      Space vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityCollectLayoutBinding((LinearLayout) rootView, flTab, ivBack, tvNovelTab,
          tvSoundBookTab, vP, vSpace);
    }
    // Example: if only vSpace is absent, the five lookups before it succeed, id is R.id.vSpace,
    // and the message ends in id/vSpace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
