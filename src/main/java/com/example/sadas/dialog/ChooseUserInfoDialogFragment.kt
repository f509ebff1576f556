/*
 * A one-time dialog that asks the user for a gender and an age range, then uploads the choice in
 * the background. It is one step in a display-order chain. checkDisplay either passes straight to
 * the next step through the operator, or shows the dialog on the main activity after a delay.
 * onDestroyView hands control back to that operator. The choices live only in the views'
 * isSelected flags, which updateSaveBtnEnable and getSelectedAgeText read back.
 */
package com.example.sadas.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.example.sadas.R
import com.example.sadas.SadaActivityManager
import com.example.sadas.api.RetrofitClient
import com.example.sadas.base.BaseViewModel
import com.example.sadas.base.BaseVmDialogFragment
import com.example.sadas.databinding.DialogChooseUserInfoBinding
import com.example.sadas.display_order.IDisplayOrder
import com.example.sadas.display_order.IDisplayOrderOperator
import com.example.sadas.ext.singleClick
import com.example.sadas.utils.getSpValue
import com.example.sadas.utils.putSpValue
import com.example.sadas.view.SadaTextView
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChooseUserInfoDialogFragment : BaseVmDialogFragment<BaseViewModel, DialogChooseUserInfoBinding>(),
    IDisplayOrder {
    companion object {
        fun newInstance() = ChooseUserInfoDialogFragment()
    }

    /**
     * Set through setDisplayOrderOperator; while null, neither checkDisplay's skip path nor
     * onDestroyView advances anything.
     */
    private var operator: IDisplayOrderOperator? = null

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?,
    ): DialogChooseUserInfoBinding {
        return DialogChooseUserInfoBinding.inflate(inflater, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.LightTransparentDialog).apply {
            // Touches outside the dialog do not dismiss it.
            setCanceledOnTouchOutside(false)
        }
    }

    override fun layoutRes(): Int {
        return R.layout.dialog_choose_user_info
    }

    override fun viewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun initData() {
        // The shown flag is stored when data is initialized, not on save, so skipping still marks
        // the dialog as seen and later checkDisplay calls pass it by.
        putSpValue("choose_user_info_display_key", true)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)  // 状态栏字体深色
            .navigationBarDarkIcon(true)
            .init()
    }
    override fun onStart() {
        super.onStart()
        // MATCH_PARENT on both axes lets the transparent-styled window cover the whole screen.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }
    override fun initListener() {
        binding.run {
            // A gender's picture and label act as one toggle, and the two handlers keep the male
            // and female pairs mutually exclusive.
            val maleViews = listOf(ivMalePic, saMale)
            maleViews.forEach {
                it.singleClick {
                    // Tapping the already selected gender returns early, so a gender can never be
                    // deselected.
                    if (ivMalePic.isSelected) return@singleClick
                    ivMalePic.isSelected = true
                    saMale.isSelected = true
                    ivFemalePic.isSelected = false
                    saFemale.isSelected = false
                    updateSaveBtnEnable()
                }
            }
            val femaleViews = listOf(ivFemalePic, saFemale)
            femaleViews.forEach {
                it.singleClick {
                    if (ivFemalePic.isSelected) return@singleClick
                    ivFemalePic.isSelected = true
                    saFemale.isSelected = true
                    ivMalePic.isSelected = false
                    saMale.isSelected = false
                    updateSaveBtnEnable()
                }
            }
            val ageViews = listOf(
                tvBelow18, tvBetween18And23, tvBetween24And30,
                tvBetween31And35, tvBetween36And40, tvBetween41And50, tvAbove50
            )
            ageViews.forEach {
                // The outer it, the tapped age view, is passed on and the lambda's own parameter
                // is discarded.
                it.singleClick { _ ->
                    updateAgeUI(it)
                    updateSaveBtnEnable()
                }
            }
            tvSave.singleClick {
                // With no age selected an empty string is sent, and gender is 1 only when male is
                // selected, otherwise 0; updateSaveBtnEnable keeps save disabled until both are
                // chosen.
                fetchUploadChooseUserInfo(
                    getSelectedAgeText() ?: "",
                    if (ivMalePic.isSelected) 1 else 0
                )
                // The dialog closes at once and does not wait for the upload.
                dismiss()
            }
            saJump.singleClick {
                dismiss()
            }
        }
    }
    fun show(manager: FragmentManager) {
        super.show(manager, "ChooseUserInfoDialogFragment")
    }
    override fun checkDisplay() {
        // Once the flag is stored, this dialog is skipped and the chain moves on immediately.
        if (getSpValue("choose_user_info_display_key", false)) {
            operator?.next()
        } else {
            lifecycleScope.launch {
                // Waits one second in the fragment's lifecycleScope, and if no main activity is
                // available it returns without showing.
                delay(1000)
                withContext(Dispatchers.Main) {
                    val curActivity = SadaActivityManager.getMainActivity()
                    val fragmentManager = curActivity?.supportFragmentManager ?: return@withContext
                    show(fragmentManager)
                }
            }
        }

    }

    override fun setDisplayOrderOperator(operator: IDisplayOrderOperator) {
        this.operator = operator
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Every dismissal, whether by save or jump, advances the chain once the view is destroyed.
        operator?.next()
    }
    private fun updateAgeUI(clickedAgeView: View) {
        // Tapping the selected age again changes nothing, and any other tap clears all seven
        // before marking the new one.
        if (clickedAgeView.isSelected) return
        binding.run {
            val views = listOf(
                tvBelow18, tvBetween18And23, tvBetween24And30,
                tvBetween31And35, tvBetween36And40, tvBetween41And50, tvAbove50
            )
            for (view in views) {
                view.isSelected = false
            }
            clickedAgeView.isSelected = true
        }

    }

    fun updateSaveBtnEnable() {
        binding.run {
            // For example, if an age is picked but no gender is, the result is false and save
            // stays disabled.
            tvSave.isEnabled = !getSelectedAgeText().isNullOrEmpty() && (ivMalePic.isSelected || ivFemalePic.isSelected)
        }

    }

    private fun getSelectedAgeText(): String? {
        val ageViews = listOf(
            binding.tvBelow18, binding.tvBetween18And23, binding.tvBetween24And30,
            binding.tvBetween31And35, binding.tvBetween36And40, binding.tvBetween41And50, binding.tvAbove50
        )
        // find takes the first selected view, and updateAgeUI keeps at most one selected.
        val selectAgeView: SadaTextView? = ageViews.find {
            it.isSelected
        }
        return selectAgeView?.text?.toString()
    }
    private fun fetchUploadChooseUserInfo(
        age: String,
        gender: Int
    ) {
        // GlobalScope lets the upload outlive the dialog, which is dismissed right after this
        // call.
        GlobalScope.launch {
            try {
                val response = RetrofitClient.API_SERVICE.uploadChooseUserInfo(
                    age = age,
                    gender =  gender
                )
                response.apiData()
            } catch (e: Exception) {
                // upload failures are ignored
            }
        }
    }
}
