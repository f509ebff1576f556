/*
 * Wraps the inflated second download page, exposing 19 views under a LinearLayout root as typed
 * fields. These are five ImageViews, four LinearLayouts, a FitImmersionBarLayout, a RecyclerView,
 * seven SadaTextViews and one SadaTextView2. inflate loads the layout and passes the root to bind,
 * which looks up all 19 IDs in field order and builds the instance only when each one is found.
 * The first absent ID stops the lookups and is reported by name in a NullPointerException.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.FitImmersionBarLayout;
import com.example.sadas.view.SadaTextView;
import com.example.sadas.view.SadaTextView2;

public final class ActivityMyAudioDownloadSecondPageBinding implements ViewBinding {

    /**
     * The layout root, kept private; getRoot returns it with the narrower LinearLayout type so
     * callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivSelectAllState;
    @NonNull
    public final ImageView ivSortType;
    @NonNull
    public final ImageView ivVipFlag;
    /**
     * llAllSelect and llAllSelectParentLayout are separate IDs and separate fields. bind checks
     * llAllSelect first, so if both are absent only llAllSelect is named in the error.
     */
    @NonNull
    public final LinearLayout llAllSelect;
    @NonNull
    public final LinearLayout llAllSelectParentLayout;
    @NonNull
    public final LinearLayout llManager;
    @NonNull
    public final LinearLayout llSort;
    @NonNull
    public final FitImmersionBarLayout mTitleLayout;
    @NonNull
    public final RecyclerView rv;
    /**
     * The only field typed SadaTextView2. If the layout declares another view class under
     * tvAlreadyFinishedCount, the assignment in bind throws ClassCastException rather than the
     * missing-view error.
     */
    @NonNull
    public final SadaTextView2 tvAlreadyFinishedCount;
    @NonNull
    public final SadaTextView tvDelete;
    @NonNull
    public final SadaTextView tvDeleteStatusManager;
    @NonNull
    public final SadaTextView tvDownloadMore;
    @NonNull
    public final SadaTextView tvName;
    @NonNull
    public final SadaTextView tvSelectAllText;
    @NonNull
    public final SadaTextView tvSortType;
    @NonNull
    public final SadaTextView tvTitle;

    /**
     * Takes the root plus all 19 views in field order. Runs of same-typed parameters (five
     * ImageViews, four LinearLayouts, seven SadaTextViews after the SadaTextView2) mean a
     * misordered argument in bind still compiles but binds the wrong view to a field.
     */
    private ActivityMyAudioDownloadSecondPageBinding(@NonNull LinearLayout rootView,
                                                     @NonNull ImageView ivBack,
                                                     @NonNull ImageView ivCover,
                                                     @NonNull ImageView ivSelectAllState,
                                                     @NonNull ImageView ivSortType,
                                                     @NonNull ImageView ivVipFlag,
                                               @NonNull LinearLayout llAllSelect,
                                               @NonNull LinearLayout llAllSelectParentLayout,
                                               @NonNull LinearLayout llManager,
                                               @NonNull LinearLayout llSort,
                                               @NonNull FitImmersionBarLayout mTitleLayout,
                                               @NonNull RecyclerView rv,
                                               @NonNull SadaTextView2 tvAlreadyFinishedCount,
                                               @NonNull SadaTextView tvDelete,
                                               @NonNull SadaTextView tvDeleteStatusManager,
                                               @NonNull SadaTextView tvDownloadMore,
                                               @NonNull SadaTextView tvName,
                                               @NonNull SadaTextView tvSelectAllText,
                                               @NonNull SadaTextView tvSortType,
                                               @NonNull SadaTextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivCover = ivCover;
        this.ivSelectAllState = ivSelectAllState;
        this.ivSortType = ivSortType;
        this.ivVipFlag = ivVipFlag;
        this.llAllSelect = llAllSelect;
        this.llAllSelectParentLayout = llAllSelectParentLayout;
        this.llManager = llManager;
        this.llSort = llSort;
        this.mTitleLayout = mTitleLayout;
        this.rv = rv;
        this.tvAlreadyFinishedCount = tvAlreadyFinishedCount;
        this.tvDelete = tvDelete;
        this.tvDeleteStatusManager = tvDeleteStatusManager;
        this.tvDownloadMore = tvDownloadMore;
        this.tvName = tvName;
        this.tvSelectAllText = tvSelectAllText;
        this.tvSortType = tvSortType;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind received, not a copy or a new view.
        return rootView;
    }

    @NonNull
    public static ActivityMyAudioDownloadSecondPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root is returned detached and
        // without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyAudioDownloadSecondPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached. When attachToParent is true the root is added to parent
        // afterwards, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_my_audio_download_second_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyAudioDownloadSecondPageBinding bind(@NonNull View rootView) {
        // Tracks the ID being searched. With 19 lookups in sequence, its value after a break
        // identifies exactly which one returned null.
        int id;
        missingId:
        {
            // Lookups run in the same order as the fields, from ivBack to tvTitle, and the first
            // null result skips all the remaining ones.
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivCover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.ivSelectAllState;
            ImageView ivSelectAllState = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectAllState == null) {
                break missingId;
            }

            id = R.id.ivSortType;
            ImageView ivSortType = ViewBindings.findChildViewById(rootView, id);
            if (ivSortType == null) {
                break missingId;
            }

            id = R.id.ivVipFlag;
            ImageView ivVipFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivVipFlag == null) {
                break missingId;
            }

            id = R.id.llAllSelect;
            LinearLayout llAllSelect = ViewBindings.findChildViewById(rootView, id);
            if (llAllSelect == null) {
                break missingId;
            }

            id = R.id.llAllSelectParentLayout;
            LinearLayout llAllSelectParentLayout = ViewBindings.findChildViewById(rootView, id);
            if (llAllSelectParentLayout == null) {
                break missingId;
            }

            id = R.id.llManager;
            LinearLayout llManager = ViewBindings.findChildViewById(rootView, id);
            if (llManager == null) {
                break missingId;
            }

            id = R.id.llSort;
            LinearLayout llSort = ViewBindings.findChildViewById(rootView, id);
            if (llSort == null) {
                break missingId;
            }

            id = R.id.mTitleLayout;
            FitImmersionBarLayout mTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (mTitleLayout == null) {
                break missingId;
            }

            id = R.id.rv;
            // The RecyclerView is only located here; nothing in this class sets its adapter or
            // layout manager.
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tvAlreadyFinishedCount;
            SadaTextView2 tvAlreadyFinishedCount = ViewBindings.findChildViewById(rootView, id);
            if (tvAlreadyFinishedCount == null) {
                break missingId;
            }

            id = R.id.tvDelete;
            SadaTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tvDeleteStatusManager;
            SadaTextView tvDeleteStatusManager = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteStatusManager == null) {
                break missingId;
            }

            id = R.id.tvDownloadMore;
            SadaTextView tvDownloadMore = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadMore == null) {
                break missingId;
            }

            // For example, if ivBack through tvDownloadMore are all present but tvName is not, the
            // break leaves id equal to R.id.tvName and no later lookup runs.
            id = R.id.tvName;
            SadaTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvSelectAllText;
            SadaTextView tvSelectAllText = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectAllText == null) {
                break missingId;
            }

            id = R.id.tvSortType;
            SadaTextView tvSortType = ViewBindings.findChildViewById(rootView, id);
            if (tvSortType == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            SadaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Every local is non-null here, which is what makes the @NonNull fields hold on a
            // built instance. The root cast requires the layout's top element to be a
            // LinearLayout.
            return new ActivityMyAudioDownloadSecondPageBinding((LinearLayout) rootView, ivBack, ivCover, ivSelectAllState, ivSortType,
                    ivVipFlag, llAllSelect, llAllSelectParentLayout, llManager, llSort,
                    mTitleLayout, rv, tvAlreadyFinishedCount, tvDelete, tvDeleteStatusManager, tvDownloadMore,
                    tvName, tvSelectAllText, tvSortType, tvTitle);
        }
        // getResourceName yields a name of the form package:id/entry, so the tvName case above
        // ends in a message naming tvName rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
