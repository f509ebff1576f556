/*
 * Gives typed access to the views of the fragment_me layout. inflate inflates the layout and
 * passes the root to bind. bind uses the root itself as consRoot and looks up six required
 * children by id. It constructs the binding only when all six are found; the first missing one
 * raises a NullPointerException naming its id.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.MusicTextView;

public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind takes it from the root instead of a child
   * lookup, so consRoot and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout consRoot;

  @NonNull
  public final ImageView ivConnect;

  @NonNull
  public final ImageView ivSetUp;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llMe;

  @NonNull
  public final MusicTextView mtSwitchlang;

  @NonNull
  public final RecyclerView recycleMe;

  /**
   * Private, so instances come only from bind; three parameters share the ImageView type, so their
   * order must match the call in bind.
   */
  private FragmentMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consRoot, @NonNull ImageView ivConnect,
      @NonNull ImageView ivSetUp, @NonNull ImageView ivShare, @NonNull LinearLayout llMe,
      @NonNull MusicTextView mtSwitchlang, @NonNull RecyclerView recycleMe) {
    this.rootView = rootView;
    this.consRoot = consRoot;
    this.ivConnect = ivConnect;
    this.ivSetUp = ivSetUp;
    this.ivShare = ivShare;
    this.llMe = llMe;
    this.mtSwitchlang = mtSwitchlang;
    this.recycleMe = recycleMe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent while not attaching gives the root layout params from parent but
    // still returns the layout's own root.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any child is checked, so a root that is not a ConstraintLayout fails
      // with ClassCastException before any missing-id error can be reported.
      ConstraintLayout consRoot = (ConstraintLayout) rootView;

      id = R.id.iv_connect;
      // Returns null when no view under rootView has this id, which sends control to the
      // missing-id exit.
      ImageView ivConnect = ViewBindings.findChildViewById(rootView, id);
      if (ivConnect == null) {
        break missingId;
      }

      id = R.id.iv_set_up;
      ImageView ivSetUp = ViewBindings.findChildViewById(rootView, id);
      if (ivSetUp == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_me;
      LinearLayout llMe = ViewBindings.findChildViewById(rootView, id);
      if (llMe == null) {
        break missingId;
      }

      id = R.id.mt_switchlang;
      MusicTextView mtSwitchlang = ViewBindings.findChildViewById(rootView, id);
      if (mtSwitchlang == null) {
        break missingId;
      }

      id = R.id.recycle_me;
      RecyclerView recycleMe = ViewBindings.findChildViewById(rootView, id);
      if (recycleMe == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root returned by getRoot() and once as consRoot.
      return new FragmentMeBinding((ConstraintLayout) rootView, consRoot, ivConnect, ivSetUp,
          ivShare, llMe, mtSwitchlang, recycleMe);
    }
    // Example: if recycle_me is the only absent view, id holds R.id.recycle_me and the message
    // ends with a name of the form package:id/recycle_me.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
