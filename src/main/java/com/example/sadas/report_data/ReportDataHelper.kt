/*
 * Sends analytics events by two paths. reportCustomEvent sends the flattened report map to Umeng
 * as a single compound_id attribute. reportEvent prefixes the event id and hands the string to
 * BurialPointTaskQueue on a background pool. Page start and end calls go straight to Umeng.
 */
package com.example.sadas.report_data

import com.example.sadas.SadaApplication
import com.example.sadas.burial_point.BurialPointTaskQueue
import com.example.sadas.utils.LogHelper
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import java.util.concurrent.Executors

object ReportDataHelper {
    /**
     * The SupervisorJob keeps one failed report coroutine from cancelling the others; the
     * ten-thread pool is never shut down.
     */
    private val globalScope = CoroutineScope(
        SupervisorJob() +
                Executors.newFixedThreadPool(10).asCoroutineDispatcher()
    )

    fun reportCustomEvent(eventId: String, reportData: BaseReportData) {
        // A map of userId=u1 and userType=2 becomes "userId=u1&userType=2"; keys and values are
        // not URL-encoded, so an & or = inside a value breaks the pairs.
        val compoundId = reportData.toReportData().map { "${it.key}=${it.value}" }.joinToString("&")
        LogHelper.i("ReportDataHelper", "eventId: $eventId, compoundId: $compoundId")
        MobclickAgent.onEventObject(SadaApplication.application, eventId, mapOf("compound_id" to compoundId))
    }

    fun reportEvent(eventId: String, reportData: BaseReportData) {
        val compoundId = "eventId=$eventId&${
            reportData.toReportData().map { "${it.key}=${it.value}" }.joinToString("&")
        }"

        // Runs without waiting, so the log line below can appear before the task is processed.
        globalScope.launch {
            BurialPointTaskQueue.instance.processReporterTask(compoundId)
        }
        LogHelper.i("ReportDataHelper", "eventId: $eventId, compoundId: $compoundId")
    }

    /**
     * Calls should be paired with onPageEnd using the same pageId.
     */
    fun onPageStart(pageId: String) = MobclickAgent.onPageStart(pageId)

    fun onPageEnd(pageId: String) = MobclickAgent.onPageEnd(pageId)
}
