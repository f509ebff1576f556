/*
 * Binds the quick-login policy dialog layout, holding its root ConstraintLayout and four
 * SadaTextView children in final fields. inflate builds the view tree and passes it to bind, which
 * resolves the children in the order tvAgree, tvDisagree, tvPrivacyPolicyText, tvTitle and
 * constructs the binding only when all four exist.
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

public final class DialogQuickLoginPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SadaTextView tvAgree;

  @NonNull
  public final SadaTextView tvDisagree;

  @NonNull
  public final SadaTextView tvPrivacyPolicyText;

  @NonNull
  public final SadaTextView tvTitle;

  /**
   * Private, so the only path to an instance is bind with all four views found.
   */
  private DialogQuickLoginPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull SadaTextView tvAgree, @NonNull SadaTextView tvDisagree,
      @NonNull SadaTextView tvPrivacyPolicyText, @NonNull SadaTextView tvTitle) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvDisagree = tvDisagree;
    this.tvPrivacyPolicyText = tvPrivacyPolicyText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuickLoginPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller adds getRoot() to a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuickLoginPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, then adds the root by hand below; in
    // that case parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_quick_login_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuickLoginPolicyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only the first missing child is reported: if tvAgree and tvDisagree exist but
    // tvPrivacyPolicyText does not, id holds that view's id and tvTitle is never looked up.
    missingId: {
      SadaTextView tvAgree = ViewBindings.findChildViewById(rootView, R.id.tvAgree);
      if (tvAgree == null) {
        id = R.id.tvAgree;
        break missingId;
      }

      SadaTextView tvDisagree = ViewBindings.findChildViewById(rootView, R.id.tvDisagree);
      if (tvDisagree == null) {
        id = R.id.tvDisagree;
        break missingId;
      }

      SadaTextView tvPrivacyPolicyText = ViewBindings.findChildViewById(rootView, R.id.tvPrivacyPolicyText);
      if (tvPrivacyPolicyText == null) {
        id = R.id.tvPrivacyPolicyText;
        break missingId;
      }

      SadaTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a ConstraintLayout.
      return new DialogQuickLoginPolicyBinding((ConstraintLayout) rootView, tvAgree, tvDisagree,
          tvPrivacyPolicyText, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
