/*
 * Receives WeChat payment results. Each intent is handed to the shared wxApi handler, which calls
 * back into onResp. The activity closes itself at once with no animation. A pay-command PayResp is
 * then routed by error code to the success, cancel or failure bus channel, carrying its extData.
 * Cancel and failure also show a toast on the current top activity.
 */
package com.example.sadas.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.example.sadas.R
import com.example.sadas.SadaActivityManager
import com.example.sadas.SadaApplication
import com.example.sadas.ext.showToast
import com.example.sadas.utils.Bus
import com.example.sadas.utils.LogHelper
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SadaApplication.wxApi.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        SadaApplication.wxApi.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) = Unit

    override fun onResp(resp: BaseResp?) {
        finish()
        // From API 34 the close transition is overridden through overrideActivityTransition, and
        // older versions use overridePendingTransition; zero animation resources mean no
        // animation.
        if (Build.VERSION.SDK_INT >= 34) {
            overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE, 0, 0)
        } else {
            overridePendingTransition(0, 0)
        }
        if (resp is PayResp && resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            val result = resp.extData
            LogHelper.d("WXPayEntryActivity", result)
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> Bus.bus<String>("sada_pay_success").post(resp.extData)
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    SadaActivityManager.getTopActivity()?.showToast(R.string.pay_cancel_text)
                    Bus.bus<String>("sada_pay_cancel").post(resp.extData)
                }

                else -> {
                    // Any error code other than OK or user cancel is treated as a payment failure.
                    SadaActivityManager.getTopActivity()?.showToast(R.string.pay_failed_text)
                    Bus.bus<String>("sada_pay_failed").post(resp.extData)
                }
            }
        }
    }

}
