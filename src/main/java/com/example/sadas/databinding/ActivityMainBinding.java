/*
 * Gives the main screen's code typed, non-null handles to the views of the activity_main layout.
 * Both inflate overloads build the view tree and hand its root to bind. bind looks up every
 * field's view by id in a fixed order and only then calls the private constructor, so an instance
 * exists only when every view was found. The first absent id aborts binding with a
 * NullPointerException that names that id's resource, and the root must be a FrameLayout for the
 * final cast to succeed. Once built, the object holds only final references to the views and keeps
 * no other state.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.sadas.R;
import com.example.sadas.view.CircleProgressView;
import com.example.sadas.view.DisableScrollViewPager;
import com.example.sadas.view.SadaTextView;

/**
 * Implements ViewBinding so callers can treat it generically through getRoot; the root field stays
 * private and is reached only through that method.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * Top-level view of the inflated layout; bind casts the view it receives to FrameLayout, which
     * lets getRoot return that narrower type.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ConstraintLayout clCurrentMediaContainer;
    @NonNull
    public final ConstraintLayout clCustomerServiceGuide;
    @NonNull
    public final ConstraintLayout clDiscoverGuide;
    @NonNull
    public final ConstraintLayout clGuideContainer;
    @NonNull
    public final ConstraintLayout clListenTabContainer;
    @NonNull
    public final ConstraintLayout clMusicGuide;
    @NonNull
    public final CircleProgressView cpvCurrentMediaProgress;
    @NonNull
    public final ImageView ivCurrentMediaImageUrl;
    @NonNull
    public final ImageView ivCustomerServiceGuideFinger;
    @NonNull
    public final ImageView ivCustomerServiceGuideView;
    @NonNull
    public final ImageView ivDiscoverTab;
    @NonNull
    public final ImageView ivHome;
    @NonNull
    public final ImageView ivMine;
    @NonNull
    public final ImageView ivNormalPlay;
    @NonNull
    public final ImageView ivPlayingIcon;
    @NonNull
    public final ImageView ivShortVideoTab;
    /**
     * Looked up under the snake_case id line_music_guide_bottom rather than the field name, so
     * searching the layout for lineMusicGuideBottom will not find it.
     */
    @NonNull
    public final LinearLayout lineMusicGuideBottom;
    @NonNull
    public final LinearLayout llBottomTabContainer;
    @NonNull
    public final LinearLayout llDiscoverGuideView;
    @NonNull
    public final LinearLayout llDiscoverTabContainer;
    @NonNull
    public final LinearLayout llHomeTabContainer;
    @NonNull
    public final LinearLayout llShortVideoTabContainer;
    @NonNull
    public final LinearLayout llUserTabContainer;
    @NonNull
    public final LottieAnimationView lvDiscover;
    @NonNull
    public final LottieAnimationView lvDiscoverGuide;
    @NonNull
    public final LottieAnimationView lvHome;
    @NonNull
    public final LottieAnimationView lvMine;
    @NonNull
    public final LottieAnimationView lvShortVideo;
    @NonNull
    public final SadaTextView shortVideoTabText;
    @NonNull
    public final SadaTextView tvCustomerServiceGuideText;
    @NonNull
    public final SadaTextView tvDiscoverGuideText;
    @NonNull
    public final SadaTextView tvDiscoverTabText;
    @NonNull
    public final SadaTextView tvHome;
    @NonNull
    public final SadaTextView tvMusicGuideText;
    @NonNull
    public final DisableScrollViewPager vpMainContent;

    /**
     * Private so that bind is the only way to build a binding; it stores its arguments without
     * checking them and relies on bind to pass only views it already found.
     */
    private ActivityMainBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout clCurrentMediaContainer,
            @NonNull ConstraintLayout clCustomerServiceGuide,
            @NonNull ConstraintLayout clDiscoverGuide, @NonNull ConstraintLayout clGuideContainer,
            @NonNull ConstraintLayout clListenTabContainer,
            @NonNull ConstraintLayout clMusicGuide,
            @NonNull CircleProgressView cpvCurrentMediaProgress,
            @NonNull ImageView ivCurrentMediaImageUrl,
            @NonNull ImageView ivCustomerServiceGuideFinger,
            @NonNull ImageView ivCustomerServiceGuideView, @NonNull ImageView ivDiscoverTab,
            @NonNull ImageView ivHome, @NonNull ImageView ivMine, @NonNull ImageView ivNormalPlay,
            @NonNull ImageView ivPlayingIcon, @NonNull ImageView ivShortVideoTab,
            @NonNull LinearLayout lineMusicGuideBottom,
            @NonNull LinearLayout llBottomTabContainer,
            @NonNull LinearLayout llDiscoverGuideView,
            @NonNull LinearLayout llDiscoverTabContainer,
            @NonNull LinearLayout llHomeTabContainer,
            @NonNull LinearLayout llShortVideoTabContainer,
            @NonNull LinearLayout llUserTabContainer,
            @NonNull LottieAnimationView lvDiscover,
            @NonNull LottieAnimationView lvDiscoverGuide,
            @NonNull LottieAnimationView lvHome,
            @NonNull LottieAnimationView lvMine,
            @NonNull LottieAnimationView lvShortVideo,
            @NonNull SadaTextView shortVideoTabText,
            @NonNull SadaTextView tvCustomerServiceGuideText,
            @NonNull SadaTextView tvDiscoverGuideText,
            @NonNull SadaTextView tvDiscoverTabText, @NonNull SadaTextView tvHome,
            @NonNull SadaTextView tvMusicGuideText,
            @NonNull DisableScrollViewPager vpMainContent) {
        this.rootView = rootView;
        this.clCurrentMediaContainer = clCurrentMediaContainer;
        this.clCustomerServiceGuide = clCustomerServiceGuide;
        this.clDiscoverGuide = clDiscoverGuide;
        this.clGuideContainer = clGuideContainer;
        this.clListenTabContainer = clListenTabContainer;
        this.clMusicGuide = clMusicGuide;
        this.cpvCurrentMediaProgress = cpvCurrentMediaProgress;
        this.ivCurrentMediaImageUrl = ivCurrentMediaImageUrl;
        this.ivCustomerServiceGuideFinger = ivCustomerServiceGuideFinger;
        this.ivCustomerServiceGuideView = ivCustomerServiceGuideView;
        this.ivDiscoverTab = ivDiscoverTab;
        this.ivHome = ivHome;
        this.ivMine = ivMine;
        this.ivNormalPlay = ivNormalPlay;
        this.ivPlayingIcon = ivPlayingIcon;
        this.ivShortVideoTab = ivShortVideoTab;
        this.lineMusicGuideBottom = lineMusicGuideBottom;
        this.llBottomTabContainer = llBottomTabContainer;
        this.llDiscoverGuideView = llDiscoverGuideView;
        this.llDiscoverTabContainer = llDiscoverTabContainer;
        this.llHomeTabContainer = llHomeTabContainer;
        this.llShortVideoTabContainer = llShortVideoTabContainer;
        this.llUserTabContainer = llUserTabContainer;
        this.lvDiscover = lvDiscover;
        this.lvDiscoverGuide = lvDiscoverGuide;
        this.lvHome = lvHome;
        this.lvMine = lvMine;
        this.lvShortVideo = lvShortVideo;
        this.shortVideoTabText = shortVideoTabText;
        this.tvCustomerServiceGuideText = tvCustomerServiceGuideText;
        this.tvDiscoverGuideText = tvDiscoverGuideText;
        this.tvDiscoverTabText = tvDiscoverTabText;
        this.tvHome = tvHome;
        this.tvMusicGuideText = tvMusicGuideText;
        this.vpMainContent = vpMainContent;
    }

    /**
     * Returns the very view that bind received, narrowed to FrameLayout by this covariant override
     * of the ViewBinding method.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Overload with no parent: the root is inflated without parent-generated layout params and is
     * attached nowhere, so the caller must add it to a hierarchy itself.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so LayoutInflater returns the layout's own root
        // rather than parent; parent is still passed so the root gets layout params generated by
        // it.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // Attaching is done by hand instead; attachToParent true with a null parent would fail on
        // parent.addView, so callers must supply a parent whenever they ask to attach.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a view is missing the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds the activity_main views, not only one that inflate
     * produced; lookups go through ViewBindings.findChildViewById, which searches below rootView.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // Labeled block used as a jump target: a failed lookup breaks out with id still holding
        // the id that was not found, while full success returns from inside the block, so reaching
        // the lines after it always means a view was missing.
        missingId: {
            // Lookups run in this fixed order, which decides which id is reported when several are
            // missing; if both ivHome and tvHome were absent, ivHome is checked first and the
            // exception names it.
            id = R.id.clCurrentMediaContainer;
            ConstraintLayout clCurrentMediaContainer = ViewBindings.findChildViewById(rootView, id);
            if (clCurrentMediaContainer == null) {
                break missingId;
            }

            id = R.id.clCustomerServiceGuide;
            ConstraintLayout clCustomerServiceGuide = ViewBindings.findChildViewById(rootView, id);
            if (clCustomerServiceGuide == null) {
                break missingId;
            }

            id = R.id.clDiscoverGuide;
            ConstraintLayout clDiscoverGuide = ViewBindings.findChildViewById(rootView, id);
            if (clDiscoverGuide == null) {
                break missingId;
            }

            id = R.id.clGuideContainer;
            ConstraintLayout clGuideContainer = ViewBindings.findChildViewById(rootView, id);
            if (clGuideContainer == null) {
                break missingId;
            }

            id = R.id.clListenTabContainer;
            ConstraintLayout clListenTabContainer = ViewBindings.findChildViewById(rootView, id);
            if (clListenTabContainer == null) {
                break missingId;
            }

            id = R.id.clMusicGuide;
            ConstraintLayout clMusicGuide = ViewBindings.findChildViewById(rootView, id);
            if (clMusicGuide == null) {
                break missingId;
            }

            id = R.id.cpvCurrentMediaProgress;
            CircleProgressView cpvCurrentMediaProgress = ViewBindings.findChildViewById(rootView, id);
            if (cpvCurrentMediaProgress == null) {
                break missingId;
            }

            id = R.id.ivCurrentMediaImageUrl;
            ImageView ivCurrentMediaImageUrl = ViewBindings.findChildViewById(rootView, id);
            if (ivCurrentMediaImageUrl == null) {
                break missingId;
            }

            id = R.id.ivCustomerServiceGuideFinger;
            ImageView ivCustomerServiceGuideFinger = ViewBindings.findChildViewById(rootView, id);
            if (ivCustomerServiceGuideFinger == null) {
                break missingId;
            }

            id = R.id.ivCustomerServiceGuideView;
            ImageView ivCustomerServiceGuideView = ViewBindings.findChildViewById(rootView, id);
            if (ivCustomerServiceGuideView == null) {
                break missingId;
            }

            id = R.id.ivDiscoverTab;
            ImageView ivDiscoverTab = ViewBindings.findChildViewById(rootView, id);
            if (ivDiscoverTab == null) {
                break missingId;
            }

            id = R.id.ivHome;
            ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
            if (ivHome == null) {
                break missingId;
            }

            id = R.id.ivMine;
            ImageView ivMine = ViewBindings.findChildViewById(rootView, id);
            if (ivMine == null) {
                break missingId;
            }

            id = R.id.ivNormalPlay;
            ImageView ivNormalPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivNormalPlay == null) {
                break missingId;
            }

            id = R.id.ivPlayingIcon;
            ImageView ivPlayingIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayingIcon == null) {
                break missingId;
            }

            id = R.id.ivShortVideoTab;
            ImageView ivShortVideoTab = ViewBindings.findChildViewById(rootView, id);
            if (ivShortVideoTab == null) {
                break missingId;
            }

            // The id is line_music_guide_bottom even though the field it fills is named
            // lineMusicGuideBottom.
            id = R.id.line_music_guide_bottom;
            LinearLayout lineMusicGuideBottom = ViewBindings.findChildViewById(rootView, id);
            if (lineMusicGuideBottom == null) {
                break missingId;
            }

            id = R.id.llBottomTabContainer;
            LinearLayout llBottomTabContainer = ViewBindings.findChildViewById(rootView, id);
            if (llBottomTabContainer == null) {
                break missingId;
            }

            id = R.id.llDiscoverGuideView;
            LinearLayout llDiscoverGuideView = ViewBindings.findChildViewById(rootView, id);
            if (llDiscoverGuideView == null) {
                break missingId;
            }

            id = R.id.llDiscoverTabContainer;
            LinearLayout llDiscoverTabContainer = ViewBindings.findChildViewById(rootView, id);
            if (llDiscoverTabContainer == null) {
                break missingId;
            }

            id = R.id.llHomeTabContainer;
            LinearLayout llHomeTabContainer = ViewBindings.findChildViewById(rootView, id);
            if (llHomeTabContainer == null) {
                break missingId;
            }

            id = R.id.llShortVideoTabContainer;
            LinearLayout llShortVideoTabContainer = ViewBindings.findChildViewById(rootView, id);
            if (llShortVideoTabContainer == null) {
                break missingId;
            }

            id = R.id.llUserTabContainer;
            LinearLayout llUserTabContainer = ViewBindings.findChildViewById(rootView, id);
            if (llUserTabContainer == null) {
                break missingId;
            }

            id = R.id.lvDiscover;
            LottieAnimationView lvDiscover = ViewBindings.findChildViewById(rootView, id);
            if (lvDiscover == null) {
                break missingId;
            }

            id = R.id.lvDiscoverGuide;
            LottieAnimationView lvDiscoverGuide = ViewBindings.findChildViewById(rootView, id);
            if (lvDiscoverGuide == null) {
                break missingId;
            }

            id = R.id.lvHome;
            LottieAnimationView lvHome = ViewBindings.findChildViewById(rootView, id);
            if (lvHome == null) {
                break missingId;
            }

            id = R.id.lvMine;
            LottieAnimationView lvMine = ViewBindings.findChildViewById(rootView, id);
            if (lvMine == null) {
                break missingId;
            }

            id = R.id.lvShortVideo;
            LottieAnimationView lvShortVideo = ViewBindings.findChildViewById(rootView, id);
            if (lvShortVideo == null) {
                break missingId;
            }

            id = R.id.shortVideoTabText;
            SadaTextView shortVideoTabText = ViewBindings.findChildViewById(rootView, id);
            if (shortVideoTabText == null) {
                break missingId;
            }

            id = R.id.tvCustomerServiceGuideText;
            SadaTextView tvCustomerServiceGuideText = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerServiceGuideText == null) {
                break missingId;
            }

            id = R.id.tvDiscoverGuideText;
            SadaTextView tvDiscoverGuideText = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscoverGuideText == null) {
                break missingId;
            }

            id = R.id.tvDiscoverTabText;
            SadaTextView tvDiscoverTabText = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscoverTabText == null) {
                break missingId;
            }

            id = R.id.tvHome;
            SadaTextView tvHome = ViewBindings.findChildViewById(rootView, id);
            if (tvHome == null) {
                break missingId;
            }

            id = R.id.tvMusicGuideText;
            SadaTextView tvMusicGuideText = ViewBindings.findChildViewById(rootView, id);
            if (tvMusicGuideText == null) {
                break missingId;
            }

            // Last lookup; getting past it means every id above resolved to a view.
            id = R.id.vpMainContent;
            DisableScrollViewPager vpMainContent = ViewBindings.findChildViewById(rootView, id);
            if (vpMainContent == null) {
                break missingId;
            }

            // The cast comes only after all lookups, so a root that is not a FrameLayout fails
            // with ClassCastException instead of the missing-view error, and only once every child
            // was found.
            return new ActivityMainBinding((FrameLayout) rootView, clCurrentMediaContainer,
                    clCustomerServiceGuide, clDiscoverGuide, clGuideContainer, clListenTabContainer,
                    clMusicGuide, cpvCurrentMediaProgress, ivCurrentMediaImageUrl,
                    ivCustomerServiceGuideFinger, ivCustomerServiceGuideView, ivDiscoverTab, ivHome,
                    ivMine, ivNormalPlay, ivPlayingIcon, ivShortVideoTab, lineMusicGuideBottom,
                    llBottomTabContainer, llDiscoverGuideView, llDiscoverTabContainer,
                    llHomeTabContainer, llShortVideoTabContainer, llUserTabContainer, lvDiscover,
                    lvDiscoverGuide, lvHome, lvMine, lvShortVideo, shortVideoTabText,
                    tvCustomerServiceGuideText, tvDiscoverGuideText, tvDiscoverTabText, tvHome,
                    tvMusicGuideText, vpMainContent);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // carries the id's name rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The resource name is appended with concat; when ivHome was the first view missing, for
        // example, the message ends in id/ivHome.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
