/*
 * Wraps the inflated payment-record screen, exposing an ImageView and a RecyclerView beneath a
 * LinearLayout root. inflate loads the layout and defers to bind, which checks both IDs in order
 * and either constructs the binding or throws a NullPointerException naming the missing one.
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

public final class ActivityPayRecordBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView rvPayRecordList;

    private ActivityPayRecordBinding(@NonNull LinearLayout rootView,
                               @NonNull ImageView ivBack,
                               @NonNull RecyclerView rvPayRecordList) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rvPayRecordList = rvPayRecordList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPayRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the caller adds getRoot() to the hierarchy, for example with
        // setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPayRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind gets the layout root; a true attachToParent then needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_pay_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPayRecordBinding bind(@NonNull View rootView) {
        // If ivBack is found but rvPayRecordList is not, id still holds R.id.rvPayRecordList when
        // the block is left, and that is the name reported.
        int id;
        missingId:
        {
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rvPayRecordList;
            RecyclerView rvPayRecordList = ViewBindings.findChildViewById(rootView, id);
            if (rvPayRecordList == null) {
                break missingId;
            }

            // Both views are known non-null here; the root must be a LinearLayout for the cast to
            // succeed.
            return new ActivityPayRecordBinding((LinearLayout) rootView, ivBack, rvPayRecordList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
