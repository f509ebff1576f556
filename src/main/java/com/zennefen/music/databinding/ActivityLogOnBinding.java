/*
 * Inflates or adopts the view tree of layout activity_log_on, whose root is a LinearLayout, and
 * exposes its typed child views as public final fields. Either inflate overload inflates the
 * layout and hands its root to bind; bind can also be called on an existing root. bind searches
 * the ids in a fixed order, stops at the first one that is absent and throws naming it, so a
 * returned binding holds a non-null view in each field. The root is cast only once all lookups
 * have succeeded, and each successful call builds a new instance.
 */
package com.zennefen.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennefen.music.R;
import com.lanbetix.common.zennefen.view.MusicTextView;

/**
 * Instances come only from the static factories, because the constructor is private.
 */
public final class ActivityLogOnBinding implements ViewBinding {
    /**
     * The root is typed LinearLayout here, not ConstraintLayout, and is reached only through
     * getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivSelectPolicyStateLeft;

    @NonNull
    public final ImageView ivSelectPolicyStateRight;

    @NonNull
    public final LinearLayout llLogin;

    @NonNull
    public final LinearLayout llWxLogin;

    @NonNull
    public final RelativeLayout rlTitleBar;

    @NonNull
    public final MusicTextView tvLastLogin;

    @NonNull
    public final MusicTextView tvLoginPolicyText;

    @NonNull
    public final MusicTextView tvQuickLogin;

    /**
     * Stores views that bind has already null-checked; nothing is checked again here.
     */
    private ActivityLogOnBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivSelectPolicyStateLeft,
            @NonNull ImageView ivSelectPolicyStateRight, @NonNull LinearLayout llLogin,
            @NonNull LinearLayout llWxLogin, @NonNull RelativeLayout rlTitleBar,
            @NonNull MusicTextView tvLastLogin, @NonNull MusicTextView tvLoginPolicyText,
            @NonNull MusicTextView tvQuickLogin) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivSelectPolicyStateLeft = ivSelectPolicyStateLeft;
        this.ivSelectPolicyStateRight = ivSelectPolicyStateRight;
        this.llLogin = llLogin;
        this.llWxLogin = llWxLogin;
        this.rlTitleBar = rlTitleBar;
        this.tvLastLogin = tvLastLogin;
        this.tvLoginPolicyText = tvLoginPolicyText;
        this.tvQuickLogin = tvQuickLogin;
    }

    /**
     * Returns the LinearLayout type, so callers can use LinearLayout methods on the root without a
     * cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent means no LayoutParams from the root's layout_ attributes, and the returned root is
     * unattached.
     */
    @NonNull
    public static ActivityLogOnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent serves two roles: it supplies LayoutParams during inflation and, when
     * attachToParent is true, receives the root.
     */
    @NonNull
    public static ActivityLogOnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value as the layout's root; true would return the parent, and
        // bind would then look the ids up from the wrong view.
        View root = inflater.inflate(R.layout.activity_log_on, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Does not inflate; it only searches the given tree, so the tree must already contain each
     * required id.
     */
    @NonNull
    public static ActivityLogOnBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the id of the failed lookup survives the break.
        int id;
        missingId: {
            // Lookups stop at the first miss: if iv_back is found but ivSelectPolicyStateLeft is
            // not, id stays R.id.ivSelectPolicyStateLeft and the rest are skipped.
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // The resource id is used exactly as written in the layout, so renaming it there
            // changes this constant too.
            id = R.id.ivSelectPolicyStateLeft;
            ImageView ivSelectPolicyStateLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectPolicyStateLeft == null) {
                break missingId;
            }

            id = R.id.ivSelectPolicyStateRight;
            ImageView ivSelectPolicyStateRight = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectPolicyStateRight == null) {
                break missingId;
            }

            id = R.id.llLogin;
            LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
            if (llLogin == null) {
                break missingId;
            }

            id = R.id.llWxLogin;
            LinearLayout llWxLogin = ViewBindings.findChildViewById(rootView, id);
            if (llWxLogin == null) {
                break missingId;
            }

            id = R.id.rl_title_bar;
            RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleBar == null) {
                break missingId;
            }

            id = R.id.tvLastLogin;
            MusicTextView tvLastLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLastLogin == null) {
                break missingId;
            }

            id = R.id.tvLoginPolicyText;
            MusicTextView tvLoginPolicyText = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginPolicyText == null) {
                break missingId;
            }

            id = R.id.tvQuickLogin;
            MusicTextView tvQuickLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvQuickLogin == null) {
                break missingId;
            }

            // The cast comes after every lookup, so a missing child is reported first; a root of
            // another type would then raise ClassCastException.
            return new ActivityLogOnBinding((LinearLayout) rootView, ivBack, ivSelectPolicyStateLeft,
                    ivSelectPolicyStateRight, llLogin, llWxLogin, rlTitleBar, tvLastLogin,
                    tvLoginPolicyText, tvQuickLogin);
        }
        // Reached only by a break; getResourceName yields "package:id/name", for example ending in
        // ":id/llLogin".
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is reported by throwing this exception, not by returning null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
