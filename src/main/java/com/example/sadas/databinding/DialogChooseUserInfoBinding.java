/*
 * Binds the dialog_choose_user_info layout to typed fields: a ConstraintLayout root holding three
 * ImageView fields and eleven SadaTextView fields. inflate creates the view tree and passes it to
 * bind, which searches beneath the root for each of the fourteen ids in declaration order. Only
 * when every one is found does bind call the private constructor. The first absent id stops the
 * search and is reported by name in a NullPointerException.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class DialogChooseUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFemalePic;

  @NonNull
  public final ImageView ivMalePic;

  @NonNull
  public final ImageView ivTopTitle;

  @NonNull
  public final SadaTextView saFemale;

  @NonNull
  public final SadaTextView saJump;

  @NonNull
  public final SadaTextView saMale;

  @NonNull
  public final SadaTextView tvAbove50;

  @NonNull
  public final SadaTextView tvBelow18;

  @NonNull
  public final SadaTextView tvBetween18And23;

  @NonNull
  public final SadaTextView tvBetween24And30;

  @NonNull
  public final SadaTextView tvBetween31And35;

  @NonNull
  public final SadaTextView tvBetween36And40;

  @NonNull
  public final SadaTextView tvBetween41And50;

  @NonNull
  public final SadaTextView tvSave;

  /**
   * Private, so bind is the only builder, which makes all fourteen view fields non-null in any
   * instance.
   */
  private DialogChooseUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFemalePic, @NonNull ImageView ivMalePic, @NonNull ImageView ivTopTitle,
      @NonNull SadaTextView saFemale, @NonNull SadaTextView saJump, @NonNull SadaTextView saMale,
      @NonNull SadaTextView tvAbove50, @NonNull SadaTextView tvBelow18,
      @NonNull SadaTextView tvBetween18And23, @NonNull SadaTextView tvBetween24And30,
      @NonNull SadaTextView tvBetween31And35, @NonNull SadaTextView tvBetween36And40,
      @NonNull SadaTextView tvBetween41And50, @NonNull SadaTextView tvSave) {
    this.rootView = rootView;
    this.ivFemalePic = ivFemalePic;
    this.ivMalePic = ivMalePic;
    this.ivTopTitle = ivTopTitle;
    this.saFemale = saFemale;
    this.saJump = saJump;
    this.saMale = saMale;
    this.tvAbove50 = tvAbove50;
    this.tvBelow18 = tvBelow18;
    this.tvBetween18And23 = tvBetween18And23;
    this.tvBetween24And30 = tvBetween24And30;
    this.tvBetween31And35 = tvBetween31And35;
    this.tvBetween36And40 = tvBetween36And40;
    this.tvBetween41And50 = tvBetween41And50;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout passed to bind; for a binding made with attachToParent false,
    // it has no parent until the caller adds it.
    return rootView;
  }

  @NonNull
  public static DialogChooseUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the view is added below only on request; when attachToParent is
    // true, a null parent throws at addView before bind runs.
    View root = inflater.inflate(R.layout.dialog_choose_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseUserInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivFemalePic;
      ImageView ivFemalePic = ViewBindings.findChildViewById(rootView, id);
      if (ivFemalePic == null) {
        break missingId;
      }

      id = R.id.ivMalePic;
      ImageView ivMalePic = ViewBindings.findChildViewById(rootView, id);
      if (ivMalePic == null) {
        break missingId;
      }

      id = R.id.ivTopTitle;
      ImageView ivTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTopTitle == null) {
        break missingId;
      }

      // The sa_ ids follow the same lookup rule as the rest; each field is the camel-cased form of
      // its snake-case resource name, such as sa_female to saFemale.
      id = R.id.sa_female;
      SadaTextView saFemale = ViewBindings.findChildViewById(rootView, id);
      if (saFemale == null) {
        break missingId;
      }

      id = R.id.sa_jump;
      SadaTextView saJump = ViewBindings.findChildViewById(rootView, id);
      if (saJump == null) {
        break missingId;
      }

      id = R.id.sa_male;
      SadaTextView saMale = ViewBindings.findChildViewById(rootView, id);
      if (saMale == null) {
        break missingId;
      }

      id = R.id.tvAbove50;
      SadaTextView tvAbove50 = ViewBindings.findChildViewById(rootView, id);
      if (tvAbove50 == null) {
        break missingId;
      }

      id = R.id.tvBelow18;
      SadaTextView tvBelow18 = ViewBindings.findChildViewById(rootView, id);
      if (tvBelow18 == null) {
        break missingId;
      }

      // Each of these ids is looked up in turn like the others: if tvBetween24And30 is absent, the
      // search stops there with id set to it, and the ids after it, up to tvSave, are never
      // searched.
      id = R.id.tvBetween18And23;
      SadaTextView tvBetween18And23 = ViewBindings.findChildViewById(rootView, id);
      if (tvBetween18And23 == null) {
        break missingId;
      }

      id = R.id.tvBetween24And30;
      SadaTextView tvBetween24And30 = ViewBindings.findChildViewById(rootView, id);
      if (tvBetween24And30 == null) {
        break missingId;
      }

      id = R.id.tvBetween31And35;
      SadaTextView tvBetween31And35 = ViewBindings.findChildViewById(rootView, id);
      if (tvBetween31And35 == null) {
        break missingId;
      }

      id = R.id.tvBetween36And40;
      SadaTextView tvBetween36And40 = ViewBindings.findChildViewById(rootView, id);
      if (tvBetween36And40 == null) {
        break missingId;
      }

      id = R.id.tvBetween41And50;
      SadaTextView tvBetween41And50 = ViewBindings.findChildViewById(rootView, id);
      if (tvBetween41And50 == null) {
        break missingId;
      }

      id = R.id.tvSave;
      SadaTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups succeed; the cast then requires the given root to be
      // a ConstraintLayout.
      return new DialogChooseUserInfoBinding((ConstraintLayout) rootView, ivFemalePic, ivMalePic,
          ivTopTitle, saFemale, saJump, saMale, tvAbove50, tvBelow18, tvBetween18And23,
          tvBetween24And30, tvBetween31And35, tvBetween36And40, tvBetween41And50, tvSave);
    }
    // getResourceName gives the full name of the failed id, so the message points at the exact
    // view, for example ending in id/sa_jump when sa_jump is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
