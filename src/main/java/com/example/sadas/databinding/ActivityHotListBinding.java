/*
 * Gives the hot-list layout typed, final references to its ConstraintLayout root and nine child
 * views. Inflation from R.layout.activity_hot_list and binding follow one path. Either inflate
 * overload builds the tree, then bind finds each child by id in declaration order and constructs
 * the object, or throws for the first id it cannot find.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class ActivityHotListBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the view passed to bind, cast to ConstraintLayout, and is
     * separate from cslTitle even though both have that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * ConsecutiveScrollerLayout comes from the consecutivescroller library, and bind requires it
     * to be present like every other child.
     */
    @NonNull
    public final ConsecutiveScrollerLayout cslContainer;

    @NonNull
    public final ConstraintLayout cslTitle;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBack2;

    @NonNull
    public final ImageView ivHeadBg;

    @NonNull
    public final LinearLayout llTitleSlide;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final SadaTextView tvTitleLeft;

    @NonNull
    public final SadaTextView tvTitleRight;

    /**
     * Only bind calls this, passing views it has confirmed non-null; the assignments perform no
     * checks of their own.
     */
    private ActivityHotListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConsecutiveScrollerLayout cslContainer, @NonNull ConstraintLayout cslTitle,
            @NonNull ImageView ivBack, @NonNull ImageView ivBack2, @NonNull ImageView ivHeadBg,
            @NonNull LinearLayout llTitleSlide, @NonNull RecyclerView rv,
            @NonNull SadaTextView tvTitleLeft, @NonNull SadaTextView tvTitleRight) {
        this.rootView = rootView;
        this.cslContainer = cslContainer;
        this.cslTitle = cslTitle;
        this.ivBack = ivBack;
        this.ivBack2 = ivBack2;
        this.ivHeadBg = ivHeadBg;
        this.llTitleSlide = llTitleSlide;
        this.rv = rv;
        this.tvTitleLeft = tvTitleLeft;
        this.tvTitleRight = tvTitleRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHotListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, the one combination that never
        // touches parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHotListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the inflater from attaching, though a non-null parent still
        // shapes the root's layout params. With attachToParent true, parent must be non-null for
        // the addView call below.
        View root = inflater.inflate(R.layout.activity_hot_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHotListBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Any null lookup breaks out to the error path below with id still naming the absent view.
        // Example: if ivBack2 is absent while cslContainer, cslTitle and ivBack exist, the break
        // happens with id equal to R.id.ivBack2, and the lookups from ivHeadBg onward are never
        // tried.
        missingId: {
            id = R.id.cslContainer;
            ConsecutiveScrollerLayout cslContainer = ViewBindings.findChildViewById(rootView, id);
            if (cslContainer == null) {
                break missingId;
            }

            id = R.id.cslTitle;
            ConstraintLayout cslTitle = ViewBindings.findChildViewById(rootView, id);
            if (cslTitle == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivBack2;
            ImageView ivBack2 = ViewBindings.findChildViewById(rootView, id);
            if (ivBack2 == null) {
                break missingId;
            }

            id = R.id.ivHeadBg;
            ImageView ivHeadBg = ViewBindings.findChildViewById(rootView, id);
            if (ivHeadBg == null) {
                break missingId;
            }

            id = R.id.llTitleSlide;
            LinearLayout llTitleSlide = ViewBindings.findChildViewById(rootView, id);
            if (llTitleSlide == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tvTitleLeft;
            SadaTextView tvTitleLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleLeft == null) {
                break missingId;
            }

            id = R.id.tvTitleRight;
            SadaTextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleRight == null) {
                break missingId;
            }

            // The root cast runs only once all nine children were found, so a non-ConstraintLayout
            // root surfaces as ClassCastException here rather than as a missing-view error.
            return new ActivityHotListBinding((ConstraintLayout) rootView, cslContainer, cslTitle,
                    ivBack, ivBack2, ivHeadBg, llTitleSlide, rv, tvTitleLeft, tvTitleRight);
        }
        // Turns the numeric id into its package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
