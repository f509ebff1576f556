/*
 * Binds the media-turn section, a ConstraintLayout root holding a LinearLayout container, a
 * RecyclerView list and a SadaTextView title. Both inflate overloads reach bind, which casts the
 * root and then resolves the three children in order. bind either returns a new binding or throws
 * for the first ID it cannot find. The root serves both as getRoot() and as cslContainer.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class TemplateMediaTurnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, set from the cast root in bind.
   */
  @NonNull
  public final ConstraintLayout cslContainer;

  @NonNull
  public final LinearLayout llChangeOnceContainer;

  @NonNull
  public final RecyclerView rvMediaTurnList;

  @NonNull
  public final SadaTextView tvMediaTurnTitle;

  private TemplateMediaTurnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslContainer, @NonNull LinearLayout llChangeOnceContainer,
      @NonNull RecyclerView rvMediaTurnList, @NonNull SadaTextView tvMediaTurnTitle) {
    this.rootView = rootView;
    this.cslContainer = cslContainer;
    this.llChangeOnceContainer = llChangeOnceContainer;
    this.rvMediaTurnList = rvMediaTurnList;
    this.tvMediaTurnTitle = tvMediaTurnTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMediaTurnBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes yield no layout params and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMediaTurnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_media_turn, parent, false);
    if (attachToParent) {
      // Reached only after inflating without attaching; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMediaTurnBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      ConstraintLayout cslContainer = (ConstraintLayout) rootView;

      id = R.id.llChangeOnceContainer;
      // A view with this ID that is not a LinearLayout fails with ClassCastException at this
      // assignment, not with the missing-view error.
      LinearLayout llChangeOnceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llChangeOnceContainer == null) {
        break missingId;
      }

      id = R.id.rvMediaTurnList;
      RecyclerView rvMediaTurnList = ViewBindings.findChildViewById(rootView, id);
      if (rvMediaTurnList == null) {
        break missingId;
      }

      id = R.id.tvMediaTurnTitle;
      SadaTextView tvMediaTurnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaTurnTitle == null) {
        break missingId;
      }

      return new TemplateMediaTurnBinding((ConstraintLayout) rootView, cslContainer,
          llChangeOnceContainer, rvMediaTurnList, tvMediaTurnTitle);
    }
    // id is the last ID tried, e.g. R.id.rvMediaTurnList when llChangeOnceContainer was found but
    // the list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
