/*
 * Runs deleteChecked on the IO dispatcher in lifecycleScope, so the work is cancelled when the
 * activity is destroyed.
 */
package com.example.sadas.download.ui

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun MyAudioDownloadSecondPageActivity.launchDeleteChecked() {
    lifecycleScope.launch(Dispatchers.IO) {
        deleteChecked()
    }
}
