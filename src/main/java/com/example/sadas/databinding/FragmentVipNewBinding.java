/*
 * Builds typed references to the views of the fragment_vip_new layout. It can inflate that layout
 * itself, optionally adding the result to a parent, or wrap a view tree the caller already has.
 * Both inflate overloads go through bind. bind resolves the ids one after another, stops at the
 * first that is missing and throws with that id's resource name; otherwise it hands all views to
 * the private constructor. The object only stores references and sets no text, images, adapters or
 * listeners, so populating the screen is left to whoever holds the binding.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

/**
 * Instances are created only by bind, so every public field refers to a view that was found under
 * the root at bind time.
 */
public final class FragmentVipNewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to ConstraintLayout before storing it
   * here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cslHead;

  @NonNull
  public final ConstraintLayout cslHeadBg;

  /**
   * This and the other ImageView fields are bare references; nothing in this class loads an image
   * into them or attaches a listener.
   */
  @NonNull
  public final ImageView ivDjmfs;

  @NonNull
  public final ImageView ivQcwgg;

  @NonNull
  public final ImageView ivUserHeadPic;

  @NonNull
  public final ImageView ivVipTopBg;

  @NonNull
  public final ImageView ivVipUserBg;

  @NonNull
  public final ImageView ivXsmfk;

  @NonNull
  public final ImageView ivYssmft;

  @NonNull
  public final LinearLayout llMoreAudioBook;

  @NonNull
  public final LinearLayout llMoreNovel;

  @NonNull
  public final LinearLayout llNickName;

  @NonNull
  public final LinearLayout llOpenVipTipCard;

  /**
   * Only the RecyclerView itself is held; this class sets neither an adapter nor a layout manager
   * on it or on rvNovel.
   */
  @NonNull
  public final RecyclerView rvAudioBook;

  @NonNull
  public final RecyclerView rvNovel;

  @NonNull
  public final Space spaceAudioBook;

  @NonNull
  public final Space spaceNovel;

  /**
   * Declared as plain TextView, unlike the SadaTextView fields around it; bind casts to the
   * declared type, so the layout may hold a TextView or any subclass at this id.
   */
  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final SadaTextView tvOpenVip;

  @NonNull
  public final SadaTextView tvOpenVipTipLeft;

  @NonNull
  public final TextView tvOpenVipTipRight;

  @NonNull
  public final SadaTextView tvTitle;

  @NonNull
  public final TextView tvVipAudioBookTextLeft;

  @NonNull
  public final TextView tvVipAudioBookTextRight;

  @NonNull
  public final SadaTextView tvVipExpireTime;

  @NonNull
  public final TextView tvVipNovelTextLeft;

  @NonNull
  public final TextView tvVipNovelTextRight;

  /**
   * Only copies its arguments; bind has already confirmed each one was found, so no further checks
   * are needed here.
   */
  private FragmentVipNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslHead, @NonNull ConstraintLayout cslHeadBg,
      @NonNull ImageView ivDjmfs, @NonNull ImageView ivQcwgg, @NonNull ImageView ivUserHeadPic,
      @NonNull ImageView ivVipTopBg, @NonNull ImageView ivVipUserBg, @NonNull ImageView ivXsmfk,
      @NonNull ImageView ivYssmft, @NonNull LinearLayout llMoreAudioBook,
      @NonNull LinearLayout llMoreNovel, @NonNull LinearLayout llNickName,
      @NonNull LinearLayout llOpenVipTipCard, @NonNull RecyclerView rvAudioBook,
      @NonNull RecyclerView rvNovel, @NonNull Space spaceAudioBook, @NonNull Space spaceNovel,
      @NonNull TextView tvNickName, @NonNull SadaTextView tvOpenVip,
      @NonNull SadaTextView tvOpenVipTipLeft, @NonNull TextView tvOpenVipTipRight,
      @NonNull SadaTextView tvTitle, @NonNull TextView tvVipAudioBookTextLeft,
      @NonNull TextView tvVipAudioBookTextRight, @NonNull SadaTextView tvVipExpireTime,
      @NonNull TextView tvVipNovelTextLeft, @NonNull TextView tvVipNovelTextRight) {
    this.rootView = rootView;
    this.cslHead = cslHead;
    this.cslHeadBg = cslHeadBg;
    this.ivDjmfs = ivDjmfs;
    this.ivQcwgg = ivQcwgg;
    this.ivUserHeadPic = ivUserHeadPic;
    this.ivVipTopBg = ivVipTopBg;
    this.ivVipUserBg = ivVipUserBg;
    this.ivXsmfk = ivXsmfk;
    this.ivYssmft = ivYssmft;
    this.llMoreAudioBook = llMoreAudioBook;
    this.llMoreNovel = llMoreNovel;
    this.llNickName = llNickName;
    this.llOpenVipTipCard = llOpenVipTipCard;
    this.rvAudioBook = rvAudioBook;
    this.rvNovel = rvNovel;
    this.spaceAudioBook = spaceAudioBook;
    this.spaceNovel = spaceNovel;
    this.tvNickName = tvNickName;
    this.tvOpenVip = tvOpenVip;
    this.tvOpenVipTipLeft = tvOpenVipTipLeft;
    this.tvOpenVipTipRight = tvOpenVipTipRight;
    this.tvTitle = tvTitle;
    this.tvVipAudioBookTextLeft = tvVipAudioBookTextLeft;
    this.tvVipAudioBookTextRight = tvVipAudioBookTextRight;
    this.tvVipExpireTime = tvVipExpireTime;
    this.tvVipNovelTextLeft = tvVipNovelTextLeft;
    this.tvVipNovelTextRight = tvVipNovelTextRight;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast to use
   * layout-specific methods on the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * unattached.
   */
  @NonNull
  public static FragmentVipNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters for the root;
    // the false flag keeps it unattached until the check below.
    View root = inflater.inflate(R.layout.fragment_vip_new, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws even though the root may already sit
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentVipNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting the id before each lookup makes the id left at a break name the view that failed.
      // Lookups follow field order, so if cslHead and tvVipNovelTextRight were both missing, the
      // message would name cslHead.
      id = R.id.cslHead;
      // findChildViewById is generic, and this assignment casts to the local's type; a view of
      // another class under this id raises ClassCastException instead of returning null.
      ConstraintLayout cslHead = ViewBindings.findChildViewById(rootView, id);
      if (cslHead == null) {
        break missingId;
      }

      id = R.id.cslHeadBg;
      ConstraintLayout cslHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (cslHeadBg == null) {
        break missingId;
      }

      id = R.id.ivDjmfs;
      ImageView ivDjmfs = ViewBindings.findChildViewById(rootView, id);
      if (ivDjmfs == null) {
        break missingId;
      }

      id = R.id.ivQcwgg;
      ImageView ivQcwgg = ViewBindings.findChildViewById(rootView, id);
      if (ivQcwgg == null) {
        break missingId;
      }

      id = R.id.ivUserHeadPic;
      ImageView ivUserHeadPic = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHeadPic == null) {
        break missingId;
      }

      id = R.id.ivVipTopBg;
      ImageView ivVipTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipTopBg == null) {
        break missingId;
      }

      id = R.id.ivVipUserBg;
      ImageView ivVipUserBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipUserBg == null) {
        break missingId;
      }

      id = R.id.ivXsmfk;
      ImageView ivXsmfk = ViewBindings.findChildViewById(rootView, id);
      if (ivXsmfk == null) {
        break missingId;
      }

      id = R.id.ivYssmft;
      ImageView ivYssmft = ViewBindings.findChildViewById(rootView, id);
      if (ivYssmft == null) {
        break missingId;
      }

      id = R.id.llMoreAudioBook;
      LinearLayout llMoreAudioBook = ViewBindings.findChildViewById(rootView, id);
      if (llMoreAudioBook == null) {
        break missingId;
      }

      id = R.id.llMoreNovel;
      LinearLayout llMoreNovel = ViewBindings.findChildViewById(rootView, id);
      if (llMoreNovel == null) {
        break missingId;
      }

      id = R.id.llNickName;
      LinearLayout llNickName = ViewBindings.findChildViewById(rootView, id);
      if (llNickName == null) {
        break missingId;
      }

      id = R.id.llOpenVipTipCard;
      LinearLayout llOpenVipTipCard = ViewBindings.findChildViewById(rootView, id);
      if (llOpenVipTipCard == null) {
        break missingId;
      }

      id = R.id.rvAudioBook;
      RecyclerView rvAudioBook = ViewBindings.findChildViewById(rootView, id);
      if (rvAudioBook == null) {
        break missingId;
      }

      id = R.id.rvNovel;
      RecyclerView rvNovel = ViewBindings.findChildViewById(rootView, id);
      if (rvNovel == null) {
        break missingId;
      }

      id = R.id.spaceAudioBook;
      Space spaceAudioBook = ViewBindings.findChildViewById(rootView, id);
      if (spaceAudioBook == null) {
        break missingId;
      }

      id = R.id.spaceNovel;
      Space spaceNovel = ViewBindings.findChildViewById(rootView, id);
      if (spaceNovel == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      // Typed as TextView, so this cast accepts a SadaTextView or any other TextView subclass at
      // the id.
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvOpenVip;
      // Typed as SadaTextView, so a plain TextView at this id fails the cast even though it would
      // satisfy the looser lookups nearby.
      SadaTextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tvOpenVipTipLeft;
      SadaTextView tvOpenVipTipLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVipTipLeft == null) {
        break missingId;
      }

      id = R.id.tvOpenVipTipRight;
      TextView tvOpenVipTipRight = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVipTipRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SadaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVipAudioBookTextLeft;
      TextView tvVipAudioBookTextLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAudioBookTextLeft == null) {
        break missingId;
      }

      id = R.id.tvVipAudioBookTextRight;
      TextView tvVipAudioBookTextRight = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAudioBookTextRight == null) {
        break missingId;
      }

      id = R.id.tvVipExpireTime;
      SadaTextView tvVipExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipExpireTime == null) {
        break missingId;
      }

      id = R.id.tvVipNovelTextLeft;
      TextView tvVipNovelTextLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvVipNovelTextLeft == null) {
        break missingId;
      }

      id = R.id.tvVipNovelTextRight;
      TextView tvVipNovelTextRight = ViewBindings.findChildViewById(rootView, id);
      if (tvVipNovelTextRight == null) {
        break missingId;
      }

      // The root cast requires the view passed to bind to be a ConstraintLayout; any other root
      // type fails here with ClassCastException, after every child lookup has succeeded.
      return new FragmentVipNewBinding((ConstraintLayout) rootView, cslHead, cslHeadBg, ivDjmfs,
          ivQcwgg, ivUserHeadPic, ivVipTopBg, ivVipUserBg, ivXsmfk, ivYssmft, llMoreAudioBook,
          llMoreNovel, llNickName, llOpenVipTipCard, rvAudioBook, rvNovel, spaceAudioBook,
          spaceNovel, tvNickName, tvOpenVip, tvOpenVipTipLeft, tvOpenVipTipRight, tvTitle,
          tvVipAudioBookTextLeft, tvVipAudioBookTextRight, tvVipExpireTime, tvVipNovelTextLeft,
          tvVipNovelTextRight);
    }
    // Turns the numeric id into its package:type/entry name so the message is readable; for
    // example, a failure at the first lookup produces a message ending in id/cslHead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
