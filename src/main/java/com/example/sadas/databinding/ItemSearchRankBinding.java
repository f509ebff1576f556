/*
 * Binds the item_search_rank layout, whose ConstraintLayout root holds an icon, a RecyclerView, a
 * title and a top background view. Both inflate paths end in bind. bind resolves the four children
 * by id and either builds the holder or throws NullPointerException naming the missing one. The
 * root is exposed twice, through getRoot and cslContainer.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class ItemSearchRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root to fill it instead of
   * searching by id.
   */
  @NonNull
  public final ConstraintLayout cslContainer;

  @NonNull
  public final ImageView ivRightSmallIcon;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SadaTextView tvTitle;

  @NonNull
  public final View vTopBg;

  private ItemSearchRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslContainer, @NonNull ImageView ivRightSmallIcon,
      @NonNull RecyclerView rv, @NonNull SadaTextView tvTitle, @NonNull View vTopBg) {
    this.rootView = rootView;
    this.cslContainer = cslContainer;
    this.ivRightSmallIcon = ivRightSmallIcon;
    this.rv = rv;
    this.tvTitle = tvTitle;
    this.vTopBg = vTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that attaching stays under attachToParent. When that
    // flag is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_search_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs first, so a root of any other type fails with ClassCastException before the
      // children are checked.
      ConstraintLayout cslContainer = (ConstraintLayout) rootView;

      id = R.id.ivRightSmallIcon;
      ImageView ivRightSmallIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightSmallIcon == null) {
        break missingId;
      }

      // Lookups run in declaration order, and each one overwrites id, which keeps the error
      // message tied to the exact child that failed.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SadaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vTopBg;
      View vTopBg = ViewBindings.findChildViewById(rootView, id);
      if (vTopBg == null) {
        break missingId;
      }

      return new ItemSearchRankBinding((ConstraintLayout) rootView, cslContainer, ivRightSmallIcon,
          rv, tvTitle, vTopBg);
    }
    // Reached only through break. With rv missing, id is R.id.rv and its full resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
