/*
 * Builds a SpannableString in which the customer-service and agreement keywords found in the text
 * become tappable, coloured links. getStringSpan first picks the Uighur or the Chinese keyword
 * list, then searches the text for each keyword and attaches a ClickableSpan to it. A keyword's
 * index decides what a tap does: index 0 calls the customer-service request on
 * BaseApplicationManager.operateFun.wxApi, and any other index opens WebViewActivity with the
 * address at the same index in protocolsKeyWords. Taps reach onClick only when the hosting
 * TextView has a movement method such as LinkMovementMethod.
 */
package com.zennefen.music.util

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.zennefen.music.R
import com.zennefen.music.ext.containsUighur
import com.zennefen.music.ext.requestWeChatCustomerService
import com.zennefen.music.ui.web.WebViewActivity
import com.lanbetix.common.zennefen.BaseApplicationManager

object StringSpanUtil {
    //维语部分保持语序一致
    private val protocolsZh = arrayOf("联系客服", "《用户服务协议》", "《隐私政策》")
    /**
     * Each entry is matched verbatim with indexOf, so it must appear character for character in
     * the text passed to getStringSpan.
     */
    private val protocolsUig = arrayOf(
        "\u062e\u06d0\u0631\u0649\u062f\u0627\u0631 \u0645\u06c7\u0644\u0627\u0632\u0649\u0645\u0649\u062a\u0649 \u0628\u0649\u0644\u06d5\u0646 \u0626\u0627\u0644\u0627\u0642\u0649\u0644\u0649\u0634\u0649\u0634",
        "\u00ab\u0626\u0627\u0628\u0648\u0646\u062a \u0645\u06c7\u0644\u0627\u0632\u0649\u0645\u06d5\u062a \u0643\u06d0\u0644\u0649\u0634\u0649\u0645\u0646\u0627\u0645\u0649\u0633\u0649\u00bb",
        "\u00ab\u0634\u06d5\u062e\u0633\u0649\u064a\u06d5\u062a \u0633\u0649\u064a\u0627\u0633\u0649\u062a\u0649\u00bb"
    )


    // 协议中可点击的字符串关键词本地数据
    val protocolsKeyWords = arrayOf("(占位)", "https://h5.musicapp.example:8483/agreement/user", "https://h5.musicapp.example:8483/agreement/privacyPolicy")

    /**
     * Returns a span over the whole content; keywords that do not occur are skipped, so text
     * without any keyword comes back with no spans.
     */
    fun getStringSpan(context: Context, content: String): SpannableString {
        val span = SpannableString(content)
        // containsUighur on the content picks which keyword array is searched, and only that one
        // array is used for the call.
        if (content.containsUighur()){
            for (i in protocolsUig.indices) {
                val protocolEntityModel = protocolsUig[i]
                // Only the first occurrence is linked; for example, in "请阅读《隐私政策》" the keyword
                // "《隐私政策》" starts at 3 and the span covers 3 to 9.
                val start = content.indexOf(protocolEntityModel)
                if (start >= 0) {
                    val clickableSpan: ClickableSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            if (widget is TextView) {
                                // Setting a transparent highlight colour keeps the tapped text
                                // from being painted with the selection highlight.
                                widget.highlightColor = ContextCompat.getColor(context, R.color.transparent)
                                // Index 0 never reads protocolsKeyWords; indexes 1 and 2 pick the
                                // second and third addresses, so all three arrays must keep the
                                // same order.
                                if (i == 0) {
                                    BaseApplicationManager.operateFun.wxApi.requestWeChatCustomerService()
                                } else {
                                    WebViewActivity.startActivity(context, "", protocolsKeyWords[i])
                                }
                            }
                        }

                        // Every linked keyword is drawn in color_15feac, with no underline and no
                        // shadow.
                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = ContextCompat.getColor(context, R.color.color_15feac)
                            ds.isUnderlineText = false
                            ds.clearShadowLayer()
                        }
                    }
                    // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the keyword
                    // is not added to the link.
                    span.setSpan(clickableSpan, start, start + protocolEntityModel.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }else{
            for (i in protocolsZh.indices) {
                val protocolEntityModel = protocolsZh[i]
                val start = content.indexOf(protocolEntityModel)
                if (start >= 0) {
                    val clickableSpan: ClickableSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            if (widget is TextView) {
                                widget.highlightColor = ContextCompat.getColor(context, R.color.transparent)
                                if (i == 0) {
                                    BaseApplicationManager.operateFun.wxApi.requestWeChatCustomerService()
                                } else {
                                    WebViewActivity.startActivity(context, "", protocolsKeyWords[i])
                                }
                            }
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = ContextCompat.getColor(context, R.color.color_15feac)
                            ds.isUnderlineText = false
                            ds.clearShadowLayer()
                        }
                    }
                    span.setSpan(clickableSpan, start, start + protocolEntityModel.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }


        return span
    }


}
