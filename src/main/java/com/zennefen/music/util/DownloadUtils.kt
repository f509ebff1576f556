/*
 * Works out which requested tracks are not already stored locally, then either starts their
 * downloads or asks for a format first. checkDownload runs on an IO coroutine and filters the list
 * through getLocalMusic. It stops with a toast if nothing is left. For one track it checks the
 * running download tasks, then picks BottomFormatDialog or a direct toggleDownload. For several
 * tracks, those with both file and file_mp3 go to the dialog and the rest go to downloadOneType,
 * and the caller's success and fail are passed to every download started.
 */
package com.zennefen.music.util

import androidx.fragment.app.FragmentManager
import com.zennefen.music.R
import com.zennefen.music.view.dialog.BottomFormatDialog
import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.manager.ToastManager
import com.lanbetix.common.zennefen.net.bean.MusicType
import com.lanbetix.common.zennefen.utils.NetUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object DownloadUtils {

    /**
     * Loads every row from the local-music table and returns the requested tracks that match none
     * of them, keeping input order. The second filter compares against the matched list rather
     * than the table, so a requested entry is also dropped when its fields equal those of an entry
     * that matched.
     */
    private suspend fun getLocalMusic(musicTypes: List<MusicType>,isCheckAll:Boolean):List<MusicType>{
        val localMusic = BaseApplicationManager.zennefenRoom.localMusicDao().getAllLocalMusic()
        // With isCheckAll one matching path is enough. A track with file "a" and file_mp3 "b",
        // against a stored path "a" and mp3Path "c", counts as stored here, while the other branch
        // keeps it because both paths must match.
        if (isCheckAll){
            val dupList = musicTypes.filter { mt ->
                localMusic.any { lm -> mt.music_id == lm.id && mt.music_name == lm.title  && mt.author == lm.artist && (mt.file == lm.path || mt.file_mp3 == lm.mp3Path) }
            }
            return musicTypes.filter { mt ->
                dupList.none { temp -> mt.music_id == temp.music_id && mt.music_name == temp.music_name  && mt.author == temp.author && (mt.file == temp.file || mt.file_mp3 == temp.file_mp3) }
            }
        }else{
            val dupList = musicTypes.filter { mt ->
                localMusic.any { lm -> mt.music_id == lm.id && mt.music_name == lm.title  && mt.author == lm.artist && mt.file == lm.path && mt.file_mp3 == lm.mp3Path }
            }
            return musicTypes.filter { mt ->
                dupList.none { temp -> mt.music_id == temp.music_id && mt.music_name == temp.music_name  && mt.author == temp.author && mt.file == temp.file && mt.file_mp3 == temp.file_mp3 }
            }
        }
    }

    fun checkDownload(
        musicTypes: List<MusicType>,
        fm:FragmentManager,
        isNeedUploadEvent: Boolean,
        isCheckAll:Boolean,
        success: () -> Unit,
        fail: () -> Unit,
        confirm: () -> Unit
    ) {
        // The Room query and the task lookups run off the main thread, and dialogs and toasts
        // switch to Main explicitly. Each call creates a new scope that is not kept anywhere, so
        // nothing here cancels the coroutine when the caller goes away.
        CoroutineScope(Dispatchers.IO).launch {
            val data = getLocalMusic(musicTypes,isCheckAll)
            // Reached when the input list is empty or every track is already stored locally; fail
            // runs after the toast.
            if (data.isEmpty()) {
                withContext(Dispatchers.Main) {
                    ToastManager.showCustomToast(
                        BaseApplicationManager.mBaseApp,
                        R.string.select_download
                    )
                    fail.invoke()
                }
                return@launch
            }
            if (data.size == 1) {
                val musicType = data.first()
                // A task whose download URL equals either file or file_mp3 counts as already
                // downloading, so the request ends with fail instead of queuing a second task.
                if (BaseApplicationManager.downloadManager.getDownloadTask().find { item ->item.downloadFile.downloadUrl == musicType.file || item.downloadFile.downloadUrl == musicType.file_mp3 } != null) {
                    withContext(Dispatchers.Main) {
                        ToastManager.showCustomToast(BaseApplicationManager.mBaseApp, R.string.downloading)
                        fail.invoke()
                    }
                    return@launch
                }
                // Only tracks offering both formats can need a choice; if download_file_mp3 or
                // download_file_mp4 is already set, the flag is derived from it without a dialog.
                if (!musicType.file_mp3.isNullOrEmpty() && !musicType.file.isNullOrEmpty()) {
                    //同时有mp3 mp4
                    //DownloadFile里都没有则弹窗格式选择框
                    if (musicType.download_file_mp3.isNullOrEmpty() && musicType.download_file_mp4.isNullOrEmpty()) {
                        withContext(Dispatchers.Main) {
                            // The dialog receives the caller's confirm directly and an empty
                            // fourth callback, so nothing else is started after it on this
                            // single-track path.
                            BottomFormatDialog(
                                musicTypeList = mutableListOf(musicType),
                                isNeedUploadEvent = isNeedUploadEvent,
                                {
                                    success.invoke()
                                },
                                {
                                    fail.invoke()
                                },
                                confirm,
                                {}
                            ).show(fm)
                        }
                        return@launch
                    } else {
                        //直接下载
                        if (musicType.download_file_mp4.isNullOrEmpty()) {
                            // true is passed when download_file_mp4 is empty and false otherwise;
                            // toggleDownload is called here from the IO thread.
                            BaseApplicationManager.downloadManager.toggleDownload(
                                musicType,
                                true,
                                {
                                    success.invoke()
                                },
                                {
                                    fail.invoke()
                                }
                            )
                        } else {
                            BaseApplicationManager.downloadManager.toggleDownload(
                                musicType,
                                false,
                                {
                                    success.invoke()
                                },
                                {
                                    fail.invoke()
                                }
                            )
                        }
                        // confirm runs right after queuing, on the IO thread, without waiting for
                        // success or fail.
                        confirm.invoke()
                        // The mobile-data warning gets its own Main coroutine rather than
                        // withContext, so the outer coroutine does not wait for the toast.
                        if (NetUtils.isMobileDataActive(BaseApplicationManager.mBaseApp)){
                            CoroutineScope(Dispatchers.Main).launch {
                                ToastManager.showSingleToast(
                                    BaseApplicationManager.mBaseApp,
                                    com.lanbetix.common.zennefen.R.string.not_wifi
                                )
                            }
                        }
                        return@launch
                    }
                } else {
                    //要么都没有
                    //要么只有单个的 就无需弹窗格式dialog  直接点击即下载到本地
                    if (musicType.file_mp3.isNullOrEmpty()) {
                        // With at most one of the two URLs present, true is passed when file_mp3
                        // is empty, including when both are empty, and false when file_mp3 is set.
                        BaseApplicationManager.downloadManager.toggleDownload(
                            musicType,
                            true,
                            {
                                success.invoke()
                            },
                            {
                                fail.invoke()
                            }
                        )
                    } else {
                        BaseApplicationManager.downloadManager.toggleDownload(
                            musicType,
                            false,
                            {
                                success.invoke()
                            },
                            {
                                fail.invoke()
                            }
                        )
                    }
                    confirm.invoke()

                    if (NetUtils.isMobileDataActive(BaseApplicationManager.mBaseApp)){
                        CoroutineScope(Dispatchers.Main).launch {
                            ToastManager.showSingleToast(
                                BaseApplicationManager.mBaseApp,
                                com.lanbetix.common.zennefen.R.string.not_wifi
                            )
                        }
                    }
                }
                return@launch
            }
            //多个下载
            val needShowDialogList = mutableListOf<MusicType>()
            val onlyOneTypeData = mutableListOf<MusicType>()//存储只有mp3或mp4的下载类型
            // Tracks already matched by a running task are skipped without a toast or a fail call,
            // and getDownloadTask is queried again for every track.
            data.forEach { musicType ->
                if (BaseApplicationManager.downloadManager.getDownloadTask().find { item ->item.downloadFile.downloadUrl == musicType.file || item.downloadFile.downloadUrl == musicType.file_mp3 } == null) {
                    if (!musicType.file_mp3.isNullOrEmpty() && !musicType.file.isNullOrEmpty()) {
                        needShowDialogList.add(musicType)
                    } else {
                        onlyOneTypeData.add(musicType)
                    }
                }
            }
            // If every track was skipped, both lists are empty and downloadOneType still runs,
            // which then only shows the mobile-data warning and calls confirm.
            if (needShowDialogList.isNotEmpty()) {
                withContext(Dispatchers.Main) {
                    BottomFormatDialog(
                        musicTypeList = needShowDialogList,
                        isNeedUploadEvent = isNeedUploadEvent,
                        {
                            success.invoke()
                        },
                        {
                            fail.invoke()
                        },
                        {
                        },
                        {
                            // Single-format tracks are started only through this fourth callback
                            // when a dialog is shown; the dialog's own confirm slot is empty, so
                            // confirm reaches the caller through downloadOneType.
                            downloadOneType(onlyOneTypeData,isNeedUploadEvent,success,fail,confirm)
                        }
                    ).show(fm)
                }
            } else {
                downloadOneType(onlyOneTypeData,isNeedUploadEvent,success,fail,confirm)
            }
            return@launch
        }
    }

    /**
     * Starts one download per track, passing true when file_mp3 is empty and false otherwise, then
     * warns about mobile data and calls confirm. It runs on whatever thread invokes it, the IO
     * coroutine or the dialog callback.
     */
    private fun downloadOneType( onlyOneTypeData:List<MusicType>,  isNeedUploadEvent: Boolean,
                                  success: () -> Unit,
                                  fail: () -> Unit,
                                  confirm: () -> Unit){
        if (onlyOneTypeData.isNotEmpty()) {
            onlyOneTypeData.forEach {
                if (it.file_mp3.isNullOrEmpty()) {
                    BaseApplicationManager.downloadManager.toggleDownload(
                        it,
                        true,
                        {
                            success.invoke()
                        },
                        {
                            fail.invoke()
                        }
                    )
                } else {
                    BaseApplicationManager.downloadManager.toggleDownload(
                        it,
                        false,
                        {
                            success.invoke()
                        },
                        {
                            fail.invoke()
                        }
                    )
                }
            }
        }
        // The warning is shown once per call, not once per track.
        if (NetUtils.isMobileDataActive(BaseApplicationManager.mBaseApp)){
            CoroutineScope(Dispatchers.Main).launch {
                ToastManager.showSingleToast(
                    BaseApplicationManager.mBaseApp,
                    com.lanbetix.common.zennefen.R.string.not_wifi
                )
            }
        }
        // confirm runs after every toggleDownload call has been made, but without waiting for
        // their success or fail callbacks, and also when the list was empty.
        confirm.invoke()
    }
}
