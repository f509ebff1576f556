/*
 * Wraps the root of R.layout.dialog_login_confirm_policy together with three SadaTextView children
 * found by id. The two inflate methods build the view tree and pass it to bind, and bind can also
 * be called on a tree that is already inflated. All fields are final and set once, so a binding
 * reflects exactly the tree it was made from.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class DialogLoginConfirmPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SadaTextView tvAgree;

  @NonNull
  public final SadaTextView tvDisagree;

  @NonNull
  public final SadaTextView tvPrivacyPolicyText;

  private DialogLoginConfirmPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull SadaTextView tvAgree, @NonNull SadaTextView tvDisagree,
      @NonNull SadaTextView tvPrivacyPolicyText) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvDisagree = tvDisagree;
    this.tvPrivacyPolicyText = tvPrivacyPolicyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): there is no parent, so no parent-derived layout params
   * are applied and the root is not attached.
   */
  @NonNull
  public static DialogLoginConfirmPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginConfirmPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the return value the layout root itself. Attachment,
    // when requested, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_login_confirm_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginConfirmPolicyBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.tvAgree;
      // findChildViewById returns a generic type, so a view under this id that is not a
      // SadaTextView fails with ClassCastException at this assignment instead of yielding null.
      SadaTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvDisagree;
      SadaTextView tvDisagree = ViewBindings.findChildViewById(rootView, id);
      if (tvDisagree == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicyText;
      SadaTextView tvPrivacyPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicyText == null) {
        break missingId;
      }

      return new DialogLoginConfirmPolicyBinding((ConstraintLayout) rootView, tvAgree, tvDisagree,
          tvPrivacyPolicyText);
    }
    // id still holds whichever of tvAgree, tvDisagree or tvPrivacyPolicyText was checked last,
    // which is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
