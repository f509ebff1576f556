/*
 * Loads user info and app-update info from the API into LiveData that the setting screen can
 * observe, and binds a WeChat account. Each fetch runs inside the base class's launch helper, and
 * results go through mapper() before being stored. The bind result is not kept in LiveData but
 * broadcast on the event bus.
 */
package com.example.sadas.ui.setting

import androidx.lifecycle.MutableLiveData

import com.example.sadas.api.RetrofitClient
import com.example.sadas.api.domain.AppNewVersionInfoApiData
import com.example.sadas.api.domain.UserInfoApiData
import com.example.sadas.base.BaseViewModel
import com.example.sadas.entity.AppVersionUpdateInfo
import com.example.sadas.entity.UserInfo
import com.example.sadas.utils.mapper
import com.jeremyliao.liveeventbus.LiveEventBus

class SettingViewModel: BaseViewModel() {

    //用户信息数据
    val userInfo = MutableLiveData<UserInfo>()

    //App版本更新信息
    val appVersionUpdateInfo = MutableLiveData<AppVersionUpdateInfo>()

    /**
     * 获取用户信息
     */
    fun fetchUserInfo() {
        launch({
            userInfo.value = RetrofitClient.API_SERVICE.getUserInfo().apiData().mapper()
        })
    }

    /**
     * 检查app版本更新
     */
    fun fetchCheckAppVersion() {
        launch({
            // showErrorToast = false keeps a failed version check from showing a toast; the update
            // info simply stays unset.
            appVersionUpdateInfo.value = RetrofitClient.API_SERVICE.checkAppVersion("20250828").apiData().mapper()
        }, showErrorToast = false)
    }

    /**
     * 绑定微信
     * @param wxAccessToken 微信AccessToken
     */
    fun fetchBindWeChat(wxAccessToken: String) {
        launch({
            RetrofitClient.API_SERVICE.bindWeChat(wxAccessToken).apiData()
            // This line is reached only after bindWeChat(...).apiData() returns without throwing,
            // so listeners on bind_wechat_success get true only for a bind call that got through
            // apiData().
            LiveEventBus.get<Boolean>("bind_wechat_success").post(true)
        })
    }
}
