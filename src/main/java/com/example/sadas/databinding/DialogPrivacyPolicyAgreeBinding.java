/*
 * Binds R.layout.dialog_privacy_policy_agree to three LinearLayout fields and two SadaTextView
 * fields under a ConstraintLayout root. The inflate methods create the view tree and delegate to
 * bind. bind resolves the five ids in order and builds the binding only if all are found;
 * otherwise it throws with the first missing id. Fields are final and fixed for the binding's
 * lifetime.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class DialogPrivacyPolicyAgreeBinding implements ViewBinding {
  /**
   * Exposed by getRoot as a ConstraintLayout; the cast in bind requires the root to be of that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDisagree;

  /**
   * tvPrivacyPolicyTextCn and tvPrivacyPolicyTextUy are separate required ids, and the absence of
   * either makes bind throw.
   */
  @NonNull
  public final SadaTextView tvPrivacyPolicyTextCn;

  @NonNull
  public final SadaTextView tvPrivacyPolicyTextUy;

  private DialogPrivacyPolicyAgreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llAgree, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llDisagree, @NonNull SadaTextView tvPrivacyPolicyTextCn,
      @NonNull SadaTextView tvPrivacyPolicyTextUy) {
    this.rootView = rootView;
    this.llAgree = llAgree;
    this.llContent = llContent;
    this.llDisagree = llDisagree;
    this.tvPrivacyPolicyTextCn = tvPrivacyPolicyTextCn;
    this.tvPrivacyPolicyTextUy = tvPrivacyPolicyTextUy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyPolicyAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The no-parent overload lands here with parent null and attachToParent false, which skips
   * addView.
   */
  @NonNull
  public static DialogPrivacyPolicyAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params; attachToRoot stays false so the returned view
    // is the layout root, and attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.dialog_privacy_policy_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyPolicyAgreeBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups go llAgree, llContent, llDisagree, tvPrivacyPolicyTextCn, tvPrivacyPolicyTextUy. If
    // only tvPrivacyPolicyTextUy is missing, four lookups succeed before the block exits with id
    // set to R.id.tvPrivacyPolicyTextUy.
    missingId: {
      id = R.id.llAgree;
      LinearLayout llAgree = ViewBindings.findChildViewById(rootView, id);
      if (llAgree == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llDisagree;
      LinearLayout llDisagree = ViewBindings.findChildViewById(rootView, id);
      if (llDisagree == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicyTextCn;
      SadaTextView tvPrivacyPolicyTextCn = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicyTextCn == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicyTextUy;
      SadaTextView tvPrivacyPolicyTextUy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicyTextUy == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new DialogPrivacyPolicyAgreeBinding((ConstraintLayout) rootView, llAgree, llContent,
          llDisagree, tvPrivacyPolicyTextCn, tvPrivacyPolicyTextUy);
    }
    // The message is the fixed prefix joined to the full resource name of the first id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
