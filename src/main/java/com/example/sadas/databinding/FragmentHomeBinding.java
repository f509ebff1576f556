/*
 * Binds the fragment_home layout to fifteen typed public fields plus the root, one of them a
 * nested binding for an included tip dialog. inflate creates the tree and hands it to bind. bind
 * looks up each child in a fixed order, stops at the first one that is missing and reports it by
 * resource name. Only a complete set reaches the private constructor, so every public field of an
 * instance is non-null. Each field's class must match the element in the layout, because the
 * assignment in bind casts to it.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.example.sadas.R;
import com.example.sadas.view.DisableScrollViewPager;
import com.example.sadas.view.FitImmersionBarLayout;
import com.example.sadas.view.SadaTextView;
import com.example.sadas.view.VerticalMarqueeView;
import com.example.sadas.view.smartTabLayout.SmartTabLayout;

public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Held as a Lottie animation view, not a plain ImageView, so the layout's ivAward element must
     * be of that class or bind fails with a ClassCastException.
     */
    @NonNull
    public final LottieAnimationView ivAward;

    @NonNull
    public final ImageView ivCustomerService;

    @NonNull
    public final ImageView ivHomeBack;

    @NonNull
    public final ImageView ivHomeBackBg;

    @NonNull
    public final ImageView ivSearchIcon;

    /**
     * This is not a view but the binding of an included layout, built in bind from the view found
     * under layout_tip_dialog; that layout's own children are reached through it.
     */
    @NonNull
    public final LayoutTipDialogBinding layoutTipDialog;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final LinearLayout llTop;

    /**
     * This SmartTabLayout is the app's own class under com.example.sadas.view, not the library
     * class with the same simple name used by FragmentNovelBookAndSoundBookHistoryBinding.
     */
    @NonNull
    public final SmartTabLayout stlTab;

    @NonNull
    public final VerticalMarqueeView textSwitcher;

    @NonNull
    public final FitImmersionBarLayout titleContainer;

    @NonNull
    public final Space titleSpace;

    @NonNull
    public final SadaTextView tvSearch;

    @NonNull
    public final ViewPager vpHomeContent;

    @NonNull
    public final DisableScrollViewPager vpTitleBg;

    private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView ivAward,
            @NonNull ImageView ivCustomerService, @NonNull ImageView ivHomeBack, @NonNull ImageView ivHomeBackBg,
            @NonNull ImageView ivSearchIcon, @NonNull LayoutTipDialogBinding layoutTipDialog,
            @NonNull LinearLayout llSearch, @NonNull LinearLayout llTop, @NonNull SmartTabLayout stlTab,
            @NonNull VerticalMarqueeView textSwitcher, @NonNull FitImmersionBarLayout titleContainer,
            @NonNull Space titleSpace, @NonNull SadaTextView tvSearch, @NonNull ViewPager vpHomeContent,
            @NonNull DisableScrollViewPager vpTitleBg) {
        this.rootView = rootView;
        this.ivAward = ivAward;
        this.ivCustomerService = ivCustomerService;
        this.ivHomeBack = ivHomeBack;
        this.ivHomeBackBg = ivHomeBackBg;
        this.ivSearchIcon = ivSearchIcon;
        this.layoutTipDialog = layoutTipDialog;
        this.llSearch = llSearch;
        this.llTop = llTop;
        this.stlTab = stlTab;
        this.textSwitcher = textSwitcher;
        this.titleContainer = titleContainer;
        this.titleSpace = titleSpace;
        this.tvSearch = tvSearch;
        this.vpHomeContent = vpHomeContent;
        this.vpTitleBg = vpTitleBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while not attaching lets the inflater derive layout params from it. If
        // attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // Each lookup sets id before searching, so the break leaves id naming the first view not
        // found. For example, with ivAward present but ivCustomerService absent, the exception
        // names ivCustomerService and the later lookups never run.
        missingId: {
            id = R.id.ivAward;
            LottieAnimationView ivAward = ViewBindings.findChildViewById(rootView, id);
            if (ivAward == null) {
                break missingId;
            }

            id = R.id.ivCustomerService;
            ImageView ivCustomerService = ViewBindings.findChildViewById(rootView, id);
            if (ivCustomerService == null) {
                break missingId;
            }

            // The resource id is iv_home_back while the field is ivHomeBack. Renaming the id in
            // the layout means changing this reference, not the field name.
            id = R.id.iv_home_back;
            ImageView ivHomeBack = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeBack == null) {
                break missingId;
            }

            id = R.id.iv_home_back_bg;
            ImageView ivHomeBackBg = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeBackBg == null) {
                break missingId;
            }

            id = R.id.iv_search_icon;
            ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchIcon == null) {
                break missingId;
            }

            id = R.id.layout_tip_dialog;
            // Found as a plain View and handed to LayoutTipDialogBinding.bind. That call happens
            // before the remaining lookups, so it runs even when a later view turns out to be
            // missing.
            View layoutTipDialog = ViewBindings.findChildViewById(rootView, id);
            if (layoutTipDialog == null) {
                break missingId;
            }
            LayoutTipDialogBinding binding_layoutTipDialog = LayoutTipDialogBinding.bind(layoutTipDialog);

            id = R.id.ll_search;
            LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.llTop;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.stlTab;
            SmartTabLayout stlTab = ViewBindings.findChildViewById(rootView, id);
            if (stlTab == null) {
                break missingId;
            }

            id = R.id.textSwitcher;
            VerticalMarqueeView textSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (textSwitcher == null) {
                break missingId;
            }

            id = R.id.titleContainer;
            FitImmersionBarLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }

            id = R.id.titleSpace;
            Space titleSpace = ViewBindings.findChildViewById(rootView, id);
            if (titleSpace == null) {
                break missingId;
            }

            id = R.id.tvSearch;
            SadaTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.vpHomeContent;
            ViewPager vpHomeContent = ViewBindings.findChildViewById(rootView, id);
            if (vpHomeContent == null) {
                break missingId;
            }

            id = R.id.vpTitleBg;
            DisableScrollViewPager vpTitleBg = ViewBindings.findChildViewById(rootView, id);
            if (vpTitleBg == null) {
                break missingId;
            }

            // This is reached only after all fifteen lookups succeed. The cast requires the
            // layout's root to be a ConstraintLayout.
            return new FragmentHomeBinding((ConstraintLayout) rootView, ivAward, ivCustomerService, ivHomeBack,
                    ivHomeBackBg, ivSearchIcon, binding_layoutTipDialog, llSearch, llTop, stlTab, textSwitcher,
                    titleContainer, titleSpace, tvSearch, vpHomeContent, vpTitleBg);
        }
        // getResourceName gives the fully qualified entry, for example
        // com.example.sadas:id/vpTitleBg when only the last lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
