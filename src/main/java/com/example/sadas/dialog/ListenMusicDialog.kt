/*
 * Shows a centered prompt that offers to open the music module. A checkbox sets whether the prompt
 * should stop appearing. The choice sits in memory and is written, together with a first-open
 * flag, only when the user taps go. The close and no buttons dismiss without saving anything. Back
 * can cancel the dialog, but a touch outside cannot.
 */
package com.example.sadas.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.sadas.R
import com.example.sadas.SadaApplication
import com.example.sadas.base.BaseViewModel
import com.example.sadas.base.BaseVmDialogFragment
import com.example.sadas.databinding.DialogListenMusicLayoutBinding
import com.example.sadas.ext.singleClick
import com.example.sadas.utils.putSpValue

class ListenMusicDialog : BaseVmDialogFragment<BaseViewModel, DialogListenMusicLayoutBinding>() {
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogListenMusicLayoutBinding = DialogListenMusicLayoutBinding.inflate(inflater)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The dialog already exists here, because onCreateDialog runs before onCreateView. The
        // attributes are copied, changed and assigned back so the window takes the new gravity.
        val attributes = dialog?.window?.attributes
        attributes?.gravity = Gravity.CENTER
        dialog?.window?.attributes = attributes
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Starts true and follows the checkbox only after its first change, since the listener never
     * reads the checkbox's initial checked state.
     */
    private var notNoticeAgain = true
    override fun initView() {
        super.initView()

    }

    override fun initListener() {
        super.initListener()
        binding.imgClose.singleClick {
            dismissAllowingStateLoss()
        }
        binding.tvNo.singleClick {
            dismissAllowingStateLoss()
        }
        binding.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            notNoticeAgain = isChecked
        }

        binding.tvGo.singleClick {
            // If mainMusicModule is null, no navigation happens, but the flags below are still
            // saved and the dialog still closes.
            SadaApplication.mainMusicModule?.gotoMusicModule(
                this.context
            )

            // Both keys are written only on this path, so closing through imgClose or tvNo leaves
            // them unchanged.
            putSpValue("MUSIC_NOT_NOTICE", notNoticeAgain)
            putSpValue("MUSIC_FIRST_OPEN", false)
            dismissAllowingStateLoss()
        }
    }

    override fun layoutRes(): Int = R.layout.dialog_listen_music_layout
    override fun viewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java


}
