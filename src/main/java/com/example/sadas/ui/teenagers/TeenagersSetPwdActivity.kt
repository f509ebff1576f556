/*
 * This is the first step of turning teenager mode on: it collects a four-character password and
 * hands it to TeenagersConfirmPwdActivity as its "pwd" extra. Nothing is stored or sent to the
 * view model here. This activity is not finished when the confirm screen opens, so backing out of
 * that screen returns here.
 */
package com.example.sadas.ui.teenagers

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import com.example.sadas.R
import com.example.sadas.base.BaseVmActivity
import com.example.sadas.databinding.ActivityTeenagersSetPwdBinding
import com.example.sadas.ext.singleClick

class TeenagersSetPwdActivity : BaseVmActivity<TeenagersViewModel, ActivityTeenagersSetPwdBinding>() {

    override fun getViewBinding() = ActivityTeenagersSetPwdBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        changeStatusBarDarkMode(true)
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The exact-length check enables tvNext only when the input holds 4 characters.
                binding.tvNext.isEnabled = s?.length == 4
            }
        })
        showInputMethod(binding.etInput)

    }

    override fun initListener() {
        super.initListener()
        binding.ivBack.singleClick {
            finish()
        }
        binding.tvNext.singleClick {
            // The text is passed as entered; matching it is left to the confirm screen.
            TeenagersConfirmPwdActivity.startActivity(this,binding.etInput.text.toString())
        }
    }

    companion object {
        fun startActivity(context: Context?) {
            context?.let {
                context.startActivity(Intent(context, TeenagersSetPwdActivity::class.java))
            }
        }
    }

    override fun layoutRes() = R.layout.activity_teenagers_set_pwd

    override fun viewModelClass() = TeenagersViewModel::class.java

}
