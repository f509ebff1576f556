/*
 * Turns a stored start timestamp into a timeout report: if more than five seconds have passed, it
 * gathers the IP address, speeds and network type from NetworkUtils and sends eventPlayTimeOut
 * through ReportDataHelper.
 */
package com.example.sadas.report_data.entity

import com.example.sadas.SadaApplication
import com.example.sadas.report_data.ReportDataHelper
import com.example.sadas.utils.NetworkUtils

/**
 * The receiver is subtracted from System.currentTimeMillis, so it must be a wall-clock millisecond
 * timestamp.
 */
fun Long.reportPlayTimeOutTime(
    targetName: String, episodeName: String, classify: String
) {
    // Zero is treated as no recorded start, so nothing is reported.
    if (this != 0L) {
        val elapsedMillis = System.currentTimeMillis() - this
        // The check is strict: exactly 5000 ms is not reported, and a negative difference is
        // skipped as well.
        if (elapsedMillis > 5 * 1000) {//超过5秒视为超时，上报网络状况
            // getNetworkSpeed is called twice, once for uplink and once for downlink, so the two
            // speeds may come from different samples.
            val networkUtils = NetworkUtils.getInstance()
            // TimeoutTime is in whole seconds by integer division; for example, 7400 ms gives 7.
            ReportDataHelper.reportEvent(
                "eventPlayTimeOut", PlayTimeOutReportData(
                    iP = networkUtils.ipAddress,
                    Uplink = networkUtils.getNetworkSpeed(SadaApplication.application).first
                        .toString(),
                    Downlink = networkUtils.getNetworkSpeed(SadaApplication.application).second
                        .toString(),
                    NetworkType = networkUtils.getNetworkType(SadaApplication.application),
                    classify = classify,
                    targetName = targetName,
                    episodeName = episodeName,
                    TimeoutTime = (elapsedMillis / 1000).toString()
                )
            )
        }
    }
}
