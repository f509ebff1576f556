/*
 * Invoked with a clicked view, it copies the value from getReportId to the clipboard through the
 * given activity.
 */
package com.example.sadas.ui.setting

import android.view.View
import com.example.sadas.store.getReportId
import com.example.sadas.utils.copyToClipboard

class ReportIdCopyListener(private val activity: SettingActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        copyToClipboard(activity, getReportId())
    }
}
