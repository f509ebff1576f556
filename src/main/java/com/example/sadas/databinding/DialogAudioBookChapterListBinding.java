/*
 * Gives typed access to the views of the audio book chapter list dialog. The two inflate overloads
 * build the view tree from its layout resource and pass it to bind. bind resolves seven children
 * by id in a fixed order and builds the binding around the ConstraintLayout root. The first id
 * that cannot be found ends the search and goes into a NullPointerException message, so no partly
 * filled binding is ever returned. Fields are final and set once in the constructor.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogAudioBookChapterListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivSortType;

  @NonNull
  public final RecyclerView rvMediaSubEpisodeIndexList;

  @NonNull
  public final RecyclerView rvSubsection;

  @NonNull
  public final SmartRefreshLayout srlSubEpisode;

  @NonNull
  public final SadaTextView tvSortType;

  @NonNull
  public final SadaTextView tvTotalNum;

  private DialogAudioBookChapterListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivSortType,
      @NonNull RecyclerView rvMediaSubEpisodeIndexList, @NonNull RecyclerView rvSubsection,
      @NonNull SmartRefreshLayout srlSubEpisode, @NonNull SadaTextView tvSortType,
      @NonNull SadaTextView tvTotalNum) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivSortType = ivSortType;
    this.rvMediaSubEpisodeIndexList = rvMediaSubEpisodeIndexList;
    this.rvSubsection = rvSubsection;
    this.srlSubEpisode = srlSubEpisode;
    this.tvSortType = tvSortType;
    this.tvTotalNum = tvTotalNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioBookChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no layout params from a
    // container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioBookChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation so that bind runs on the same root either
    // way. When it is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.dialog_audio_book_chapter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioBookChapterListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, and a null result breaks out with id naming that view. For
    // example, if ivSortType is absent the search stops with id = R.id.ivSortType, and none of the
    // later views are searched.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivSortType;
      ImageView ivSortType = ViewBindings.findChildViewById(rootView, id);
      if (ivSortType == null) {
        break missingId;
      }

      id = R.id.rvMediaSubEpisodeIndexList;
      RecyclerView rvMediaSubEpisodeIndexList = ViewBindings.findChildViewById(rootView, id);
      if (rvMediaSubEpisodeIndexList == null) {
        break missingId;
      }

      id = R.id.rvSubsection;
      RecyclerView rvSubsection = ViewBindings.findChildViewById(rootView, id);
      if (rvSubsection == null) {
        break missingId;
      }

      id = R.id.srlSubEpisode;
      SmartRefreshLayout srlSubEpisode = ViewBindings.findChildViewById(rootView, id);
      if (srlSubEpisode == null) {
        break missingId;
      }

      id = R.id.tvSortType;
      SadaTextView tvSortType = ViewBindings.findChildViewById(rootView, id);
      if (tvSortType == null) {
        break missingId;
      }

      id = R.id.tvTotalNum;
      SadaTextView tvTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNum == null) {
        break missingId;
      }

      // Reached only once all seven lookups have returned non-null. The root cast fails with
      // ClassCastException if the view is not a ConstraintLayout.
      return new DialogAudioBookChapterListBinding((ConstraintLayout) rootView, ivArrow, ivSortType,
          rvMediaSubEpisodeIndexList, rvSubsection, srlSubEpisode, tvSortType, tvTotalNum);
    }
    // getResourceName turns the numeric id into "package:id/name" form for the message, so it ends
    // in, for example, id/ivSortType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
