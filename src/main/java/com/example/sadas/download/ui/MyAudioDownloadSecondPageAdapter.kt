/*
 * Binds downloaded audio episodes to list rows on a page that has two modes: playback and
 * selection for deletion. Each row shows the episode name, index, size and duration, then is
 * colored and labeled by its file status and playback progress. In selection mode a row tap flips
 * its check flag in the activity's list, redraws only that row's checkbox through the "payload"
 * partial update, and syncs the activity's delete button and select-all state. Otherwise a tap is
 * reported as a click event and then opens either the VIP page or the offline player, depending on
 * status.
 */
package com.example.sadas.download.ui

import android.view.View
import android.widget.ImageView

import com.example.sadas.R
import com.example.sadas.a_audio_book.ui.PlayActivity
import com.example.sadas.brvah.base.SimpleBaseBindingAdapter
import com.example.sadas.brvah.base.VBViewHolder
import com.example.sadas.databinding.ItemMyAudioDownloadSecondPageBinding
import com.example.sadas.download.model.MyAudioDownloadSecondPageInfo
import com.example.sadas.ext.getColorCompat
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.singleClick
import com.example.sadas.report_data.ReportDataHelper
import com.example.sadas.report_data.entity.EventClickDownloadListReportData
import com.example.sadas.utils.LogHelper
import com.example.sadas.utils.convertBytes
import com.example.sadas.vip.VipActivity

/**
 * Reads view-model flags, the shared duration calculator, the data list and the bottom bar
 * directly from the owning activity, so it can only be used with that activity.
 */
class MyAudioDownloadSecondPageAdapter(val activity: MyAudioDownloadSecondPageActivity, list: MutableList<MyAudioDownloadSecondPageInfo>) : SimpleBaseBindingAdapter<ItemMyAudioDownloadSecondPageBinding, MyAudioDownloadSecondPageInfo>(data = list) {
    /**
     * Colors are resolved once at construction rather than on every bind.
     */
    private val playingColor = getColorCompat(activity, R.color.text_color_seven)
    private val normalColor = getColorCompat(activity, R.color.text_color_five)
    private val normalColor2 = getColorCompat(activity, R.color.text_color_eight)
    private val lockColor = getColorCompat(activity, R.color.c_c5c5c5)

    /**
     * Handles partial rebinds: when the "payload" marker sent by a row tap is present, only the
     * checkbox image and visibility are refreshed instead of rebinding the whole row.
     */
    override fun convert(
        holder: VBViewHolder<ItemMyAudioDownloadSecondPageBinding>,
        item: MyAudioDownloadSecondPageInfo,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        if (payloads.contains("payload")) {
            holder.itemView.apply {
                findViewById<ImageView>(R.id.ivCheck).let {
                    it.setImageResource(if (item.isCheck) R.drawable.icon_download_checked else R.drawable.icon_download_unchecked)
                    it.visibility = if (activity.mViewModel.isCanCheck) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * Full bind. Every branch sets colors, visibility and text for all the views it touches,
     * because recycled rows keep whatever the previous item left on them.
     */
    override fun convertPlus(itemBinding: ItemMyAudioDownloadSecondPageBinding, item: MyAudioDownloadSecondPageInfo) {
        itemBinding.apply {
            val activity = this@MyAudioDownloadSecondPageAdapter.activity
            tvSubEpisodeName.text = item.albumSubSetName
            tvSubEpisodeIndex.text = String.format(activity.getString(R.string.sub_episode_index_text), item.sortNum.toString())
            tvFileSize.text = item.fileSize.toString().convertBytes()
            tvTime.text = item.fileSize.toString().convertBytes()
            // The calculator is one object owned by the activity and shared by all rows, so the
            // millisecond value must be set immediately before its hour, minute and second text
            // are read.
            activity.millisecondCalculator.millisecond = item.duration
            tvTime.text = "${activity.millisecondCalculator.hourText}:${activity.millisecondCalculator.minuteText}:${activity.millisecondCalculator.secondText}"
            ivCheck.visibility = if (activity.mViewModel.isCanCheck) View.VISIBLE else View.GONE
            ivCheck.setImageResource(if (item.isCheck) R.drawable.icon_download_checked else R.drawable.icon_download_unchecked)
            // Statuses 1 to 3 grey the row out and hide the playing indicator. Any other value,
            // including 0, falls through to the normal or playing style.
            when (item.fileStatus) {
                // 0:资源正常（当前未播放）、1:vip已过期（无法播放缓存文件）、2:资源下架（无法播放缓存文件）、3:vip未防毒到期（可以进行续费）
                1 -> {
                    tvStatus.visibility = View.VISIBLE
                    tvStatus.text = getStringCompat(activity, R.string.vip_expire_text)
                    tvStatus.setTextColor(getColorCompat(activity, R.color.c_ff9613))
                    lvPlaying.visibility = View.GONE
                    llRenewDownload.visibility = View.GONE
                    tvTime.setTextColor(lockColor)
                    tvSubEpisodeName.setTextColor(lockColor)
                    tvTitleSplit.setTextColor(lockColor)
                    tvSubEpisodeIndex.setTextColor(lockColor)
                    tvFileSize.setTextColor(lockColor)
                }
                2 -> {
                    tvStatus.visibility = View.VISIBLE
                    tvStatus.text = getStringCompat(activity, R.string.resource_removed_text)
                    tvStatus.setTextColor(getColorCompat(activity, R.color.c_ff2c2c))
                    lvPlaying.visibility = View.GONE
                    llRenewDownload.visibility = View.GONE
                    tvTime.setTextColor(lockColor)
                    tvSubEpisodeName.setTextColor(lockColor)
                    tvTitleSplit.setTextColor(lockColor)
                    tvSubEpisodeIndex.setTextColor(lockColor)
                    tvFileSize.setTextColor(lockColor)
                }
                3 -> {
                    tvStatus.visibility = View.VISIBLE
                    tvStatus.text = getStringCompat(activity, R.string.can_not_play_text)
                    tvStatus.setTextColor(lockColor)
                    lvPlaying.visibility = View.GONE
                    llRenewDownload.visibility = View.VISIBLE
                    // The renew listener is attached on every bind, so a recycled row always acts
                    // on the item it currently shows.
                    llRenewDownload.singleClick(InitViewRenewDownloadClick(activity, item, this@MyAudioDownloadSecondPageAdapter))
                    tvTime.setTextColor(lockColor)
                    tvSubEpisodeName.setTextColor(lockColor)
                    tvTitleSplit.setTextColor(lockColor)
                    tvSubEpisodeIndex.setTextColor(lockColor)
                    tvFileSize.setTextColor(lockColor)
                }
                else -> {
                    llRenewDownload.visibility = View.GONE
                    // The row currently playing uses the highlight color and shows the indicator,
                    // which animates unless the item is paused.
                    if (item.inPlayed) {
                        tvTime.setTextColor(playingColor)
                        tvSubEpisodeName.setTextColor(playingColor)
                        tvTitleSplit.setTextColor(playingColor)
                        tvSubEpisodeIndex.setTextColor(playingColor)
                        tvFileSize.setTextColor(playingColor)
                        tvStatus.visibility = View.GONE
                        if (item.pauseState) {
                            lvPlaying.pauseAnimation()
                        } else {
                            lvPlaying.playAnimation()
                        }
                        lvPlaying.visibility = View.VISIBLE
                    } else {
                        tvTime.setTextColor(normalColor2)
                        tvStatus.setTextColor(normalColor2)
                        tvSubEpisodeName.setTextColor(normalColor)
                        tvTitleSplit.setTextColor(normalColor)
                        tvSubEpisodeIndex.setTextColor(normalColor)
                        tvFileSize.setTextColor(normalColor2)
                        // The progress label appears only if the episode has some saved position
                        // or has been finished once.
                        tvStatus.visibility = if (item.playProgressTime != 0L || item.playCompleteOnce) View.VISIBLE else View.GONE
                        tvStatus.text = if (item.playCompleteOnce) {
                            getStringCompat(context, R.string.already_play_complete_once_text)
                        } else {
                            // Any saved progress up to 1000 ms, for example 500, shows the
                            // under-one-second text instead of a percentage.
                            if (item.playProgressTime <= 1000) {
                                getStringCompat(context, R.string.below_one_second_text)
                            } else {
                                // Integer percentage of the duration, clamped to 0..100. For
                                // example, 30000 ms of 120000 ms gives 3000000 / 120000 = 25, so
                                // the label shows 25.
                                val percent = ((item.playProgressTime * 100) / item.duration).coerceIn(0, 100)
                                if (percent >= 100) {
                                    getStringCompat(context, R.string.already_play_complete_once_text)
                                } else {
                                    // Progress over one second that still rounds down to 0, such
                                    // as 1500 of 200000 ms (150000 / 200000 = 0), is shown as 1 so
                                    // that a started episode never reads 0.
                                    if (percent == 0L) {
                                        String.format(getStringCompat(context, R.string.already_play_percent_text), 1)
                                    } else {
                                        String.format(getStringCompat(context, R.string.already_play_percent_text), percent)
                                    }
                                }
                            }
                        }
                        lvPlaying.visibility = View.GONE
                    }
                }
            }
        }
        // A row tap toggles selection in selection mode and starts navigation otherwise.
        itemBinding.root.singleClick {
            if (activity.mViewModel.isCanCheck) {
                // The position comes from the adapter's data but indexes the activity's mDataList,
                // which relies on both lists having the same order.
                val pos = data.indexOf(item)
                activity.mDataList[pos].isCheck = !activity.mDataList[pos].isCheck
                notifyItemChanged(pos, "payload")
                // Select-all is on only when no row is unchecked. With an empty list both checks
                // are false, so select-all turns on while delete stays disabled.
                val hasUnCheck = activity.mDataList.any { !it.isCheck }
                val hasChecked = activity.mDataList.any { it.isCheck }
                activity.binding.tvDelete.isEnabled = hasChecked
                if (hasUnCheck) {
                    activity.isAllCheck = false
                    activity.binding.ivSelectAllState.isSelected = false
                } else {
                    activity.isAllCheck = true
                    activity.binding.ivSelectAllState.isSelected = true
                }
            } else {
                // Every tap outside selection mode is reported with the album name, episode number
                // and status before branching, including taps on statuses 2 and 3, which open
                // nothing.
                ReportDataHelper.reportEvent(
                    "eventClickDownloadList",
                    EventClickDownloadListReportData(activity.mViewModel.albumNameCn, item.sortNum.toString(), item.fileStatus.toString())
                )
                // Only status 1, which goes to the VIP page, and status 0, which plays offline,
                // navigate. Status 3 renews through its own button instead.
                when (item.fileStatus) {
                    // 0:资源正常（当前未播放）、1:vip已过期（无法播放缓存文件）、2:资源下架（无法播放缓存文件）、3:vip未防毒到期（可以进行续费）
                    1 -> {
                        VipActivity.startActivity(activity, -1, null, null, null, "self", "0", "0")
                    }
                    0 -> {
                        LogHelper.e("点击了子集------albumSubSetId:${item.albumSubSetId}")
                        // Opens the player in offline mode so the downloaded file is played for
                        // this album and episode.
                        PlayActivity.startActivity(activity, item.albumId, item.albumSubSetId, "myDownloadPage", null, item.albumId, isOffLineMode = true)
                    }
                }
            }
        }
    }
}
