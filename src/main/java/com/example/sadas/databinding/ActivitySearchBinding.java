/*
 * Wraps the activity_search layout and keeps references to its root ConstraintLayout plus ten
 * required child views. The inflate overloads build the tree and pass its root to bind. bind
 * resolves each child by resource ID in a fixed order and constructs the binding only when all are
 * present. A missing child makes bind throw a NullPointerException naming that ID, so callers
 * never receive a partly filled binding.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.FitImmersionBarLayout;
import com.example.sadas.view.SadaEditTextView;
import com.example.sadas.view.SadaTextView;
import com.example.sadas.view.VerticalMarqueeView;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns it from the root rather than from a child lookup, so it
   * exists whenever the binding does.
   */
  @NonNull
  public final ConstraintLayout cslContainer;

  @NonNull
  public final SadaEditTextView etInput;

  @NonNull
  public final FitImmersionBarLayout fitTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClearInputLeft;

  @NonNull
  public final ImageView ivClearInputRight;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final FrameLayout mFrameLayout;

  @NonNull
  public final VerticalMarqueeView textSwitcher;

  @NonNull
  public final SadaTextView tvSearch;

  /**
   * Only bind calls this, after all ten child lookups succeeded, so no field is null.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslContainer, @NonNull SadaEditTextView etInput,
      @NonNull FitImmersionBarLayout fitTitle, @NonNull ImageView ivBack,
      @NonNull ImageView ivClearInputLeft, @NonNull ImageView ivClearInputRight,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llTop,
      @NonNull FrameLayout mFrameLayout, @NonNull VerticalMarqueeView textSwitcher,
      @NonNull SadaTextView tvSearch) {
    this.rootView = rootView;
    this.cslContainer = cslContainer;
    this.etInput = etInput;
    this.fitTitle = fitTitle;
    this.ivBack = ivBack;
    this.ivClearInputLeft = ivClearInputLeft;
    this.ivClearInputRight = ivClearInputRight;
    this.ivSearch = ivSearch;
    this.llTop = llTop;
    this.mFrameLayout = mFrameLayout;
    this.textSwitcher = textSwitcher;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; passing the parent only shapes the root's layout parameters,
    // and the manual addView below keeps the returned view the layout root rather than the parent.
    // A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it holds the ID of the view that was not
    // found.
    int id;
    missingId: {
      // The root cast runs before any lookup, so a root that is not a ConstraintLayout fails here
      // with ClassCastException rather than with the missing-view message; the root itself needs
      // no ID check.
      ConstraintLayout cslContainer = (ConstraintLayout) rootView;

      id = R.id.etInput;
      SadaEditTextView etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.fitTitle;
      FitImmersionBarLayout fitTitle = ViewBindings.findChildViewById(rootView, id);
      if (fitTitle == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClearInputLeft;
      ImageView ivClearInputLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivClearInputLeft == null) {
        break missingId;
      }

      id = R.id.ivClearInputRight;
      ImageView ivClearInputRight = ViewBindings.findChildViewById(rootView, id);
      if (ivClearInputRight == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.mFrameLayout;
      FrameLayout mFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (mFrameLayout == null) {
        break missingId;
      }

      id = R.id.textSwitcher;
      VerticalMarqueeView textSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (textSwitcher == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      SadaTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new ActivitySearchBinding((ConstraintLayout) rootView, cslContainer, etInput,
          fitTitle, ivBack, ivClearInputLeft, ivClearInputRight, ivSearch, llTop, mFrameLayout,
          textSwitcher, tvSearch);
    }
    // Resolves the numeric ID to its full resource name, for example one ending in id/etInput when
    // that view is absent, and reports it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
