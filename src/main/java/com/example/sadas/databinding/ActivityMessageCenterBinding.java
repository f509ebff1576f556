/*
 * Wraps the inflated message-center screen so callers reach its views through typed fields instead
 * of repeated lookups. The root is a LinearLayout holding a FrameLayout, three ImageViews, a
 * ViewPager, a RelativeLayout, a SadaTextView and a SmartTabLayout. An instance comes from
 * inflate, which loads the layout and hands its root to bind, or from bind called directly on a
 * view that is already inflated. bind resolves all eight views by ID before the private
 * constructor runs, so an instance exists only when every one was found; otherwise it throws.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class ActivityMessageCenterBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * LinearLayout so callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout framRoot;
    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCustomerService;
    @NonNull
    public final ViewPager pagerMessage;
    @NonNull
    public final RelativeLayout relNotification;
    @NonNull
    public final SadaTextView saOpen;
    @NonNull
    public final SmartTabLayout stlTab;

    private ActivityMessageCenterBinding(@NonNull LinearLayout rootView,
                                   @NonNull FrameLayout framRoot,
                                   @NonNull ImageView imgClose,
                                   @NonNull ImageView ivBack,
                                   @NonNull ImageView ivCustomerService,
                                   @NonNull ViewPager pagerMessage,
                                   @NonNull RelativeLayout relNotification,
                                   @NonNull SadaTextView saOpen,
                                   @NonNull SmartTabLayout stlTab) {
        this.rootView = rootView;
        this.framRoot = framRoot;
        this.imgClose = imgClose;
        this.ivBack = ivBack;
        this.ivCustomerService = ivCustomerService;
        this.pagerMessage = pagerMessage;
        this.relNotification = relNotification;
        this.saOpen = saOpen;
        this.stlTab = stlTab;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the returned root has no parent and no parent-derived
        // layout params; the caller must place getRoot() in a window or container itself, for
        // example through setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false, even when the caller asked to attach, so that
        // the layout root is returned rather than the parent; a non-null parent still supplies
        // layout params. Attaching happens on the next line, which requires a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_message_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMessageCenterBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup so that, when a lookup returns null and the break
        // leaves the block, it still holds the ID that failed; the first missing view in this
        // order is the one reported.
        int id;
        missingId:
        {
            id = R.id.fram_root;
            // findChildViewById searches the views below rootView, so an ID set on rootView itself
            // would not match.
            FrameLayout framRoot = ViewBindings.findChildViewById(rootView, id);
            if (framRoot == null) {
                break missingId;
            }

            id = R.id.img_close;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivCustomerService;
            ImageView ivCustomerService = ViewBindings.findChildViewById(rootView, id);
            if (ivCustomerService == null) {
                break missingId;
            }

            id = R.id.pagerMessage;
            ViewPager pagerMessage = ViewBindings.findChildViewById(rootView, id);
            if (pagerMessage == null) {
                break missingId;
            }

            id = R.id.rel_notification;
            RelativeLayout relNotification = ViewBindings.findChildViewById(rootView, id);
            if (relNotification == null) {
                break missingId;
            }

            id = R.id.sa_open;
            SadaTextView saOpen = ViewBindings.findChildViewById(rootView, id);
            if (saOpen == null) {
                break missingId;
            }

            id = R.id.stlTab;
            SmartTabLayout stlTab = ViewBindings.findChildViewById(rootView, id);
            if (stlTab == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a LinearLayout; any other root type
            // makes this throw ClassCastException instead of the missing-view error.
            return new ActivityMessageCenterBinding((LinearLayout) rootView, framRoot, imgClose,
                    ivBack, ivCustomerService, pagerMessage, relNotification, saOpen,
                    stlTab);
        }
        // Reached only after a break. The numeric ID is turned into its resource name, so a
        // missing img_close yields a message ending in a name of the form package:id/img_close
        // rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
