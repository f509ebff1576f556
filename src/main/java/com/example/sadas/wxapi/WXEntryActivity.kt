/*
 * Receives WeChat SDK callbacks after an auth request. Each intent is handed to the shared wxApi
 * handler, which calls back into onResp. A successful SendAuth result has its code posted on a bus
 * channel chosen by the request's state string, and the activity finishes after every response,
 * null included.
 */
package com.example.sadas.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.example.sadas.SadaApplication
import com.example.sadas.utils.Bus
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SadaApplication.wxApi.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent pointing at the newest callback intent rather than the one
        // that first created the activity.
        setIntent(intent)
        SadaApplication.wxApi.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) = Unit

    override fun onResp(resp: BaseResp?) {
        if (resp == null) {
            finish()
            return
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp.type == ConstantsAPI.COMMAND_SENDAUTH) {
            // A missing code or state becomes an empty string, and a state matching neither tag
            // posts nothing.
            val code = (resp as? SendAuth.Resp)?.code ?: ""
            val state = (resp as? SendAuth.Resp)?.state ?: ""
            if (state == "sada_wx_login") {
                Bus.bus<String>("wx_login_access_token").post(code)
            } else if (state == "sada_wx_bind") {
                Bus.bus<String>("wx_bind_access_token").post(code)
            }
        }
        finish()
    }

}
