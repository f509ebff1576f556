/*
 * Gives typed access to the not-logged-in layout: a LinearLayout root and a SadaTextView
 * tvGotoLogin. Either inflate overload inflates without attaching, adds the view to parent on
 * request and hands the root to bind. bind requires the child to be present and throws
 * NullPointerException naming its id when it is not.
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

public final class LayoutLoadNotLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SadaTextView tvGotoLogin;

  private LayoutLoadNotLoginBinding(@NonNull LinearLayout rootView,
      @NonNull SadaTextView tvGotoLogin) {
    this.rootView = rootView;
    this.tvGotoLogin = tvGotoLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadNotLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadNotLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate is called with attach false so the result is this layout's root, not the parent.
    // addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_load_not_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadNotLoginBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id reported in the exception.
    int id;
    missingId: {
      id = R.id.tvGotoLogin;
      SadaTextView tvGotoLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoLogin == null) {
        break missingId;
      }

      // Casting fails with ClassCastException when the root is not a LinearLayout.
      return new LayoutLoadNotLoginBinding((LinearLayout) rootView, tvGotoLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
