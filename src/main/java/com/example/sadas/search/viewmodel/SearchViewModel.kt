/*
 * Keeps a search screen's history in a local database and exposes it through historyList. Each
 * operation runs inside BaseViewModel's launch, with a success block and, for reading and
 * clearing, a failure block. Inserting never touches historyList, so observers only see new terms
 * after getSearchHistory runs again.
 */
package com.example.sadas.search.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.sadas.R
import com.example.sadas.SadaActivityManager
import com.example.sadas.base.BaseViewModel
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.showToast
import com.example.sadas.loadsir.LoadContentStatus
import com.example.sadas.room.SadaDatabase
import com.example.sadas.search.dao.SearchHistoryEntity
import com.example.sadas.utils.LogHelper

open class SearchViewModel : BaseViewModel() {

    //搜索历史记录
    val historyList: MutableLiveData<MutableList<SearchHistoryEntity>> = MutableLiveData()

    fun initData() {
        loadContentStatus.value = LoadContentStatus.SUCCESS
    }

    /**
     * 获取搜索历史记录
     */
    fun getSearchHistory() {
        // Takes at most 20 rows, in whatever order the DAO returns them.
        launch(
            {
                val allHistory =
                    SadaDatabase.instance.searchHistoryDao().getAllSearchHistory()
                        .take(20).toMutableList()
                historyList.value = allHistory
            }, {
                // On failure an empty list is still published, so observers always receive a
                // value.
                historyList.value = mutableListOf()
            }
        )
    }

    fun insertSearchHistory(searchTerm: String) {
        launch(
            {
                val searchHistoryDao = SadaDatabase.instance.searchHistoryDao()
                val list = searchHistoryDao.findSearchHistoryByTermList(searchTerm)
                // The branch depends on how many rows already hold this term: none creates a fresh
                // entity, and exactly one reuses it with only the timestamp changed.
                if (list.isNullOrEmpty()) {
                    val searchHistoryEntity = SearchHistoryEntity(
                        searchTerm = searchTerm,
                        timestamp = System.currentTimeMillis()
                    )
                    searchHistoryDao.insertSingleSearchHistory(searchHistoryEntity)
                } else if (list.size <= 1) {
                    // Copying keeps the stored entity's other fields.
                    val searchHistoryEntity = list[0].copy(timestamp = System.currentTimeMillis())
                    searchHistoryDao.insertSingleSearchHistory(searchHistoryEntity)
                } else {
                    //存在多条，重复的全部删了，重新添加
                    LogHelper.e("存在多条，重复的全部删了，重新添加")
                    //删除该条搜索记录
                    searchHistoryDao.deleteSingle(searchTerm)
                    // After every duplicate is deleted, a single fresh row takes their place.
                    val searchHistoryEntity = SearchHistoryEntity(
                        searchTerm = searchTerm,
                        timestamp = System.currentTimeMillis()
                    )
                    searchHistoryDao.insertSingleSearchHistory(searchHistoryEntity)
                }

                //如果超过二十条删除最旧的
                val searchHistoryCount = searchHistoryDao.getSearchHistoryCount()
                // The count is checked once per call and at most one row is removed, so a table at
                // 20 rows that gains one ends back at 20.
                if (searchHistoryCount > 20) {
                    searchHistoryDao.deleteOldestSearchHistory()
                }
            }
        )
    }

    fun deleteAllSearchHistory() {
        launch(
            {
                val searchHistoryDao = SadaDatabase.instance.searchHistoryDao()
                searchHistoryDao.deleteAll()
                // The LiveData is cleared only after deleteAll succeeded.
                historyList.value = mutableListOf()
            }, {
                // On failure the toast is shown on the current top activity.
                SadaActivityManager.topActivity.showToast(
                    SadaActivityManager.topActivity.getStringCompat(
                        R.string.delete_error_text
                    )
                )
            }
        )
    }

}
