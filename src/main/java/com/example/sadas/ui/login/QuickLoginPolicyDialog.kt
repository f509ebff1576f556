/*
 * Shows a full-width, transparent-backed dialog in which the user accepts the quick-login policies
 * before going on. `initView` fills the labels with strings from the top activity and builds a
 * policy text in which each policy name is a link that opens `WebActivity` with that policy's URL.
 * `operatorName` picks which operator policy name and URL are used. Agree runs
 * `onAgreeClickListener` and then dismisses, while disagree only dismisses.
 */
package com.example.sadas.ui.login

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import com.example.sadas.R
import com.example.sadas.SadaActivityManager
import com.example.sadas.base.BaseDialog
import com.example.sadas.databinding.DialogQuickLoginPolicyBinding
import com.example.sadas.ext.getColorCompat
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.singleClick
import com.example.sadas.ui.web.WebActivity

/**
 * 快捷登录隐私政策弹窗
 */
class QuickLoginPolicyDialog(context: Context, private val operatorName: String) : BaseDialog<DialogQuickLoginPolicyBinding>(
    context,
    R.style.TransparentDialog,
    DialogQuickLoginPolicyBinding::inflate
) {
    /**
     * The caller sets this before the user taps agree; if it stays null, agree just closes the
     * dialog.
     */
    var onAgreeClickListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The back key cancels the dialog, but a tap outside it does not.
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        // A transparent window background means only the layout's own drawing shows.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun initListener() {

    }

    override fun initView() {
        // Strings are resolved from the top activity, not from the dialog's constructor context.
        val context = SadaActivityManager.getTopActivity()
        binding.tvTitle.text = context.getStringCompat(R.string.read_and_agree_policy_text)
        binding.tvDisagree.text = context.getStringCompat(R.string.disagree_text)
        binding.tvAgree.text = context.getStringCompat(R.string.read_and_agree_text)
        binding.tvPrivacyPolicyText.text = getPolicySpan()
        // `ClickableSpan` only receives taps when the `TextView` uses `LinkMovementMethod`.
        binding.tvPrivacyPolicyText.movementMethod = LinkMovementMethod.getInstance()
        // Hides the default highlight drawn on a link while it is pressed.
        binding.tvPrivacyPolicyText.highlightColor = Color.TRANSPARENT
        // 点击【不同意】
        binding.tvDisagree.singleClick {
            dismiss()
        }
        // 点击【同意】
        binding.tvAgree.singleClick {
            // The listener runs before dismiss, so it still sees the dialog open.
            onAgreeClickListener?.invoke()
            dismiss()
        }
    }

    // 协议文本，各协议名称可点击跳转
    private fun getPolicySpan(): SpannableString {
        val context = SadaActivityManager.getTopActivity()
        // 运营商协议
        val operatorPolicyText: String
        val operatorUrlText: String
        // Any other operator name yields empty policy and URL strings.
        when (operatorName) {
            "中国电信" -> {
                operatorPolicyText = context.getStringCompat(R.string.quick_login_policy_ctcc)
                operatorUrlText = "https://e.189.cn/sdk/agreement/content.do?type=main&appKey=&hidetop=true&returnUrl="
            }
            "中国联通" -> {
                operatorPolicyText = context.getStringCompat(R.string.quick_login_policy_cucc)
                operatorUrlText = "https://ms.zzx9.cn/html/oauth/protocol2.html"
            }
            "中国移动" -> {
                operatorPolicyText = context.getStringCompat(R.string.quick_login_policy_cmcc)
                operatorUrlText = "https://wap.cmpassport.com/resources/html/contract.html"
            }
            else -> {
                operatorPolicyText = ""
                operatorUrlText = ""
            }
        }
        // 协议文本
        val policyText = String.format(
            context.getStringCompat(R.string.only_quick_login_policy),
            operatorPolicyText
        )
        val policySpan = SpannableString(policyText)
        val policyTexts = arrayOf(
            operatorPolicyText,
            context.getStringCompat(R.string.user_service_policy_text),
            context.getStringCompat(R.string.user_privacy_policy_text)
        )
        val policyUrls = arrayOf(
            operatorUrlText,
            "https://h5.host.example:8483/agreement/user",
            "https://h5.host.example:8483/agreement/privacyPolicy"
        )
        // 给协议文本添加点击事件
        for (i in policyTexts.indices) {
            // Only the first match of each name is linked. A name that is missing (-1) is skipped,
            // and an empty operator name matches at 0, which gives an empty 0..0 range.
            val start = policySpan.indexOf(policyTexts[i])
            val end = start + policyTexts[i].length
            if (start >= 0) {
                policySpan.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // `i` is captured per loop pass, so each span opens its own URL. The page
                        // title is the name with the «》»« brackets removed; for example, "《Terms》"
                        // becomes "Terms".
                        WebActivity.startActivity(context, policyUrls[i], policyTexts[i].replace("[《》»«]".toRegex(), ""))
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // This is applied each time the link is drawn: it sets the app colour,
                        // removes the underline and clears any text shadow.
                        ds.color = context.getColorCompat(R.color.text_color_eleven)
                        ds.isUnderlineText = false
                        ds.clearShadowLayer()
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return policySpan
    }
}
