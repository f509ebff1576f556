/*
 * Loads the leaderboard on each fetchRankList call and turns the response into LiveData that the
 * screen observes: the ranking date, the ranked list and the caller's own entry. Each entry's rank
 * is its position in the response, and missing fields get fixed defaults.
 */
package com.example.sadas.ui.rank

import androidx.lifecycle.MutableLiveData
import com.example.sadas.api.RetrofitClient
import com.example.sadas.api.domain.TopRankApiData
import com.example.sadas.base.BaseViewModel
import com.example.sadas.entity.RankInfo

class RankViewModel : BaseViewModel() {

    /**
     * Rank 0 here means the user was not found in the list.
     */
    val meRankInfo = MutableLiveData<RankInfo>()

    val rankList = MutableLiveData<List<RankInfo>>()

    val rankDateText = MutableLiveData<String>()

    fun fetchRankList() {
        launch {
            val result: TopRankApiData =
                RetrofitClient.API_SERVICE.getRankList().apiData()
            // A missing date is shown as an empty string.
            rankDateText.value = result.rankingDate.orEmpty()
            // A null list gives size 0, so repeat runs zero times and the !! below is reached only
            // when the list exists.
            val size = result.list?.size ?: 0
            val rankInfoList = mutableListOf<RankInfo>()
            repeat(size) { index ->
                val data = result.list!![index]
                // Play time is in milliseconds and is integer-divided by 60000, so 150000 becomes
                // "2". A null id becomes -1, and a one-item list marks its entry both first and
                // last.
                rankInfoList += RankInfo(
                    rank =  index + 1,
                    userId = data.sadaUserId.takeIf { it != null } ?: -1,
                    username = data.nickName.takeIf { it != null } ?: "unknown",
                    totalListenTime = "${(data.playTime.takeIf { it != null } ?: 0).div(
                        60 * 1000)}",
                    userHeadPicUrl = data.avatar.orEmpty(),
                    first = index == 0,
                    last =  index == size -1,
                    isVip = data.isVip.takeIf { it != null } ?: false
                )
            }
            rankList.value = rankInfoList
            // The own entry is found by comparing list ids with the response's sadaUserId. On a
            // match, its rank is that entry's position plus one. The name, time, avatar and VIP
            // flag come from the response's top-level fields. With no match, the same fields are
            // used with rank 0.
            meRankInfo.value = rankInfoList.firstOrNull {
                it.userId == result.sadaUserId
            }?.let {
                RankInfo(
                    rank =  rankInfoList.indexOf(it) + 1,
                    userId = result.sadaUserId ?: 0,
                    username = result.nickName ?: "unknown",
                    totalListenTime = "${(result.playTime ?: 0).div(60 * 1000)}",
                    userHeadPicUrl = result.avatar.orEmpty(),
                    first = false,
                    isVip = result.isVip ?: false,
                    last = false
                )
            } ?: RankInfo(
                rank =  0,
                userId = result.sadaUserId ?: 0,
                username = result.nickName ?: "unknown",
                totalListenTime = "${(result.playTime ?: 0).div(60 * 1000)}",
                userHeadPicUrl = result.avatar.orEmpty(),
                first = false,
                isVip = result.isVip ?: false,
                last = false
            )
        }
    }

}
