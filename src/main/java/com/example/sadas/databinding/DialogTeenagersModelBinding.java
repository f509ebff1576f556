/*
 * Binds the teenagers-model dialog layout: a root ConstraintLayout holding an ImageView, two
 * LinearLayouts and a SadaTextView. inflate creates the tree and hands its root to bind, which
 * finds all four children before constructing, so every field of a returned binding is set.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class DialogTeenagersModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llOpen;

  @NonNull
  public final SadaTextView tvIKnow;

  /**
   * Private; only bind calls it, once ivLock, llContainer, llOpen and tvIKnow have all been found.
   */
  private DialogTeenagersModelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLock,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llOpen,
      @NonNull SadaTextView tvIKnow) {
    this.rootView = rootView;
    this.ivLock = ivLock;
    this.llContainer = llContainer;
    this.llOpen = llOpen;
    this.tvIKnow = tvIKnow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeenagersModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeenagersModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, and any attaching is done by the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_teenagers_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeenagersModelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first absent child; if ivLock is found and llContainer is not, id
    // becomes R.id.llContainer and llOpen and tvIKnow are not searched.
    missingId: {
      ImageView ivLock = ViewBindings.findChildViewById(rootView, R.id.ivLock);
      if (ivLock == null) {
        id = R.id.ivLock;
        break missingId;
      }

      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, R.id.llContainer);
      if (llContainer == null) {
        id = R.id.llContainer;
        break missingId;
      }

      LinearLayout llOpen = ViewBindings.findChildViewById(rootView, R.id.llOpen);
      if (llOpen == null) {
        id = R.id.llOpen;
        break missingId;
      }

      SadaTextView tvIKnow = ViewBindings.findChildViewById(rootView, R.id.tvIKnow);
      if (tvIKnow == null) {
        id = R.id.tvIKnow;
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogTeenagersModelBinding((ConstraintLayout) rootView, ivLock, llContainer,
          llOpen, tvIKnow);
    }
    // The resource name, not the raw int, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
