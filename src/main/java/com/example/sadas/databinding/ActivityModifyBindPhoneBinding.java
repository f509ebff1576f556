/*
 * Wraps the inflated phone-rebinding screen, exposing two SadaEditTextView inputs, two ImageViews
 * and three SadaTextViews as typed fields beneath a LinearLayout root. inflate loads the layout
 * and hands the root to bind, which finds each required view by ID in a fixed order and builds the
 * instance only if all seven are present. Callers that already have the inflated view can call
 * bind directly. In both cases a missing ID ends in a NullPointerException naming that ID.
 */
package com.example.sadas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.sadas.R;
import com.example.sadas.view.SadaEditTextView;
import com.example.sadas.view.SadaTextView;

public final class ActivityModifyBindPhoneBinding implements ViewBinding {
    /**
     * The same view that was passed to bind, cast to LinearLayout; it stays private because
     * getRoot is the accessor ViewBinding requires.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Every public field is final and set once by the constructor, whose only caller is bind after
     * a null check on each view, so none of them is null on a built instance.
     */
    @NonNull
    public final SadaEditTextView etInputPhoneNumber;
    @NonNull
    public final SadaEditTextView etInputVerifyCode;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivClearInputPhoneNumber;
    @NonNull
    public final SadaTextView tvConfirm;
    @NonNull
    public final SadaTextView tvCurrentPhoneNumber;
    @NonNull
    public final SadaTextView tvGetVerifyCode;

    /**
     * Parameters arrive in the order bind passes them. The two SadaEditTextView and three
     * SadaTextView parameters sit side by side, so swapping two of the same type would still
     * compile but wire the wrong view to a field.
     */
    private ActivityModifyBindPhoneBinding(@NonNull LinearLayout rootView,
                                @NonNull SadaEditTextView etInputPhoneNumber,
                                @NonNull SadaEditTextView etInputVerifyCode,
                                @NonNull ImageView ivBack,
                                @NonNull ImageView ivClearInputPhoneNumber,
                                @NonNull SadaTextView tvConfirm,
                                @NonNull SadaTextView tvCurrentPhoneNumber,
                                @NonNull SadaTextView tvGetVerifyCode) {
        this.rootView = rootView;
        this.etInputPhoneNumber = etInputPhoneNumber;
        this.etInputVerifyCode = etInputVerifyCode;
        this.ivBack = ivBack;
        this.ivClearInputPhoneNumber = ivClearInputPhoneNumber;
        this.tvConfirm = tvConfirm;
        this.tvCurrentPhoneNumber = tvCurrentPhoneNumber;
        this.tvGetVerifyCode = tvGetVerifyCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityModifyBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching; the caller adds the returned
        // root to the hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityModifyBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and attaching by hand keeps the inflated layout root as the value
        // handed to bind. With attachToParent true and a null parent, the addView call below
        // throws a NullPointerException, so a parent is required in that case.
        View root = inflater.inflate(R.layout.activity_modify_bind_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityModifyBindPhoneBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up; after a break it names the first absent view,
        // for instance R.id.tvConfirm when the first four lookups succeeded but tvConfirm was not
        // found.
        int id;
        missingId:
        {
            id = R.id.etInputPhoneNumber;
            SadaEditTextView etInputPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (etInputPhoneNumber == null) {
                break missingId;
            }

            id = R.id.etInputVerifyCode;
            SadaEditTextView etInputVerifyCode = ViewBindings.findChildViewById(rootView, id);
            if (etInputVerifyCode == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivClearInputPhoneNumber;
            ImageView ivClearInputPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (ivClearInputPhoneNumber == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            SadaTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvCurrentPhoneNumber;
            SadaTextView tvCurrentPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentPhoneNumber == null) {
                break missingId;
            }

            id = R.id.tvGetVerifyCode;
            SadaTextView tvGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
            if (tvGetVerifyCode == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the root is cast to LinearLayout,
            // which must be the top element of the layout.
            return new ActivityModifyBindPhoneBinding((LinearLayout) rootView, etInputPhoneNumber, etInputVerifyCode,
                    ivBack, ivClearInputPhoneNumber, tvConfirm, tvCurrentPhoneNumber, tvGetVerifyCode);
        }
        // getResourceName converts the integer ID to its package:type/entry name so the message
        // identifies the view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
