/*
 * Gives typed access to the two required children of the activity_unregister_account_warning
 * layout, plus its LinearLayout root. inflate builds the tree and bind looks up both children.
 * bind then either returns a binding with all fields set or throws, naming the first child it
 * could not find.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class ActivityUnregisterAccountWarningBinding implements ViewBinding {
  /**
   * The view given to bind, typed as LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SadaTextView tvNextStep;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ActivityUnregisterAccountWarningBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull SadaTextView tvNextStep) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvNextStep = tvNextStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnregisterAccountWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root is returned detached, without container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnregisterAccountWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose; attaching, if requested, is the explicit addView that
    // follows.
    View root = inflater.inflate(R.layout.activity_unregister_account_warning, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnregisterAccountWarningBinding bind(@NonNull View rootView) {
    int id;
    // ivBack is checked before tvNextStep, so if both are absent the exception reports ivBack.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvNextStep;
      SadaTextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityUnregisterAccountWarningBinding((LinearLayout) rootView, ivBack, tvNextStep);
    }
    // The id left by the break is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
