package com.example.sadas.ui.feedback

import androidx.lifecycle.MutableLiveData

import com.example.sadas.api.RetrofitClient
import com.example.sadas.api.domain.HelpItemData
import com.example.sadas.api.domain.HelpTitleData
import com.example.sadas.base.BaseViewModel
import com.example.sadas.loadsir.LoadContentStatus

import kotlinx.coroutines.Job

class HelpCenterViewModel : BaseViewModel() {

    private var helpListJob: Job? = null

    /**
     * MutableLiveData 是可变的 LiveData，用于在 ViewModel 中更新和观察数据。
     * val helpList = MutableLiveData<List<HelpItemData>>()，用于存储根据分类 id 筛选出来的问题列表
     * val allDataList = MutableLiveData<List<HelpTitleData>>()，用于存储从 API 获取到的帮助中心数据列表
     */
    val helpList = MutableLiveData<List<HelpItemData>>()
    val allDataList = MutableLiveData<List<HelpTitleData>>()


    /**
     * 启动协程，发起网络请求获取帮助中心数据列表，并更新 UI 状态
     */
    fun getHelpCenterData() {
        // Cancelling the previous job keeps an older, slower request from overwriting allDataList
        // after a newer one has started.
        helpListJob?.cancel()
        helpListJob = launch({
            /**
             * pageLoadingShow 是一个 LiveData 对象，用于控制 Loading 状态，请求开始时设置为 true，当加载结束后，需要 pageLoadingShow.value = false，重置状态
             * pageLoadingShow.value = true
             * RetrofitClient.API_SERVICE.getHelpList()，获取帮助中心数据列表。该 API 返回一个 ApiResult 对象，包含帮助中心数据列表。
             * .apiData() 用于从 ApiResult 中获取响应数据。
             * allDataList.value = RetrofitClient.API_SERVICE.getHelpList().apiData()，将帮助中心数据列表保存到 allDataList 中。
             * loadContentStatus.value = LoadContentStatus.EMPTY，如果获取到的帮助中心数据列表为空列表，则将 loadContentStatus 设置为 LoadContentStatus.EMPTY，表示数据为空。
             * pageLoadingShow.value = false，重置状态
             */
            pageLoadingShow.value = true
            allDataList.value = RetrofitClient.API_SERVICE.getHelpList().apiData()
            // An empty response sets EMPTY here, but a non-empty one leaves loadContentStatus
            // unchanged; SUCCESS is only set later, by getHelpListById.
            if (allDataList.value?.isEmpty() == true) {
                loadContentStatus.value = LoadContentStatus.EMPTY
            }
            pageLoadingShow.value = false
        },
            {
                /**
                 * 只要发生error，说明请求就是失败的，如果没有发生error,则需要根据allDataList判断
                 * loadContentStatus.value = LoadContentStatus.ERROR，设置加载内容状态
                 */
                pageLoadingShow.value = false
                // Any failure in the request block lands here, so the loading flag is cleared on
                // this path as well as on success.
                loadContentStatus.value = LoadContentStatus.ERROR
            }
        )
    }


    fun getHelpListById(typeId: Int) {
        // Getting no data yet and getting an empty list both count as an error, so this method
        // must run only after getHelpCenterData has filled allDataList.
        val result = allDataList.value ?: arrayListOf()
        //先判断一下，如果没获取到总数据就设置为错误状态
        if (result.isEmpty()) {
            loadContentStatus.value = LoadContentStatus.ERROR
            return
        }

        //遍历，获取到typeId对应的list
        val helpTitle = result.find { it.id == typeId }
        // An unknown typeId sets helpList to null rather than an empty list, while the status
        // below still becomes EMPTY.
        helpList.value = helpTitle?.problems

        (helpTitle?.problems?:arrayListOf()).let {
            if (it.isEmpty()) {
                loadContentStatus.value = LoadContentStatus.EMPTY
            } else {
                loadContentStatus.value = LoadContentStatus.SUCCESS
            }
        }
        /**
         * 在该方法中
         * val result = allDataList.value ?: arrayListOf()
         * 从 allDataList 中获取数据，如果 allDataList 中没有数据则返回一个空的 ArrayList。
         * 检查 result 是否为空，如果为空，则将 loadContentStatus.value 设置为 LoadContentStatus.ERROR，表示加载出错。
         * 遍历 result 中的每一项，如果找到了与传入的 typeId 相同的项，则将其 problems 列表保存到 helpList 中。
         * 检查找到的 problems 列表，如果为空，则将 loadContentStatus.value 设置为 LoadContentStatus.EMPTY，表示列表为空。
         * 否则，将 loadContentStatus.value 设置为 LoadContentStatus.SUCCESS，表示加载成功。
         */
    }
}
