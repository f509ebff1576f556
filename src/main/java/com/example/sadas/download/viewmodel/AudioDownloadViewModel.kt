/*
 * Loads a media item's chapter ranges, then loads one page of episodes for a range and merges each
 * episode with its local download record, publishing both results through LiveData. Call
 * getParentList first: it needs mediaId and replaces pageSize with the server value that
 * loadChildData reuses. Set the album fields beforehand, because they are copied into every mapped
 * episode. Range nodes start collapsed, and the first one whose range contains the playing index
 * is flagged. Child results carry the parent position so the list can insert them under the right
 * node.
 */
package com.example.sadas.download.viewmodel

import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.entity.node.BaseNode
import com.example.sadas.a_audio_book.play.PlayManager
import com.example.sadas.a_novel.apidata.SubsectionListApiData
import com.example.sadas.api.RetrofitClient
import com.example.sadas.api.domain.MediaSubEpisodeIndexInfoApiData
import com.example.sadas.download.model.ChooseChapterDownloadChildNode
import com.example.sadas.download.model.ChooseChapterDownloadParentNode
import com.example.sadas.ext.isCharge
import com.example.sadas.loadsir.LoadContentStatus
import com.example.sadas.room.SadaDatabase
import com.example.sadas.utils.mapper

// 音频下载ViewModel
class AudioDownloadViewModel : BaseAudioDownloadViewModel() {
    var mainVip = false
    var mediaId = ""
    var albumName = ""
    var albumNameCn = ""
    var posterUrl = ""
    var albumDesc = ""
    /**
     * Page size for loadChildData. It stays 20 until a successful getParentList overwrites it.
     */
    private var pageSize = 20

    // 章节集数据
    val parentListData = MutableLiveData<MutableList<BaseNode>?>()
    // 分页数据
    val childListData = MutableLiveData<Pair<Int, Pair<ChooseChapterDownloadParentNode, MutableList<BaseNode>>>>()



    // 获取章节分段列表
    fun getParentList() = launch(tryBlock = {
        if (mediaId.isEmpty()) {
            // With no mediaId no request is made, so the screen shows the error state straight
            // away.
            loadContentStatus.value = LoadContentStatus.ERROR
            return@launch
        }
        loadContentStatus.value = LoadContentStatus.DEFAULT_LOADING
        val subsectionListApiData = RetrofitClient.API_SERVICE
            .getSubEpisodeSubsectionList(
                mediaId,
                PlayManager.currentPlayMediaSubEpisodeInfo.value?.id ?: "-1",
                sort = "asc",
                1
            )
            .apiData() as SubsectionListApiData
        pageSize = subsectionListApiData.pageSize
        subsectionListApiData.list?.let {
            // A non-null but empty list gets the same EMPTY status as a null list.
            if (it.isNotEmpty()) {
                val childrenParentNodes: MutableList<BaseNode> =
                    it.map { ChooseChapterDownloadParentNode(it).apply { isExpanded = false } }.toMutableList()


                // When nothing is playing the index defaults to 1, so the range containing episode
                // 1 is the one flagged.
                val index = PlayManager.currentPlayMediaSubEpisodeInfo.value?.index ?: 1
                childrenParentNodes.firstOrNull {
                    // Ordering start and end lets descending ranges match too. For example, start
                    // 40 and end 21 with index 25 give low 21 and high 40, so the node matches.
                    // Only the first matching node is flagged.
                    val low = (it as ChooseChapterDownloadParentNode).data.start.coerceAtMost(it.data.end)
                    val high = it.data.start.coerceAtLeast(it.data.end)
                    low <= index && index <= high
                }?.let { playingNode ->
                    (playingNode as ChooseChapterDownloadParentNode).isPlaying = true
                }

                // The nodes are published before SUCCESS, so the content state never appears
                // without data.
                parentListData.value = childrenParentNodes

                loadContentStatus.value = LoadContentStatus.SUCCESS
            } else {
                loadContentStatus.value = LoadContentStatus.EMPTY
            }
        } ?: run {
            // 当 list 为 null 时，也视为空列表处理
            loadContentStatus.value = LoadContentStatus.EMPTY
        }
    }, catchBlock = {
        loadContentStatus.value = LoadContentStatus.ERROR
    })


    // 加载父节点下的子章节数据
    fun loadChildData(
        parentNode: ChooseChapterDownloadParentNode,
        parentPosition: Int,
        pageNo: Int,
    ) = launch(tryBlock = {
        pageLoadingShow.value = true
        val pagingInfoApiData = RetrofitClient.API_SERVICE
            .getSubEpisodeIndexList(
                mediaId = mediaId,
                currentPage = pageNo,
                pageSize = pageSize,
            )
            .apiData()
        val mediaSubEpisodeListApiData = pagingInfoApiData.info as? MediaSubEpisodeIndexInfoApiData
        val endStatus = mediaSubEpisodeListApiData?.endStatus ?: 2
        val downloadMediaSubEpisodeId =
            mediaSubEpisodeListApiData?.lastAlbumSubsetId ?: "0"
        val currentPlayMediaSubEpisodeId = PlayManager.currentPlayMediaSubEpisodeInfo.value?.id ?: "-1"

        val records = pagingInfoApiData.records?.filterNotNull().let {
            // previousIndex counts from 0 within this page only. If records is null, the ?:
            // fallback yields an empty list.
            it?.mapIndexed { previousIndex, mediaSubEpisodeApiData ->
                mediaSubEpisodeApiData.mapper(currentPlayMediaSubEpisodeId, 0L, false, previousIndex, mediaId, albumName, albumNameCn, posterUrl, mainVip, albumDesc)
            }
        } ?: listOf()


        // 从数据库中查询音频的下载状态和下载进度
        val dao = SadaDatabase.getInstance().audioDownloadDao()
        // 创建列表存储最终结果
        val finalChildList: MutableList<BaseNode> = records.map { mediaSubEpisode ->
            // 从数据库获取下载记录
            val downloadEntity = dao.getByUrl(mediaSubEpisode.resourceUrl)

            // 首先确定实际的下载状态，无记录时为 -1
            val actualDownloadStatus = downloadEntity?.status ?: -1

            // 然后根据下载状态确定 viewType
            val viewType = when (actualDownloadStatus) {
                // Stored statuses 0 and 3 both map to view type 4, and status 2 maps to 3. An
                // episode with no stored record carries -1 and falls to the else branch.
                0 -> 4
                1 -> 5
                2 -> 3
                3 -> 4
                4 -> 6
                // 其他情况：收费且未购买为 2，否则为 0
                else -> if (mediaSubEpisode.viewMode.isCharge() && (!mediaSubEpisode.viewMode.isCharge() || !mediaSubEpisode.bought)) 2 else 0
            }
            val isPlaying = downloadMediaSubEpisodeId == mediaSubEpisode.id

            // 创建节点数据对象，传入从数据库获取的真实下载进度
            ChooseChapterDownloadChildNode(
                status = viewType,
                progress = downloadEntity?.progress ?: 0f,
                endStatus = endStatus,
                data = mediaSubEpisode
            )
        }.toMutableList() // 最后统一转换为可变列表

        childListData.value = Pair(parentPosition, Pair(parentNode, finalChildList))
        pageLoadingShow.value = false
    }, catchBlock = {
        pageLoadingShow.value = false
    })
}
