/*
 * Wraps the item_points_record layout in typed view references. The layout's root is a
 * ConstraintLayout. inflate builds the tree and hands the root to bind. bind looks up seven
 * children by ID in a fixed order and keeps them with the root. A missing child aborts with a
 * NullPointerException that names the first absent ID.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class ItemPointsRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SadaTextView tvLastTip;

    /**
     * A plain TextView, while the other text fields are SadaTextView. The layout's view for this
     * ID only has to be a TextView.
     */
    @NonNull
    public final TextView tvMinusUy;

    @NonNull
    public final SadaTextView tvMonth;

    @NonNull
    public final SadaTextView tvName;

    @NonNull
    public final SadaTextView tvPoints;

    @NonNull
    public final SadaTextView tvTime;

    /**
     * Typed as plain View, so any kind of view with this ID satisfies the binding. Only View
     * methods are available through this field.
     */
    @NonNull
    public final View vLine;

    private ItemPointsRecordBinding(@NonNull ConstraintLayout rootView, @NonNull SadaTextView tvLastTip,
            @NonNull TextView tvMinusUy, @NonNull SadaTextView tvMonth, @NonNull SadaTextView tvName,
            @NonNull SadaTextView tvPoints, @NonNull SadaTextView tvTime, @NonNull View vLine) {
        this.rootView = rootView;
        this.tvLastTip = tvLastTip;
        this.tvMinusUy = tvMinusUy;
        this.tvMonth = tvMonth;
        this.tvName = tvName;
        this.tvPoints = tvPoints;
        this.tvTime = tvTime;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPointsRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent leaves the root's layout attributes from the XML unapplied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPointsRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // If attachToParent is true, parent must not be null, because it receives the root through
        // addView.
        View root = inflater.inflate(R.layout.item_points_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPointsRecordBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Each block sets id, then looks the view up. The first null result ends the block
            // with id still naming that view.
            id = R.id.tvLastTip;
            SadaTextView tvLastTip = ViewBindings.findChildViewById(rootView, id);
            if (tvLastTip == null) {
                break missingId;
            }

            // The lookup returns its result typed as TextView, so a view of an unrelated type
            // under this ID fails with ClassCastException rather than a null check.
            id = R.id.tvMinusUy;
            TextView tvMinusUy = ViewBindings.findChildViewById(rootView, id);
            if (tvMinusUy == null) {
                break missingId;
            }

            id = R.id.tvMonth;
            SadaTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvMonth == null) {
                break missingId;
            }

            id = R.id.tvName;
            SadaTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvPoints;
            SadaTextView tvPoints = ViewBindings.findChildViewById(rootView, id);
            if (tvPoints == null) {
                break missingId;
            }

            id = R.id.tvTime;
            SadaTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The last check. Because the type is View, only absence of the ID can fail here.
            id = R.id.vLine;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // All seven children were found by this point. The cast of the root throws
            // ClassCastException if the layout's root is not a ConstraintLayout.
            return new ItemPointsRecordBinding((ConstraintLayout) rootView, tvLastTip, tvMinusUy, tvMonth, tvName,
                    tvPoints, tvTime, vLine);
        }
        // For example, if tvLastTip through tvName exist but tvPoints does not, id is
        // R.id.tvPoints, and the message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
