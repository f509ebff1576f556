/*
 * Shows one category of message-center messages as a paged list and turns a tap on a row into
 * navigation to another screen. The category integer comes from the fragment arguments in
 * onCreate, and initAdapter uses it to pick one row layout for every row. MessageCenterViewModel
 * supplies the data: page 1 replaces the list, later pages are appended, and the load-more status
 * is forwarded to the adapter. Each row hands its jump_type and jump_value to jumpTo, which splits
 * the value into an id and an episode and picks the target activity.
 */
package com.example.sadas.ui.message_center

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.sadas.R
import com.example.sadas.a_audio_book.ui.PlayActivity
import com.example.sadas.a_novel.ui.ReadActivity
import com.example.sadas.a_short_video.ui.ShortVideoDetailActivity
import com.example.sadas.base.BaseVmFragment
import com.example.sadas.brvah.SimpleBaseQuickAdapter
import com.example.sadas.databinding.FragmentMessageCenterTypeLayoutBinding
import com.example.sadas.dialog.UpdateDialogFragment
import com.example.sadas.entity.MessageInfo
import com.example.sadas.ext.openBrowserWithUrl
import com.example.sadas.ext.payFor
import com.example.sadas.ext.setLoadMoreStatus
import com.example.sadas.ext.singleClick
import com.example.sadas.ui.task.TaskWelfareActivity
import com.example.sadas.ui.web.WebActivity
import com.example.sadas.utils.ImageOptions
import com.example.sadas.utils.dpToPx
import com.example.sadas.utils.getMD
import com.example.sadas.utils.getYMD
import com.example.sadas.utils.isBeforeYesterday
import com.example.sadas.utils.isThisYear
import com.example.sadas.utils.isToday
import com.example.sadas.utils.isYesterday
import com.example.sadas.utils.loadImage
import com.example.sadas.vip.VipActivity
import com.example.sadas.view.SadaTextView
import com.jeremyliao.liveeventbus.LiveEventBus

//消息category type
//1 : 推荐
//2 : 互动
//3 : 订阅
//4 : 系统

class MessageCenterTypeFragment : BaseVmFragment<MessageCenterViewModel, FragmentMessageCenterTypeLayoutBinding>() {

    /**
     * Stays -1 until onCreate reads the argument. -1 maps to no layout, so no adapter is built.
     */
    private var type: Int = -1
    /**
     * Stays null when the category has no layout. Every use goes through ?., so the observers then
     * do nothing.
     */
    private var adapter: SimpleBaseQuickAdapter<MessageInfo, BaseViewHolder>? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMessageCenterTypeLayoutBinding =
        FragmentMessageCenterTypeLayoutBinding.inflate(inflater, container, false)

    override fun initView() {
        super.initView()
        initAdapter()
    }

    override fun initData() {
        super.initData()
        // Always asks for page 1. The result arrives through messageFirstListData, and
        // pageStateErrorRetryAction reuses this call to retry.
        mViewModel.getMessageList(type, 1)
    }

    override fun initListener() {
        super.initListener()
    }

    override fun initObserver() {
        super.initObserver()
        // setList replaces all rows, so a retry or reload of page 1 does not duplicate rows.
        mViewModel.messageFirstListData.observe(this) {
            adapter?.setList(it)
        }
        // Pages after the first are appended to the existing rows.
        mViewModel.messageMoreListData.observe(this) {
            adapter?.addData(it)
        }

        mViewModel.loadMoreStatus.observe(this) {
            adapter?.setLoadMoreStatus(it)
        }

        LiveEventBus.get("sada_pay_success", String::class.java).observe(this) {
            if (it.payFor() == "1") {

            }
        }
    }

    /**
     * The message list is the view handed to the base class for page states.
     */
    override fun providePageStateContainer(): View? {
        return binding.rvMessageList
    }

    override fun pageStateErrorRetryAction() {
        initData()
    }

    private fun initAdapter() {
        // The layout is fixed once, from the category read in onCreate, so type must be set before
        // this runs.
        val itemLayoutId = getItemLayoutId(type)
        // For an unknown category the recycler view gets no adapter and the observers have nothing
        // to update.
        if (itemLayoutId == 0) return
        val dataList = mutableListOf<MessageInfo>()
        adapter = object : SimpleBaseQuickAdapter<MessageInfo, BaseViewHolder>(
            itemLayoutId, data = dataList
        ) {
            override fun convert(holder: BaseViewHolder, item: MessageInfo) {
                holder.itemView.run {
                    // itemLayoutId is captured when the adapter is built, so all rows in one
                    // fragment take the same branch.
                    when (itemLayoutId) {
                        //系统消息
                        R.layout.item_one_message -> {
                            findViewById<TextView>(R.id.tvOneMessageTime).text =
                                getTimeFormat(item.create_time)
                            findViewById<SadaTextView>(R.id.sa_one_title).text = item.title
                            findViewById<SadaTextView>(R.id.sa_one_content).text = item.content
                            val imgOne = findViewById<ImageView>(R.id.img_one)
                            // The icon is a local drawable: is_version true gives the update icon,
                            // and false or null gives the score icon.
                            imgOne.loadImage(if (item.is_version == true) R.drawable.ic_version_update else R.drawable.ic_score_receive, imageOptions = ImageOptions().apply { error = R.drawable.shape_solid_bg_color_seventeen_circle })
                            // A tap anywhere on the row passes the row's jump fields and its
                            // category to jumpTo.
                            singleClick {
                                jumpTo(
                                    item.jump_type, item.jump_value, MessageType.SYS_MESSAGE, item
                                )
                            }
                        }
                        //评论点赞消息
                        R.layout.item_two_message -> {
                            //剧集图片
                            findViewById<ImageView>(R.id.img_two_episodes).loadImage(item.image.orEmpty(), imageOptions = ImageOptions().apply { cornersRadius = dpToPx(6.0f).toInt(); error = R.drawable.shape_solid_bg_color_seventeen_6 })
                            // This is the replier's avatar; if loading fails, the default head
                            // picture is shown.
                            findViewById<ImageView>(R.id.img_two_flag).loadImage(item.reply_avatar.orEmpty(), imageOptions = ImageOptions().apply { error = R.drawable.ic_user_head_pic_default })
                            findViewById<SadaTextView>(R.id.sa_two_uname).text = item.reply_name
                            findViewById<TextView>(R.id.sa_two_time).text =
                                getTimeFormat(item.reply_time)
                            // reply_content is the reply text and content is the original comment
                            // that was replied to.
                            findViewById<SadaTextView>(R.id.sa_two_replied_content).text =
                                item.reply_content
                            findViewById<SadaTextView>(R.id.sa_two_original_replied).text =
                                item.content
                            singleClick {
                                jumpTo(
                                    item.jump_type,
                                    item.jump_value,
                                    MessageType.INTERACTIVE_MESSAGE,
                                    item
                                )
                            }
                        }
                        //订阅更新消息
                        R.layout.item_three_message -> {
                            findViewById<TextView>(R.id.tvThreeMessageTime).text =
                                getTimeFormat(item.create_time)
                            findViewById<SadaTextView>(R.id.sa_three_title).text =
                                item.title
                            findViewById<ImageView>(R.id.img_three).loadImage(item.image.orEmpty(), imageOptions = ImageOptions().apply { error = R.drawable.shape_solid_bg_color_seventeen_6; cornersRadius = dpToPx(6.0f).toInt() })
                            singleClick {
                                jumpTo(
                                    item.jump_type,
                                    item.jump_value,
                                    MessageType.SUBSCRIBE_MESSAGE,
                                    item
                                )
                            }
                        }
                        //推荐消息
                        R.layout.item_four_message -> {
                            findViewById<TextView>(R.id.tvFourMessageTime).text =
                                getTimeFormat(item.create_time)
                            findViewById<TextView>(R.id.sa_four_title).text =
                                item.title
                            findViewById<SadaTextView>(R.id.sa_four_content).text =
                                item.content
                            findViewById<ImageView>(R.id.img_four_flag).apply {
                                // The image view is hidden when image is null or empty and shown
                                // otherwise; loadImage is still called in both cases.
                                visibility = if (item.image.isNullOrEmpty()) View.GONE else View.VISIBLE
                            }.loadImage(item.image.orEmpty(), imageOptions = ImageOptions().apply { cornersRadius = dpToPx(8.0f).toInt(); error = R.drawable.shape_solid_bg_color_seventeen_8 })
                            singleClick {
                                jumpTo(
                                    item.jump_type,
                                    item.jump_value,
                                    MessageType.RECOMMEND_MESSAGE,
                                    item
                                )
                            }
                        }
                    }

                }

            }

        }.apply {
            // Requests the page after currentPageIndex, for example page 2 after page 1. This
            // relies on the view model advancing currentPageIndex.
            onLoadMoreListener = {
                mViewModel.getMessageList(type, mViewModel.currentPageIndex + 1)

            }
        }
        binding.rvMessageList.adapter = adapter
    }

    /**
     * Maps the category number to a row layout. For example, 4 (system) gives item_one_message and
     * 1 (recommend) gives item_four_message; any other value gives 0.
     */
    private fun getItemLayoutId(type: Int): Int {
        return when (type) {
            MessageType.SYS_MESSAGE.type -> R.layout.item_one_message
            MessageType.INTERACTIVE_MESSAGE.type -> R.layout.item_two_message
            MessageType.SUBSCRIBE_MESSAGE.type -> R.layout.item_three_message
            MessageType.RECOMMEND_MESSAGE.type -> R.layout.item_four_message
            else -> 0
        }
    }

    /**
     * The time is taken as seconds and multiplied by 1000 to get milliseconds, so 1_700_000_000
     * becomes 1_700_000_000_000. The checks run in order (today, yesterday, the day before
     * yesterday, then this year as month-day), so a time from today shows the "today" label even
     * though isThisYear would also match. Older years fall through to year-month-day.
     */
    fun getTimeFormat(time: Long): String {
        val timeMillis = time * 1000
        return when {
            isToday(timeMillis) -> {
                getString(R.string.today)
            }
            isYesterday(timeMillis) -> {
                getString(R.string.yesterday)
            }

            isBeforeYesterday(timeMillis) -> {
                getString(R.string.beforeYesterday)
            }

            isThisYear(timeMillis) -> {
                getMD(timeMillis)
            }

            else -> {
                getYMD(timeMillis)

            }
        }
    }


    override fun layoutRes(): Int {
        return R.layout.fragment_message_center_type_layout
    }

    override fun viewModelClass(): Class<MessageCenterViewModel> {
        return MessageCenterViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, or with the key absent from a fresh Bundle, type becomes -1 (getInt's
        // default is 0 when the key is missing).
        type = arguments?.getInt(MESSAGE_TYPE) ?: -1
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes type back into the arguments so a recreated fragment reads it again in onCreate.
        arguments?.putInt(MESSAGE_TYPE, type)
    }

    /**
     * 跳转逻辑
     */
    fun jumpTo(
        jumpType: String?,
        jumpValue: String?,
        messageType: MessageType,
        item: MessageInfo
    ) {
        //系统消息没有跳转
        if (jumpType.isNullOrEmpty()) {
            //系统消息 如果是版本更新消息则要走更新弹窗
            if (messageType == MessageType.SYS_MESSAGE && item.is_version == true) {
                // An empty jump type on a system version message opens the update dialog on the
                // child fragment manager. Other system, subscribe and recommend messages do
                // nothing.
                UpdateDialogFragment.newInstance().checkUpdate(childFragmentManager)
                return
            }
            //互动消息直接走点击评论到评论页
            if (messageType == MessageType.INTERACTIVE_MESSAGE) {
                // An interactive message without a jump type opens the player for its album_id
                // with no episode.
                PlayActivity.startActivity(
                    context,
                    item.album_id.orEmpty(),
                    subEpisodeId = null,
                    fromPageId = PAGE_ID,
                    fromEventId = "",
                    fromAudioId = item.album_id.orEmpty()
                )
            }
            // Every message with a null or empty jump type stops here.
            return
        }

        // Splits on commas and drops empty pieces. "123,45" gives id 123 and episode 45, "123" or
        // ",123" gives id 123 only, and null or three or more pieces leave both empty.
        val jumpIdList =
            jumpValue?.split(",")?.filter { it.length > 0 }
        var jumpId = ""
        var jumpEpisode = ""
        jumpIdList?.let {
            when (it.size) {
                1 -> {
                    jumpId = it[0]
                }
                2 -> {
                    jumpId = it[0]
                    jumpEpisode = it[1]
                }
            }
        }

//        inlink：链接   outlink：外链
//        orderpage：pay订阅支付界面  album：专辑  drama：小视频
//        novel：小说
//        point：积分
        when (jumpType) {

            "album" -> {
                // jumpEpisode is an empty string when jump_value held only an id.
                PlayActivity.startActivity(
                    context,
                    mediaId = jumpId,
                    subEpisodeId = jumpEpisode,
                    fromPageId = PAGE_ID,
                    fromEventId = "",
                    fromAudioId = jumpId
                )
            }
            "novel" -> {
                ReadActivity.startActivity(
                    context,
                    jumpId,
                    fromPageId = PAGE_ID,
                    fromEventId = "",
                    fromAudioId = null
                )
            }

            "inlink" -> {
                // The URL is jumpId, which is only the text before the first comma of jump_value.
                WebActivity.startActivity(context, jumpId, "")
            }

            "outlink" -> {
                context?.openBrowserWithUrl(jumpId)
            }

            "orderpage" -> {
                // Opens VipActivity with fixed arguments; jump_value is not used here.
                VipActivity.startActivity(context, -1, PAGE_ID, null, null, "self", "0", "1")
            }

            "drama" -> {
                // jumpId is passed twice, as the video id and as the last argument.
                ShortVideoDetailActivity.startActivity(
                    context, jumpId, null, null, null, PAGE_ID, "", jumpId
                )
            }

            "point" -> {
                // The points target ignores jump_value.
                TaskWelfareActivity.startActivity(context, fromPageId = PAGE_ID, fromEventId = null, fromAudioId = null, fromVideoId = null)
            }
            else -> {
            }


        }
    }

    companion object {
        /**
         * The same key is written by newInstance and onSaveInstanceState and read by onCreate.
         */
        private const val MESSAGE_TYPE = "MESSAGE_TYPE"
        /**
         * Passed as fromPageId to every activity opened from this list.
         */
        const val PAGE_ID = "messageCenter"

        /**
         * Creating the fragment through here sets the category argument that onCreate needs;
         * without it the fragment shows no list.
         */
        fun newInstance(type: Int): MessageCenterTypeFragment {
            val fragment = MessageCenterTypeFragment()
            fragment.arguments = Bundle().apply {
                putInt(MESSAGE_TYPE, type)
            }
            return fragment
        }
    }

    /**
     * 消息类型 1 推荐 2 互动 3 订阅 4 系统
     */
    enum class MessageType(val type: Int) {
        /**
         * The declared order differs from the numeric order. The code compares by the type value
         * or by enum identity, never by ordinal.
         */
        SYS_MESSAGE(4),
        INTERACTIVE_MESSAGE(2),
        SUBSCRIBE_MESSAGE(3),
        RECOMMEND_MESSAGE(1)
    }
}
