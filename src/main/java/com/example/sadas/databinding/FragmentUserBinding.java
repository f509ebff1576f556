/*
 * Binds the views of the user-page layout to typed final fields, so callers can reach them without
 * looking up IDs again. An instance comes from one of the two inflate overloads, which inflate
 * R.layout.fragment_user and pass the root to bind, or from calling bind directly on a root that
 * is already inflated. bind looks up each of the 44 child views by ID in a fixed order and builds
 * the object only when every one is found. Otherwise it throws, naming the first missing ID. Every
 * field is final, so the object keeps the references found at bind time even if the view tree
 * later changes.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.example.sadas.R;
import com.example.sadas.view.FitImmersionBarLayout;
import com.example.sadas.view.SadaTextView;

public final class FragmentUserBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot. bind casts the view it receives to
   * ConstraintLayout before storing it here, so the layout's root must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and the next two fields are the three history sections. Each is found under the root by
   * its own ID, and each must exist for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout clUserHistoryAudiobook;

  @NonNull
  public final ConstraintLayout clUserHistoryNovel;

  @NonNull
  public final ConstraintLayout clUserHistoryVideo;

  /**
   * Typed as the library's ConsecutiveScrollerLayout. The view found under cslUserInfoContainer
   * must be assignable to it, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ConsecutiveScrollerLayout cslUserInfoContainer;

  @NonNull
  public final FrameLayout flLoadPageStateContainer;

  @NonNull
  public final ImageView ivHistoryMore;

  @NonNull
  public final ImageView ivNormalSetting;

  @NonNull
  public final ImageView ivScrollSetting;

  @NonNull
  public final ImageView ivScrollSwitchLanguage;

  @NonNull
  public final ImageView ivScrollUserHeadPic;

  @NonNull
  public final ImageView ivSwitchLanguage;

  @NonNull
  public final ImageView ivUserHeadPic;

  @NonNull
  public final ImageView ivUserInfoBg;

  @NonNull
  public final ImageView ivUserInfoBg2;

  @NonNull
  public final ImageView ivVipUserBg;

  @NonNull
  public final LinearLayout llMoreVipPackage;

  @NonNull
  public final LinearLayout llNotVipInfoContainer;

  @NonNull
  public final LinearLayout llUserFuncContainer;

  @NonNull
  public final LinearLayout llUserHistoryContainer;

  @NonNull
  public final LinearLayout llVipInvalidDate;

  @NonNull
  public final LinearLayout llVipPackageContainer;

  @NonNull
  public final LinearLayout llVipStateContainer;

  @NonNull
  public final RecyclerView rvGuessYouLikeList;

  @NonNull
  public final RecyclerView rvUserFunctionList;

  @NonNull
  public final RecyclerView rvUserHistoryAudiobook;

  /**
   * Declared as SadaTextView, not RecyclerView. bind assigns the lookup result to that type, so
   * the layout's view with this ID must be a SadaTextView or a subclass of it.
   */
  @NonNull
  public final SadaTextView rvUserHistoryEmpty1;

  @NonNull
  public final SadaTextView rvUserHistoryEmpty2;

  @NonNull
  public final SadaTextView rvUserHistoryEmpty3;

  @NonNull
  public final RecyclerView rvUserHistoryNovel;

  @NonNull
  public final RecyclerView rvUserHistoryVideo;

  @NonNull
  public final RecyclerView rvVipPackage;

  /**
   * Both title fields use the project's FitImmersionBarLayout type. They are separate lookups, so
   * removing either ID from the layout makes bind throw.
   */
  @NonNull
  public final FitImmersionBarLayout titleUserNormal;

  @NonNull
  public final FitImmersionBarLayout titleUserScroll;

  @NonNull
  public final SadaTextView tvHistoryAudioBook;

  @NonNull
  public final SadaTextView tvHistoryMore;

  @NonNull
  public final SadaTextView tvHistoryNovel;

  @NonNull
  public final SadaTextView tvHistoryText;

  @NonNull
  public final SadaTextView tvHistoryVideo;

  @NonNull
  public final SadaTextView tvScrollUserName;

  @NonNull
  public final SadaTextView tvSpecialFuncText;

  @NonNull
  public final SadaTextView tvSwitchLanguageToText;

  @NonNull
  public final SadaTextView tvUserName;

  @NonNull
  public final SadaTextView tvVipInvalidDateLeft;

  /**
   * Unlike its left-hand counterpart, this field is a plain TextView. The layout may therefore use
   * any TextView here, but the field offers only TextView methods.
   */
  @NonNull
  public final TextView tvVipInvalidDateRight;

  /**
   * Only stores its arguments and does no checks of its own. It relies on bind having already
   * rejected any null lookup. The parameter order must match the argument list in bind exactly,
   * since many parameters share a type and a swap would still compile.
   */
  private FragmentUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUserHistoryAudiobook,
      @NonNull ConstraintLayout clUserHistoryNovel, @NonNull ConstraintLayout clUserHistoryVideo,
      @NonNull ConsecutiveScrollerLayout cslUserInfoContainer,
      @NonNull FrameLayout flLoadPageStateContainer, @NonNull ImageView ivHistoryMore,
      @NonNull ImageView ivNormalSetting, @NonNull ImageView ivScrollSetting,
      @NonNull ImageView ivScrollSwitchLanguage, @NonNull ImageView ivScrollUserHeadPic,
      @NonNull ImageView ivSwitchLanguage, @NonNull ImageView ivUserHeadPic,
      @NonNull ImageView ivUserInfoBg, @NonNull ImageView ivUserInfoBg2,
      @NonNull ImageView ivVipUserBg, @NonNull LinearLayout llMoreVipPackage,
      @NonNull LinearLayout llNotVipInfoContainer, @NonNull LinearLayout llUserFuncContainer,
      @NonNull LinearLayout llUserHistoryContainer, @NonNull LinearLayout llVipInvalidDate,
      @NonNull LinearLayout llVipPackageContainer, @NonNull LinearLayout llVipStateContainer,
      @NonNull RecyclerView rvGuessYouLikeList, @NonNull RecyclerView rvUserFunctionList,
      @NonNull RecyclerView rvUserHistoryAudiobook, @NonNull SadaTextView rvUserHistoryEmpty1,
      @NonNull SadaTextView rvUserHistoryEmpty2, @NonNull SadaTextView rvUserHistoryEmpty3,
      @NonNull RecyclerView rvUserHistoryNovel, @NonNull RecyclerView rvUserHistoryVideo,
      @NonNull RecyclerView rvVipPackage, @NonNull FitImmersionBarLayout titleUserNormal,
      @NonNull FitImmersionBarLayout titleUserScroll, @NonNull SadaTextView tvHistoryAudioBook,
      @NonNull SadaTextView tvHistoryMore, @NonNull SadaTextView tvHistoryNovel,
      @NonNull SadaTextView tvHistoryText, @NonNull SadaTextView tvHistoryVideo,
      @NonNull SadaTextView tvScrollUserName, @NonNull SadaTextView tvSpecialFuncText,
      @NonNull SadaTextView tvSwitchLanguageToText, @NonNull SadaTextView tvUserName,
      @NonNull SadaTextView tvVipInvalidDateLeft, @NonNull TextView tvVipInvalidDateRight) {
    // The order of assignment does not matter. Each field is written once here and never
    // reassigned, because all of them are final.
    this.rootView = rootView;
    this.clUserHistoryAudiobook = clUserHistoryAudiobook;
    this.clUserHistoryNovel = clUserHistoryNovel;
    this.clUserHistoryVideo = clUserHistoryVideo;
    this.cslUserInfoContainer = cslUserInfoContainer;
    this.flLoadPageStateContainer = flLoadPageStateContainer;
    this.ivHistoryMore = ivHistoryMore;
    this.ivNormalSetting = ivNormalSetting;
    this.ivScrollSetting = ivScrollSetting;
    this.ivScrollSwitchLanguage = ivScrollSwitchLanguage;
    this.ivScrollUserHeadPic = ivScrollUserHeadPic;
    this.ivSwitchLanguage = ivSwitchLanguage;
    this.ivUserHeadPic = ivUserHeadPic;
    this.ivUserInfoBg = ivUserInfoBg;
    this.ivUserInfoBg2 = ivUserInfoBg2;
    this.ivVipUserBg = ivVipUserBg;
    this.llMoreVipPackage = llMoreVipPackage;
    this.llNotVipInfoContainer = llNotVipInfoContainer;
    this.llUserFuncContainer = llUserFuncContainer;
    this.llUserHistoryContainer = llUserHistoryContainer;
    this.llVipInvalidDate = llVipInvalidDate;
    this.llVipPackageContainer = llVipPackageContainer;
    this.llVipStateContainer = llVipStateContainer;
    this.rvGuessYouLikeList = rvGuessYouLikeList;
    this.rvUserFunctionList = rvUserFunctionList;
    this.rvUserHistoryAudiobook = rvUserHistoryAudiobook;
    this.rvUserHistoryEmpty1 = rvUserHistoryEmpty1;
    this.rvUserHistoryEmpty2 = rvUserHistoryEmpty2;
    this.rvUserHistoryEmpty3 = rvUserHistoryEmpty3;
    this.rvUserHistoryNovel = rvUserHistoryNovel;
    this.rvUserHistoryVideo = rvUserHistoryVideo;
    this.rvVipPackage = rvVipPackage;
    this.titleUserNormal = titleUserNormal;
    this.titleUserScroll = titleUserScroll;
    this.tvHistoryAudioBook = tvHistoryAudioBook;
    this.tvHistoryMore = tvHistoryMore;
    this.tvHistoryNovel = tvHistoryNovel;
    this.tvHistoryText = tvHistoryText;
    this.tvHistoryVideo = tvHistoryVideo;
    this.tvScrollUserName = tvScrollUserName;
    this.tvSpecialFuncText = tvSpecialFuncText;
    this.tvSwitchLanguageToText = tvSwitchLanguageToText;
    this.tvUserName = tvUserName;
    this.tvVipInvalidDateLeft = tvVipInvalidDateLeft;
    this.tvVipInvalidDateRight = tvVipInvalidDateRight;
  }

  /**
   * Returns the same root view that bind received, already cast to ConstraintLayout. A fragment
   * would return this from its view-creation step.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root's own layout parameters from the XML
   * therefore are not applied against any container until it is added somewhere.
   */
  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false, because the true branch calls
   * addView on it. When given, the parent also supplies layout parameters during inflation even
   * though attaching happens separately.
   */
  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false. This way the call returns the layout's own root
    // rather than the parent, and bind receives the view it expects to cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation has the same effect as the inflater's attach flag but
      // keeps the returned view the layout root. addView puts it at the end of the parent's
      // children.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required IDs. Each lookup searches below rootView,
   * and the final cast needs rootView itself to be a ConstraintLayout. If every lookup succeeds,
   * the return happens inside the labelled block. The code after the block runs only after a
   * break.
   */
  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // The lookups run in a fixed order, and the first null ends the search. If several IDs are
      // missing, only the earliest in this sequence is reported. For example, if the audiobook
      // section exists but the novel section does not, id is left at R.id.cl_user_history_novel
      // and the later lookups never run.
      id = R.id.cl_user_history_audiobook;
      // findChildViewById returns the matching descendant or null. The result is assigned to the
      // declared type without an explicit check, so a view of the wrong class fails here with a
      // ClassCastException rather than with the missing-view error below.
      ConstraintLayout clUserHistoryAudiobook = ViewBindings.findChildViewById(rootView, id);
      if (clUserHistoryAudiobook == null) {
        break missingId;
      }

      id = R.id.cl_user_history_novel;
      ConstraintLayout clUserHistoryNovel = ViewBindings.findChildViewById(rootView, id);
      if (clUserHistoryNovel == null) {
        break missingId;
      }

      id = R.id.cl_user_history_video;
      ConstraintLayout clUserHistoryVideo = ViewBindings.findChildViewById(rootView, id);
      if (clUserHistoryVideo == null) {
        break missingId;
      }

      // Several IDs in this sequence use camelCase names while others use underscores. Each
      // constant must match the XML id exactly, and a renamed id shows up as the missing view
      // reported at the end.
      id = R.id.cslUserInfoContainer;
      ConsecutiveScrollerLayout cslUserInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (cslUserInfoContainer == null) {
        break missingId;
      }

      id = R.id.flLoadPageStateContainer;
      FrameLayout flLoadPageStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (flLoadPageStateContainer == null) {
        break missingId;
      }

      id = R.id.ivHistoryMore;
      ImageView ivHistoryMore = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryMore == null) {
        break missingId;
      }

      id = R.id.ivNormalSetting;
      ImageView ivNormalSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivNormalSetting == null) {
        break missingId;
      }

      id = R.id.ivScrollSetting;
      ImageView ivScrollSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivScrollSetting == null) {
        break missingId;
      }

      id = R.id.ivScrollSwitchLanguage;
      ImageView ivScrollSwitchLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivScrollSwitchLanguage == null) {
        break missingId;
      }

      id = R.id.ivScrollUserHeadPic;
      ImageView ivScrollUserHeadPic = ViewBindings.findChildViewById(rootView, id);
      if (ivScrollUserHeadPic == null) {
        break missingId;
      }

      id = R.id.ivSwitchLanguage;
      ImageView ivSwitchLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchLanguage == null) {
        break missingId;
      }

      id = R.id.ivUserHeadPic;
      ImageView ivUserHeadPic = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHeadPic == null) {
        break missingId;
      }

      id = R.id.ivUserInfoBg;
      ImageView ivUserInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (ivUserInfoBg == null) {
        break missingId;
      }

      id = R.id.ivUserInfoBg2;
      ImageView ivUserInfoBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserInfoBg2 == null) {
        break missingId;
      }

      id = R.id.ivVipUserBg;
      ImageView ivVipUserBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipUserBg == null) {
        break missingId;
      }

      id = R.id.llMoreVipPackage;
      LinearLayout llMoreVipPackage = ViewBindings.findChildViewById(rootView, id);
      if (llMoreVipPackage == null) {
        break missingId;
      }

      id = R.id.llNotVipInfoContainer;
      LinearLayout llNotVipInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNotVipInfoContainer == null) {
        break missingId;
      }

      id = R.id.llUserFuncContainer;
      LinearLayout llUserFuncContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUserFuncContainer == null) {
        break missingId;
      }

      id = R.id.llUserHistoryContainer;
      LinearLayout llUserHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUserHistoryContainer == null) {
        break missingId;
      }

      id = R.id.llVipInvalidDate;
      LinearLayout llVipInvalidDate = ViewBindings.findChildViewById(rootView, id);
      if (llVipInvalidDate == null) {
        break missingId;
      }

      id = R.id.llVipPackageContainer;
      LinearLayout llVipPackageContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVipPackageContainer == null) {
        break missingId;
      }

      id = R.id.llVipStateContainer;
      LinearLayout llVipStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVipStateContainer == null) {
        break missingId;
      }

      id = R.id.rvGuessYouLikeList;
      RecyclerView rvGuessYouLikeList = ViewBindings.findChildViewById(rootView, id);
      if (rvGuessYouLikeList == null) {
        break missingId;
      }

      // The field is rvUserFunctionList, but the resource used is R.id.rv_userFunctionList. A
      // change to either name on its own breaks this lookup.
      id = R.id.rv_userFunctionList;
      RecyclerView rvUserFunctionList = ViewBindings.findChildViewById(rootView, id);
      if (rvUserFunctionList == null) {
        break missingId;
      }

      id = R.id.rv_user_history_audiobook;
      RecyclerView rvUserHistoryAudiobook = ViewBindings.findChildViewById(rootView, id);
      if (rvUserHistoryAudiobook == null) {
        break missingId;
      }

      // This and the next two lookups fetch SadaTextView views under rv_-prefixed IDs. The prefix
      // says nothing about their type: the assignment targets are SadaTextView.
      id = R.id.rv_user_history_empty1;
      SadaTextView rvUserHistoryEmpty1 = ViewBindings.findChildViewById(rootView, id);
      if (rvUserHistoryEmpty1 == null) {
        break missingId;
      }

      id = R.id.rv_user_history_empty2;
      SadaTextView rvUserHistoryEmpty2 = ViewBindings.findChildViewById(rootView, id);
      if (rvUserHistoryEmpty2 == null) {
        break missingId;
      }

      id = R.id.rv_user_history_empty3;
      SadaTextView rvUserHistoryEmpty3 = ViewBindings.findChildViewById(rootView, id);
      if (rvUserHistoryEmpty3 == null) {
        break missingId;
      }

      id = R.id.rv_user_history_novel;
      RecyclerView rvUserHistoryNovel = ViewBindings.findChildViewById(rootView, id);
      if (rvUserHistoryNovel == null) {
        break missingId;
      }

      id = R.id.rv_user_history_video;
      RecyclerView rvUserHistoryVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvUserHistoryVideo == null) {
        break missingId;
      }

      id = R.id.rvVipPackage;
      RecyclerView rvVipPackage = ViewBindings.findChildViewById(rootView, id);
      if (rvVipPackage == null) {
        break missingId;
      }

      id = R.id.titleUserNormal;
      FitImmersionBarLayout titleUserNormal = ViewBindings.findChildViewById(rootView, id);
      if (titleUserNormal == null) {
        break missingId;
      }

      id = R.id.titleUserScroll;
      FitImmersionBarLayout titleUserScroll = ViewBindings.findChildViewById(rootView, id);
      if (titleUserScroll == null) {
        break missingId;
      }

      id = R.id.tvHistoryAudioBook;
      SadaTextView tvHistoryAudioBook = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryAudioBook == null) {
        break missingId;
      }

      id = R.id.tvHistoryMore;
      SadaTextView tvHistoryMore = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryMore == null) {
        break missingId;
      }

      id = R.id.tvHistoryNovel;
      SadaTextView tvHistoryNovel = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryNovel == null) {
        break missingId;
      }

      id = R.id.tvHistoryText;
      SadaTextView tvHistoryText = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryText == null) {
        break missingId;
      }

      id = R.id.tvHistoryVideo;
      SadaTextView tvHistoryVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryVideo == null) {
        break missingId;
      }

      id = R.id.tvScrollUserName;
      SadaTextView tvScrollUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvScrollUserName == null) {
        break missingId;
      }

      id = R.id.tvSpecialFuncText;
      SadaTextView tvSpecialFuncText = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialFuncText == null) {
        break missingId;
      }

      id = R.id.tvSwitchLanguageToText;
      SadaTextView tvSwitchLanguageToText = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchLanguageToText == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      SadaTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvVipInvalidDateLeft;
      SadaTextView tvVipInvalidDateLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvVipInvalidDateLeft == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all 44 lookups were non-null in
      // this call.
      id = R.id.tvVipInvalidDateRight;
      TextView tvVipInvalidDateRight = ViewBindings.findChildViewById(rootView, id);
      if (tvVipInvalidDateRight == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is unchecked until it runs. A root of another type throws a
      // ClassCastException here, after every child lookup has already succeeded.
      return new FragmentUserBinding((ConstraintLayout) rootView, clUserHistoryAudiobook,
          clUserHistoryNovel, clUserHistoryVideo, cslUserInfoContainer, flLoadPageStateContainer,
          ivHistoryMore, ivNormalSetting, ivScrollSetting, ivScrollSwitchLanguage,
          ivScrollUserHeadPic, ivSwitchLanguage, ivUserHeadPic, ivUserInfoBg, ivUserInfoBg2,
          ivVipUserBg, llMoreVipPackage, llNotVipInfoContainer, llUserFuncContainer,
          llUserHistoryContainer, llVipInvalidDate, llVipPackageContainer, llVipStateContainer,
          rvGuessYouLikeList, rvUserFunctionList, rvUserHistoryAudiobook, rvUserHistoryEmpty1,
          rvUserHistoryEmpty2, rvUserHistoryEmpty3, rvUserHistoryNovel, rvUserHistoryVideo,
          rvVipPackage, titleUserNormal, titleUserScroll, tvHistoryAudioBook, tvHistoryMore,
          tvHistoryNovel, tvHistoryText, tvHistoryVideo, tvScrollUserName, tvSpecialFuncText,
          tvSwitchLanguageToText, tvUserName, tvVipInvalidDateLeft, tvVipInvalidDateRight);
    }
    // This line is reached only through a break, so id holds the resource that was not found.
    // getResourceName turns that number into its full package:type/name form for the message. A
    // missing view is therefore reported by name rather than by raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null. Callers never receive a partly built
    // binding, and a layout that lacks any required view fails on the first bind call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
