/*
 * Inflates the fragment_novel_shelf layout and exposes fourteen views as typed public fields, so
 * callers need no repeated id lookups. Both inflate overloads end in bind, the one place that
 * resolves ids against the RelativeLayout root. bind either builds a fully filled binding or
 * throws a NullPointerException naming the first id it could not find. The root is kept privately
 * for getRoot, and rlContainer is a public alias of that same root. Every field is final and set
 * once in the private constructor, so a binding stays tied to the view tree it was bound from.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentNovelShelfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout flLoadPageStateContainer;

  @NonNull
  public final FrameLayout fmManage;

  @NonNull
  public final ImageView ivBottomFilter;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final LinearLayout llHead;

  /**
   * Not found by id: bind fills it with the root view itself, so rlContainer and getRoot() always
   * refer to one object.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout sm;

  @NonNull
  public final SadaTextView tvAllCheck;

  @NonNull
  public final SadaTextView tvDelete;

  @NonNull
  public final SadaTextView tvManage;

  @NonNull
  public final SadaTextView tvTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references without checking them.
   */
  private FragmentNovelShelfBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout flLoadPageStateContainer, @NonNull FrameLayout fmManage,
      @NonNull ImageView ivBottomFilter, @NonNull ImageView ivCheck, @NonNull LinearLayout ll,
      @NonNull LinearLayout llCheck, @NonNull LinearLayout llHead, @NonNull RelativeLayout rlContainer,
      @NonNull RecyclerView rv, @NonNull SmartRefreshLayout sm, @NonNull SadaTextView tvAllCheck,
      @NonNull SadaTextView tvDelete, @NonNull SadaTextView tvManage,
      @NonNull SadaTextView tvTitle) {
    this.rootView = rootView;
    this.flLoadPageStateContainer = flLoadPageStateContainer;
    this.fmManage = fmManage;
    this.ivBottomFilter = ivBottomFilter;
    this.ivCheck = ivCheck;
    this.ll = ll;
    this.llCheck = llCheck;
    this.llHead = llHead;
    this.rlContainer = rlContainer;
    this.rv = rv;
    this.sm = sm;
    this.tvAllCheck = tvAllCheck;
    this.tvDelete = tvDelete;
    this.tvManage = tvManage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNovelShelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNovelShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root and not parent;
    // parent is still passed so the root's layout params are built for it. When attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_novel_shelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNovelShelfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before looking it up, so a break out of this block leaves id holding
    // the view that was not found. The code after the block runs only on such a break.
    missingId: {
      id = R.id.flLoadPageStateContainer;
      RelativeLayout flLoadPageStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (flLoadPageStateContainer == null) {
        break missingId;
      }

      id = R.id.fmManage;
      FrameLayout fmManage = ViewBindings.findChildViewById(rootView, id);
      if (fmManage == null) {
        break missingId;
      }

      id = R.id.ivBottomFilter;
      ImageView ivBottomFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomFilter == null) {
        break missingId;
      }

      // Example: if only iv_check is absent from the layout, the four checks above pass, the break
      // fires here with id = R.id.iv_check, and the lookups after it never run.
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      // findChildViewById looks only among the root's children, so the root is taken directly. The
      // cast throws ClassCastException if rootView is not a RelativeLayout.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sm;
      SmartRefreshLayout sm = ViewBindings.findChildViewById(rootView, id);
      if (sm == null) {
        break missingId;
      }

      id = R.id.tv_all_check;
      SadaTextView tvAllCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCheck == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      SadaTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_manage;
      SadaTextView tvManage = ViewBindings.findChildViewById(rootView, id);
      if (tvManage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      SadaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so no field of the new binding is null.
      return new FragmentNovelShelfBinding((RelativeLayout) rootView, flLoadPageStateContainer,
          fmManage, ivBottomFilter, ivCheck, ll, llCheck, llHead, rlContainer, rv, sm, tvAllCheck,
          tvDelete, tvManage, tvTitle);
    }
    // Turns the numeric id into its readable resource name for the message. A missing view
    // therefore fails here with its name, not later as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
