/*
 * Binds the views of the item_me_common_menu layout to typed fields, so callers reach twenty-one
 * child views without repeated lookups. Both inflate overloads build the view tree and hand its
 * root to bind. bind can also be called directly on a view inflated elsewhere. It fetches every
 * child by resource id in a fixed order and passes them to the private constructor. A lookup that
 * returns null ends the chain, and that view's id becomes a readable NullPointerException. The
 * resulting object holds only final references and does not change after construction.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.RoundedCornerImageView;

public final class ItemMeCommonMenuBinding implements ViewBinding {
    /**
     * These public final references are filled once by bind. All are non-null after construction,
     * because bind throws before building the object if any lookup fails.
     */
    public final ConstraintLayout consCurrent;
    public final ConstraintLayout consLike;
    public final ConstraintLayout consLocal;
    public final RoundedCornerImageView imgCurrentOne;
    public final RoundedCornerImageView imgCurrentThree;
    public final RoundedCornerImageView imgCurrentTwo;
    public final RoundedCornerImageView imgLikeOne;
    public final RoundedCornerImageView imgLikeThree;
    public final RoundedCornerImageView imgLikeTwo;
    public final RoundedCornerImageView imgOne;
    public final RoundedCornerImageView imgThree;
    public final RoundedCornerImageView imgTwo;
    /**
     * Kept private and exposed through getRoot, whose covariant return type lets callers use it as
     * a ConstraintLayout without a cast.
     */
    private final ConstraintLayout rootView;
    public final View viewBg;
    public final View viewBg1;
    public final View viewBg2;
    public final View viewBgCurrent;
    public final View viewBgCurrent1;
    public final View viewBgCurrent2;
    public final View viewBgLike;
    public final View viewBgLike1;
    public final View viewBgLike2;

    /**
     * Private, so bind is the only way to create an instance. Arguments are positional and many
     * share a type, so two swapped RoundedCornerImageView or View arguments would still compile
     * but point fields at the wrong views. Keep the order in step with the field list and with the
     * call in bind.
     */
    private ItemMeCommonMenuBinding(ConstraintLayout rootView, ConstraintLayout consCurrent, ConstraintLayout consLike, ConstraintLayout consLocal, RoundedCornerImageView imgCurrentOne, RoundedCornerImageView imgCurrentThree, RoundedCornerImageView imgCurrentTwo, RoundedCornerImageView imgLikeOne, RoundedCornerImageView imgLikeThree, RoundedCornerImageView imgLikeTwo, RoundedCornerImageView imgOne, RoundedCornerImageView imgThree, RoundedCornerImageView imgTwo, View viewBg, View viewBg1, View viewBg2, View viewBgCurrent, View viewBgCurrent1, View viewBgCurrent2, View viewBgLike, View viewBgLike1, View viewBgLike2) {
        this.rootView = rootView;
        this.consCurrent = consCurrent;
        this.consLike = consLike;
        this.consLocal = consLocal;
        this.imgCurrentOne = imgCurrentOne;
        this.imgCurrentThree = imgCurrentThree;
        this.imgCurrentTwo = imgCurrentTwo;
        this.imgLikeOne = imgLikeOne;
        this.imgLikeThree = imgLikeThree;
        this.imgLikeTwo = imgLikeTwo;
        this.imgOne = imgOne;
        this.imgThree = imgThree;
        this.imgTwo = imgTwo;
        this.viewBg = viewBg;
        this.viewBg1 = viewBg1;
        this.viewBg2 = viewBg2;
        this.viewBgCurrent = viewBgCurrent;
        this.viewBgCurrent1 = viewBgCurrent1;
        this.viewBgCurrent2 = viewBgCurrent2;
        this.viewBgLike = viewBgLike;
        this.viewBgLike1 = viewBgLike1;
        this.viewBgLike2 = viewBgLike2;
    }

    /**
     * Returns the same root view each time: either the view that inflate built and may have
     * attached to a parent, or the one passed to bind.
     */
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a
     * container. With a null parent, the inflater has no parent from which to build layout params
     * for the root's layout attributes.
     */
    public static ItemMeCommonMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent lets the inflater create layout params suited to that parent for the root,
     * while attaching is done separately below. If attachToParent is true, parent must be
     * non-null, because addView is called on it.
     */
    public static ItemMeCommonMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false is needed here: with attachToRoot true, inflate would return the parent instead of
        // the item's root, and bind would then search the wrong tree.
        View root = inflater.inflate(R.layout.item_me_common_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in the order the fields are declared, with one nested null
     * check per view, and builds the binding only when all twenty-one are present. rootView must
     * be the root of item_me_common_menu, or of a layout with the same ids. It must also be a
     * ConstraintLayout, since it is cast before the constructor call.
     */
    public static ItemMeCommonMenuBinding bind(View rootView) {
        // id is reassigned before each lookup, so on failure it still holds the id that came back
        // null. For example, if view_bg2 is missing, the lookups through view_bg1 succeed, the
        // chain stops there, and the error names view_bg2.
        int id = R.id.cons_current;
        // findChildViewById returns null instead of throwing when no descendant of rootView has
        // the id, and that null drives the nested checks. The cast throws ClassCastException if
        // the view with that id is of another class.
        ConstraintLayout consCurrent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (consCurrent != null) {
            id = R.id.cons_like;
            ConstraintLayout consLike = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (consLike != null) {
                id = R.id.cons_local;
                ConstraintLayout consLocal = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (consLocal != null) {
                    id = R.id.img_current_one;
                    RoundedCornerImageView imgCurrentOne = (RoundedCornerImageView) ViewBindings.findChildViewById(rootView, id);
                    if (imgCurrentOne != null) {
                        id = R.id.img_current_three;
                        RoundedCornerImageView imgCurrentThree = (RoundedCornerImageView) ViewBindings.findChildViewById(rootView, id);
                        if (imgCurrentThree != null) {
                            id = R.id.img_current_two;
                            RoundedCornerImageView imgCurrentTwo = (RoundedCornerImageView) ViewBindings.findChildViewById(rootView, id);
                            if (imgCurrentTwo != null) {
                                id = R.id.img_like_one;
                                RoundedCornerImageView imgLikeOne = (RoundedCornerImageView) ViewBindings.findChildViewById(rootView, id);
                                if (imgLikeOne != null) {
                                    id = R.id.img_like_three;
                                    RoundedCornerImageView imgLikeThree = (RoundedCornerImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (imgLikeThree != null) {
                                        id = R.id.img_like_two;
                                        RoundedCornerImageView imgLikeTwo = (RoundedCornerImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (imgLikeTwo != null) {
                                            id = R.id.img_one;
                                            RoundedCornerImageView imgOne = (RoundedCornerImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (imgOne != null) {
                                                id = R.id.img_three;
                                                RoundedCornerImageView imgThree = (RoundedCornerImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (imgThree != null) {
                                                    id = R.id.img_two;
                                                    RoundedCornerImageView imgTwo = (RoundedCornerImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (imgTwo != null) {
                                                        id = R.id.view_bg;
                                                        View viewBg = ViewBindings.findChildViewById(rootView, id);
                                                        if (viewBg != null) {
                                                            id = R.id.view_bg1;
                                                            View viewBg1 = ViewBindings.findChildViewById(rootView, id);
                                                            if (viewBg1 != null) {
                                                                id = R.id.view_bg2;
                                                                View viewBg2 = ViewBindings.findChildViewById(rootView, id);
                                                                if (viewBg2 != null) {
                                                                    id = R.id.view_bg_current;
                                                                    View viewBgCurrent = ViewBindings.findChildViewById(rootView, id);
                                                                    if (viewBgCurrent != null) {
                                                                        id = R.id.view_bg_current1;
                                                                        View viewBgCurrent1 = ViewBindings.findChildViewById(rootView, id);
                                                                        if (viewBgCurrent1 != null) {
                                                                            id = R.id.view_bg_current2;
                                                                            View viewBgCurrent2 = ViewBindings.findChildViewById(rootView, id);
                                                                            if (viewBgCurrent2 != null) {
                                                                                id = R.id.view_bg_like;
                                                                                View viewBgLike = ViewBindings.findChildViewById(rootView, id);
                                                                                if (viewBgLike != null) {
                                                                                    id = R.id.view_bg_like1;
                                                                                    View viewBgLike1 = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (viewBgLike1 != null) {
                                                                                        id = R.id.view_bg_like2;
                                                                                        View viewBgLike2 = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (viewBgLike2 != null) {
                                                                                            // Reached only when every lookup succeeded. The cast
                                                                                            // of rootView is the last check, so a root of
                                                                                            // another type fails here with ClassCastException
                                                                                            // rather than with the missing-view message.
                                                                                            return new ItemMeCommonMenuBinding((ConstraintLayout) rootView, consCurrent, consLike, consLocal, imgCurrentOne, imgCurrentThree, imgCurrentTwo, imgLikeOne, imgLikeThree, imgLikeTwo, imgOne, imgThree, imgTwo, viewBg, viewBg1, viewBg2, viewBgCurrent, viewBgCurrent1, viewBgCurrent2, viewBgLike, viewBgLike1, viewBgLike2);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name, e.g. "com.zennefen.music:id/cons_like", so the
        // exception names the view that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that lacks a required view fails at bind time with this exception, rather than
        // later when the absent field would be used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
