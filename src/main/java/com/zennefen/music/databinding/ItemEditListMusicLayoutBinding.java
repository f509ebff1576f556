/*
 * Binds the item_edit_list_music_layout layout. bind looks up seven children by id in a fixed
 * order, reuses the RelativeLayout root as relItem, and throws with the resource name of the first
 * missing child. relRoot is a child found by the rel_root id, while the root itself is relItem.
 * The inflate overloads create the root, add it to a parent when asked, and delegate to bind.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.MusicTextView;
import com.lanbetix.common.zennefen.view.RoundedCornerImageView;

public final class ItemEditListMusicLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MusicTextView brMusicName;

  @NonNull
  public final MusicTextView brPersonName;

  @NonNull
  public final ImageView imgCharge;

  @NonNull
  public final RoundedCornerImageView imgHead;

  @NonNull
  public final ImageView imgMv;

  @NonNull
  public final ImageView imgSelect;

  /**
   * Same object as rootView; bind assigns the cast root here.
   */
  @NonNull
  public final RelativeLayout relItem;

  /**
   * Found among the root's descendants by the rel_root id, so it is a separate view from rootView.
   */
  @NonNull
  public final RelativeLayout relRoot;

  private ItemEditListMusicLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MusicTextView brMusicName, @NonNull MusicTextView brPersonName,
      @NonNull ImageView imgCharge, @NonNull RoundedCornerImageView imgHead,
      @NonNull ImageView imgMv, @NonNull ImageView imgSelect, @NonNull RelativeLayout relItem,
      @NonNull RelativeLayout relRoot) {
    this.rootView = rootView;
    this.brMusicName = brMusicName;
    this.brPersonName = brPersonName;
    this.imgCharge = imgCharge;
    this.imgHead = imgHead;
    this.imgMv = imgMv;
    this.imgSelect = imgSelect;
    this.relItem = relItem;
    this.relRoot = relRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditListMusicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditListMusicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the layout's own RelativeLayout. That is what bind
    // casts.
    View root = inflater.inflate(R.layout.item_edit_list_music_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditListMusicLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    // A break from any failed lookup skips the return and reaches the throw below, with id set to
    // the failing lookup.
    missingId: {
      id = R.id.br_music_name;
      MusicTextView brMusicName = ViewBindings.findChildViewById(rootView, id);
      if (brMusicName == null) {
        break missingId;
      }

      id = R.id.br_person_name;
      MusicTextView brPersonName = ViewBindings.findChildViewById(rootView, id);
      if (brPersonName == null) {
        break missingId;
      }

      id = R.id.img_charge;
      ImageView imgCharge = ViewBindings.findChildViewById(rootView, id);
      if (imgCharge == null) {
        break missingId;
      }

      id = R.id.img_head;
      RoundedCornerImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_mv;
      ImageView imgMv = ViewBindings.findChildViewById(rootView, id);
      if (imgMv == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a RelativeLayout throws
      // ClassCastException only after the six lookups above succeed, and the rel_root lookup is
      // never reached.
      RelativeLayout relItem = (RelativeLayout) rootView;

      id = R.id.rel_root;
      RelativeLayout relRoot = ViewBindings.findChildViewById(rootView, id);
      if (relRoot == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views. relItem and rootView are passed as the
      // same object.
      return new ItemEditListMusicLayoutBinding((RelativeLayout) rootView, brMusicName,
          brPersonName, imgCharge, imgHead, imgMv, imgSelect, relItem, relRoot);
    }
    // For example, if the img_mv lookup returned null, the three lookups after it never ran and
    // the message names img_mv's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
