/*
 * Shows the signed-in user's feedback history with administrator replies. initData asks
 * ProblemFeedbackViewModel for the history, and initObserver receives each result, clears the
 * unread-reply flag and replaces the rows in historyAdapter. Each row binds its text, shows or
 * hides the reply, link and picture sections, and builds nested picture adapters from
 * comma-separated URL strings. Tapping any picture opens the full-screen ivDetail overlay through
 * showDetailImage. While that overlay is visible, the back button and a tap on the overlay close
 * it instead of leaving the page.
 */
package com.example.sadas.ui.feedback

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.bumptech.glide.Glide
import com.example.sadas.R
import com.example.sadas.api.domain.FeedBackHistoryItem
import com.example.sadas.base.BaseVmActivity
import com.example.sadas.brvah.base.BaseBindingAdapter
import com.example.sadas.brvah.base.BaseBindingHolderAdapter
import com.example.sadas.brvah.base.VBViewHolder
import com.example.sadas.databinding.ActivityProblemFeedbackHistoryBinding
import com.example.sadas.databinding.ItemFeedbackPicShowBinding
import com.example.sadas.databinding.ItemProblemFeedbackHistoryBinding
import com.example.sadas.ext.getScreenWidth
import com.example.sadas.ext.singleClick
import com.example.sadas.ui.web.WebActivity
import com.example.sadas.utils.ImageOptions
import com.example.sadas.utils.dpToPx
import com.example.sadas.utils.loadImage
import com.example.sadas.utils.putSpValue

/**
 * 意见反馈历史 - 包含我的 及 管理员回复
 */
class ProblemFeedbackHistoryActivity :
    BaseVmActivity<ProblemFeedbackViewModel, ActivityProblemFeedbackHistoryBinding>() {

    /**
     * Nullable until initView creates it; the observer reaches it through a safe call.
     */
    private var historyAdapter: BaseBindingAdapter<ItemProblemFeedbackHistoryBinding, FeedBackHistoryItem>? = null

    override fun getViewBinding(): ActivityProblemFeedbackHistoryBinding =
        ActivityProblemFeedbackHistoryBinding.inflate(layoutInflater)

    override fun layoutRes(): Int = R.layout.activity_problem_feedback_history

    override fun viewModelClass(): Class<ProblemFeedbackViewModel> = ProblemFeedbackViewModel::class.java

    override fun initView() {
        changeStatusBarDarkMode(true)
        // Starts empty; setList in the observer later replaces the whole list.
        val dataList = mutableListOf<FeedBackHistoryItem>()
        historyAdapter = object :
            BaseBindingAdapter<ItemProblemFeedbackHistoryBinding, FeedBackHistoryItem>(dataList) {
            override fun convertPlus(
                binding: ItemProblemFeedbackHistoryBinding,
                item: FeedBackHistoryItem
            ) {
                binding.apply {
                    tvFeedbackContent.text = item.content
                    tvReplayContent.text = item.reply
                    // The reply panel and the reply pictures are hidden when their fields are null
                    // or empty, so unanswered feedback shows only the user's own text.
                    clReplayContent.isVisible = !item.reply.isNullOrEmpty()
                    rvReplayPic.isVisible = !item.reply_images.isNullOrEmpty()
                    tvCommentTime.text = item.reply_time
                    gpLink.isVisible = !item.url.isNullOrEmpty()
                    rvPic.isVisible = !item.images.isNullOrEmpty()
                    tvTime.text = item.create_time
                    tvReplayLink.singleClick {
                        // The guard is needed because the ivLink click below routes here even when
                        // the link group is hidden.
                        if (item.url.isNullOrEmpty()) return@singleClick
                        WebActivity.startActivity(this@ProblemFeedbackHistoryActivity, item.url, "")
                    }
                    // Delegates to the link text so both views share one handler and one empty-URL
                    // check.
                    ivLink.singleClick {
                        tvReplayLink.performClick()
                    }
                }
                // A null field gives an empty list. A non-null empty string splits into one empty
                // element, so an adapter is still attached, but rvPic stays hidden because of the
                // isNullOrEmpty check above.
                val imageList = item.images?.split(",") ?: mutableListOf()
                val replayImageList = item.reply_images?.split(",") ?: mutableListOf()
                val context = this@ProblemFeedbackHistoryActivity
                // No adapter is set for an empty list; visibility alone then decides what shows.
                if (imageList.isNotEmpty()) {
                    binding.rvPic.adapter =
                        object : BaseBindingHolderAdapter<ItemFeedbackPicShowBinding, String>(
                            imageList.toMutableList()
                        ) {
                            override fun convertPlus(
                                holder: VBViewHolder<ItemFeedbackPicShowBinding>,
                                binding: ItemFeedbackPicShowBinding,
                                item: String
                            ) {
                                holder.itemView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                                    leftMargin = 10f.dpToPx().toInt()
                                    // Square tiles three to a row. For example, with a 1080 px
                                    // screen at density 3, 90 dp is 270 px, so each side is (1080
                                    // - 270) / 3 = 270 px, with a 30 px left margin.
                                    height =
                                        (holder.itemView.context.getScreenWidth() - 90f.dpToPx().toInt()) / 3
                                    width =
                                        (holder.itemView.context.getScreenWidth() - 90f.dpToPx().toInt()) / 3
                                }
                                binding.apply {
                                    // The shared picture cell also has upload and delete controls;
                                    // both are hidden so the cell only displays the image.
                                    clUpload.isVisible = false
                                    ivDelete.isVisible = false
                                    ivPic.loadImage(
                                        item,
                                        ImageOptions().apply { cornersRadius = 10f.dpToPx().toInt() }
                                    )
                                    // Opens this picture in the activity's full-screen overlay.
                                    holder.itemView.singleClick {
                                        context.showDetailImage(item)
                                    }
                                }
                            }
                        }
                }
                // Reply pictures use the same cell sizing, styling and tap behaviour as the user's
                // own pictures.
                if (replayImageList.isNotEmpty()) {
                    binding.rvReplayPic.adapter =
                        object : BaseBindingHolderAdapter<ItemFeedbackPicShowBinding, String>(
                            replayImageList.toMutableList()
                        ) {
                            override fun convertPlus(
                                holder: VBViewHolder<ItemFeedbackPicShowBinding>,
                                binding: ItemFeedbackPicShowBinding,
                                item: String
                            ) {
                                holder.itemView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                                    leftMargin = 10f.dpToPx().toInt()
                                    height =
                                        (holder.itemView.context.getScreenWidth() - 90f.dpToPx().toInt()) / 3
                                    width =
                                        (holder.itemView.context.getScreenWidth() - 90f.dpToPx().toInt()) / 3
                                }
                                binding.apply {
                                    clUpload.isVisible = false
                                    ivDelete.isVisible = false
                                    ivPic.loadImage(
                                        item,
                                        ImageOptions().apply { cornersRadius = 10f.dpToPx().toInt() }
                                    )
                                    holder.itemView.singleClick {
                                        context.showDetailImage(item)
                                    }
                                }
                            }
                        }
                }
            }
        }
        binding.rvFeedbackRecords.adapter = historyAdapter
    }

    override fun initData() {
        // Also used as the retry action from the error page state.
        mViewModel.getFeedbackHistory()
    }

    override fun initListener() {
        binding.ivBack.singleClick {
            onBackPressed()
        }
        // Tapping the enlarged picture dismisses it.
        binding.ivDetail.singleClick {
            binding.ivDetail.isVisible = false
        }
    }

    override fun initObserver() {
        // Every emission first stores false under the unread-reply key, then replaces the list
        // contents.
        mViewModel.feedbackHistory.observe(this) {
            // 清除历史回复红点
            putSpValue(
                "feedback_reply_unread_key",
                false
            )
            historyAdapter?.setList(it)
        }
    }

    /**
     * Page-state views such as loading and error are tied to the records list.
     */
    override fun providePageStateContainer(): View = binding.rvFeedbackRecords

    override fun pageStateErrorRetryAction() {
        initData()
    }

    /**
     * Makes the overlay visible before Glide starts loading, so it appears at once even while the
     * image is still loading.
     */
    fun showDetailImage(url: String) {
        binding.ivDetail.isVisible = true
        Glide.with(this).load(url).into(binding.ivDetail)
    }

    /**
     * Back first closes an open overlay and only leaves the page when none is shown.
     */
    override fun onBackPressed() {
        if (binding.ivDetail.isVisible) {
            binding.ivDetail.isVisible = false
            return
        }
        super.onBackPressed()
    }

    companion object {

        /**
         * A null context is ignored; no extras are sent, because the page loads its data itself.
         */
        fun startActivity(context: Context?) {
            context?.startActivity(Intent(context, ProblemFeedbackHistoryActivity::class.java))
        }
    }
}
