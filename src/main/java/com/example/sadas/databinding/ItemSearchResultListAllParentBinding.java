/*
 * Binds the item_search_result_list_all_parent layout, whose LinearLayout root contains a nested
 * LinearLayout, a RecyclerView, a title and a line view. inflate creates the views and bind
 * resolves the four children by id. bind returns a holder only if all four are found, and
 * otherwise throws NullPointerException naming the first missing child.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class ItemSearchResultListAllParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the root, this LinearLayout is found by id under the root.
   */
  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SadaTextView tvTitle;

  @NonNull
  public final View vLine;

  private ItemSearchResultListAllParentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMore, @NonNull RecyclerView rv, @NonNull SadaTextView tvTitle,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.llMore = llMore;
    this.rv = rv;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultListAllParentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultListAllParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater, and the explicit addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_result_list_all_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultListAllParentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before every lookup, so after a break it names the child whose lookup returned
      // null.
      id = R.id.llMore;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SadaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast here only after all four children are found, so a root of the wrong type
      // gives ClassCastException instead.
      return new ItemSearchResultListAllParentBinding((LinearLayout) rootView, llMore, rv, tvTitle,
          vLine);
    }
    // With rv missing, for example, id is R.id.rv and the message ends with that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
