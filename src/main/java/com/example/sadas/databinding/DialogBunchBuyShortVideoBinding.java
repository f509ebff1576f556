/*
 * Maps the bunch-buy short video dialog onto typed fields, including a nested binding for an
 * included sub-layout. inflate creates the view tree and passes it to bind. bind resolves each id
 * in order, wraps the included view with LayoutBuyContainerChildBinding.bind, and constructs the
 * binding around the ConstraintLayout root. The first id with no matching view stops binding with
 * a NullPointerException that names that id.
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

public final class DialogBunchBuyShortVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBuyInfoContainer;

  @NonNull
  public final ImageView ivSelectAllState;

  /**
   * Holds the included sub-layout as a typed binding rather than a raw view, so its children are
   * reached through that object's fields.
   */
  @NonNull
  public final LayoutBuyContainerChildBinding layoutBuyContainerChild;

  @NonNull
  public final RecyclerView rvShortVideoSubEpisodeIndexList;

  @NonNull
  public final SadaTextView tvChoosePlaylistText;

  @NonNull
  public final SadaTextView tvSelectAllText;

  @NonNull
  public final SadaTextView tvSelectVideoCountAndMoney;

  private DialogBunchBuyShortVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBuyInfoContainer, @NonNull ImageView ivSelectAllState,
      @NonNull LayoutBuyContainerChildBinding layoutBuyContainerChild,
      @NonNull RecyclerView rvShortVideoSubEpisodeIndexList,
      @NonNull SadaTextView tvChoosePlaylistText, @NonNull SadaTextView tvSelectAllText,
      @NonNull SadaTextView tvSelectVideoCountAndMoney) {
    this.rootView = rootView;
    this.clBuyInfoContainer = clBuyInfoContainer;
    this.ivSelectAllState = ivSelectAllState;
    this.layoutBuyContainerChild = layoutBuyContainerChild;
    this.rvShortVideoSubEpisodeIndexList = rvShortVideoSubEpisodeIndexList;
    this.tvChoosePlaylistText = tvChoosePlaylistText;
    this.tvSelectAllText = tvSelectAllText;
    this.tvSelectVideoCountAndMoney = tvSelectVideoCountAndMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBunchBuyShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBunchBuyShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. attachToParent then
    // adds the root explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bunch_buy_short_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBunchBuyShortVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves the id of the absent view for the
    // message below.
    missingId: {
      id = R.id.clBuyInfoContainer;
      ConstraintLayout clBuyInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (clBuyInfoContainer == null) {
        break missingId;
      }

      id = R.id.ivSelectAllState;
      ImageView ivSelectAllState = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAllState == null) {
        break missingId;
      }

      id = R.id.layout_buy_container_child;
      // The included layout is found as a plain View under its include id. A null result breaks
      // out like the others; otherwise the view is wrapped on the next line before the remaining
      // ids are checked.
      View layoutBuyContainerChild = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuyContainerChild == null) {
        break missingId;
      }
      LayoutBuyContainerChildBinding binding_layoutBuyContainerChild = LayoutBuyContainerChildBinding.bind(layoutBuyContainerChild);

      id = R.id.rvShortVideoSubEpisodeIndexList;
      RecyclerView rvShortVideoSubEpisodeIndexList = ViewBindings.findChildViewById(rootView, id);
      if (rvShortVideoSubEpisodeIndexList == null) {
        break missingId;
      }

      id = R.id.tvChoosePlaylistText;
      SadaTextView tvChoosePlaylistText = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePlaylistText == null) {
        break missingId;
      }

      id = R.id.tvSelectAllText;
      SadaTextView tvSelectAllText = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAllText == null) {
        break missingId;
      }

      id = R.id.tvSelectVideoCountAndMoney;
      SadaTextView tvSelectVideoCountAndMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectVideoCountAndMoney == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed, and the root must be a ConstraintLayout or
      // the cast throws.
      return new DialogBunchBuyShortVideoBinding((ConstraintLayout) rootView, clBuyInfoContainer,
          ivSelectAllState, binding_layoutBuyContainerChild, rvShortVideoSubEpisodeIndexList,
          tvChoosePlaylistText, tvSelectAllText, tvSelectVideoCountAndMoney);
    }
    // Example: with tvSelectAllText absent, id still holds R.id.tvSelectAllText and the message
    // ends in ":id/tvSelectAllText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
