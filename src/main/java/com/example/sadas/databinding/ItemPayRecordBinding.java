/*
 * Wraps the item_pay_record layout, whose root is a LinearLayout, in typed view references.
 * inflate creates the tree and passes its root to bind. bind finds the three SadaTextViews by ID
 * and keeps them with the root. A missing one stops binding with a NullPointerException naming its
 * ID.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaTextView;

public final class ItemPayRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SadaTextView tvPayAmount;

    @NonNull
    public final SadaTextView tvPayGoodsName;

    @NonNull
    public final SadaTextView tvPayTimeText;

    private ItemPayRecordBinding(@NonNull LinearLayout rootView, @NonNull SadaTextView tvPayAmount,
            @NonNull SadaTextView tvPayGoodsName, @NonNull SadaTextView tvPayTimeText) {
        this.rootView = rootView;
        this.tvPayAmount = tvPayAmount;
        this.tvPayGoodsName = tvPayGoodsName;
        this.tvPayTimeText = tvPayTimeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPayRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout attributes are not applied here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPayRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if given, supplies layout parameters only. Attaching happens in the next
        // step, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_pay_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPayRecordBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The lookup order is amount, goods name, time. Each step sets id first, so a failure
            // reports the view that was being searched for.
            id = R.id.tvPayAmount;
            SadaTextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvPayAmount == null) {
                break missingId;
            }

            id = R.id.tvPayGoodsName;
            SadaTextView tvPayGoodsName = ViewBindings.findChildViewById(rootView, id);
            if (tvPayGoodsName == null) {
                break missingId;
            }

            id = R.id.tvPayTimeText;
            SadaTextView tvPayTimeText = ViewBindings.findChildViewById(rootView, id);
            if (tvPayTimeText == null) {
                break missingId;
            }

            // The root is only cast here, after all lookups, so a root that is not a LinearLayout
            // throws ClassCastException only when every child was found.
            return new ItemPayRecordBinding((LinearLayout) rootView, tvPayAmount, tvPayGoodsName, tvPayTimeText);
        }
        // For example, if tvPayAmount is found but tvPayGoodsName is not, id is
        // R.id.tvPayGoodsName, and its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
