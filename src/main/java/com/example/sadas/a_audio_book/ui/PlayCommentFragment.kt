/*
 * Shows the comment list for one media item inside the play screen, with an optional header block
 * for a single current comment. newInstance stores the media and comment ids as arguments, and
 * initView builds the header and the list adapter. initData hands the ids to PlayCommentViewModel
 * and starts the first-page fetch. The observers then push first pages, later pages, the current
 * comment and newly published comments into the adapter and header. After each list change the
 * fragment posts a call to its PlayActivity host, which reads back getContentHeight to size the
 * panel.
 */
package com.example.sadas.a_audio_book.ui

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.example.sadas.R
import com.example.sadas.SadaApplication
import com.example.sadas.a_audio_book.viewmodel.PlayCommentViewModel
import com.example.sadas.base.BaseVmNoBindingFragment
import com.example.sadas.brvah.base.SimpleBaseBindingAdapter
import com.example.sadas.databinding.ItemMediaCommentBinding
import com.example.sadas.entity.MediaCommentInfo
import com.example.sadas.entity.MediaCommentInfo2
import com.example.sadas.ext.getScreenHeight
import com.example.sadas.ext.setLoadMoreStatus
import com.example.sadas.loadsir.LoadContentStatus
import com.example.sadas.utils.ImageOptions
import com.example.sadas.utils.dpToPx
import com.example.sadas.utils.loadImage
import com.example.sadas.utils.mapper
import com.example.sadas.view.SadaExpandableTextView
import com.example.sadas.view.SadaTextView
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlin.math.max

class PlayCommentFragment : BaseVmNoBindingFragment<PlayCommentViewModel>() {

    private lateinit var headerView: View
    private lateinit var adapter: SimpleBaseBindingAdapter<ItemMediaCommentBinding, MediaCommentInfo2>

    companion object {
        private const val MEDIA_ID_KEY = "media_id_key" // 媒体item id
        private const val CUR_COMMENT_ID_KEY = "cur_comment_id_key" // 当前点击的评论id

        // commentId defaults to an empty string, so callers that only open the list need not pass
        // one. initData reads both keys back with an empty-string fallback.
        fun newInstance(mediaId: String, commentId: String = "") = PlayCommentFragment().apply {
            val bundle = Bundle()
            bundle.putString(MEDIA_ID_KEY, mediaId)
            bundle.putString(CUR_COMMENT_ID_KEY, commentId)
            this.arguments = bundle
        }
    }

    /**
     * Runs before initObserver in the base class flow. The adapter and headerView set here are
     * used by every observer callback.
     */
    override fun initView() {
        headerView = View.inflate(context, R.layout.header_current_play_comment, null)
        val clReplayContent = headerView.findViewById<View>(R.id.clReplayContent)
        // The current-comment block starts hidden. It is only revealed once curCommentData
        // delivers a non-null comment.
        clReplayContent.isGone = true
        adapter = object : SimpleBaseBindingAdapter<ItemMediaCommentBinding, MediaCommentInfo2>(
            data = mutableListOf()
        ) {
            // Rows are recycled, so every visibility, background and padding is set in both
            // directions here. Otherwise a non-VIP or unpinned row could keep a previous item's
            // state.
            override fun convertPlus(binding: ItemMediaCommentBinding, item: MediaCommentInfo2) {
                val officially = item.isOfficial
                // head pic
                binding.ivCommentUserHeadPic.loadImage(
                    item.userHeadPicUrl,
                    ImageOptions().apply {
                        this.circleCrop = true
                        this.placeholder = R.drawable.ic_user_head_pic_default
                    })
                // vip tag
                binding.ivCommentUserVipTag.isGone = !item.isVip
                // VIP users get an oval background ring, exposed by 2dp of padding around the
                // avatar. Non-VIP rows reset both to 0 to undo a recycled VIP row.
                var padding = 0
                if (item.isVip) {
                    binding.ivCommentUserHeadPic.setBackgroundResource(R.drawable.shape_oval_bg_color_thirty_five)
                    padding = 2f.dpToPx().toInt()
                } else {
                    binding.ivCommentUserHeadPic.setBackgroundResource(0)
                }
                binding.ivCommentUserHeadPic.setPadding(padding, padding, padding, padding)
                // top
                binding.ivPinned.isGone = !item.isTop
                // office
                binding.ivOffice.isGone = !officially
                // name
                binding.ivCommentUserName.text =
                    if (officially) "SADA FM" else item.userNickname
                binding.ivCommentUserName.setTextColor(
                    context.getColor(
                        if (officially) R.color.text_color_seven else R.color.text_color_one
                    )
                )
                // time
                binding.tvCommentTime.text = item.time
                // content
                binding.tvCommentContent.bind(item)
                binding.tvCommentContent.setContent(item.content)
                // ip
                binding.tvCommentIp.text = "IP:${item.ipAddress}"
                // response
                binding.tvCommentContentResponse.bind(item.response)
                binding.tvCommentContentResponse.setContent(item.response.replyContent)

                // The reply area is collapsed when the reply text is empty. Its IP and time fields
                // are still filled but not visible.
                binding.cslContainerResponse.isGone = item.response.replyContent.isEmpty()
                // response ip
                binding.tvCommentIpResponse.text = "IP:${item.response.replyIpAddr}"
                // response time
                binding.tvCommentTimeResponse.text = item.response.replyTime
            }
        }
        // Scrolling to the end asks the view model for the next page. The result arrives through
        // commentMorePageData and is appended there.
        adapter.onLoadMoreListener = {
            mViewModel.fetchCommentMorePageData()
        }
        adapter.addHeaderView(headerView)
        // The header is attached before the adapter is set on the RecyclerView, so it appears
        // above the first comment row.
        mView.findViewById<RecyclerView>(R.id.rvMediaCommentList).adapter = adapter
    }

    override fun initData() {
        // If the view model already holds a non-empty first page, the fetch and the argument copy
        // are skipped. A view recreated against the same view model then keeps its list and media
        // id instead of reloading.
        if (!mViewModel.commentFirstPageData.value.isNullOrEmpty()) {
            return
        }
        mViewModel.mediaId = arguments?.getString(MEDIA_ID_KEY, "") ?: ""
        mViewModel.curCommentId = arguments?.getString(CUR_COMMENT_ID_KEY, "") ?: ""
        mViewModel.fetchCommentFirstPageData()
    }

    /**
     * Switches the list to another media item. curCommentId is cleared so the comment id from the
     * original arguments is not carried over to the new media.
     */
    fun refresh(mediaId: String) {
        mViewModel.mediaId = mediaId
        mViewModel.curCommentId = ""
        mViewModel.fetchCommentFirstPageData()
    }

    override fun layoutRes() = R.layout.fragment_play_comment

    override fun viewModelClass() = PlayCommentViewModel::class.java

    override fun initObserver() {
        mViewModel.loadMoreStatus.observe(this) { status ->
            adapter.setLoadMoreStatus(status)
        }
        // A first page replaces the whole list. updateHeight and firstUpdateCommentSuccess are
        // only posted from this observer, not from the load-more one.
        mViewModel.commentFirstPageData.observe(this) { list ->
            adapter.setList(list)
            updateHeight()
            firstUpdateCommentSuccess()
        }
        // Only a non-null current comment reveals the header block. Otherwise it is hidden, as
        // set in initView.
        mViewModel.curCommentData.observe(this) {
            if (null == it) {
                headerView.findViewById<ConstraintLayout>(R.id.clReplayContent).isGone = true
                headerView.findViewById<SadaTextView>(R.id.tvCurComment).isGone = true
                return@observe
            }
            headerView.findViewById<ConstraintLayout>(R.id.clReplayContent).isGone = false
            headerView.findViewById<SadaTextView>(R.id.tvCurComment).isGone = false
            // head pic
            headerView.findViewById<ImageView>(R.id.ivCommentUserHeadPic).loadImage(
                it.userHeadPicUrl,
                ImageOptions().apply {
                    this.circleCrop = true
                    this.placeholder = R.drawable.ic_user_head_pic_default
                })
            // vip tag
            headerView.findViewById<ImageView>(R.id.ivCommentUserVipTag).isGone = !it.isVip
            // Same VIP ring and padding rule as in convertPlus, applied to the header's avatar.
            var padding = 0
            if (it.isVip) {
                headerView.findViewById<ImageView>(R.id.ivCommentUserHeadPic)
                    .setBackgroundResource(R.drawable.shape_oval_bg_color_thirty_five)
                padding = 2f.dpToPx().toInt()
            } else {
                headerView.findViewById<ImageView>(R.id.ivCommentUserHeadPic).setBackgroundResource(0)
            }
            headerView.findViewById<ImageView>(R.id.ivCommentUserHeadPic)
                .setPadding(padding, padding, padding, padding)
            // office
            headerView.findViewById<ImageView>(R.id.ivOffice).isGone = !it.isOfficial
            // pinned
            headerView.findViewById<ImageView>(R.id.ivPinned).isGone = true
            // name
            headerView.findViewById<SadaTextView>(R.id.ivCommentUserName).text =
                if (it.isOfficial) "SADA FM"
                else it.userNickname
            headerView.findViewById<SadaTextView>(R.id.ivCommentUserName).setTextColor(
                headerView.context.getColor(
                    if (it.isOfficial) R.color.text_color_seven else R.color.text_color_one
                )
            )
            // time
            headerView.findViewById<SadaTextView>(R.id.tvCommentTime).text = it.time
            // content
            headerView.findViewById<SadaExpandableTextView>(R.id.tvCommentContent).let { et ->
                et.bind(it)
                et.setContent(it.content)
            }
            headerView.findViewById<SadaTextView>(R.id.tvCommentIp).text = "IP:${it.ipAddress}"
            // response content
            headerView.findViewById<SadaExpandableTextView>(R.id.tvCommentContentResponse).let { et ->
                et.bind(it.response)
                et.setContent(it.response.replyContent)
            }
            headerView.findViewById<ConstraintLayout>(R.id.cslContainerResponse).isGone =
                it.response.replyContent.isEmpty()
            // response ip
            headerView.findViewById<SadaTextView>(R.id.tvCommentIpResponse).text =
                "IP:${it.response.replyIpAddr}"
            // response time
            headerView.findViewById<SadaTextView>(R.id.tvCommentTimeResponse).text = it.response.replyTime
        }
        // Later pages are appended to the rows already shown, and the host is asked to re-measure.
        mViewModel.commentMorePageData.observe(this) { list ->
            adapter.addData(list)
            updateHeight()
        }

        // A newly published comment is mapped to MediaCommentInfo2 and inserted at the top of the
        // list. It is only added when the page is in SUCCESS or EMPTY state; in any other state
        // the event is ignored.
        LiveEventBus.get("publish_comment_success", MediaCommentInfo::class.java)
            .observe(this) { data ->
                if (mViewModel.loadContentStatus.value == LoadContentStatus.SUCCESS) {
                    adapter.addData(0, data.mapper())
                    updateHeight()
                } else if (mViewModel.loadContentStatus.value == LoadContentStatus.EMPTY) {
                    adapter.addData(0, data.mapper())
                    updateHeight()
                    // In the EMPTY case the status is moved to SUCCESS and load-more to End. The
                    // inserted comment is then shown as a list, and no further page fetch is
                    // offered.
                    mViewModel.loadContentStatus.postValue(LoadContentStatus.SUCCESS)
                    mViewModel.loadMoreStatus.postValue(LoadMoreStatus.End)
                }
            }
    }

    /**
     * Hides both the page-state container and its parent view, leaving the list visible.
     */
    override fun onPageLoadSuccess() {
        mView.findViewById<FrameLayout>(R.id.flLoadPageStateContainer).run {
            (parent as View).isGone = true
            isGone = true
        }
    }

    override fun providePageStateContainer(): View? {
        return mView.findViewById<View>(R.id.flLoadPageStateContainer)
    }

    override fun pageStateErrorRetryAction() {
        // Retrying after an error restarts from the first page with the current mediaId and
        // curCommentId.
        mViewModel.fetchCommentFirstPageData()
    }

    /**
     * The call is posted to the RecyclerView so it runs after the pending layout pass. That way
     * the host reads a height that already includes the new rows. If the host is not a
     * PlayActivity, nothing happens.
     */
    private fun updateHeight() {
        mView.findViewById<RecyclerView>(R.id.rvMediaCommentList).post {
            (context as? PlayActivity)?.updateMediaContentHeight()
        }
    }

    /**
     * Cached panel height; 0 means it has not been computed yet.
     */
    var maxHeight = 0
    /**
     * Height of the panel that holds this list. With a screen height of 2000 and titleHeight 200,
     * def is 1800. Before the view exists, 1800 is returned without caching. If maxHeight is 0 and
     * loading has not succeeded, maxHeight becomes 1800.
     */
    fun getContentHeight(titleHeight: Int): Int {
        val def = SadaApplication.application.getScreenHeight() - titleHeight
        if (!checkMViewInitialized()) return def
        val state = isViewModelInitialized() && mViewModel.loadContentStatus.value == LoadContentStatus.SUCCESS
        // After a successful load, the value is recomputed on every call from the list's measured
        // height.
        if (maxHeight == 0 || state) {
            val height = mView.findViewById<RecyclerView>(R.id.rvMediaCommentList).height
            if (state) {
                // In the success case, a list at least 1800 tall takes the full 2000. A shorter
                // list keeps max(maxHeight, 1800), so a height that has already reached 2000 stays
                // at 2000.
                maxHeight = if (height >= def) {
                    SadaApplication.application.getScreenHeight()
                } else {
                    max(maxHeight, def)
                }
            } else {
                maxHeight = def
            }
        }
        return maxHeight
    }

    /**
     * Posted after layout like updateHeight, so the host acts on the first page only once it has
     * been laid out.
     */
    private fun firstUpdateCommentSuccess() {
        mView.findViewById<RecyclerView>(R.id.rvMediaCommentList).post {
            (context as? PlayActivity)?.firstUpdateCommentSuccess()
        }
    }
}
