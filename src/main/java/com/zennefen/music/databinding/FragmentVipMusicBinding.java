/*
 * Gives typed access to the VIP purchase screen's layout: a ConstraintLayout root plus sixteen
 * public view fields, covering a cover image, the payment containers, a scroll view, a list and
 * several MusicTextView labels. Either inflate overload creates the tree and routes it through
 * bind. bind resolves fifteen children by id, one after another, and treats the first absent one
 * as fatal, throwing a NullPointerException that carries that id's resource name. The remaining
 * field, consRoot, is the root itself, so it and rootView refer to the same object.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.MusicTextView;

/**
 * A view binding for the layout file 'fragment_vip_music.xml'.
 */
@SuppressWarnings("unused")
public final class FragmentVipMusicBinding implements ViewBinding {
    /**
     * Returned by getRoot; the same object as consRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * the element 'bg_cover' in layout
     */
    @NonNull
    public final ImageView bgCover;

    /**
     * the element 'cons_pay' in layout
     */
    @NonNull
    public final ConstraintLayout consPay;

    /**
     * Filled in bind by casting the root view, not by an id lookup, so it can never be reported
     * missing.
     */
    @NonNull
    public final ConstraintLayout consRoot;

    /**
     * the element 'll_agreement' in layout
     */
    @NonNull
    public final LinearLayout llAgreement;

    /**
     * the element 'll_desc' in layout
     */
    @NonNull
    public final LinearLayout llDesc;

    /**
     * the element 'll_pay' in layout
     */
    @NonNull
    public final LinearLayout llPay;

    /**
     * the element 'll_pay_type' in layout
     */
    @NonNull
    public final LinearLayout llPayType;

    /**
     * the element 'nestedScrollView' in layout
     */
    @NonNull
    public final NestedScrollView nestedScrollView;

    /**
     * the element 'rv_vip' in layout
     */
    @NonNull
    public final RecyclerView rvVip;

    /**
     * the element 'tv_agreement' in layout
     */
    @NonNull
    public final MusicTextView tvAgreement;

    /**
     * the element 'tv_download' in layout
     */
    @NonNull
    public final MusicTextView tvDownload;

    /**
     * the element 'tv_listen' in layout
     */
    @NonNull
    public final MusicTextView tvListen;

    /**
     * the element 'tv_listen_vip' in layout
     */
    @NonNull
    public final MusicTextView tvListenVip;

    /**
     * the element 'tv_pay_price' in layout
     */
    @NonNull
    public final MusicTextView tvPayPrice;

    /**
     * the element 'tv_ringtone' in layout
     */
    @NonNull
    public final MusicTextView tvRingtone;

    /**
     * the element 'tv_sure' in layout
     */
    @NonNull
    public final MusicTextView tvSure;

    private FragmentVipMusicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgCover,
            @NonNull ConstraintLayout consPay, @NonNull ConstraintLayout consRoot,
            @NonNull LinearLayout llAgreement, @NonNull LinearLayout llDesc,
            @NonNull LinearLayout llPay, @NonNull LinearLayout llPayType,
            @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvVip,
            @NonNull MusicTextView tvAgreement, @NonNull MusicTextView tvDownload,
            @NonNull MusicTextView tvListen, @NonNull MusicTextView tvListenVip,
            @NonNull MusicTextView tvPayPrice, @NonNull MusicTextView tvRingtone,
            @NonNull MusicTextView tvSure) {
        this.rootView = rootView;
        this.bgCover = bgCover;
        this.consPay = consPay;
        this.consRoot = consRoot;
        this.llAgreement = llAgreement;
        this.llDesc = llDesc;
        this.llPay = llPay;
        this.llPayType = llPayType;
        this.nestedScrollView = nestedScrollView;
        this.rvVip = rvVip;
        this.tvAgreement = tvAgreement;
        this.tvDownload = tvDownload;
        this.tvListen = tvListen;
        this.tvListenVip = tvListenVip;
        this.tvPayPrice = tvPayPrice;
        this.tvRingtone = tvRingtone;
        this.tvSure = tvSure;
    }

    /**
     * Gives the ConstraintLayout that inflation produced, to be used as the fragment's content
     * view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no container, so the root's layout_ attributes are dropped and nothing is attached.
     */
    @NonNull
    public static FragmentVipMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is allowed only with attachToParent false; true with null fails when addView
     * is reached.
     */
    @NonNull
    public static FragmentVipMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always deferred (false here) so that root is the layout's own top view,
        // while parent still determines the layout params type.
        View root = inflater.inflate(R.layout.fragment_vip_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing view throws with the root already inside
        // parent.
        return bind(root);
    }

    /**
     * Expects the top view of fragment_vip_music: the final cast requires a ConstraintLayout, and
     * every lookup searches beneath it.
     */
    @NonNull
    public static FragmentVipMusicBinding bind(@NonNull View rootView) {
        // Any missing view breaks out so its id can be reported.
        int id;
        // Each failed check exits this block with id naming the failed lookup. If, say, bg_cover
        // and tv_sure were both absent, only bg_cover would be reported, since lookups stop at the
        // first gap.
        missingId: {
            id = R.id.bg_cover;
            ImageView bgCover = ViewBindings.findChildViewById(rootView, id);
            if (bgCover == null) {
                break missingId;
            }

            id = R.id.cons_pay;
            ConstraintLayout consPay = ViewBindings.findChildViewById(rootView, id);
            if (consPay == null) {
                break missingId;
            }

            // Coming after the bg_cover and cons_pay checks, this cast surfaces a wrong root type
            // only if those two lookups already succeeded.
            ConstraintLayout consRoot = (ConstraintLayout) rootView;

            id = R.id.ll_agreement;
            LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
            if (llAgreement == null) {
                break missingId;
            }

            id = R.id.ll_desc;
            LinearLayout llDesc = ViewBindings.findChildViewById(rootView, id);
            if (llDesc == null) {
                break missingId;
            }

            id = R.id.ll_pay;
            LinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
            if (llPay == null) {
                break missingId;
            }

            id = R.id.ll_pay_type;
            LinearLayout llPayType = ViewBindings.findChildViewById(rootView, id);
            if (llPayType == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.rv_vip;
            RecyclerView rvVip = ViewBindings.findChildViewById(rootView, id);
            if (rvVip == null) {
                break missingId;
            }

            id = R.id.tv_agreement;
            MusicTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.id.tv_download;
            MusicTextView tvDownload = ViewBindings.findChildViewById(rootView, id);
            if (tvDownload == null) {
                break missingId;
            }

            id = R.id.tv_listen;
            MusicTextView tvListen = ViewBindings.findChildViewById(rootView, id);
            if (tvListen == null) {
                break missingId;
            }

            id = R.id.tv_listen_vip;
            MusicTextView tvListenVip = ViewBindings.findChildViewById(rootView, id);
            if (tvListenVip == null) {
                break missingId;
            }

            id = R.id.tv_pay_price;
            MusicTextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPayPrice == null) {
                break missingId;
            }

            id = R.id.tv_ringtone;
            MusicTextView tvRingtone = ViewBindings.findChildViewById(rootView, id);
            if (tvRingtone == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            MusicTextView tvSure = ViewBindings.findChildViewById(rootView, id);
            if (tvSure == null) {
                break missingId;
            }

            // Runs only after all fifteen lookups have succeeded; otherwise the block is left
            // before this point.
            return new FragmentVipMusicBinding((ConstraintLayout) rootView, bgCover, consPay,
                    consRoot, llAgreement, llDesc, llPay, llPayType, nestedScrollView, rvVip,
                    tvAgreement, tvDownload, tvListen, tvListenVip, tvPayPrice, tvRingtone, tvSure);
        }
        // Resolves the failed id to its package-qualified resource name, which becomes part of the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
