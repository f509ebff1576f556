/*
 * Binds view_language_dialog_layout, a LinearLayout root, to two image views, two LinearLayout
 * containers and a title text view. bind finds each of these five children by ID in turn. It
 * builds the instance only when all are present and otherwise throws with the first missing ID.
 * The inflate overloads inflate the layout and pass its root to bind.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.MusicTextView;

/**
 * 语言切换Dialog
 */
public final class ViewLanguageDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChinese;

  @NonNull
  public final ImageView ivUy;

  @NonNull
  public final LinearLayout llChinese;

  @NonNull
  public final LinearLayout llUy;

  @NonNull
  public final MusicTextView tvTitle;

  private ViewLanguageDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChinese, @NonNull ImageView ivUy, @NonNull LinearLayout llChinese,
      @NonNull LinearLayout llUy, @NonNull MusicTextView tvTitle) {
    this.rootView = rootView;
    this.ivChinese = ivChinese;
    this.ivUy = ivUy;
    this.llChinese = llChinese;
    this.llUy = llUy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLanguageDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached, and no parent is available to apply its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLanguageDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The root is added to parent afterwards only when attachToParent
    // is true, so parent may be null only when that flag is false.
    View root = inflater.inflate(R.layout.view_language_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLanguageDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks go iv_chinese, iv_uy, ll_chinese, ll_uy, tv_title. If both iv_uy and tv_title are
    // absent, iv_uy is the one reported because it is checked first.
    missingId: {
      id = R.id.iv_chinese;
      ImageView ivChinese = ViewBindings.findChildViewById(rootView, id);
      if (ivChinese == null) {
        break missingId;
      }

      id = R.id.iv_uy;
      ImageView ivUy = ViewBindings.findChildViewById(rootView, id);
      if (ivUy == null) {
        break missingId;
      }

      id = R.id.ll_chinese;
      LinearLayout llChinese = ViewBindings.findChildViewById(rootView, id);
      if (llChinese == null) {
        break missingId;
      }

      id = R.id.ll_uy;
      LinearLayout llUy = ViewBindings.findChildViewById(rootView, id);
      if (llUy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MusicTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind gets a root other than a LinearLayout.
      return new ViewLanguageDialogLayoutBinding((LinearLayout) rootView, ivChinese, ivUy,
          llChinese, llUy, tvTitle);
    }
    // The numeric ID from the failed step is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
