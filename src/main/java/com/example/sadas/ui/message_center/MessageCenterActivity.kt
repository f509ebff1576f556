package com.example.sadas.ui.message_center

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import com.example.sadas.R
import com.example.sadas.base.BaseFragmentPagerAdapter
import com.example.sadas.base.BaseViewModel
import com.example.sadas.base.BaseVmActivity
import com.example.sadas.databinding.ActivityMessageCenterBinding
import com.example.sadas.ext.areNotificationsEnabled
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.openNotificationSettingPage
import com.example.sadas.ext.singleClick
import com.example.sadas.ui.feedback.HelpCenterActivity
import com.example.sadas.ui.message_center.MessageCenterTypeFragment.MessageType
import com.example.sadas.utils.UnreadMessageHelper

/**
 * 消息中心：系统、互动、订阅、推荐四个 tab（顺序与推送 msgManage 的 position 对应）
 */
class MessageCenterActivity : BaseVmActivity<BaseViewModel, ActivityMessageCenterBinding>() {
    override fun layoutRes() = R.layout.activity_message_center
    override fun viewModelClass() = BaseViewModel::class.java
    override fun getViewBinding() = ActivityMessageCenterBinding.inflate(layoutInflater)

    private val types = listOf(MessageType.SYS_MESSAGE, MessageType.INTERACTIVE_MESSAGE, MessageType.SUBSCRIBE_MESSAGE, MessageType.RECOMMEND_MESSAGE)

    override fun initView() {
        super.initView()
        changeStatusBarDarkMode(true)
        val titles = listOf(R.string.message_type_four, R.string.message_type_two, R.string.message_type_three, R.string.message_type_one)
        binding.pagerMessage.offscreenPageLimit = types.size
        binding.pagerMessage.adapter = BaseFragmentPagerAdapter(
            supportFragmentManager,
            types.map { MessageCenterTypeFragment.newInstance(it.type) },
            titles.map { getStringCompat(it) }
        )
        binding.stlTab.setCustomTabView(R.layout.layout_message_center_tab_text, R.id.saTvTab)
        binding.stlTab.setViewPager(binding.pagerMessage)
        binding.pagerMessage.currentItem = intent.getIntExtra("position", 0).coerceIn(0, types.size - 1)
    }

    override fun initListener() {
        super.initListener()
        binding.ivBack.singleClick { finish() }
        binding.ivCustomerService.singleClick { HelpCenterActivity.startActivity(this) }
        binding.saOpen.singleClick { openNotificationSettingPage() }
        binding.imgClose.singleClick { binding.relNotification.isVisible = false; binding.saOpen.isVisible = false }
    }

    override fun initObserver() {
        super.initObserver()
        UnreadMessageHelper.haveUnreadMessage.observe(this) { state ->
            types.forEachIndexed { index, type ->
                binding.stlTab.getTabAt(index)?.findViewById<View>(R.id.viewScrollUnreadDot)?.isVisible = when (type) {
                    MessageType.SYS_MESSAGE -> state.system
                    MessageType.INTERACTIVE_MESSAGE -> state.interact
                    MessageType.SUBSCRIBE_MESSAGE -> state.subscribe
                    MessageType.RECOMMEND_MESSAGE -> state.recommend
                } == true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 通知已开启时隐藏开启通知的提示条
        val showNotice = !areNotificationsEnabled()
        binding.relNotification.isVisible = showNotice
        binding.saOpen.isVisible = showNotice
        UnreadMessageHelper.updateUnreadMessage()
    }

    companion object {
        fun startActivity(context: Context?) {
            context?.startActivity(Intent(context, MessageCenterActivity::class.java))
        }
    }
}
