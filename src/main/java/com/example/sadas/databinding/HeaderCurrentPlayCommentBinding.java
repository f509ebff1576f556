/*
 * Wraps the header_current_play_comment layout, whose root is a LinearLayout, and holds its two
 * SadaTextView children. Both inflate overloads end in bind, which looks up tvAllComment and then
 * tvCurComment. If either is missing, bind throws with the first missing id's name; otherwise it
 * builds the object with both views.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class HeaderCurrentPlayCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SadaTextView tvAllComment;

  @NonNull
  public final SadaTextView tvCurComment;

  private HeaderCurrentPlayCommentBinding(@NonNull LinearLayout rootView,
      @NonNull SadaTextView tvAllComment, @NonNull SadaTextView tvCurComment) {
    this.rootView = rootView;
    this.tvAllComment = tvAllComment;
    this.tvCurComment = tvCurComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCurrentPlayCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCurrentPlayCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; it is attached below only on
    // request, and must then be non-null.
    View root = inflater.inflate(R.layout.header_current_play_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCurrentPlayCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // tvAllComment is checked first, so if both views are absent the message names tvAllComment.
      id = R.id.tvAllComment;
      SadaTextView tvAllComment = ViewBindings.findChildViewById(rootView, id);
      if (tvAllComment == null) {
        break missingId;
      }

      id = R.id.tvCurComment;
      SadaTextView tvCurComment = ViewBindings.findChildViewById(rootView, id);
      if (tvCurComment == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout; any other root fails here
      // with ClassCastException.
      return new HeaderCurrentPlayCommentBinding((LinearLayout) rootView, tvAllComment,
          tvCurComment);
    }
    // Resolves the stored id to its package:type/entry name, for example ending in id/tvCurComment
    // when only the second lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
