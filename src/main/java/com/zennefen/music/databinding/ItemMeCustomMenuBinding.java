/*
 * Binds the five child views of the item_me_custom_menu layout, under a RelativeLayout root, to
 * typed fields. The inflate overloads build the tree and call bind. bind fetches each child by id
 * in declaration order and passes them to the private constructor, or throws a
 * NullPointerException naming the first id that is not found.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.MusicTextView;
import com.lanbetix.common.zennefen.view.RoundedCornerImageView;

public final class ItemMeCustomMenuBinding implements ViewBinding {
    public final RoundedCornerImageView imgAddSong;
    /**
     * Typed as LottieAnimationView, so the layout's img_scan view must be of that class or the
     * cast in bind fails.
     */
    public final LottieAnimationView imgScan;
    public final MusicTextView mtAddTitle;
    public final MusicTextView mtTitle;
    public final RecyclerView recycleSong;
    private final RelativeLayout rootView;

    private ItemMeCustomMenuBinding(RelativeLayout rootView, RoundedCornerImageView imgAddSong, LottieAnimationView imgScan, MusicTextView mtAddTitle, MusicTextView mtTitle, RecyclerView recycleSong) {
        this.rootView = rootView;
        this.imgAddSong = imgAddSong;
        this.imgScan = imgScan;
        this.mtAddTitle = mtAddTitle;
        this.mtTitle = mtTitle;
        this.recycleSong = recycleSong;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ItemMeCustomMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMeCustomMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Not attached here, because attaching in the inflater would return the parent rather than
        // this root.
        View root = inflater.inflate(R.layout.item_me_custom_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup runs only if the one before it found its view, and id tracks the current lookup
     * so that, once the chain breaks, it names the missing view. For example, a layout without
     * mt_title makes the error report mt_title, and recycle_song is never looked up.
     */
    public static ItemMeCustomMenuBinding bind(View rootView) {
        int id = R.id.img_add_song;
        RoundedCornerImageView imgAddSong = (RoundedCornerImageView) ViewBindings.findChildViewById(rootView, id);
        if (imgAddSong != null) {
            id = R.id.img_scan;
            LottieAnimationView imgScan = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (imgScan != null) {
                id = R.id.mt_add_title;
                MusicTextView mtAddTitle = (MusicTextView) ViewBindings.findChildViewById(rootView, id);
                if (mtAddTitle != null) {
                    id = R.id.mt_title;
                    MusicTextView mtTitle = (MusicTextView) ViewBindings.findChildViewById(rootView, id);
                    if (mtTitle != null) {
                        id = R.id.recycle_song;
                        RecyclerView recycleSong = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (recycleSong != null) {
                            // rootView is cast to RelativeLayout only after all five children were
                            // found.
                            return new ItemMeCustomMenuBinding((RelativeLayout) rootView, imgAddSong, imgScan, mtAddTitle, mtTitle, recycleSong);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
