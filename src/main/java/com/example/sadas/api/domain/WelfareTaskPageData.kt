/*
 * Holds one welfare task page: point totals, sign-in streak and flags, sign-in task nodes and five
 * per-category task entries.
 */
package com.example.sadas.api.domain

data class WelfareTaskPageData(val points: Int,val seriesSignDays: Int,val weekPoints: Int,val signIn: Boolean,val ruleUrl: String?,val totalDayPoints: Int,val signRemind: Boolean,
    val signTask: List<TaskNodeInfo>,val albumTask: ItemTaskInfo, val dramaTask: ItemTaskInfo, val novelTask: ItemTaskInfo, val shareTask: ItemTaskInfo, val videoTask: ItemTaskInfo)
