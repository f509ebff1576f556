/*
 * Turns teenager mode off once the user enters a four-character password. The text watcher enables
 * tvNext only at that length, and its click passes false plus the input to the shared
 * TeenagersViewModel's changeIsOn. The activity observes refreshStatus. On true it stores the flag
 * as false, shows a toast and asks the application to restart through
 * changeTeenagersModelRestartApp(true). The forgot-password link sends a WeChat customer-service
 * request through the application's wxApi.
 */
package com.example.sadas.ui.teenagers

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import com.example.sadas.R
import com.example.sadas.SadaApplication
import com.example.sadas.base.BaseVmActivity
import com.example.sadas.databinding.ActivityTeenagersClosePwdBinding
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.requestWeChatCustomerService
import com.example.sadas.ext.singleClick
import com.example.sadas.utils.ToastUtils
import com.example.sadas.utils.putSpValue

class TeenagersCloseActivity : BaseVmActivity<TeenagersViewModel, ActivityTeenagersClosePwdBinding>() {

    override fun getViewBinding() = ActivityTeenagersClosePwdBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        changeStatusBarDarkMode(true)
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The length must be exactly 4. With 3 or 5 characters, or a null Editable, the
                // comparison is false and the button stays disabled.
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
            mViewModel.changeIsOn(false,binding.etInput.text.toString())
        }
        binding.tvForgetPwd.singleClick {
            SadaApplication.wxApi.requestWeChatCustomerService()
        }
        // Only a true value acts. The stored flag is written before the restart call, so the
        // restarted app reads mode as off.
        mViewModel.refreshStatus.observe(this){
            if (it){
                putSpValue("teenagers_model_is_open", false)
                ToastUtils.showToast(this, getStringCompat(R.string.teenagers_model_already_close_text))
                SadaApplication.application.changeTeenagersModelRestartApp(true)
            }
        }
    }

    companion object {
        fun startActivity(context: Context?) {
            context?.let {
                context.startActivity(Intent(context, TeenagersCloseActivity::class.java))
            }
        }
    }

    override fun layoutRes() = R.layout.activity_teenagers_close_pwd

    override fun viewModelClass() = TeenagersViewModel::class.java

}
