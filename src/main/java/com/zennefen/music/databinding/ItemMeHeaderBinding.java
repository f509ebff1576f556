/*
 * Binds the item_me_header layout to typed fields: nine child views under a FrameLayout root,
 * among them circular and rounded image views and text views. inflate builds the tree and hands
 * its root to bind. bind finds each child by id in declaration order, stops at the first one that
 * comes back null, and throws a NullPointerException carrying that id's resource name. Only bind
 * calls the private constructor, so every public field of an instance refers to a view that was
 * found.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.CircularBorderImageView;
import com.lanbetix.common.zennefen.view.CircularImageView;
import com.lanbetix.common.zennefen.view.MusicTextView;
import com.lanbetix.common.zennefen.view.RoundedCornerImageView;

public final class ItemMeHeaderBinding implements ViewBinding {
    public final ConstraintLayout consBg;
    public final RoundedCornerImageView imgBg;
    public final ImageView imgForward;
    public final CircularBorderImageView imgHeader;
    public final ImageView imgVip;
    public final CircularImageView imgVipBg;
    public final MusicTextView mtName;
    public final MusicTextView mtVipDate;
    private final FrameLayout rootView;
    /**
     * Space draws nothing, but it is still required: removing it from the layout makes bind throw.
     */
    public final Space space;

    /**
     * Parameter order matches the lookup order in bind, except that rootView comes first. Several
     * ImageView and MusicTextView parameters share a type, so a swap compiles but binds the wrong
     * view.
     */
    private ItemMeHeaderBinding(FrameLayout rootView, ConstraintLayout consBg, RoundedCornerImageView imgBg, ImageView imgForward, CircularBorderImageView imgHeader, ImageView imgVip, CircularImageView imgVipBg, MusicTextView mtName, MusicTextView mtVipDate, Space space) {
        this.rootView = rootView;
        this.consBg = consBg;
        this.imgBg = imgBg;
        this.imgForward = imgForward;
        this.imgHeader = imgHeader;
        this.imgVip = imgVip;
        this.imgVipBg = imgVipBg;
        this.mtName = mtName;
        this.mtVipDate = mtVipDate;
        this.space = space;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemMeHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMeHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's own root, which bind
        // expects. Attaching, if requested, happens afterwards through addView, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_me_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The types cast here must match the view classes declared in the layout; a view with the
     * right id but another class raises ClassCastException instead of the missing-view error. For
     * example, if img_vip_bg is absent, five lookups succeed, id is left as R.id.img_vip_bg, and
     * mt_name, mt_vip_date and space are never searched.
     */
    public static ItemMeHeaderBinding bind(View rootView) {
        int id = R.id.cons_bg;
        ConstraintLayout consBg = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (consBg != null) {
            id = R.id.img_bg;
            RoundedCornerImageView imgBg = (RoundedCornerImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgBg != null) {
                id = R.id.img_forward;
                ImageView imgForward = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imgForward != null) {
                    id = R.id.img_header;
                    CircularBorderImageView imgHeader = (CircularBorderImageView) ViewBindings.findChildViewById(rootView, id);
                    if (imgHeader != null) {
                        id = R.id.img_vip;
                        ImageView imgVip = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (imgVip != null) {
                            id = R.id.img_vip_bg;
                            CircularImageView imgVipBg = (CircularImageView) ViewBindings.findChildViewById(rootView, id);
                            if (imgVipBg != null) {
                                id = R.id.mt_name;
                                MusicTextView mtName = (MusicTextView) ViewBindings.findChildViewById(rootView, id);
                                if (mtName != null) {
                                    id = R.id.mt_vip_date;
                                    MusicTextView mtVipDate = (MusicTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (mtVipDate != null) {
                                        id = R.id.space;
                                        Space space = (Space) ViewBindings.findChildViewById(rootView, id);
                                        if (space != null) {
                                            return new ItemMeHeaderBinding((FrameLayout) rootView, consBg, imgBg, imgForward, imgHeader, imgVip, imgVipBg, mtName, mtVipDate, space);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int held in id into its package:type/name form for the
        // message. This line is reached only when one of the lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
