/*
 * Sends the user to a screen or link chosen by a jump type string, using a comma-separated jump
 * value for the target. The single function first pulls up to two ids from that value. It then
 * starts one destination: the audio player, novel reader, short-video detail, an in-app or
 * external web page, the main tab, a category page, VIP or task welfare. Most branches also report
 * the click through ReportDataHelper when template report data is given. The tab branch posts a
 * Bus event instead and reports nothing, and an unknown or empty type does nothing at all.
 */
package com.example.sadas.ui.message_center

import android.content.Context
import com.example.sadas.a_audio_book.ui.PlayActivity
import com.example.sadas.a_novel.ui.ReadActivity
import com.example.sadas.a_short_video.ui.ShortVideoDetailActivity
import com.example.sadas.entity.MediaInfo
import com.example.sadas.entity.VideoMediaInfo
import com.example.sadas.ext.openBrowserWithUrl
import com.example.sadas.main.MainActivity
import com.example.sadas.report_data.ReportDataHelper
import com.example.sadas.report_data.entity.TemplateReportData
import com.example.sadas.ui.media_type.MediaTypeActivity
import com.example.sadas.ui.media_type.MediaTypeAllActivity
import com.example.sadas.ui.task.TaskWelfareActivity
import com.example.sadas.ui.web.WebActivity
import com.example.sadas.utils.Bus
import com.example.sadas.vip.VipActivity

/**
 * Among the optional inputs, mData is read only by the drama branch and tabId only by
 * mediaTypeAll. A null eventId is reported as an empty string.
 */
fun jumpToTarget(
    context: Context?,
    jumpType: String?,
    jumpValue: String?,
    fromPageId: String?,
    mData: Any?,
    eventId: String? = "",
    tabId: Int = 0,
    templateReportData: TemplateReportData? = null
) {
    // With no context nothing is started and nothing is reported, so the call is a silent no-op.
    context ?: return
    // Both ids stay empty unless the split leaves exactly one or two pieces, and the empty values
    // are passed on to the activities unchanged.
    var jumpId = ""
    var secondJumpId = ""
    // jumpValue holds one id, or two ids separated by a comma
    val jumpValues = jumpValue?.split(",")?.filter { it.isNotEmpty() }
    // Only one or two ids are used. Empty pieces are dropped first, so "12," yields one id and
    // ",," yields none. Three or more ids leave both jumpId and secondJumpId empty.
    jumpValues?.let {
        if (it.size == 1) {
            jumpId = it[0]
        } else if (it.size == 2) {
            jumpId = it[0]
            secondJumpId = it[1]
        }
    }

    // A null or empty jump type falls into the empty true branch, so no screen opens and no report
    // is sent.
    when (jumpType.isNullOrEmpty()) {
        true -> {

        }

        else -> {
            when (jumpType) {
                "album" -> {
                    // The second id goes to the player as its second argument, and jumpId is also
                    // passed as fromAudioId. fromEventId joins instanceName and position with an
                    // underscore, so "banner" at position 3 gives "banner_3", and with no report
                    // data it is just "_".
                    PlayActivity.startActivity(
                        context,
                        jumpId,
                        secondJumpId,
                        fromPageId,
                        fromEventId = (templateReportData?.instanceName ?: "") + "_" + (templateReportData?.position ?: ""),
                        fromAudioId = jumpId,
                        false,
                        false,
                        -1
                    )
                    // The report runs after the start request and only when report data exists,
                    // the same rule as the branches below.
                    templateReportData?.let {
                        ReportDataHelper.reportEvent(eventId?:"",it)
                    }
                }

                "novel" -> {
                    ReadActivity.startActivity(
                        context = context,
                        novelId = jumpId,
                        fromPageId = fromPageId,
                        fromEventId = (templateReportData?.instanceName ?: "") + "_" + (templateReportData?.position ?: ""),
                        fromAudioId = null
                    )
                    templateReportData?.let {
                        ReportDataHelper.reportEvent(eventId?:"",it)
                    }
                }

                "drama" -> {
                    // The episode id is fixed at zero for every drama launch.
                    val episodeId = 0L
                    // Without data no sub-episode id is passed. MediaInfo and VideoMediaInfo each
                    // forward their own playRecordSubEpisodeVideoId.
                    if (mData == null) {
                        ShortVideoDetailActivity.startActivity(
                            context,
                            jumpId,
                            null,
                            episodeId,
                            true,
                            fromPageId,
                            fromEventId = (templateReportData?.instanceName ?: "") + "_" + (templateReportData?.position ?: ""),
                            fromVideoId = jumpId
                        )
                    } else {
                        // Any other data type opens nothing, yet the report below still runs.
                        when (mData) {
                            is MediaInfo -> {
                                ShortVideoDetailActivity.startActivity(
                                    context,
                                    jumpId,
                                    mData.playRecordSubEpisodeVideoId,
                                    episodeId,
                                    true,
                                    fromPageId,
                                    fromEventId = (templateReportData?.instanceName ?: "") + "_" + (templateReportData?.position ?: ""),
                                    fromVideoId = jumpId
                                )
                            }

                            is VideoMediaInfo -> {
                                ShortVideoDetailActivity.startActivity(
                                    context,
                                    jumpId,
                                    mData.playRecordSubEpisodeVideoId,
                                    episodeId,
                                    true,
                                    fromPageId,
                                    fromEventId = (templateReportData?.instanceName ?: "") + "_" + (templateReportData?.position ?: ""),
                                    fromVideoId = jumpId
                                )
                            }

                            else -> {

                            }
                        }
                    }
                    templateReportData?.let {
                        ReportDataHelper.reportEvent(eventId?:"",it)
                    }
                }

                "inlink" -> {
                    // The whole raw jumpValue is used as the URL rather than jumpId, so a URL that
                    // contains commas stays intact.
                    WebActivity.startActivity(
                        context = context, url = jumpValue ?: "", ""
                    )
                    templateReportData?.let {
                        ReportDataHelper.reportEvent(eventId?:"",it)
                    }
                }

                "tab" -> {
                    MainActivity.startActivity(context, 0)
                    // The main screen starts with 0, and the tab index is then sent over the Bus.
                    // "2" gives 2, while a null or non-numeric value gives 0.
                    Bus.post("switch_home_tab", jumpValue?.toIntOrNull()?:0)
                }

                "cate" -> {
                    // The full jumpValue is passed as the category value, not the parsed id.
                    MediaTypeActivity.startActivity(
                        context,
                        jumpValue ?: "",
                        fromPageId = null,
                        fromEventId = null
                    )
                    templateReportData?.let {
                        ReportDataHelper.reportEvent(eventId?:"",it)
                    }
                }

                "mediaTypeAll" -> {
                    // The target tab comes from the tabId parameter, and jumpValue is ignored.
                    MediaTypeAllActivity.startActivity(
                        context,
                        tabId = tabId,
                        fromPageId = null,
                        fromEventId = null
                    )
                    templateReportData?.let {
                        ReportDataHelper.reportEvent(eventId?:"",it)
                    }
                }

                "orderpage" -> {
                    // Every argument is fixed, so nothing from jumpValue reaches the VIP screen.
                    VipActivity.startActivity(context, -1, "", null, null, "self", "0", "0")
                    templateReportData?.let {
                        ReportDataHelper.reportEvent(eventId?:"",it)
                    }
                }

                "outlink" -> {
                    // The external browser also gets the raw jumpValue, or an empty string when it
                    // is null.
                    context.openBrowserWithUrl(jumpValue ?: "")
                    templateReportData?.let {
                        ReportDataHelper.reportEvent(eventId?:"",it)
                    }
                }

                "point" -> {
                    // Task welfare starts with fixed arguments only.
                    TaskWelfareActivity.startActivity(context, false, null, null, null, null)
                    templateReportData?.let {
                        ReportDataHelper.reportEvent(eventId?:"",it)
                    }
                }

                "none" -> {
                    // The "none" type opens no screen but still reports the click.
                    templateReportData?.let {
                        ReportDataHelper.reportEvent(eventId?:"",it)
                    }
                }

                else -> {

                }
            }
        }
    }
}
