/*
 * Reports every button code from the ad dialog as an eventAdButton event through ReportDataHelper.
 * The media id is read from PlayManager when the click happens, not when the callback is built.
 */
package com.example.sadas.a_audio_book.play

import com.example.sadas.report_data.ReportDataHelper
import com.example.sadas.report_data.entity.AdButtonReportData

internal class AdvDialogClickReportCallback(
    private val subEpisodeId: String,
    private val index: Int,
) : (Int) -> Unit {
    override fun invoke(code: Int) {
        // Each button code is reported as-is under the album type, together with the current media
        // id, episode id and index.
        ReportDataHelper.reportEvent(
            "eventAdButton", AdButtonReportData(
                "album", PlayManager.currentPlayMediaId, subEpisodeId,
                index.toString(), code.toString()
            )
        )
    }
}
