/*
 * Inflates the fragment_play_desc layout and exposes ten of its descendants as public fields: one
 * ConstraintLayout, three ImageViews and six SadaTextViews. The ConsecutiveScrollerLayout root is
 * held privately behind getRoot. Both inflate overloads finish in bind, which resolves the ten ids
 * in a fixed order. bind either returns a fully filled binding or throws a NullPointerException
 * naming the first id it could not find. Fields are final and set only in the private constructor,
 * so a binding stays tied to the view tree it was built from.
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

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class FragmentPlayDescBinding implements ViewBinding {
  @NonNull
  private final ConsecutiveScrollerLayout rootView;

  @NonNull
  public final ConstraintLayout clMediaIntroductionContainer;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final ImageView ivMediaImage;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final SadaTextView tvMediaDesc;

  @NonNull
  public final SadaTextView tvMediaName;

  @NonNull
  public final SadaTextView tvMediaSubEpisodeContent;

  @NonNull
  public final SadaTextView tvMediaSubEpisodeName;

  @NonNull
  public final SadaTextView tvMediaUpdateRule;

  @NonNull
  public final SadaTextView tvMoreText;

  /**
   * Private, so a binding can only be made by bind once all ten views were found; it copies
   * references and does no checks.
   */
  private FragmentPlayDescBinding(@NonNull ConsecutiveScrollerLayout rootView,
      @NonNull ConstraintLayout clMediaIntroductionContainer, @NonNull ImageView ivMark,
      @NonNull ImageView ivMediaImage, @NonNull ImageView ivMore, @NonNull SadaTextView tvMediaDesc,
      @NonNull SadaTextView tvMediaName, @NonNull SadaTextView tvMediaSubEpisodeContent,
      @NonNull SadaTextView tvMediaSubEpisodeName, @NonNull SadaTextView tvMediaUpdateRule,
      @NonNull SadaTextView tvMoreText) {
    this.rootView = rootView;
    this.clMediaIntroductionContainer = clMediaIntroductionContainer;
    this.ivMark = ivMark;
    this.ivMediaImage = ivMediaImage;
    this.ivMore = ivMore;
    this.tvMediaDesc = tvMediaDesc;
    this.tvMediaName = tvMediaName;
    this.tvMediaSubEpisodeContent = tvMediaSubEpisodeContent;
    this.tvMediaSubEpisodeName = tvMediaSubEpisodeName;
    this.tvMediaUpdateRule = tvMediaUpdateRule;
    this.tvMoreText = tvMoreText;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayDescBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is neither attached nor given parent-based layout
    // params; the caller adds getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs; attaching
    // is done by addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_play_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayDescBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup returns null and the block is left, id still
    // names that view for the message below.
    missingId: {
      id = R.id.clMediaIntroductionContainer;
      ConstraintLayout clMediaIntroductionContainer = ViewBindings.findChildViewById(rootView, id);
      if (clMediaIntroductionContainer == null) {
        break missingId;
      }

      id = R.id.ivMark;
      ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.ivMediaImage;
      ImageView ivMediaImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaImage == null) {
        break missingId;
      }

      // Lookups run in constructor order and stop at the first miss. For example, if both ivMore
      // and tvMoreText are absent, the break comes here and tvMoreText is never checked.
      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tvMediaDesc;
      SadaTextView tvMediaDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaDesc == null) {
        break missingId;
      }

      id = R.id.tvMediaName;
      SadaTextView tvMediaName = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaName == null) {
        break missingId;
      }

      id = R.id.tvMediaSubEpisodeContent;
      SadaTextView tvMediaSubEpisodeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaSubEpisodeContent == null) {
        break missingId;
      }

      id = R.id.tvMediaSubEpisodeName;
      SadaTextView tvMediaSubEpisodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaSubEpisodeName == null) {
        break missingId;
      }

      id = R.id.tvMediaUpdateRule;
      SadaTextView tvMediaUpdateRule = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaUpdateRule == null) {
        break missingId;
      }

      id = R.id.tvMoreText;
      SadaTextView tvMoreText = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreText == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConsecutiveScrollerLayout.
      return new FragmentPlayDescBinding((ConsecutiveScrollerLayout) rootView,
          clMediaIntroductionContainer, ivMark, ivMediaImage, ivMore, tvMediaDesc, tvMediaName,
          tvMediaSubEpisodeContent, tvMediaSubEpisodeName, tvMediaUpdateRule, tvMoreText);
    }
    // getResourceName turns the stored numeric id into its readable resource name, so the
    // exception states which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
