/*
 * Problem-feedback screen: the user picks any number of preset problem labels and/or types free
 * text, then submits them along with the media and sub-episode ids passed in by startActivity. The
 * labels are built in code as selectable text views in flProblemContainer. Their isSelected flag
 * is the only record of a choice, and the same flag is read both by checkConfirmBtnEnable and by
 * the submit click. The screen closes only when uploadFeedbackResult reports operateSuccess.
 */
package com.example.sadas.ui.feedback

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.example.sadas.R
import com.example.sadas.base.BaseVmActivity
import com.example.sadas.databinding.ActivityFeedbackBinding
import com.example.sadas.ext.showToast
import com.example.sadas.ext.singleClick
import com.example.sadas.utils.dpToPx
import com.example.sadas.view.SadaTextView

/**
 * 问题反馈页界面
 */
class FeedbackActivity : BaseVmActivity<FeedbackViewModel, ActivityFeedbackBinding>() {

    companion object {
        /**
         * Intent extra keys shared by startActivity and the submit click that reads the ids back.
         */
        private const val MEDIA_ID_KEY = "media_id_key" // 音频id
        private const val SUB_EPISODE_ID_KEY = "sub_episode_id_key" //子集的id
        /**
         * A null context makes this a no-op.
         */
        fun startActivity(context: Context?, mediaId: String, subEpisodeId: String) {
            context?.apply {
                val intent = Intent(context, FeedbackActivity::class.java).apply {
                    putExtra(MEDIA_ID_KEY, mediaId)
                    putExtra(SUB_EPISODE_ID_KEY, subEpisodeId)
                }
                startActivity(intent)
            }
        }
    }

    override fun viewModelClass(): Class<FeedbackViewModel> = FeedbackViewModel::class.java

    override fun getViewBinding(): ActivityFeedbackBinding =
        ActivityFeedbackBinding.inflate(layoutInflater)

    override fun layoutRes(): Int =
        R.layout.activity_feedback

    override fun needInjectLoadingView(): Boolean = true

    override fun initView() {
        changeStatusBarDarkMode(true)
        // The five preset problem strings become clickable chips, added in this order to
        // flProblemContainer.
        arrayOf(getString(R.string.voice_low_text)
            , getString(R.string.can_not_play_text)
            , getString(R.string.play_interrupt_text)
            , getString(R.string.same_content_text)
            , getString(R.string.story_not_complete_text))
            .forEach { content ->
                val problemText =
                    SadaTextView(this).apply {
                        text = content
                        textSize = 14f
                        setTextColor(
                            ContextCompat.getColorStateList(
                                this@FeedbackActivity,
                                R.drawable.selector_text_color_one_and_seven
                            )
                        )
                        setBackgroundResource(R.drawable.selector_problem_bg)
                        setPadding(15f.dpToPx().toInt(), 6f.dpToPx().toInt(), 15f.dpToPx().toInt(), 6f.dpToPx().toInt())
                        setOnClickListener {
                            // Toggling selection marks the chip as chosen for submission and flips
                            // its selector-driven color and background.
                            it.isSelected = !it.isSelected
                            checkConfirmBtnEnable()
                        }
                    }
                binding.flProblemContainer.addView(problemText)
            }

    }

    override fun initListener() {
        binding.ivBack.singleClick {
            finish()
        }
        // Only onTextChanged is used, so the confirm button's state is rechecked on every edit.
        binding.etInputProblem.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                checkConfirmBtnEnable()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.tvConfirm.singleClick {
            // Missing id extras are sent as empty strings. The selected chips are collected in
            // container order and mapped to their label text.
            mViewModel.fetchUploadFeedback(intent.getStringExtra(MEDIA_ID_KEY) ?: ""
                , intent.getStringExtra(SUB_EPISODE_ID_KEY) ?: ""
                , binding.etInputProblem.text.toString()
                , binding.flProblemContainer.children.filter {
                    it.isSelected
                }.map {
                    (it as? TextView)?.text.toString()
                }.toList())
        }
    }

    override fun initObserver() {
        mViewModel.uploadFeedbackResult.observe(this) {
            // Results that are not successful are ignored, so the user stays on the page.
            if (it.operateSuccess) {
                showToast(this, R.string.feedback_success_text)
                // Posting defers finish until after the current message, letting the toast call
                // complete first.
                binding.tvConfirm.post {
                    finish()
                }
            }
        }
    }

    /**
     * 检测确认按钮的可用性
     */
    private fun checkConfirmBtnEnable() {
        // The button is enabled when at least one chip is selected or the input is non-empty. For
        // example, with no chips selected and text "a", it is enabled; clearing the text disables
        // it again.
        binding.tvConfirm.isEnabled = binding.flProblemContainer.children.any {
            it.isSelected
        } || binding.etInputProblem.text.toString().isNotEmpty()
    }

}
