/*
 * Holds the options for the confirm dialog: texts, button labels, outside-touch cancelling, a text
 * direction, click callbacks and an extra view. Every field has a default.
 */
package com.example.sadas.dialog

import android.view.View

data class ConfirmDialogConfig(
    val title: String? = null,
    val content: String? = null,
    val negativeText: String = "取消",
    val positiveText: String = "确定",
    val bodyText: String? = null,
    val canceledOnTouchOutside: Boolean = true,
    val contentDirection: Int = -10086,
    val onPositiveClickListener: (() -> Unit)? = null,
    val onNegativeClickListener: (() -> Unit)? = null,
    val view: View? = null
)
