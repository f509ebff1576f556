/*
 * Shows a bottom sheet where the user picks MP3 or MP4 for a list of tracks, offering only the
 * formats that some track still lacks. setupViews checks each track against the local Room
 * database and sets which buttons are visible. listener hands every track to the download manager
 * for the chosen format, then fires the opener's callbacks and closes. The constructor callbacks
 * are the only way back to the opener: the close button reports fail, and both format buttons
 * report chooseClick, confirm and success.
 */
package com.zennefen.music.view.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.zennefen.music.R
import com.zennefen.music.databinding.ViewFormatDialogLayoutBinding
import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.base.BaseDialog
import com.lanbetix.common.zennefen.manager.ToastManager
import com.lanbetix.common.zennefen.net.bean.MusicType
import com.lanbetix.common.zennefen.utils.NetUtils
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BottomFormatDialog (
    val musicTypeList: List<MusicType>,
    val isNeedUploadEvent : Boolean,
    val success: () -> Unit,
    val fail: () -> Unit,
    val confirm: () -> Unit,
    val chooseClick : () -> Unit
) : BaseDialog<ViewFormatDialogLayoutBinding>() {

    // The system recreates a shown dialog (a turn of the phone, a process restored) through a
    // constructor without arguments; onCreate closes that copy.
    constructor() : this(emptyList(), false, {}, {}, {}, {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system recreated lacks what its opener gave it, so it closes instead of showing.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun isCancel(): Boolean {
        return false
    }

    override fun onStart() {
        super.onStart()
        // These settings are applied once the dialog's window exists: full width, height of the
        // content, pinned to the bottom, a 0.6 dim behind it, and a transparent window background
        // so only the layout's own drawing shows.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            setDimAmount(0.6f)
            setWindowAnimations(R.style.BottomDialogAnimation)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun setupData() {
        super.setupData()
    }

    override fun setupViews() {
      // Each entry runs a Room lookup off the main thread, then switches to Main for the view
      // updates; a button stays visible once any entry processed so far still needs its format.
      CoroutineScope(Dispatchers.IO).launch {
          // The flags build up with OR across entries. If track A has no local copy but has an MP3
          // URL, showMp3 becomes true. A later track B whose MP3 is already saved leaves it true.
          var showMp3 = false
          var showMp4 = false
          for (musicTypeList in musicTypeList) {
              val musicFile = BaseApplicationManager.zennefenRoom.localMusicDao().getLocalMusic(musicTypeList.music_id,musicTypeList.music_name, musicTypeList.author)
              withContext(Dispatchers.Main){
                  if (musicFile == null){
                      showMp3 = showMp3 || !musicTypeList.file_mp3.isNullOrEmpty()
                      showMp4 = showMp4 || !musicTypeList.file.isNullOrEmpty()
                  }else{
                      // An entry does not need a format when the server offers no file for it or a
                      // local copy already exists, so only missing formats can be downloaded.
                      showMp3 = showMp3 || !(musicTypeList.file_mp3.isNullOrEmpty() || musicFile.mp3Path.isNotEmpty())
                      showMp4 = showMp4 || !(musicTypeList.file.isNullOrEmpty() || musicFile.path.isNotEmpty())
                  }
                  binding.tvMp3.visibility = if (showMp3) View.VISIBLE else View.GONE
                  binding.tvMp4.visibility = if (showMp4) View.VISIBLE else View.GONE
                  // The gap view appears only when both buttons are visible. With a single button
                  // showing, it is hidden.
                  binding.spaceMp4.visibility = if (binding.tvMp3.visibility == View.VISIBLE && binding.tvMp4.visibility == View.VISIBLE){  View.VISIBLE }else{View.GONE }
              }
          }
      }
    }

    override fun listener() {
        super.listener()
        binding.tvMp3.setDebouncedClickListener {
            if (isNeedUploadEvent){

            }
            // Each track is handed over with false here, while the MP4 button passes true. An
            // empty list hands over nothing but still runs the callbacks below.
            for (type in  musicTypeList) {
                BaseApplicationManager.downloadManager.toggleDownload(type,false)
                //如果正在使用移动数据
                if (NetUtils.isMobileDataActive(BaseApplicationManager.mBaseApp)){
                    // The toast is posted on the main thread.
                    CoroutineScope(Dispatchers.Main).launch {
                        ToastManager.showSingleToast(BaseApplicationManager.mBaseApp, com.lanbetix.common.zennefen.R.string.not_wifi)
                    }
                }
            }
            // The callbacks run in this fixed order before the dialog closes, so the opener sees
            // chooseClick first and success last.
            chooseClick()
            confirm()
            success()
            dismiss()
        }

        binding.tvMp4.setDebouncedClickListener {
            if (isNeedUploadEvent){

            }
            // The list is checked for entries first. With an empty list there are no downloads and
            // no mobile-data toast, but the callbacks below still run.
            musicTypeList.takeIf { it.isNotEmpty() }?.let{
                for (type in  musicTypeList) {
                    BaseApplicationManager.downloadManager.toggleDownload(type,true)
                }
                //如果正在使用移动数据
                if (NetUtils.isMobileDataActive(BaseApplicationManager.mBaseApp)){
                    CoroutineScope(Dispatchers.Main).launch {
                        ToastManager.showSingleToast(BaseApplicationManager.mBaseApp, com.lanbetix.common.zennefen.R.string.not_wifi)
                    }
                }
            }
            chooseClick()
            confirm()
            success()
            dismiss()
        }

        binding.ivClose.setDebouncedClickListener {
            // Closing reports only fail. None of the success-path callbacks run.
            fail()
            dismiss()
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ViewFormatDialogLayoutBinding {
        // Inflates the layout with the fragment's layoutInflater and no parent view.
        return ViewFormatDialogLayoutBinding.inflate(layoutInflater)
    }

    fun show(manager: FragmentManager) {
        // The dialog is shown under the fixed tag BottomFormatDialog, which the FragmentManager
        // keeps for lookups by tag.
        super.show(manager, "BottomFormatDialog")
    }
}
