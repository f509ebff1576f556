/*
 * Replaces the SecVerify one-click login page with the app's own layout. onCreate hides the SDK's
 * default body and title, inflates layout_quick_login_adapter into the SDK container, and lets the
 * window draw under a transparent status bar. Clicks on the custom views are forwarded by
 * performClick to the SDK's own login button, switch-account text or close image, so the SDK still
 * runs the authorization. Two ImageViews act as the policy checkbox, and their selected state
 * decides whether quick login or the WeChat route goes ahead or first shows
 * QuickLoginPolicyDialog. onResume fills in the phone number and the clickable policy text, using
 * the contentView and operatorString that onCreate has already set.
 */
package com.example.sadas.ui.login

import android.graphics.Color
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.example.sadas.R
import com.example.sadas.SadaActivityManager
import com.example.sadas.SadaApplication
import com.example.sadas.ext.containsUighur
import com.example.sadas.ext.getColorCompat
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.requestWeChatLogin
import com.example.sadas.ext.singleClick
import com.example.sadas.store.isUy
import com.example.sadas.ui.web.WebActivity
import com.example.sadas.utils.ToastUtils
import com.example.sadas.utils.getSpValue
import com.mob.secverify.SecVerify
import com.mob.secverify.ui.component.LoginAdapter

class SecVerifyLoginAdapter : LoginAdapter() {
    /**
     * The SDK's default body view; initView hides it and nothing shows it again.
     */
    private var vgBody: ViewGroup? = null
    /**
     * The cast in initView throws a ClassCastException if the SDK's container is not a
     * LinearLayout.
     */
    private var vgContainer: LinearLayout? = null
    /**
     * The inflated custom layout; every findViewById in initListener and onResume goes through it,
     * so those lookups return null before initView runs.
     */
    private var contentView: View? = null
    private var rlTitle: RelativeLayout? = null
    /**
     * The SDK's own login button; the custom quick-login view clicks it only after cbAgreement has
     * been checked.
     */
    var btnLogin: Button? = null
    private var tvSecurityPhone: TextView? = null
    var cbAgreement: CheckBox? = null
    /**
     * Stays empty unless operator is one of the three codes matched in initView; when it is empty,
     * tvSource gets empty text and the policy text has no operator link.
     */
    private var operatorString = ""

    override fun onCreate() {
        super.onCreate()
        // initView must run first, because setImmTheme reads vgContainer and initListener reads
        // contentView.
        initView()
        setImmTheme()
        initListener()
    }

    /**
     * 沉浸式状态栏
     */
    private fun setImmTheme() {
        activity?.window?.decorView?.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        // The translucent flag is cleared and system bar backgrounds are enabled because
        // statusBarColor below only takes effect with these window flags.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        activity?.window?.statusBarColor = Color.TRANSPARENT

        // This replaces the flags set above: the layout still extends under the status bar, and
        // the status bar icons become dark for a light background.
        activity?.window?.decorView?.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)

        // With fitsSystemWindows off, the container adds no status bar padding, so the custom
        // layout starts at the top of the screen.
        vgContainer?.fitsSystemWindows = false

        // layoutInDisplayCutoutMode exists only from API 28; SHORT_EDGES lets content extend into
        // the cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp: WindowManager.LayoutParams? = activity?.window?.attributes
            lp?.layoutInDisplayCutoutMode = (WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES)
            // The changed attributes are assigned back so that the window applies them.
            activity?.window?.attributes = lp
        }
    }

    private fun initView() {
        // 默认显示出来的布局不用,隐藏后放入自定义布局
        vgBody = bodyView
        vgContainer = containerView as LinearLayout
        rlTitle = titlelayout
        btnLogin = loginBtn
        tvSecurityPhone = securityPhoneText
        cbAgreement = agreementCheckbox
        // Any other operator code leaves operatorString empty.
        when (operator) {
            "CMCC" -> operatorString = "中国移动"
            "CUCC" -> operatorString = "中国联通"
            "CTCC" -> operatorString = "中国电信"
            else -> operatorString
        }
        // 隐藏默认布局
        vgBody?.visibility = View.GONE
        rlTitle?.visibility = View.GONE

        // The view is inflated with a null parent, so the root's XML layout params are dropped and
        // MATCH_PARENT params are passed to addView instead.
        contentView = View.inflate(
            SadaActivityManager.topActivity,
            R.layout.layout_quick_login_adapter,
            null
        )
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        vgContainer?.addView(contentView, layoutParams)

        val tvLastLogin1 = contentView?.findViewById<TextView>(R.id.tv_last_login1)
        val tvLastLogin2 = contentView?.findViewById<TextView>(R.id.tv_last_login2)
        val tvLastLogin3 = contentView?.findViewById<TextView>(R.id.tv_last_login3)

        val ivWechat1 = contentView?.findViewById<ImageView>(R.id.iv_wechat1)
        val ivWechat2 = contentView?.findViewById<ImageView>(R.id.iv_wechat2)
        // 上次微信登录的提示按语言对齐到微信登录按钮的左边或右边
        val lastLoginHintParams = tvLastLogin3?.layoutParams as? RelativeLayout.LayoutParams
        // Both rules are removed before one is added, so exactly one alignment applies whatever
        // the XML declared.
        lastLoginHintParams?.removeRule(RelativeLayout.ALIGN_RIGHT)
        lastLoginHintParams?.removeRule(RelativeLayout.ALIGN_LEFT)
        // When isUy() is true, ivWechat2 is shown and the hint is aligned to the left edge of
        // llWechatLogin; otherwise ivWechat1 is shown and the hint is aligned to the right edge.
        if (isUy()) {
            ivWechat1?.visibility = View.GONE
            ivWechat2?.visibility = View.VISIBLE
            lastLoginHintParams?.addRule(RelativeLayout.ALIGN_LEFT, R.id.llWechatLogin)
        } else {
            ivWechat1?.visibility = View.VISIBLE
            ivWechat2?.visibility = View.GONE
            lastLoginHintParams?.addRule(RelativeLayout.ALIGN_RIGHT, R.id.llWechatLogin)
        }
        tvLastLogin3?.layoutParams = lastLoginHintParams
        tvLastLogin1?.visibility = View.GONE
        tvLastLogin2?.visibility = View.GONE
        tvLastLogin3?.visibility = View.GONE
        // A stored 0, 1 or 2 shows the matching hint, e.g. 2 shows tvLastLogin3 with the alignment
        // set above; the default -1 or any other value leaves all three hidden.
        when (getSpValue("last_login_type", -1)) {
            0 -> tvLastLogin1?.visibility = View.VISIBLE
            1 -> tvLastLogin2?.visibility = View.VISIBLE
            2 -> tvLastLogin3?.visibility = View.VISIBLE
        }
    }

    private fun initListener() {
        val ivBack = contentView?.findViewById<ImageView>(R.id.ivBack)
        val tvSkipLogin = contentView?.findViewById<TextView>(R.id.tvSkipLogin)
        val tvQuickLogin = contentView?.findViewById<TextView>(R.id.tvQuickLogin)
        val ivSelectLeft = contentView?.findViewById<ImageView>(R.id.ivSelectPolicyStateLeft)
        val ivSelectRight = contentView?.findViewById<ImageView>(R.id.ivSelectPolicyStateRight)

        val tvVerifyCodeLogin = contentView?.findViewById<TextView>(R.id.tvVerifyCodeLogin)

        val llWechatLogin = contentView?.findViewById<LinearLayout>(R.id.llWechatLogin)
        // This local flag comes from the text of tvSkipLogin, not from isUy(), and it makes
        // exactly one of the two policy images visible.
        val isUy = tvSkipLogin?.text?.toString()?.containsUighur() ?: false
        ivSelectLeft?.visibility = if (isUy) View.GONE else View.VISIBLE
        ivSelectRight?.visibility = if (isUy) View.VISIBLE else View.GONE
        tvVerifyCodeLogin?.singleClick {
            // Clicking the SDK's switch-account text hands control to the SDK's own switch flow.
            switchAccText?.performClick()
        }

        ivBack?.setOnClickListener {
            // The SDK's close image is clicked, then the authorization page is closed.
            leftCloseImage.performClick()

            // 关闭授权界面，同时停止授权
            SecVerify.finishOAuthPage()
        }

        tvSkipLogin?.setOnClickListener {
            ivBack?.performClick()
        }

        tvQuickLogin?.singleClick {
            // 用户协议没勾选时弹出协议弹框
            val checkLeft = ivSelectLeft?.visibility == View.VISIBLE && (ivSelectLeft?.isSelected == true)
            val checkRight = ivSelectRight?.visibility == View.VISIBLE && (ivSelectRight?.isSelected == true)
            if (!checkLeft && !checkRight) {
                // On agreement both images are marked selected, and tvQuickLogin is clicked again
                // so that this handler now takes the else branch.
                QuickLoginPolicyDialog(activity, operatorString).apply {
                    onAgreeClickListener = {
                        ivSelectLeft?.isSelected = true
                        ivSelectRight?.isSelected = true
                        tvQuickLogin.performClick()
                    }
                }.show()
            } else {
                // The SDK's checkbox is checked before its login button is clicked, so that the
                // SDK sees the agreement as accepted.
                cbAgreement?.isChecked = true
                btnLogin?.performClick()
            }
        }

        llWechatLogin?.singleClick {
            // 用户协议没勾选时弹出协议弹框
            val checkLeft = ivSelectLeft?.visibility == View.VISIBLE && (ivSelectLeft?.isSelected == true)
            val checkRight = ivSelectRight?.visibility == View.VISIBLE && (ivSelectRight?.isSelected == true)
            if (!checkLeft && !checkRight) {
                QuickLoginPolicyDialog(activity, operatorString).apply {
                    onAgreeClickListener = {
                        ivSelectLeft?.isSelected = true
                        ivSelectRight?.isSelected = true
                        llWechatLogin.performClick()
                    }
                }.show()
            } else {
                // Once the agreement is accepted, the WeChat login request is sent and the SDK
                // page is closed.
                SadaApplication.wxApi.requestWeChatLogin()
                SecVerify.finishOAuthPage()
            }
        }

        listOf(ivSelectLeft, ivSelectRight).forEach { ivSelect ->
            ivSelect?.singleClick {
                // Each image toggles only its own selected state.
                ivSelect.isSelected = !ivSelect.isSelected
            }
        }
    }

    /**
     * 在resume里面读取手机号并设置协议文字
     */
    override fun onResume() {
        super.onResume()
        val hostActivity = activity
        val tvLoginPolicy = contentView?.findViewById<TextView>(R.id.tvLoginPolicyText)
        val tvSource = contentView?.findViewById<TextView>(R.id.tv_source)
        val tvPhone = contentView?.findViewById<TextView>(R.id.tvPhoneNum)
        // post defers the read to a later turn of the main thread's queue; if the SDK's phone text
        // is still empty then, a toast reports it.
        securityPhoneText?.post {
            tvPhone?.text = securityPhoneText?.text
            if (securityPhoneText!!.text.isNullOrEmpty()){
                ToastUtils.showToast(hostActivity,getStringCompat(hostActivity,R.string.get_local_phone_null))
            }
        }

        // Maps operatorString to a tip string; an unmatched value gives empty text.
        val opeName = when (operatorString) {
            "中国移动" -> getStringCompat(hostActivity, R.string.quick_login_tip1)
            "中国联通" -> getStringCompat(hostActivity, R.string.quick_login_tip3)
            "中国电信" -> getStringCompat(hostActivity, R.string.quick_login_tip2)
            "中国广电" -> getStringCompat(hostActivity, R.string.quick_login_tip4)
            else -> ""
        }
        tvSource?.text = opeName
        // LinkMovementMethod is needed for taps on the ClickableSpans to reach their onClick.
        tvLoginPolicy?.movementMethod = LinkMovementMethod.getInstance()
        tvLoginPolicy?.text = policySpan
        // A transparent highlight color means tapping a link leaves no highlight.
        tvLoginPolicy?.highlightColor = Color.TRANSPARENT
    }

    /**
     * The getter builds a new SpannableString on every read.
     */
    private val policySpan: SpannableString
        get() {
            val topActivity = SadaActivityManager.topActivity
            var operatorPolicyText: String
            var operatorPolicyUrl = ""
            // The operator decides the inserted policy name and its link; an unmatched operator
            // gives empty values for both.
            when (operatorString) {
                "中国移动" ->  {
                    operatorPolicyText = getStringCompat(topActivity,R.string.quick_login_policy_cmcc)
                    operatorPolicyUrl = "https://wap.cmpassport.com/resources/html/contract.html"
                }
                "中国联通" ->  {
                    operatorPolicyText = getStringCompat(topActivity,R.string.quick_login_policy_cucc)
                    operatorPolicyUrl = "https://ms.zzx9.cn/html/oauth/protocol2.html"
                }
                "中国电信" -> {
                    operatorPolicyText = getStringCompat(topActivity,R.string.quick_login_policy_ctcc)
                    operatorPolicyUrl = "https://e.189.cn/sdk/agreement/content.do?type=main&appKey=&hidetop=true&returnUrl="
                }
                else -> {
                    operatorPolicyText = ""
                    operatorPolicyUrl = ""
                }
            }
            // The operator policy name is placed into the quick_login_policy template, and the
            // three link texts are then looked up in the result.
            var content = String.format(getStringCompat(topActivity,R.string.quick_login_policy),operatorPolicyText)
            val spannable = SpannableString(content)

            val contentList = arrayOf(operatorPolicyText,
                getStringCompat(topActivity, R.string.user_service_policy_text),
                getStringCompat(topActivity, R.string.user_privacy_policy_text))
            val jumpUrlList = arrayOf(operatorPolicyUrl, "https://h5.appsite.example:8483/agreement/user",
                "https://h5.appsite.example:8483/agreement/privacyPolicy")

            // Only the first occurrence of each text gets a span, and texts not found (index -1)
            // are skipped. For example, if a text starts at index 6 and has 4 characters, its span
            // covers indices 6 to 10.
            for (i in contentList.indices) {
                val startIndex = spannable.indexOf(contentList[i])
                val endIndex = startIndex + contentList[i].length
                if (startIndex >= 0){
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps any text inserted at either edge out of the
                    // link.
                    spannable.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // The tapped span opens the URL at the same index, with its link text
                            // as the title.
                            WebActivity.startActivity(
                                activity, jumpUrlList[i], contentList[i]
                            )
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            // Link text is drawn in bg_color_nine with no underline and no shadow.
                            ds.color = getColorCompat(
                                topActivity,
                                R.color.bg_color_nine
                            )
                            ds.isUnderlineText = false
                            ds.clearShadowLayer()
                        }
                    }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }

            // Spans are only added for texts found in content, so a missing string resource leaves
            // that part as plain text.
            return spannable
        }


    override fun onDestroy() {
        super.onDestroy()
    }
}
