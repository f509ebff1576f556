package com.zennefen.music.ui.main

import android.content.Intent

import com.zennefen.music.view.dialog.CenterDialog
import com.lanbetix.common.zennefen.BaseApplicationManager

/**
 * Dialog callback: dismisses the dialog and, when option 1 is chosen,
 * forwards the intent to the main module.
 * */
class GoByActionDialogListener(
    private val dialog: CenterDialog,
    private val activity: MainMusicActivity,
    private val intent: Intent,
) : (Int) -> Unit {
    /**
     * The dialog is dismissed before any branch runs, so every option closes it;
     * state-loss-tolerant dismissal avoids failing after the activity has saved state.
     */
    override fun invoke(index: Int) {
        // 关闭对话框
        dialog.dismissAllowingStateLoss()

        // Only index 1 acts; any other index just closes the dialog.
        when (index) {
            1 -> {
                // 跳转到主模块
                BaseApplicationManager.operateFun.intentToMainModule(activity, intent)
            }
        }
    }
}
