/*
 * Builds the flat string map sent with an analytics event. Subclasses supply event-specific
 * fields, and toReportData adds the shared user, time, version and type fields, then drops entries
 * with empty values.
 */
package com.example.sadas.report_data

import com.example.sadas.store.isLogin
import com.example.sadas.store.reportId
import com.example.sadas.store.userId

abstract class BaseReportData {
    fun toReportData(): Map<String, String> {
        val dataMap = customDataMap()
        // The shared keys are written after customDataMap, so they overwrite any subclass entry
        // with the same name.
        dataMap["userId"] = if (isLogin) userId else reportId
        dataMap["clientTime"] = System.currentTimeMillis().toString()
        dataMap["userVersion"] = "20250828"
        dataMap["userType"] = "2"
        val realDataMap = mutableMapOf<String, String>()
        // An empty value is omitted, e.g. a blank userId is simply absent from the result.
        dataMap.forEach { (k, v) ->
            if (v.isNotEmpty()) {
                realDataMap[k] = v
            }
        }

        return realDataMap
    }

    abstract protected fun customDataMap(): MutableMap<String, String>
}
