/*
 * Gives typed access to the child views of the fragment_task_welfare layout, so a caller can reach
 * each child without repeated lookups or casts. The two inflate overloads build the view tree from
 * the layout and pass its root to bind. bind looks up 48 required children by id in a fixed order.
 * If every lookup succeeds, it hands them to the private constructor, which only stores them. The
 * first id that yields no view stops the run, and a NullPointerException naming that resource is
 * thrown instead, so no partly filled binding is ever returned.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.example.sadas.R;
import com.example.sadas.ui.task.view.CustomTaskProgressView;
import com.example.sadas.view.FitImmersionBarLayout;
import com.example.sadas.view.SadaTextView;
import com.suke.widget.SwitchButton;

/**
 * Instances come only from bind, because the constructor is private. Every child reference is
 * public and final, so callers read the fields directly but can't repoint them after binding. The
 * field types follow the view classes declared in the layout.
 */
public final class FragmentTaskWelfareBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot. It is typed ConstraintLayout because
   * bind casts the view it receives to that class after all child lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView IvMinePoints;

  @NonNull
  public final ImageView IvPoints;

  @NonNull
  public final SadaTextView MinePoints;

  @NonNull
  public final SadaTextView TvEarnPoints;

  /**
   * These two fields are plain View, so a caller needs its own cast to use any subclass method on
   * them.
   */
  @NonNull
  public final View VLine;

  @NonNull
  public final View VLine4;

  @NonNull
  public final ConsecutiveScrollerLayout cslContainer;

  @NonNull
  public final CustomTaskProgressView ctvListen;

  @NonNull
  public final CustomTaskProgressView ctvReadBook;

  @NonNull
  public final CustomTaskProgressView ctvWatchVideo;

  @NonNull
  public final FitImmersionBarLayout fblTitle;

  /**
   * An androidx ConstraintLayout Group has its own id and is looked up like any other child.
   * Visibility set on it is applied to the views it references, so gpProblemTip and gpProblemTip2
   * can show or hide several views at once.
   */
  @NonNull
  public final Group gpProblemTip;

  @NonNull
  public final Group gpProblemTip2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCloseTip;

  @NonNull
  public final ImageView ivCloseTip2;

  @NonNull
  public final ImageView ivLoginTitle;

  @NonNull
  public final ImageView ivProblem;

  @NonNull
  public final ImageView ivRule;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final ImageView ivTriangle2;

  @NonNull
  public final LinearLayout llAdWatch;

  @NonNull
  public final LinearLayout llProblemTip;

  @NonNull
  public final LinearLayout llProblemTip2;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RelativeLayout rlExchange;

  /**
   * The binding only holds this reference. Nothing in this class sets a layout manager or adapter
   * on the RecyclerView.
   */
  @NonNull
  public final RecyclerView rvSign;

  @NonNull
  public final SwitchButton sbAlertSign;

  @NonNull
  public final SwitchButton sbVoicetipSwitch;

  @NonNull
  public final Space spLogin;

  @NonNull
  public final Space spaceBottom;

  /**
   * This field is declared as a plain TextView while most of its neighbours are SadaTextView,
   * matching the class the layout declares for that id. Changing one side without the other makes
   * the assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final TextView tvAdPoints;

  @NonNull
  public final SadaTextView tvAdTitle;

  @NonNull
  public final SadaTextView tvAlertTip;

  @NonNull
  public final SadaTextView tvCurSignNum;

  @NonNull
  public final SadaTextView tvCurWeekEarn;

  @NonNull
  public final SadaTextView tvExchangeVip;

  @NonNull
  public final SadaTextView tvGoShare;

  @NonNull
  public final SadaTextView tvGoWatchAd;

  @NonNull
  public final SadaTextView tvLoginCheckTip;

  @NonNull
  public final TextView tvMinePoints;

  @NonNull
  public final SadaTextView tvProblemTip;

  @NonNull
  public final SadaTextView tvProblemTip2;

  @NonNull
  public final TextView tvSharePoints;

  @NonNull
  public final SadaTextView tvShareTitle;

  @NonNull
  public final SadaTextView tvTodayEarnPoints;

  @NonNull
  public final SadaTextView tvVoicetipSwitch;

  @NonNull
  public final View vAlert;

  /**
   * The constructor takes one argument per field and copies them in order, with no checks, because
   * bind has already rejected any null lookup. Many parameters share a type, such as the
   * ImageViews and SadaTextViews. Swapping two of them here or at the call in bind would still
   * compile but would store the wrong view.
   */
  private FragmentTaskWelfareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView IvMinePoints, @NonNull ImageView IvPoints,
      @NonNull SadaTextView MinePoints, @NonNull SadaTextView TvEarnPoints, @NonNull View VLine,
      @NonNull View VLine4, @NonNull ConsecutiveScrollerLayout cslContainer,
      @NonNull CustomTaskProgressView ctvListen, @NonNull CustomTaskProgressView ctvReadBook,
      @NonNull CustomTaskProgressView ctvWatchVideo, @NonNull FitImmersionBarLayout fblTitle,
      @NonNull Group gpProblemTip, @NonNull Group gpProblemTip2, @NonNull ImageView ivBack,
      @NonNull ImageView ivCloseTip, @NonNull ImageView ivCloseTip2,
      @NonNull ImageView ivLoginTitle, @NonNull ImageView ivProblem, @NonNull ImageView ivRule,
      @NonNull ImageView ivTriangle, @NonNull ImageView ivTriangle2,
      @NonNull LinearLayout llAdWatch, @NonNull LinearLayout llProblemTip,
      @NonNull LinearLayout llProblemTip2, @NonNull LinearLayout llShare,
      @NonNull RelativeLayout rlExchange, @NonNull RecyclerView rvSign,
      @NonNull SwitchButton sbAlertSign, @NonNull SwitchButton sbVoicetipSwitch,
      @NonNull Space spLogin, @NonNull Space spaceBottom, @NonNull TextView tvAdPoints,
      @NonNull SadaTextView tvAdTitle, @NonNull SadaTextView tvAlertTip,
      @NonNull SadaTextView tvCurSignNum, @NonNull SadaTextView tvCurWeekEarn,
      @NonNull SadaTextView tvExchangeVip, @NonNull SadaTextView tvGoShare,
      @NonNull SadaTextView tvGoWatchAd, @NonNull SadaTextView tvLoginCheckTip,
      @NonNull TextView tvMinePoints, @NonNull SadaTextView tvProblemTip,
      @NonNull SadaTextView tvProblemTip2, @NonNull TextView tvSharePoints,
      @NonNull SadaTextView tvShareTitle, @NonNull SadaTextView tvTodayEarnPoints,
      @NonNull SadaTextView tvVoicetipSwitch, @NonNull View vAlert) {
    this.rootView = rootView;
    this.IvMinePoints = IvMinePoints;
    this.IvPoints = IvPoints;
    this.MinePoints = MinePoints;
    this.TvEarnPoints = TvEarnPoints;
    this.VLine = VLine;
    this.VLine4 = VLine4;
    this.cslContainer = cslContainer;
    this.ctvListen = ctvListen;
    this.ctvReadBook = ctvReadBook;
    this.ctvWatchVideo = ctvWatchVideo;
    this.fblTitle = fblTitle;
    this.gpProblemTip = gpProblemTip;
    this.gpProblemTip2 = gpProblemTip2;
    this.ivBack = ivBack;
    this.ivCloseTip = ivCloseTip;
    this.ivCloseTip2 = ivCloseTip2;
    this.ivLoginTitle = ivLoginTitle;
    this.ivProblem = ivProblem;
    this.ivRule = ivRule;
    this.ivTriangle = ivTriangle;
    this.ivTriangle2 = ivTriangle2;
    this.llAdWatch = llAdWatch;
    this.llProblemTip = llProblemTip;
    this.llProblemTip2 = llProblemTip2;
    this.llShare = llShare;
    this.rlExchange = rlExchange;
    this.rvSign = rvSign;
    this.sbAlertSign = sbAlertSign;
    this.sbVoicetipSwitch = sbVoicetipSwitch;
    this.spLogin = spLogin;
    this.spaceBottom = spaceBottom;
    this.tvAdPoints = tvAdPoints;
    this.tvAdTitle = tvAdTitle;
    this.tvAlertTip = tvAlertTip;
    this.tvCurSignNum = tvCurSignNum;
    this.tvCurWeekEarn = tvCurWeekEarn;
    this.tvExchangeVip = tvExchangeVip;
    this.tvGoShare = tvGoShare;
    this.tvGoWatchAd = tvGoWatchAd;
    this.tvLoginCheckTip = tvLoginCheckTip;
    this.tvMinePoints = tvMinePoints;
    this.tvProblemTip = tvProblemTip;
    this.tvProblemTip2 = tvProblemTip2;
    this.tvSharePoints = tvSharePoints;
    this.tvShareTitle = tvShareTitle;
    this.tvTodayEarnPoints = tvTodayEarnPoints;
    this.tvVoicetipSwitch = tvVoicetipSwitch;
    this.vAlert = vAlert;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers need
   * no cast to reach layout-specific methods on the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent, LayoutInflater does not turn the
   * root's layout_ attributes into LayoutParams, so the caller must supply those when adding the
   * root elsewhere.
   */
  @NonNull
  public static FragmentTaskWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used during inflation to build the root's LayoutParams. Attaching
   * is done separately below, so bind always receives the inflated root itself.
   */
  @NonNull
  public static FragmentTaskWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here matters. With attachToRoot set to true, LayoutInflater returns the parent
    // rather than the inflated view, and bind would then search and cast the wrong object.
    View root = inflater.inflate(R.layout.fragment_task_welfare, parent, false);
    // Attaching after inflation adds the root with the LayoutParams built from the parent, giving
    // the same placement as inflating with attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout missing any required id fails here, right at
    // inflation.
    return bind(root);
  }

  /**
   * bind can also be used on a view tree that was inflated elsewhere, as long as its root is the
   * ConstraintLayout declared by this layout. The lookups run in declaration order, and the first
   * absent id decides which name appears in the exception.
   */
  @NonNull
  public static FragmentTaskWelfareBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block gives a single exit for every failed lookup. A break skips the return at
    // the end of the block and falls through to the throw, with id still holding the id that
    // failed. For example, if ivBack is absent, the first 13 lookups succeed, id is set to
    // R.id.ivBack, the null check breaks, and the message names that resource.
    missingId: {
      // The id names do not always match the field names: R.id._ivMinePoints feeds IvMinePoints
      // here, and R.id.fbl_title feeds fblTitle below. When tracing a field back to the layout,
      // search by the id used in this method, not by the field name.
      id = R.id._ivMinePoints;
      // findChildViewById is generic and takes its return type from the variable it is assigned
      // to. The view's class is therefore checked at this assignment, while the null check that
      // follows only catches an id with no view.
      ImageView IvMinePoints = ViewBindings.findChildViewById(rootView, id);
      if (IvMinePoints == null) {
        break missingId;
      }

      id = R.id._ivPoints;
      ImageView IvPoints = ViewBindings.findChildViewById(rootView, id);
      if (IvPoints == null) {
        break missingId;
      }

      id = R.id._minePoints;
      SadaTextView MinePoints = ViewBindings.findChildViewById(rootView, id);
      if (MinePoints == null) {
        break missingId;
      }

      id = R.id._tvEarnPoints;
      SadaTextView TvEarnPoints = ViewBindings.findChildViewById(rootView, id);
      if (TvEarnPoints == null) {
        break missingId;
      }

      id = R.id._vLine;
      View VLine = ViewBindings.findChildViewById(rootView, id);
      if (VLine == null) {
        break missingId;
      }

      id = R.id._vLine4;
      View VLine4 = ViewBindings.findChildViewById(rootView, id);
      if (VLine4 == null) {
        break missingId;
      }

      id = R.id.cslContainer;
      ConsecutiveScrollerLayout cslContainer = ViewBindings.findChildViewById(rootView, id);
      if (cslContainer == null) {
        break missingId;
      }

      id = R.id.ctvListen;
      CustomTaskProgressView ctvListen = ViewBindings.findChildViewById(rootView, id);
      if (ctvListen == null) {
        break missingId;
      }

      id = R.id.ctvReadBook;
      CustomTaskProgressView ctvReadBook = ViewBindings.findChildViewById(rootView, id);
      if (ctvReadBook == null) {
        break missingId;
      }

      id = R.id.ctvWatchVideo;
      CustomTaskProgressView ctvWatchVideo = ViewBindings.findChildViewById(rootView, id);
      if (ctvWatchVideo == null) {
        break missingId;
      }

      id = R.id.fbl_title;
      FitImmersionBarLayout fblTitle = ViewBindings.findChildViewById(rootView, id);
      if (fblTitle == null) {
        break missingId;
      }

      // The Group helpers are looked up and required like ordinary views. A layout that drops
      // either Group fails binding even if every view it referenced is still present.
      id = R.id.gpProblemTip;
      Group gpProblemTip = ViewBindings.findChildViewById(rootView, id);
      if (gpProblemTip == null) {
        break missingId;
      }

      id = R.id.gpProblemTip2;
      Group gpProblemTip2 = ViewBindings.findChildViewById(rootView, id);
      if (gpProblemTip2 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCloseTip;
      ImageView ivCloseTip = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseTip == null) {
        break missingId;
      }

      id = R.id.ivCloseTip2;
      ImageView ivCloseTip2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseTip2 == null) {
        break missingId;
      }

      id = R.id.ivLoginTitle;
      ImageView ivLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginTitle == null) {
        break missingId;
      }

      id = R.id.ivProblem;
      ImageView ivProblem = ViewBindings.findChildViewById(rootView, id);
      if (ivProblem == null) {
        break missingId;
      }

      id = R.id.ivRule;
      ImageView ivRule = ViewBindings.findChildViewById(rootView, id);
      if (ivRule == null) {
        break missingId;
      }

      id = R.id.ivTriangle;
      ImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.ivTriangle2;
      ImageView ivTriangle2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangle2 == null) {
        break missingId;
      }

      id = R.id.llAdWatch;
      LinearLayout llAdWatch = ViewBindings.findChildViewById(rootView, id);
      if (llAdWatch == null) {
        break missingId;
      }

      id = R.id.llProblemTip;
      LinearLayout llProblemTip = ViewBindings.findChildViewById(rootView, id);
      if (llProblemTip == null) {
        break missingId;
      }

      id = R.id.llProblemTip2;
      LinearLayout llProblemTip2 = ViewBindings.findChildViewById(rootView, id);
      if (llProblemTip2 == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.rlExchange;
      RelativeLayout rlExchange = ViewBindings.findChildViewById(rootView, id);
      if (rlExchange == null) {
        break missingId;
      }

      id = R.id.rvSign;
      RecyclerView rvSign = ViewBindings.findChildViewById(rootView, id);
      if (rvSign == null) {
        break missingId;
      }

      id = R.id.sbAlertSign;
      SwitchButton sbAlertSign = ViewBindings.findChildViewById(rootView, id);
      if (sbAlertSign == null) {
        break missingId;
      }

      id = R.id.sbVoicetipSwitch;
      SwitchButton sbVoicetipSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sbVoicetipSwitch == null) {
        break missingId;
      }

      id = R.id.spLogin;
      Space spLogin = ViewBindings.findChildViewById(rootView, id);
      if (spLogin == null) {
        break missingId;
      }

      id = R.id.spaceBottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      // The lookup result is assigned to a plain TextView. Any TextView subclass placed under this
      // id in the layout is accepted, but a non-TextView fails the assignment.
      id = R.id.tvAdPoints;
      TextView tvAdPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvAdPoints == null) {
        break missingId;
      }

      id = R.id.tvAdTitle;
      SadaTextView tvAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTitle == null) {
        break missingId;
      }

      id = R.id.tvAlertTip;
      SadaTextView tvAlertTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTip == null) {
        break missingId;
      }

      id = R.id.tvCurSignNum;
      SadaTextView tvCurSignNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCurSignNum == null) {
        break missingId;
      }

      id = R.id.tvCurWeekEarn;
      SadaTextView tvCurWeekEarn = ViewBindings.findChildViewById(rootView, id);
      if (tvCurWeekEarn == null) {
        break missingId;
      }

      id = R.id.tvExchangeVip;
      SadaTextView tvExchangeVip = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeVip == null) {
        break missingId;
      }

      id = R.id.tvGoShare;
      SadaTextView tvGoShare = ViewBindings.findChildViewById(rootView, id);
      if (tvGoShare == null) {
        break missingId;
      }

      id = R.id.tvGoWatchAd;
      SadaTextView tvGoWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (tvGoWatchAd == null) {
        break missingId;
      }

      id = R.id.tvLoginCheckTip;
      SadaTextView tvLoginCheckTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginCheckTip == null) {
        break missingId;
      }

      id = R.id.tvMinePoints;
      TextView tvMinePoints = ViewBindings.findChildViewById(rootView, id);
      if (tvMinePoints == null) {
        break missingId;
      }

      id = R.id.tvProblemTip;
      SadaTextView tvProblemTip = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemTip == null) {
        break missingId;
      }

      id = R.id.tvProblemTip2;
      SadaTextView tvProblemTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemTip2 == null) {
        break missingId;
      }

      id = R.id.tvSharePoints;
      TextView tvSharePoints = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePoints == null) {
        break missingId;
      }

      id = R.id.tvShareTitle;
      SadaTextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = R.id.tvTodayEarnPoints;
      SadaTextView tvTodayEarnPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayEarnPoints == null) {
        break missingId;
      }

      id = R.id.tvVoicetipSwitch;
      SadaTextView tvVoicetipSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvVoicetipSwitch == null) {
        break missingId;
      }

      id = R.id.vAlert;
      View vAlert = ViewBindings.findChildViewById(rootView, id);
      if (vAlert == null) {
        break missingId;
      }

      // This line is reached only after all 48 lookups return non-null views. The root is cast to
      // ConstraintLayout only here, so a root of another class throws ClassCastException after the
      // lookups, not before. The argument order must match the constructor's parameter order
      // exactly.
      return new FragmentTaskWelfareBinding((ConstraintLayout) rootView, IvMinePoints, IvPoints,
          MinePoints, TvEarnPoints, VLine, VLine4, cslContainer, ctvListen, ctvReadBook,
          ctvWatchVideo, fblTitle, gpProblemTip, gpProblemTip2, ivBack, ivCloseTip, ivCloseTip2,
          ivLoginTitle, ivProblem, ivRule, ivTriangle, ivTriangle2, llAdWatch, llProblemTip,
          llProblemTip2, llShare, rlExchange, rvSign, sbAlertSign, sbVoicetipSwitch, spLogin,
          spaceBottom, tvAdPoints, tvAdTitle, tvAlertTip, tvCurSignNum, tvCurWeekEarn,
          tvExchangeVip, tvGoShare, tvGoWatchAd, tvLoginCheckTip, tvMinePoints, tvProblemTip,
          tvProblemTip2, tvSharePoints, tvShareTitle, tvTodayEarnPoints, tvVoicetipSwitch, vAlert);
    }
    // getResourceName returns the full package:type/entry form of the id, so the message reads
    // like "Missing required view with ID: com.example.sadas:id/ivBack". Because id always comes
    // from R, the name lookup refers to a resource that exists in the app.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an unchecked NullPointerException rather than returning null means callers
    // never hold a binding whose non-null fields might be empty. An incomplete layout surfaces at
    // inflation, not at first use of a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
