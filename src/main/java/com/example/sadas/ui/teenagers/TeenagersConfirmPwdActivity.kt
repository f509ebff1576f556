/*
 * This is the second step of turning teenager mode on: the user re-enters the password chosen on
 * the previous screen, which arrives as the "pwd" extra. tvNext is enabled at exactly 4
 * characters. A click compares the input with the extra; a mismatch shows a toast and keeps the
 * user here, and a match calls changeIsOn(true, input). When refreshStatus emits true, the flag is
 * stored as true, a toast shows and an app restart is requested with the default argument.
 */
package com.example.sadas.ui.teenagers

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import com.example.sadas.R
import com.example.sadas.SadaApplication
import com.example.sadas.base.BaseVmActivity
import com.example.sadas.databinding.ActivityTeenagersConfirmPwdBinding
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.singleClick
import com.example.sadas.utils.ToastUtils
import com.example.sadas.utils.putSpValue

class TeenagersConfirmPwdActivity : BaseVmActivity<TeenagersViewModel, ActivityTeenagersConfirmPwdBinding>() {

    override fun getViewBinding() = ActivityTeenagersConfirmPwdBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        changeStatusBarDarkMode(true)
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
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
            // If the extra is absent, getStringExtra returns null, no input string equals it, and
            // the mismatch toast shows every time.
            if (binding.etInput.text.toString() != intent.getStringExtra("pwd")){
                ToastUtils.showToast(this, getStringCompat(R.string.teenagers_model_pwd_not_equals_text))
            }else{
                mViewModel.changeIsOn(true,binding.etInput.text.toString())
            }
        }
        mViewModel.refreshStatus.observe(this){
            if (it){
                // The flag is written only after a true result, so a false result leaves it
                // unchanged.
                putSpValue("teenagers_model_is_open", true)
                ToastUtils.showToast(this, getStringCompat(R.string.teenagers_model_already_open_text))
                SadaApplication.application.changeTeenagersModelRestartApp()
            }
        }
    }

    companion object {
        /**
         * The password travels as an Intent extra; a null context skips the launch.
         */
        fun startActivity(context: Context?, pwd: String) {
            context?.let {
                val intent = Intent(context, TeenagersConfirmPwdActivity::class.java)
                intent.putExtra("pwd",pwd)
                context.startActivity(intent)
            }
        }
    }

    override fun layoutRes() = R.layout.activity_teenagers_confirm_pwd

    override fun viewModelClass() = TeenagersViewModel::class.java

}
