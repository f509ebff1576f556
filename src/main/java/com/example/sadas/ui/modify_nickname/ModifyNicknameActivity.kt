/*
 * Provides the screen for editing the nickname. It prefills the old name from the intent and keeps
 * a counter and the confirm button in step with the text. It then hands the name to
 * ModifyNicknameViewModel. A successful result shows a toast and closes the screen, while a failed
 * one leaves it open.
 */
package com.example.sadas.ui.modify_nickname

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import androidx.core.text.HtmlCompat
import com.example.sadas.R
import com.example.sadas.base.BaseVmActivity
import com.example.sadas.databinding.ActivityModifyNicknameBinding
import com.example.sadas.ext.needHideSoftInput
import com.example.sadas.ext.showSoftInput
import com.example.sadas.ext.showToast
import com.example.sadas.ext.singleClick
import com.example.sadas.store.isLogin
import com.example.sadas.ui.login.QuickLoginActivity

class ModifyNicknameActivity : BaseVmActivity<ModifyNicknameViewModel, ActivityModifyNicknameBinding>() {

    override fun viewModelClass() = ModifyNicknameViewModel::class.java

    override fun layoutRes() = R.layout.activity_modify_nickname

    override fun getViewBinding() = ActivityModifyNicknameBinding.inflate(layoutInflater)

    override fun needInjectLoadingView() = true

    override fun initView() {
        changeStatusBarDarkMode(true)
        setInputTextLimit()
    }

    override fun initListener() {
        binding.ivBack.singleClick { finish() }
        binding.etInputNickname.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setInputTextLimit()
                // Confirm is enabled only while the field holds text, so an empty name can't be
                // sent by tapping it.
                binding.tvConfirm.isEnabled = !binding.etInputNickname.text.isNullOrEmpty()
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
        binding.tvConfirm.singleClick {
            mViewModel.fetchModifyNickname(binding.etInputNickname.text.toString())
        }
        // The text is set after the watcher is attached, so the prefilled name also updates the
        // counter and the confirm button's state.
        binding.etInputNickname.setText(intent.getStringExtra(OLD_NICKNAME_KEY))
        binding.etInputNickname.showSoftInput()
    }

    override fun initObserver() {
        mViewModel.modifyNicknameResult.observe(this) {
            if (!it.operateSuccess) {
                return@observe
            }
            showToast(R.string.modify_nickname_success_text)
            // Finishing is posted to the view's queue, so it runs after this observer callback has
            // returned.
            binding.tvConfirm.post { finish() }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        binding.etInputNickname.needHideSoftInput(ev)
        // The event always goes on to super, so every touch still reaches its target after
        // needHideSoftInput has seen it.
        return super.dispatchTouchEvent(ev)
    }

    private fun setInputTextLimit() {
        // Counts UTF-16 chars of the current text, so "abc" renders a red 3 followed by /30.
        binding.tvInputTextLimit.text = HtmlCompat.fromHtml(
            "<font color='#FB0000'>${binding.etInputNickname.text.toString().length}</font>/30",
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

    companion object {
        private const val OLD_NICKNAME_KEY = "old_nickname_key"

        fun startActivity(context: Context?, oldNickname: String) {
            context?.let {
                // A user who is not logged in is sent to QuickLoginActivity instead, and a null
                // context does nothing.
                if (!isLogin()) {
                    QuickLoginActivity.startActivity(context)
                    return
                }
                with(Intent(it, ModifyNicknameActivity::class.java)) {
                    putExtra(OLD_NICKNAME_KEY, oldNickname)
                    it.startActivity(this)
                }
            }
        }
    }
}
