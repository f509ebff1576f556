/*
 * Inflates or adopts the view tree of layout activity_lock_screen_player_layout and exposes its
 * typed child views as public final fields. Callers get an instance from either inflate overload,
 * which inflate the layout and pass its root to bind, or by calling bind on a root they already
 * hold. bind looks each required id up under the root in a fixed order and throws at the first one
 * that is absent, so a returned binding holds a non-null view in each field. Instances carry no
 * other state and nothing is cached: each successful bind builds a new object.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.zennefen.music.view.MarqueeTextView;
import com.zennefen.music.view.PlayerCircleProgressView;
import com.lanbetix.common.zennefen.view.MusicTextView;
import com.lanbetix.common.zennefen.view.RoundedCornerImageView;

/**
 * The constructor is private, so the static factories are the only way to get an instance, and
 * each field is assigned once there.
 */
public final class ActivityLockScreenPlayerLayoutBinding implements ViewBinding {
    /**
     * The view bind received, cast to ConstraintLayout; it is private so callers reach it only
     * through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextClock btTime;

    @NonNull
    public final MusicTextView data;

    @NonNull
    public final ImageView imgCollect;

    @NonNull
    public final RoundedCornerImageView imgCover;

    @NonNull
    public final ImageView imgNext;

    @NonNull
    public final ImageView imgPre;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final LinearLayout lineToast;

    @NonNull
    public final MarqueeTextView mtName;

    @NonNull
    public final PlayerCircleProgressView playState;

    @NonNull
    public final FrameLayout relCollect;

    @NonNull
    public final MusicTextView toastText;

    /**
     * Receives views that bind has already found and null-checked; it stores the references and
     * checks nothing itself.
     */
    private ActivityLockScreenPlayerLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextClock btTime, @NonNull MusicTextView data,
            @NonNull ImageView imgCollect, @NonNull RoundedCornerImageView imgCover,
            @NonNull ImageView imgNext, @NonNull ImageView imgPre, @NonNull ImageView ivBg,
            @NonNull LinearLayout lineToast, @NonNull MarqueeTextView mtName,
            @NonNull PlayerCircleProgressView playState, @NonNull FrameLayout relCollect,
            @NonNull MusicTextView toastText) {
        this.rootView = rootView;
        this.btTime = btTime;
        this.data = data;
        this.imgCollect = imgCollect;
        this.imgCover = imgCover;
        this.imgNext = imgNext;
        this.imgPre = imgPre;
        this.ivBg = ivBg;
        this.lineToast = lineToast;
        this.mtName = mtName;
        this.playState = playState;
        this.relCollect = relCollect;
        this.toastText = toastText;
    }

    /**
     * Meets the ViewBinding contract with the narrower ConstraintLayout type, so callers need no
     * cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the inflater has nothing to build LayoutParams from, so the root's layout_
     * size attributes are not applied, and the view is left detached for the caller to place.
     */
    @NonNull
    public static ActivityLockScreenPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLockScreenPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, because with true LayoutInflater returns the parent
        // rather than the layout's root, and bind would then search from the wrong view; the
        // parent is still passed so the root gets matching LayoutParams.
        View root = inflater.inflate(R.layout.activity_lock_screen_player_layout, parent, false);
        // Attaching is done by hand here, so a true attachToParent needs a non-null parent for
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLockScreenPlayerLayoutBinding bind(@NonNull View rootView) {
        // id lives outside the labeled block so that, after a break, it still holds the id whose
        // lookup failed.
        int id;
        missingId: {
            // Lookups run in this order and stop at the first absent view; for example, if
            // bt_time, data and img_collect are found but img_cover is not, id stays at
            // R.id.img_cover and the later views are never searched for.
            id = R.id.bt_time;
            TextClock btTime = ViewBindings.findChildViewById(rootView, id);
            if (btTime == null) {
                break missingId;
            }

            id = R.id.data;
            MusicTextView data = ViewBindings.findChildViewById(rootView, id);
            if (data == null) {
                break missingId;
            }

            id = R.id.img_collect;
            ImageView imgCollect = ViewBindings.findChildViewById(rootView, id);
            if (imgCollect == null) {
                break missingId;
            }

            id = R.id.img_cover;
            RoundedCornerImageView imgCover = ViewBindings.findChildViewById(rootView, id);
            if (imgCover == null) {
                break missingId;
            }

            id = R.id.img_next;
            ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
            if (imgNext == null) {
                break missingId;
            }

            id = R.id.img_pre;
            ImageView imgPre = ViewBindings.findChildViewById(rootView, id);
            if (imgPre == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.line_toast;
            LinearLayout lineToast = ViewBindings.findChildViewById(rootView, id);
            if (lineToast == null) {
                break missingId;
            }

            id = R.id.mt_name;
            MarqueeTextView mtName = ViewBindings.findChildViewById(rootView, id);
            if (mtName == null) {
                break missingId;
            }

            id = R.id.play_state;
            PlayerCircleProgressView playState = ViewBindings.findChildViewById(rootView, id);
            if (playState == null) {
                break missingId;
            }

            id = R.id.rel_collect;
            FrameLayout relCollect = ViewBindings.findChildViewById(rootView, id);
            if (relCollect == null) {
                break missingId;
            }

            id = R.id.toastText;
            MusicTextView toastText = ViewBindings.findChildViewById(rootView, id);
            if (toastText == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded; the root is cast only now, so a missing
            // child is reported before a root of the wrong type would raise ClassCastException.
            return new ActivityLockScreenPlayerLayoutBinding((ConstraintLayout) rootView, btTime,
                    data, imgCollect, imgCover, imgNext, imgPre, ivBg, lineToast, mtName, playState,
                    relCollect, toastText);
        }
        // Reached only through a break; getResourceName gives the "package:id/name" form, so the
        // message ends in something like ":id/img_cover" instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported by this exception rather than by returning null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
