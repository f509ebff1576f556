/*
 * Binds the item_home_podcasts layout. Its ConstraintLayout root holds an ImageView, a
 * RelativeLayout, a RecyclerView and a MusicTextView, each reached through a final public field.
 * inflate creates the tree, optionally attaches it, and passes it to bind. bind resolves all four
 * children and builds the holder, or throws if any one of them is missing.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.MusicTextView;

public final class ItemHomePodcastsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final RelativeLayout relPodcasts;

  @NonNull
  public final RecyclerView rvPodcasts;

  @NonNull
  public final MusicTextView tvPodcasts;

  private ItemHomePodcastsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgMore,
      @NonNull RelativeLayout relPodcasts, @NonNull RecyclerView rvPodcasts,
      @NonNull MusicTextView tvPodcasts) {
    this.rootView = rootView;
    this.imgMore = imgMore;
    this.relPodcasts = relPodcasts;
    this.rvPodcasts = rvPodcasts;
    this.tvPodcasts = tvPodcasts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePodcastsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload never attaches the root, and it inflates without a parent, so the root's own
    // layout params come from the inflater alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePodcastsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root receive layout params fitted to
    // that container. The addView below then attaches it once when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_podcasts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePodcastsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    // The four ids are checked in a fixed order: img_more, rel_podcasts, rv_podcasts, tv_podcasts.
    // When img_more is missing, the later lookups never run, and img_more is the id named in the
    // exception.
    missingId: {
      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.rel_podcasts;
      RelativeLayout relPodcasts = ViewBindings.findChildViewById(rootView, id);
      if (relPodcasts == null) {
        break missingId;
      }

      id = R.id.rv_podcasts;
      RecyclerView rvPodcasts = ViewBindings.findChildViewById(rootView, id);
      if (rvPodcasts == null) {
        break missingId;
      }

      id = R.id.tv_podcasts;
      MusicTextView tvPodcasts = ViewBindings.findChildViewById(rootView, id);
      if (tvPodcasts == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Binding a tree whose root is some other view
      // fails here with ClassCastException.
      return new ItemHomePodcastsBinding((ConstraintLayout) rootView, imgMore, relPodcasts,
          rvPodcasts, tvPodcasts);
    }
    // id still holds the last id assigned before the break, which is the first child that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
