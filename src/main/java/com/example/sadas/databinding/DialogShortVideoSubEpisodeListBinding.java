/*
 * Binds the short-video sub-episode list dialog layout: the root ConstraintLayout, a RecyclerView
 * and a SadaTextView. The root is exposed twice, through getRoot and through clRoot, and both
 * refer to the same object, while bind searches only the two children.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class DialogShortVideoSubEpisodeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RecyclerView rvShortVideoSubEpisodeIndexList;

  @NonNull
  public final SadaTextView tvChoosePlaylistText;

  private DialogShortVideoSubEpisodeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull RecyclerView rvShortVideoSubEpisodeIndexList,
      @NonNull SadaTextView tvChoosePlaylistText) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.rvShortVideoSubEpisodeIndexList = rvShortVideoSubEpisodeIndexList;
    this.tvChoosePlaylistText = tvChoosePlaylistText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShortVideoSubEpisodeListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShortVideoSubEpisodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the conditional addView below does, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_short_video_sub_episode_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShortVideoSubEpisodeListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Because clRoot comes from a cast, it cannot be missing; a root that is not a
      // ConstraintLayout throws ClassCastException here instead of the NullPointerException below.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Searched before tvChoosePlaylistText, so if both are absent only this id appears in the
      // message.
      RecyclerView rvShortVideoSubEpisodeIndexList = ViewBindings.findChildViewById(rootView, R.id.rvShortVideoSubEpisodeIndexList);
      if (rvShortVideoSubEpisodeIndexList == null) {
        id = R.id.rvShortVideoSubEpisodeIndexList;
        break missingId;
      }

      SadaTextView tvChoosePlaylistText = ViewBindings.findChildViewById(rootView, R.id.tvChoosePlaylistText);
      if (tvChoosePlaylistText == null) {
        id = R.id.tvChoosePlaylistText;
        break missingId;
      }

      return new DialogShortVideoSubEpisodeListBinding((ConstraintLayout) rootView, clRoot,
          rvShortVideoSubEpisodeIndexList, tvChoosePlaylistText);
    }
    // Maps the recorded id to its resource name; for example, a missing text view yields a message
    // ending in the tvChoosePlaylistText resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
