/*
 * Inflates search_recommend_layout and exposes its FrameLayout root plus four children as final
 * fields. Inflating and binding are split: inflate creates the view tree, optionally attaches it,
 * then passes it to bind. bind can also be used on a tree inflated elsewhere. A missing child
 * stops binding with a NullPointerException naming its ID.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.MusicTextView;

public final class SearchRecommendLayoutBinding implements ViewBinding {
  /**
   * Same object as flRecommend; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MusicTextView btSearchRecommend;

  @NonNull
  public final FrameLayout flRecommend;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final RecyclerView recycleSearchRecommend;

  @NonNull
  public final RelativeLayout relRecommecdRoot;

  private SearchRecommendLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MusicTextView btSearchRecommend, @NonNull FrameLayout flRecommend,
      @NonNull ImageView imgRefresh, @NonNull RecyclerView recycleSearchRecommend,
      @NonNull RelativeLayout relRecommecdRoot) {
    this.rootView = rootView;
    this.btSearchRecommend = btSearchRecommend;
    this.flRecommend = flRecommend;
    this.imgRefresh = imgRefresh;
    this.recycleSearchRecommend = recycleSearchRecommend;
    this.relRecommecdRoot = relRecommecdRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the returned root is the inflated FrameLayout and
    // not the parent, which only supplies layout params. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.search_recommend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchRecommendLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so only one missing ID is reported
      // even if several are absent.
      id = R.id.bt_search_recommend;
      MusicTextView btSearchRecommend = ViewBindings.findChildViewById(rootView, id);
      if (btSearchRecommend == null) {
        break missingId;
      }

      // The root cast comes after the first lookup, so a missing bt_search_recommend is reported
      // before a wrong root type would be.
      FrameLayout flRecommend = (FrameLayout) rootView;

      id = R.id.img_refresh;
      ImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.recycle_search_recommend;
      RecyclerView recycleSearchRecommend = ViewBindings.findChildViewById(rootView, id);
      if (recycleSearchRecommend == null) {
        break missingId;
      }

      id = R.id.rel_recommecd_root;
      RelativeLayout relRecommecdRoot = ViewBindings.findChildViewById(rootView, id);
      if (relRecommecdRoot == null) {
        break missingId;
      }

      // rootView and flRecommend receive the same object.
      return new SearchRecommendLayoutBinding((FrameLayout) rootView, btSearchRecommend,
          flRecommend, imgRefresh, recycleSearchRecommend, relRecommecdRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
