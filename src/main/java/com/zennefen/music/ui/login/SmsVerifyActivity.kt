/*
 * Drives an SMS code screen for three flows, chosen by an Intent extra: deleting the account,
 * confirming a new phone number, and checking the current number before a rebind. setupViews reads
 * the extras and labels the screen, and setupData starts a resend countdown. setListener sends
 * codes to BaseLoginViewModel, and the results come back through the LiveData observers and the
 * LiveEventBus "bind_success" event registered in setObserveViewModel. The countdown state,
 * timerDuration and timerJob, is shared by resetTimerBtn, setTimerText and startTimer. After a
 * successful deletion, user info, downloaded files and local music records are wiped on an IO
 * coroutine.
 */
package com.zennefen.music.ui.login

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zennefen.music.R
import com.zennefen.music.base.BaseCommonActivity
import com.zennefen.music.databinding.ActivitySmsVerifyBinding
import com.zennefen.music.ext.getStringCompat
import com.zennefen.music.ext.handlePhoneNumber
import com.zennefen.music.ui.main.MainMusicActivity
import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.ext.showSoftInput
import com.lanbetix.common.zennefen.manager.ToastManager
import com.lanbetix.common.zennefen.manager.clearUserInfo
import com.lanbetix.common.zennefen.manager.userFullPhone
import com.lanbetix.common.zennefen.manager.userPhone
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SmsVerifyActivity : BaseCommonActivity<ActivitySmsVerifyBinding, BaseLoginViewModel>() {

    /**
     * One of LOGIN_OFF, BIND_PHONE or VERIFY_PHONE_BIND_PHONE; it decides the labels, the back
     * behaviour and which view-model call each input triggers.
     */
    private var verifyType: Int = LOGIN_OFF

    private var bindPhoneNum: String = ""

    private var backTipDialog: PublicDialog? = null

    /**
     * The running countdown coroutine, or null when none is running; it is cancelled before a
     * restart and in onDestroy.
     */
    private var timerJob: Job? = null

    /**
     * Seconds left before resend is allowed; setTimerText decrements it before showing it, so a
     * reset to 60 first displays 59.
     */
    var timerDuration = 60

    override fun getViewBinding() = ActivitySmsVerifyBinding.inflate(layoutInflater)

    override fun getViewModelClass() = BaseLoginViewModel::class.java

    override fun getDownloadView(): Pair<View?, Boolean> = Pair(null, false)

    override fun setupViews() {
        super.setupViews()
        // Both extras fall back to defaults, so a launch without extras behaves as account
        // deletion with an empty phone number.
        verifyType = intent?.getIntExtra(VERIFY_TYPE, LOGIN_OFF) ?: LOGIN_OFF
        bindPhoneNum = intent?.getStringExtra(PHONE_NUM) ?: ""

        // Only shown for BIND_PHONE; its cancel callback finishes the activity, so leaving is
        // confirmed and any other choice keeps the user here.
        backTipDialog = PublicDialog(
            this@SmsVerifyActivity,
            getStringCompat(R.string.sure_back),
            getStringCompat(R.string.sure_back_tip1),
            rightText = getStringCompat(R.string.sure),
            leftText = getStringCompat(R.string.think_again)
        ).apply {
            onCancelClickListener = {
                finish()
            }
        }

        // An unknown type matches no branch and leaves the layout's default texts.
        when (verifyType) {
            LOGIN_OFF -> {
                binding.tvPhoneNum.text = getString(
                    R.string.code_send,
                    userPhone.handlePhoneNumber()
                )
                binding.tvConfirmLogoff.text = getString(R.string.confirm_logoff)
            }

            BIND_PHONE -> {
                binding.tvTitle.text = getStringCompat(R.string.change_bind_phone)
                binding.tvPhoneNum.text =
                    getString(R.string.code_send, bindPhoneNum.handlePhoneNumber())
                binding.tvConfirmLogoff.text = getString(R.string.bind_confirm)
            }

            VERIFY_PHONE_BIND_PHONE -> {
                binding.tvTitle.text = getStringCompat(R.string.change_bind_phone)
                binding.tvPhoneNum.text =
                    getString(R.string.code_send, bindPhoneNum.handlePhoneNumber())
                binding.tvConfirmLogoff.isVisible = false
            }
        }
        // Delayed so the soft keyboard is requested after the view is laid out and can take focus.
        binding.etVerification.postDelayed({
            binding.etVerification.showSoftInput()
        }, 200)
    }

    override fun setObserveViewModel() {
        super.setObserveViewModel()
        // A bind confirmed elsewhere is posted on this bus key; any value received closes the
        // screen with a toast.
        LiveEventBus.get("bind_success", Boolean::class.javaObjectType).observe(this) {
            ToastManager.showCustomToast(this, R.string.bind_success)
            finish()
        }
        // The pair holds success and a message: success restarts the countdown, failure shows the
        // message once.
        viewModel.sendSmsResult.observe(this) {
            if (it.first) {
                resetTimerBtn()
            } else {
                ToastManager.showOnceCustomToast(this, it.second)
            }
        }
        // Account deletion succeeded, so local user data and files are cleared at once, and the
        // main screen opens after a 2000 ms success banner.
        viewModel.loginOffResult.observe(this) {
            clearUserInfo()
            deleteLocalAndDownload()
            ToastManager.showImgToast(this, getString(R.string.log_off_success))
            binding.llSuccess.isVisible = true
            binding.llSuccess.postDelayed({
                startActivity(Intent(this, MainMusicActivity::class.java))

            }, 2000)
        }
        // The current number passed the check, so the flow continues in SmsCodeLoginActivity to
        // enter the new number, and this screen closes.
        viewModel.recValidateResult.observe(this) {
            SmsCodeLoginActivity.startActivity(this, SmsCodeLoginActivity.VERIFY_PHONE_BIND_PHONE)
            finish()
        }
    }

    override fun setupData() {
        super.setupData()
        resetTimerBtn()
    }

    /**
     * Disables resend, drops any earlier countdown so two loops never decrement together, then
     * shows 59 at once and starts ticking.
     */
    private fun resetTimerBtn() {
        timerDuration = 60
        binding.tvRenewSend.isEnabled = false
        timerJob?.cancel()
        timerJob = null
        setTimerText()
        startTimer()
    }


    override fun setListener() {
        super.setListener()
        binding.ivBack.setDebouncedClickListener {
            // Only BIND_PHONE asks before leaving; the other flows close directly, matching
            // onBackPressed.
            if (verifyType == BIND_PHONE) {
                backTipDialog?.show()
            } else
                finish()
        }
        // Resends to the number passed in the extra; a success reply restarts the countdown
        // through the sendSmsResult observer.
        binding.tvRenewSend.setDebouncedClickListener {
            viewModel.sendSms(intent.getStringExtra(PHONE_NUM) ?: "")
        }
        binding.tvConfirmLogoff.setDebouncedClickListener {
            if (binding.etVerification.text.isNullOrEmpty()) {
                ToastManager.showOnceCustomToast(
                    this,
                    getString(R.string.please_input_sms)
                )
                return@setDebouncedClickListener
            }
            // BIND_PHONE replaces the phone with the typed code, and every other type, including a
            // visible button in LOGIN_OFF, requests account deletion.
            if (verifyType == BIND_PHONE)
                viewModel.replaceCodePhone(
                    bindPhoneNum,
                    binding.etVerification.text.toString()
                )
            else
                viewModel.logOut(binding.etVerification.text.toString())


        }
        binding.etVerification.setOnVerificationCodeChangedListener(object :
            VerificationAction.OnVerificationCodeChangedListener {
            override fun onInputCompleted(codeNum: CharSequence) {
                // Only the re-verify flow submits automatically once all code digits are entered;
                // it checks against the stored full phone rather than the extra.
                if (verifyType == VERIFY_PHONE_BIND_PHONE) {
                    viewModel.recValidate(userFullPhone, codeNum.toString())
                }
            }

            override fun onVerCodeChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

    }

    /**
     * Ticks once per second on the main thread; with timerDuration at 59 after a reset, the loop
     * runs 59 times and stops when it reaches 0.
     */
    private fun startTimer() {
        timerJob = lifecycleScope.launch(Dispatchers.Main) {
            while (true) {
                delay(1000)
                setTimerText()
                if (timerDuration == 0)
                    break
            }
            timerJob?.cancel()
        }
    }


    /**
     * At 0 the button shows the plain resend text and becomes enabled; otherwise the seconds are
     * prefixed, e.g. "(42s)" followed by the resend text.
     */
    fun setTimerText() {
        timerDuration--
        if (timerDuration == 0) {
            binding.tvRenewSend.text = getStringCompat(R.string.renew_send_text)
            binding.tvRenewSend.isEnabled = true
        } else
            binding.tvRenewSend.text =
                "(${timerDuration}s)" + getStringCompat(R.string.renew_send_text)
    }

    /**
     * Runs in a standalone IO scope, not tied to this activity, so the cleanup continues after the
     * screen closes.
     */
    private fun deleteLocalAndDownload() {
        CoroutineScope(Dispatchers.IO).launch {
            val downloadList = BaseApplicationManager.zennefenRoom.downloadFileDao().getAllDownloadFile()

            // Download paths are stored relative to the app's files directory, and only files that
            // exist are deleted.
            downloadList.forEach {
                val localFile = File(BaseApplicationManager.mBaseApp.filesDir, it.filePath)
                if (localFile.exists())
                    localFile.delete()
            }

            // Rows are removed after the file loop, so every path is read before its record
            // disappears.
            BaseApplicationManager.zennefenRoom.downloadFileDao().deleteAllDownloadFile()

            val localList = BaseApplicationManager.zennefenRoom.localMusicDao().getAllLocalMusic()

            localList.forEach {
                // Local music may have a main file and an mp3 file; empty paths are skipped so no
                // File is built from an empty string.
                if (it.localPath.isNotEmpty()) {
                    val localFile = File(it.localPath)
                    if (localFile.exists())
                        localFile.delete()
                }
                if (it.localMp3Path.isNotEmpty()) {
                    val localFile = File(it.localMp3Path)
                    if (localFile.exists())
                        localFile.delete()
                }
            }

            BaseApplicationManager.zennefenRoom.localMusicDao().deleteAllLocalFile()
        }
    }

    override fun onBackPressed() {
        if (verifyType == BIND_PHONE) {
            backTipDialog?.show()
        }else{
            super.onBackPressed()
        }
    }

    /**
     * Cancels the countdown so no tick touches the binding after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        timerJob?.cancel()
        timerJob = null
    }

    override fun toggleDownload() {}

    companion object {

        const val VERIFY_TYPE = "verify_type"
        const val PHONE_NUM = "phone"

        /**
         * 注销账号
         */
        const val LOGIN_OFF = 1

        /**
         * 绑定手机号码输入验证码
         */
        const val BIND_PHONE = 2

        /**
         * 验证手机号码
         */
        const val VERIFY_PHONE_BIND_PHONE = 3

        /**
         * Does nothing for a null context; type defaults to account deletion, and phone feeds the
         * sent and displayed number.
         */
        fun startActivity(context: Context?, phone: String, type: Int = LOGIN_OFF) {
            context?.run {
                val intent = Intent(this, SmsVerifyActivity::class.java).apply {
                    putExtra(VERIFY_TYPE, type)
                    putExtra(PHONE_NUM, phone)
                }
                startActivity(intent)
            }
        }
    }

}
