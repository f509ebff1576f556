/*
 * Main-screen ViewModel that loads the system configuration, a page of the locally stored current
 * play list, and a single track's details, each through the inherited executeTask. Results reach
 * observers through configData and pageListData, or reach the caller through success and fail
 * callbacks.
 */
package com.zennefen.music.ui.main

import androidx.lifecycle.MutableLiveData
import com.zennefen.music.ui.setup.VersionUpdateViewModel
import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.base.viewmodel.SingleLiveData
import com.lanbetix.common.zennefen.net.RetrofitClient
import com.lanbetix.common.zennefen.net.bean.MusicConfig
import com.lanbetix.common.zennefen.net.bean.MusicListData
import com.lanbetix.common.zennefen.net.bean.MusicType
import com.lanbetix.common.zennefen.net.bean.PriceType
import com.lanbetix.common.zennefen.net.bean.PriorityPlayType
import kotlinx.coroutines.Job
import timber.log.Timber

//获取系统配置数据
class MainModel:VersionUpdateViewModel() {
    //系统配置数据
    val configData=MutableLiveData<MusicConfig>()
    //统一加载页面数据结果
    val pageListData = SingleLiveData<MusicListData>()

    //获取系统所有配置数据
    fun getConfig(){
        executeTask(
            {
                val api = RetrofitClient.getApiGather.queryConfig()
                val configResult = api.apiData()
                // A null result leaves the previously published config unchanged.
                configResult?.let {
                     configData.value =it
                }
                Timber.d(configResult.toString())
            },{
            }
        )
    }

    //查询本地当前播放列表
    fun queryLocalPlayList(offset:Int): Job {
        return executeTask({
            //初始化结果
            val listData= MusicListData(null,null,null,null,null,"")
            // The offset is passed straight to the DAO, so the paging rules are the DAO's.
            val currentMusicList= BaseApplicationManager.zennefenRoom.currentMusicDao().getCurrentMusicByLimit(offset)
            //初始化列表的优先播放类型，付费和VIP音频标记为未购买
            for (data in currentMusicList) {
                // Every loaded item is reset to MP3 priority, whatever was stored.
                data.priorityType=PriorityPlayType.PRIORITY_PLAY_MP3.code
                data.price_type?.let {
                    // VIP and paid tracks are always marked unbought here, so purchase state must
                    // be re-established before playback.
                    if (it==PriceType.VIP_TYPE.code||it==PriceType.PAY_TYPE.code){
                        data.set_buy(false)
                    }
                }
            }
            listData.records=currentMusicList.toMutableList()
            // The total counts only this page's rows, not the whole table.
            listData.total=currentMusicList.size
            pageListData.value = listData
        }, {})
    }

    /**
     * 根据音频id 调用音频详情接口
     */
    fun getMusicDataInDispatch(musicId:String,success:(MusicType?)->Unit,fail:()->Unit){
        executeTask({
            showLoading.value=true

            var musicData:MusicType? = null
            //网络请求音频详情
            val api = RetrofitClient.getApiGather.musicDetail(musicId)
            musicData = api.apiData()
            showLoading.value=false
            // success can receive null when apiData yields nothing.
            success(musicData)

        },{
            // The error branch must clear the loading flag itself, because the success path's
            // reset at 98 may not have run.
            showLoading.value=false
            fail()
        })
    }


}
