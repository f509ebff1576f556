/*
 * Handles a link opened from a push message or notification. It reads a JSON object from the
 * "value" query parameter of the intent's data URI and makes sure the main music activity exists.
 * It then hands the "type" and "type_value" fields to PushUtils. If parsing yields nothing, the
 * activity finishes at once. requestMusicData is a separate path that loads a track through
 * MainModel, queues and plays it, and opens the player screen.
 */
package com.zennefen.music.ui.dispatch

import android.app.Activity
import android.content.Intent
import android.view.View

import com.zennefen.music.base.BaseCommonActivity
import com.zennefen.music.databinding.ActivityDispatchBinding
import com.zennefen.music.manager.MediaManager
import com.zennefen.music.ui.main.MainModel
import com.zennefen.music.ui.main.MainMusicActivity
import com.zennefen.music.ui.player.PlayerActivity
import com.zennefen.music.util.PushUtils
import com.lanbetix.common.zennefen.manager.ActivityManager
import com.lanbetix.common.zennefen.net.bean.BigDataSource

import org.json.JSONObject

import timber.log.Timber

/**
 * 从推送或者通知之类的 然后进来的手动分发
 */
class PushDispatchActivity  : BaseCommonActivity<ActivityDispatchBinding, MainModel>(){
    override fun getViewBinding(): ActivityDispatchBinding {
        return ActivityDispatchBinding.inflate(layoutInflater)
    }

    override fun getDownloadView(): Pair<View?, Boolean> {
        return null to false
    }

    override fun setupViews() {
        super.setupViews()
    }

    override fun toggleDownload() {

    }

    override fun setupData() {
        super.setupData()
        val json = parseDispatchParams(intent)
        //没有主界面时先启动主界面
        val activities: List<Activity> = ActivityManager.getActivity()
        val mainActivity =  activities.find { it is MainMusicActivity }
        // MainMusicActivity is started only when no instance of it is tracked, so a second main
        // screen is not stacked. Dispatch still continues in this activity.
        if (mainActivity == null) {
            startActivity(Intent(this, MainMusicActivity::class.java))
        }
        if(json != null){
            PushUtils.handleData(this,json.getString("type"), json.getString("type_value"))
        }else{
            Timber.d("分发参数格式不正确: $json")
            finish()
        }
    }

    /**
     * 解析从 intent 传过来的分发参数
     */
    private fun parseDispatchParams(intent: Intent): JSONObject?  {
        // Any exception, including malformed JSON in the parameter, is caught and turned into
        // null. The caller treats that the same as a missing parameter.
        try {
            val uri = intent.data

            val value = uri?.getQueryParameter("value")
            var jsonData : JSONObject?= null
            // A URI without the "value" parameter, or an intent with no data, returns null without
            // throwing.
            if(value != null) {
                jsonData = JSONObject(value)
                Timber.d("分发参数: $value")
            }

            return jsonData
        } catch (e: Exception) {
            Timber.d("参数解析失败: ${intent.data}")
        }
        return null
    }

    fun requestMusicData(musicId: String) {
        viewModel.getMusicDataInDispatch(
            musicId,
            success = {
                it?.let {
                    // Only a non-null result is queued and played, tagged with song type 13, and
                    // then the player screen is opened.
                    MediaManager.addMusic(it,isNeedPlay = true,bigDataSource = BigDataSource().apply { songType = 13 })
                    //音乐有数据的时候才跳转到详情页
                    PlayerActivity.start(this, it,"")
                    finish()
                }
            },
            fail = {
                finish()
            }
        )
    }

    override fun getViewModelClass(): Class<MainModel> {
        return MainModel::class.java
    }

    override fun isDarkFont(): Boolean {
        return false
    }
}
