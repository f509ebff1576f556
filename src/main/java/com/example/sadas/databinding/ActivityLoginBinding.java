/*
 * Gives the login layout typed, final references to its LinearLayout root and sixteen child views,
 * including two SadaEditTextView inputs. Inflating from R.layout.activity_login and binding share
 * one path. Either inflate overload builds the tree and passes it to bind, which resolves every
 * child by id in a fixed order. bind then either builds the object or throws a
 * NullPointerException naming the first id it could not find. The binding holds no state beyond
 * these references, so each call to inflate or bind yields a new object tied to one view tree.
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

public final class ActivityLoginBinding implements ViewBinding {
    /**
     * Top-level view returned by getRoot. bind requires the passed view to be a LinearLayout, and
     * this root is distinct from the llWechatLogin child of the same type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SadaEditTextView etInputPhoneNumber;

    @NonNull
    public final SadaEditTextView etInputVerifyCode;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivClearInputPhoneNumber;

    @NonNull
    public final ImageView ivCustomerService;

    @NonNull
    public final ImageView ivSadaText;

    @NonNull
    public final ImageView ivSelectPolicyStateLeft;

    @NonNull
    public final ImageView ivSelectPolicyStateRight;

    @NonNull
    public final ImageView ivWechat1;

    @NonNull
    public final ImageView ivWechat2;

    @NonNull
    public final LinearLayout llWechatLogin;

    @NonNull
    public final SadaTextView tvGetVerifyCode;

    @NonNull
    public final SadaTextView tvLastLogin4;

    @NonNull
    public final SadaTextView tvLoginPolicyText;

    @NonNull
    public final SadaTextView tvLoginTitle;

    @NonNull
    public final SadaTextView tvVerifyCodeLogin;

    /**
     * Private and reached only through bind, so every argument arrives already checked for null.
     */
    private ActivityLoginBinding(@NonNull LinearLayout rootView,
            @NonNull SadaEditTextView etInputPhoneNumber,
            @NonNull SadaEditTextView etInputVerifyCode, @NonNull ImageView ivBack,
            @NonNull ImageView ivClearInputPhoneNumber, @NonNull ImageView ivCustomerService,
            @NonNull ImageView ivSadaText, @NonNull ImageView ivSelectPolicyStateLeft,
            @NonNull ImageView ivSelectPolicyStateRight, @NonNull ImageView ivWechat1,
            @NonNull ImageView ivWechat2, @NonNull LinearLayout llWechatLogin,
            @NonNull SadaTextView tvGetVerifyCode, @NonNull SadaTextView tvLastLogin4,
            @NonNull SadaTextView tvLoginPolicyText, @NonNull SadaTextView tvLoginTitle,
            @NonNull SadaTextView tvVerifyCodeLogin) {
        this.rootView = rootView;
        this.etInputPhoneNumber = etInputPhoneNumber;
        this.etInputVerifyCode = etInputVerifyCode;
        this.ivBack = ivBack;
        this.ivClearInputPhoneNumber = ivClearInputPhoneNumber;
        this.ivCustomerService = ivCustomerService;
        this.ivSadaText = ivSadaText;
        this.ivSelectPolicyStateLeft = ivSelectPolicyStateLeft;
        this.ivSelectPolicyStateRight = ivSelectPolicyStateRight;
        this.ivWechat1 = ivWechat1;
        this.ivWechat2 = ivWechat2;
        this.llWechatLogin = llWechatLogin;
        this.tvGetVerifyCode = tvGetVerifyCode;
        this.tvLastLogin4 = tvLastLogin4;
        this.tvLoginPolicyText = tvLoginPolicyText;
        this.tvLoginTitle = tvLoginTitle;
        this.tvVerifyCodeLogin = tvVerifyCodeLogin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflated root receives no parent-generated layout params and is left
     * unattached.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and attaching by hand means a non-null parent always
        // contributes layout params while attachToParent alone decides attachment. attachToParent
        // true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a view is missing the root is already in parent when
        // the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // The labeled block lets any of the sixteen null checks jump to the shared error path with
        // id holding the absent view's id. Example: if everything through ivWechat1 is found but
        // iv_wechat2 is absent, id equals R.id.iv_wechat2 at the break and the message names
        // iv_wechat2. The remaining six lookups are skipped.
        missingId: {
            id = R.id.etInputPhoneNumber;
            // findChildViewById signals absence only by returning null, which is checked right
            // after each lookup.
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

            id = R.id.ivCustomerService;
            ImageView ivCustomerService = ViewBindings.findChildViewById(rootView, id);
            if (ivCustomerService == null) {
                break missingId;
            }

            id = R.id.ivSadaText;
            ImageView ivSadaText = ViewBindings.findChildViewById(rootView, id);
            if (ivSadaText == null) {
                break missingId;
            }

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

            // The id is spelled iv_wechat1 while the field is ivWechat1, so an error message for
            // it shows the underscored name, not the field name.
            id = R.id.iv_wechat1;
            ImageView ivWechat1 = ViewBindings.findChildViewById(rootView, id);
            if (ivWechat1 == null) {
                break missingId;
            }

            id = R.id.iv_wechat2;
            ImageView ivWechat2 = ViewBindings.findChildViewById(rootView, id);
            if (ivWechat2 == null) {
                break missingId;
            }

            id = R.id.llWechatLogin;
            LinearLayout llWechatLogin = ViewBindings.findChildViewById(rootView, id);
            if (llWechatLogin == null) {
                break missingId;
            }

            id = R.id.tvGetVerifyCode;
            SadaTextView tvGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
            if (tvGetVerifyCode == null) {
                break missingId;
            }

            // Looked up as tv_last_login4 but stored in tvLastLogin4, so searching the layout for
            // the field name will not find this id.
            id = R.id.tv_last_login4;
            SadaTextView tvLastLogin4 = ViewBindings.findChildViewById(rootView, id);
            if (tvLastLogin4 == null) {
                break missingId;
            }

            id = R.id.tvLoginPolicyText;
            SadaTextView tvLoginPolicyText = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginPolicyText == null) {
                break missingId;
            }

            id = R.id.tvLoginTitle;
            SadaTextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginTitle == null) {
                break missingId;
            }

            id = R.id.tvVerifyCodeLogin;
            SadaTextView tvVerifyCodeLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvVerifyCodeLogin == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded. The LinearLayout cast happens here,
            // so a root of another type fails with ClassCastException after the children were
            // found.
            return new ActivityLoginBinding((LinearLayout) rootView, etInputPhoneNumber,
                    etInputVerifyCode, ivBack, ivClearInputPhoneNumber, ivCustomerService,
                    ivSadaText, ivSelectPolicyStateLeft, ivSelectPolicyStateRight, ivWechat1,
                    ivWechat2, llWechatLogin, tvGetVerifyCode, tvLastLogin4, tvLoginPolicyText,
                    tvLoginTitle, tvVerifyCodeLogin);
        }
        // getResourceName gives the full package:type/entry name, so the message identifies the id
        // in readable form instead of as a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
