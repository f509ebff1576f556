/*
 * Shows whether teenager mode is on and sends the user either to turn it off or to set a password
 * to turn it on. initView reads the stored "teenagers_model_is_open" flag once to choose the
 * button text, the status text and both icons. The tvNext click reads the same flag again, so the
 * screen it opens follows the value stored at click time.
 */
package com.example.sadas.ui.teenagers

import android.content.Context
import android.content.Intent
import com.example.sadas.R
import com.example.sadas.base.BaseVmActivity
import com.example.sadas.databinding.ActivityTeenagersBinding
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.singleClick
import com.example.sadas.utils.getSpValue

class TeenagersActivity : BaseVmActivity<TeenagersViewModel, ActivityTeenagersBinding>() {

    override fun getViewBinding() = ActivityTeenagersBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        changeStatusBarDarkMode(true)
        // When the flag is true, the button offers closing and the unlock icons show. When it is
        // false or was never stored (default false), the button offers opening and the lock icons
        // show.
        if (getSpValue("teenagers_model_is_open", false)){
            binding.tvNext.text = getStringCompat(R.string.teenagers_model_close_text)
            binding.tvStatus.text = getStringCompat(R.string.teenagers_model_already_open_text)
            binding.ivTeenagers.setImageResource(R.drawable.ic_qsn_unlock)
            binding.ivQsnLockSmall.setImageResource(R.drawable.ic_qsn_unlock_small)
        }else{
            binding.tvNext.text = getStringCompat(R.string.teenagers_model_open_text)
            binding.tvStatus.text = getStringCompat(R.string.teenagers_model_not_open_text)
            binding.ivTeenagers.setImageResource(R.drawable.ic_qsn_lock)
            binding.ivQsnLockSmall.setImageResource(R.drawable.ic_qsn_lock_small)
        }
    }

    override fun initListener() {
        super.initListener()
        binding.ivBack.singleClick {
            finish()
        }
        binding.tvNext.singleClick {
            if (getSpValue("teenagers_model_is_open", false)){
                TeenagersCloseActivity.startActivity(this)
            }else{
                TeenagersSetPwdActivity.startActivity(this)
            }
        }
    }

    companion object {
        /**
         * A null context is ignored, so no screen opens.
         */
        fun startActivity(context: Context?) {
            context?.let {
                context.startActivity(Intent(context, TeenagersActivity::class.java))
            }
        }
    }

    override fun layoutRes() = R.layout.activity_teenagers

    override fun viewModelClass() = TeenagersViewModel::class.java

}
