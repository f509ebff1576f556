/*
 * Binds the views of R.layout.dialog_listen_music_layout to typed fields so callers reach them
 * without repeated id lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind looks up six required children in a fixed order and constructs the binding only once every
 * lookup succeeds. The object holds final references that never change after construction, and the
 * layout root must be a ConstraintLayout or bind fails on its cast.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class DialogListenMusicLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ConstraintLayout consContent;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final SadaTextView tvGo;

  @NonNull
  public final SadaTextView tvNo;

  @NonNull
  public final SadaTextView tvNotice;

  private DialogListenMusicLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull ConstraintLayout consContent,
      @NonNull ImageView imgClose, @NonNull SadaTextView tvGo, @NonNull SadaTextView tvNo,
      @NonNull SadaTextView tvNotice) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.consContent = consContent;
    this.imgClose = imgClose;
    this.tvGo = tvGo;
    this.tvNo = tvNo;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no parent-derived layout
   * params and is not attached anywhere.
   */
  @NonNull
  public static DialogListenMusicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListenMusicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it. Attaching
    // stays false here and is done by addView below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_listen_music_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup runs only if the previous one found its view, so the exception always names the
   * first missing id in the order checkbox, cons_content, img_close, tv_go, tv_no, tv_notice.
   */
  @NonNull
  public static DialogListenMusicLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.cons_content;
      ConstraintLayout consContent = ViewBindings.findChildViewById(rootView, id);
      if (consContent == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tv_go;
      SadaTextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_no;
      SadaTextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      SadaTextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DialogListenMusicLayoutBinding((ConstraintLayout) rootView, checkbox, consContent,
          imgClose, tvGo, tvNo, tvNotice);
    }
    // getResourceName gives the full package:type/entry name. For example, a missing img_close
    // yields a message ending in :id/img_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
