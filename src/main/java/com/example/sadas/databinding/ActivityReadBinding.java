/*
 * Gives typed access to the views of the activity_read layout, so callers do not look views up by
 * id again and again. Both inflate overloads inflate that layout and pass its root to bind. bind
 * can also be used on a view tree inflated elsewhere. bind checks every required child in a fixed
 * order and builds the instance through the private constructor only once every lookup has
 * succeeded; otherwise it throws a NullPointerException naming the missing id. A binding therefore
 * never exists with a null field. The root FrameLayout is stored twice, as rootView and as fm, so
 * getRoot() and fm return the same object.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.a_novel.view.UserInputEnabledViewPager;
import com.example.sadas.ui.task.view.TaskReadProgressView;
import com.example.sadas.view.SadaTextView;
import com.lihang.ShadowLayout;

/**
 * Immutable holder: every field is final and set once by the private constructor, so a binding
 * keeps pointing at the view tree it was built from. Inflate again to get views for a new tree.
 */
public final class ActivityReadBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It is the very object also stored in fm, because bind passes the cast
   * root view for both constructor arguments.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not found by a child lookup: bind casts the root view itself into this field. Changing fm's
   * layout params or children therefore changes the root.
   */
  @NonNull
  public final FrameLayout fm;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAddBookShelf;

  @NonNull
  public final ImageView ivAfterChapter;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBeforeChapter;

  @NonNull
  public final ImageView ivIsCanListenToBook;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivNightModel;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivSub;

  @NonNull
  public final LinearLayout llAddBookShelf;

  @NonNull
  public final LinearLayout llAfterChapter;

  @NonNull
  public final LinearLayout llBeforeChapter;

  @NonNull
  public final LinearLayout llBottomBtnMask;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llNightModel;

  @NonNull
  public final LinearLayout llReplaceChapterMask;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llSettingMask;

  @NonNull
  public final LinearLayout llStyleChild;

  @NonNull
  public final LinearLayout llStyleMask;

  @NonNull
  public final LinearLayout llTextAddSub;

  /**
   * Declared with the project type rather than a platform pager. Its own behavior lives in that
   * class; this binding only holds the reference that bind found.
   */
  @NonNull
  public final UserInputEnabledViewPager pageView;

  /**
   * The five radio buttons are found by id anywhere under the root, not through rgStyle. bind does
   * not check that they are children of that group.
   */
  @NonNull
  public final RadioButton rbGreen;

  @NonNull
  public final RadioButton rbPink;

  @NonNull
  public final RadioButton rbPopular;

  @NonNull
  public final RadioButton rbWhite;

  @NonNull
  public final RadioButton rbYellow;

  @NonNull
  public final RadioGroup rgStyle;

  @NonNull
  public final ShadowLayout slSettingMask;

  @NonNull
  public final ShadowLayout slStyleMask;

  @NonNull
  public final ShadowLayout slTopMask;

  @NonNull
  public final TaskReadProgressView trpvTaskRead;

  @NonNull
  public final SadaTextView tvAddBookShelf;

  @NonNull
  public final SadaTextView tvAfterChapter;

  @NonNull
  public final SadaTextView tvBeforeChapter;

  @NonNull
  public final SadaTextView tvBg;

  @NonNull
  public final SadaTextView tvContentTextSizeNum;

  @NonNull
  public final SadaTextView tvMenu;

  @NonNull
  public final SadaTextView tvNightModel;

  @NonNull
  public final SadaTextView tvSetting;

  @NonNull
  public final SadaTextView tvTitleChild;

  @NonNull
  public final SadaTextView tvTxtNum;

  private ActivityReadBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fm,
      @NonNull ImageView ivAdd, @NonNull ImageView ivAddBookShelf, @NonNull ImageView ivAfterChapter,
      @NonNull ImageView ivBack, @NonNull ImageView ivBeforeChapter,
      @NonNull ImageView ivIsCanListenToBook, @NonNull ImageView ivMenu,
      @NonNull ImageView ivNightModel, @NonNull ImageView ivSetting, @NonNull ImageView ivSub,
      @NonNull LinearLayout llAddBookShelf, @NonNull LinearLayout llAfterChapter,
      @NonNull LinearLayout llBeforeChapter, @NonNull LinearLayout llBottomBtnMask,
      @NonNull LinearLayout llMenu, @NonNull LinearLayout llNightModel,
      @NonNull LinearLayout llReplaceChapterMask, @NonNull LinearLayout llSetting,
      @NonNull LinearLayout llSettingMask, @NonNull LinearLayout llStyleChild,
      @NonNull LinearLayout llStyleMask, @NonNull LinearLayout llTextAddSub,
      @NonNull UserInputEnabledViewPager pageView, @NonNull RadioButton rbGreen,
      @NonNull RadioButton rbPink, @NonNull RadioButton rbPopular,
      @NonNull RadioButton rbWhite, @NonNull RadioButton rbYellow, @NonNull RadioGroup rgStyle,
      @NonNull ShadowLayout slSettingMask, @NonNull ShadowLayout slStyleMask,
      @NonNull ShadowLayout slTopMask, @NonNull TaskReadProgressView trpvTaskRead,
      @NonNull SadaTextView tvAddBookShelf, @NonNull SadaTextView tvAfterChapter,
      @NonNull SadaTextView tvBeforeChapter, @NonNull SadaTextView tvBg,
      @NonNull SadaTextView tvContentTextSizeNum, @NonNull SadaTextView tvMenu,
      @NonNull SadaTextView tvNightModel, @NonNull SadaTextView tvSetting,
      @NonNull SadaTextView tvTitleChild, @NonNull SadaTextView tvTxtNum) {
    // Plain field copies with no checks of their own; validity rests entirely on bind having found
    // every view first.
    this.rootView = rootView;
    this.fm = fm;
    this.ivAdd = ivAdd;
    this.ivAddBookShelf = ivAddBookShelf;
    this.ivAfterChapter = ivAfterChapter;
    this.ivBack = ivBack;
    this.ivBeforeChapter = ivBeforeChapter;
    this.ivIsCanListenToBook = ivIsCanListenToBook;
    this.ivMenu = ivMenu;
    this.ivNightModel = ivNightModel;
    this.ivSetting = ivSetting;
    this.ivSub = ivSub;
    this.llAddBookShelf = llAddBookShelf;
    this.llAfterChapter = llAfterChapter;
    this.llBeforeChapter = llBeforeChapter;
    this.llBottomBtnMask = llBottomBtnMask;
    this.llMenu = llMenu;
    this.llNightModel = llNightModel;
    this.llReplaceChapterMask = llReplaceChapterMask;
    this.llSetting = llSetting;
    this.llSettingMask = llSettingMask;
    this.llStyleChild = llStyleChild;
    this.llStyleMask = llStyleMask;
    this.llTextAddSub = llTextAddSub;
    this.pageView = pageView;
    this.rbGreen = rbGreen;
    this.rbPink = rbPink;
    this.rbPopular = rbPopular;
    this.rbWhite = rbWhite;
    this.rbYellow = rbYellow;
    this.rgStyle = rgStyle;
    this.slSettingMask = slSettingMask;
    this.slStyleMask = slStyleMask;
    this.slTopMask = slTopMask;
    this.trpvTaskRead = trpvTaskRead;
    this.tvAddBookShelf = tvAddBookShelf;
    this.tvAfterChapter = tvAfterChapter;
    this.tvBeforeChapter = tvBeforeChapter;
    this.tvBg = tvBg;
    this.tvContentTextSizeNum = tvContentTextSizeNum;
    this.tvMenu = tvMenu;
    this.tvNightModel = tvNightModel;
    this.tvSetting = tvSetting;
    this.tvTitleChild = tvTitleChild;
    this.tvTxtNum = tvTxtNum;
  }

  /**
   * Returns the top-level view to hand to setContentView or to add to a container. It is the same
   * instance as fm.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: passes a null parent and false. The root is returned unattached, and
   * layout_* attributes on the layout's root element get no LayoutParams from a parent.
   */
  @NonNull
  public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
   * When a parent is given but not attached, it still lets the inflater build LayoutParams suited
   * to that parent.
   */
  @NonNull
  public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach. With true,
    // LayoutInflater would return the parent instead of the layout root, and bind needs the layout
    // root.
    View root = inflater.inflate(R.layout.activity_read, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation gives the same end result as inflating with attach set
      // to true, while root still refers to the layout's own top view.
      parent.addView(root);
    }
    // bind runs after any attaching, so its lookups see the fully inflated tree.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a FrameLayout holding every required id. A root of
   * another type fails at the first cast with a ClassCastException, before any id check. A missing
   * child instead ends in the NullPointerException below.
   */
  @NonNull
  public static ActivityReadBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so it still holds the id of the failed lookup after a
    // break. It is reassigned just before each lookup, so it always names the most recent id
    // tried.
    int id;
    // Every null check breaks out of this block to the throw. The block can only end normally
    // through its return statement, so reaching the code after it always means some view was
    // missing.
    missingId: {
      // The root is used as-is for fm. Only the views below it go through findChildViewById.
      FrameLayout fm = (FrameLayout) rootView;

      id = R.id.ivAdd;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself. With duplicate ids, the first match in child order wins. The result is cast
      // to the declared type, so a view of another class under this id throws a
      // ClassCastException.
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivAddBookShelf;
      ImageView ivAddBookShelf = ViewBindings.findChildViewById(rootView, id);
      // Each step repeats one pattern: set id, look up, break on null. Order matters only for
      // which id is reported; the first missing one in this sequence wins.
      if (ivAddBookShelf == null) {
        break missingId;
      }

      id = R.id.ivAfterChapter;
      ImageView ivAfterChapter = ViewBindings.findChildViewById(rootView, id);
      if (ivAfterChapter == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBeforeChapter;
      ImageView ivBeforeChapter = ViewBindings.findChildViewById(rootView, id);
      if (ivBeforeChapter == null) {
        break missingId;
      }

      // Example: if ivIsCanListenToBook were absent, the five lookups above succeed, id is left at
      // R.id.ivIsCanListenToBook, and the exception names that entry.
      id = R.id.ivIsCanListenToBook;
      ImageView ivIsCanListenToBook = ViewBindings.findChildViewById(rootView, id);
      if (ivIsCanListenToBook == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivNightModel;
      ImageView ivNightModel = ViewBindings.findChildViewById(rootView, id);
      if (ivNightModel == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ivSub;
      ImageView ivSub = ViewBindings.findChildViewById(rootView, id);
      if (ivSub == null) {
        break missingId;
      }

      id = R.id.llAddBookShelf;
      LinearLayout llAddBookShelf = ViewBindings.findChildViewById(rootView, id);
      if (llAddBookShelf == null) {
        break missingId;
      }

      id = R.id.llAfterChapter;
      LinearLayout llAfterChapter = ViewBindings.findChildViewById(rootView, id);
      if (llAfterChapter == null) {
        break missingId;
      }

      id = R.id.llBeforeChapter;
      LinearLayout llBeforeChapter = ViewBindings.findChildViewById(rootView, id);
      if (llBeforeChapter == null) {
        break missingId;
      }

      id = R.id.llBottomBtnMask;
      LinearLayout llBottomBtnMask = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtnMask == null) {
        break missingId;
      }

      id = R.id.llMenu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.llNightModel;
      LinearLayout llNightModel = ViewBindings.findChildViewById(rootView, id);
      if (llNightModel == null) {
        break missingId;
      }

      id = R.id.llReplaceChapterMask;
      LinearLayout llReplaceChapterMask = ViewBindings.findChildViewById(rootView, id);
      if (llReplaceChapterMask == null) {
        break missingId;
      }

      id = R.id.llSetting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.llSettingMask;
      LinearLayout llSettingMask = ViewBindings.findChildViewById(rootView, id);
      if (llSettingMask == null) {
        break missingId;
      }

      id = R.id.llStyleChild;
      LinearLayout llStyleChild = ViewBindings.findChildViewById(rootView, id);
      if (llStyleChild == null) {
        break missingId;
      }

      id = R.id.llStyleMask;
      LinearLayout llStyleMask = ViewBindings.findChildViewById(rootView, id);
      if (llStyleMask == null) {
        break missingId;
      }

      id = R.id.llTextAddSub;
      LinearLayout llTextAddSub = ViewBindings.findChildViewById(rootView, id);
      if (llTextAddSub == null) {
        break missingId;
      }

      // Looked up like any other child, with no check that it is a pager of the expected kind
      // beyond the type cast.
      id = R.id.pageView;
      UserInputEnabledViewPager pageView = ViewBindings.findChildViewById(rootView, id);
      if (pageView == null) {
        break missingId;
      }

      id = R.id.rbGreen;
      RadioButton rbGreen = ViewBindings.findChildViewById(rootView, id);
      if (rbGreen == null) {
        break missingId;
      }

      id = R.id.rbPink;
      RadioButton rbPink = ViewBindings.findChildViewById(rootView, id);
      if (rbPink == null) {
        break missingId;
      }

      id = R.id.rbPopular;
      RadioButton rbPopular = ViewBindings.findChildViewById(rootView, id);
      if (rbPopular == null) {
        break missingId;
      }

      id = R.id.rbWhite;
      RadioButton rbWhite = ViewBindings.findChildViewById(rootView, id);
      if (rbWhite == null) {
        break missingId;
      }

      id = R.id.rbYellow;
      RadioButton rbYellow = ViewBindings.findChildViewById(rootView, id);
      if (rbYellow == null) {
        break missingId;
      }

      // The group is checked after its buttons. A layout missing both the group and a button
      // reports the button's id first.
      id = R.id.rgStyle;
      RadioGroup rgStyle = ViewBindings.findChildViewById(rootView, id);
      if (rgStyle == null) {
        break missingId;
      }

      id = R.id.slSettingMask;
      ShadowLayout slSettingMask = ViewBindings.findChildViewById(rootView, id);
      if (slSettingMask == null) {
        break missingId;
      }

      id = R.id.slStyleMask;
      ShadowLayout slStyleMask = ViewBindings.findChildViewById(rootView, id);
      if (slStyleMask == null) {
        break missingId;
      }

      id = R.id.slTopMask;
      ShadowLayout slTopMask = ViewBindings.findChildViewById(rootView, id);
      if (slTopMask == null) {
        break missingId;
      }

      // A lookup with the same null check as plain views; the view's own logic is not run here
      // beyond what inflation already did.
      id = R.id.trpvTaskRead;
      TaskReadProgressView trpvTaskRead = ViewBindings.findChildViewById(rootView, id);
      if (trpvTaskRead == null) {
        break missingId;
      }

      id = R.id.tvAddBookShelf;
      SadaTextView tvAddBookShelf = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBookShelf == null) {
        break missingId;
      }

      id = R.id.tvAfterChapter;
      SadaTextView tvAfterChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterChapter == null) {
        break missingId;
      }

      id = R.id.tvBeforeChapter;
      SadaTextView tvBeforeChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeChapter == null) {
        break missingId;
      }

      id = R.id.tvBg;
      SadaTextView tvBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tvContentTextSizeNum;
      SadaTextView tvContentTextSizeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTextSizeNum == null) {
        break missingId;
      }

      id = R.id.tvMenu;
      SadaTextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tvNightModel;
      SadaTextView tvNightModel = ViewBindings.findChildViewById(rootView, id);
      if (tvNightModel == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      SadaTextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tvTitleChild;
      SadaTextView tvTitleChild = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleChild == null) {
        break missingId;
      }

      // Last lookup. Passing this check means all forty-four child views were found, and together
      // with fm every constructor argument is non-null.
      id = R.id.tvTxtNum;
      SadaTextView tvTxtNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTxtNum == null) {
        break missingId;
      }

      // rootView is cast again for the first argument. Both it and fm refer to the same
      // FrameLayout.
      return new ActivityReadBinding((FrameLayout) rootView, fm, ivAdd, ivAddBookShelf,
          ivAfterChapter, ivBack, ivBeforeChapter, ivIsCanListenToBook, ivMenu, ivNightModel,
          ivSetting, ivSub, llAddBookShelf, llAfterChapter, llBeforeChapter, llBottomBtnMask,
          llMenu, llNightModel, llReplaceChapterMask, llSetting, llSettingMask, llStyleChild,
          llStyleMask, llTextAddSub, pageView, rbGreen, rbPink, rbPopular, rbWhite, rbYellow,
          rgStyle, slSettingMask, slStyleMask, slTopMask, trpvTaskRead, tvAddBookShelf,
          tvAfterChapter, tvBeforeChapter, tvBg, tvContentTextSizeNum, tvMenu, tvNightModel,
          tvSetting, tvTitleChild, tvTxtNum);
    }
    // Turns the numeric id left in id into its resource name, in the usual package:type/entry
    // form, e.g. a name ending in id/tvTxtNum if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A failed lookup surfaces here as an unchecked exception rather than a null binding, so
    // callers see the error at bind time instead of a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
