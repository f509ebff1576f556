/*
 * Binds a user-function list item rooted at a ConstraintLayout, and exposes its icon, label text
 * and red-point view. inflate creates the view tree from the layout resource and passes its root
 * to bind. bind searches three ids in turn and either builds the instance or throws
 * NullPointerException naming the first id it could not find. All references are final and fixed
 * for the life of the binding.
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

public final class ListItemUserFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivListItemUserFunction;

  @NonNull
  public final SadaTextView tvListItemUserFunction;

  /**
   * Typed as plain View, so the lookup for this id needs no particular subclass.
   */
  @NonNull
  public final View tvListItemUserFunctionRedpoint;

  private ListItemUserFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivListItemUserFunction, @NonNull SadaTextView tvListItemUserFunction,
      @NonNull View tvListItemUserFunctionRedpoint) {
    this.rootView = rootView;
    this.ivListItemUserFunction = ivListItemUserFunction;
    this.tvListItemUserFunction = tvListItemUserFunction;
    this.tvListItemUserFunctionRedpoint = tvListItemUserFunctionRedpoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemUserFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUserFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params only; addView below
    // attaches the root, so passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_user_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUserFunctionBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.iv_list_item_user_function;
      ImageView ivListItemUserFunction = ViewBindings.findChildViewById(rootView, id);
      if (ivListItemUserFunction == null) {
        break missingId;
      }

      id = R.id.tv_list_item_user_function;
      SadaTextView tvListItemUserFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvListItemUserFunction == null) {
        break missingId;
      }

      id = R.id.tv_list_item_user_function_redpoint;
      // Example: if the icon and label are present but this id is absent, the block breaks here
      // and the message names the resource for tv_list_item_user_function_redpoint.
      View tvListItemUserFunctionRedpoint = ViewBindings.findChildViewById(rootView, id);
      if (tvListItemUserFunctionRedpoint == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, after all three children are found.
      return new ListItemUserFunctionBinding((ConstraintLayout) rootView, ivListItemUserFunction,
          tvListItemUserFunction, tvListItemUserFunctionRedpoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
