/*
 * Shows the detail page of an audio book: initView builds one adapter for description images sized
 * from numbers in their URLs and one for a horizontal strip of series. initData asks the view
 * model for the detail and, when a media id was passed, for its series. initObserver then fills
 * the header, tags, description, collect state and series strip as LiveData arrives. Series
 * selection is held in the entities' isSelected flags together with curPosition, and
 * PlayManager.playState rebinds the strip so the selected item's animation follows it. The series
 * click and permission paths finish this page after opening PlayActivity, while onResume and
 * onPause bracket page timing and send a page-leave report.
 */
package com.example.sadas.a_audio_book.ui

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.sadas.R
import com.example.sadas.a_audio_book.entity.AudioBookSeriesEntity
import com.example.sadas.a_audio_book.play.PlayManager
import com.example.sadas.a_audio_book.viewmodel.AudioBookDetailViewModel
import com.example.sadas.base.BaseVmActivity
import com.example.sadas.brvah.base.BaseBindingAdapter
import com.example.sadas.brvah.base.VBViewHolder
import com.example.sadas.databinding.ActivityAudioBookDetailBinding
import com.example.sadas.databinding.ItemSeriesDarkBinding
import com.example.sadas.databinding.ItemSimpleImageBinding
import com.example.sadas.ext.getColorCompat
import com.example.sadas.ext.markFlag
import com.example.sadas.ext.singleClick
import com.example.sadas.ext.screenWidth
import com.example.sadas.report_data.ReportDataHelper
import com.example.sadas.report_data.entity.PageLeaveReportData
import com.example.sadas.store.isLogin
import com.example.sadas.typeface.SADA_NUMBER_TYPEFACE
import com.example.sadas.ui.login.QuickLoginActivity
import com.example.sadas.ui.media_type.MediaTypeActivity
import com.example.sadas.utils.dpToPx
import com.example.sadas.utils.loadImage
import com.example.sadas.utils.ImageOptions
import com.example.sadas.view.SadaTextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lzx.starrysky.utils.orDef

class AudioBookDetailActivity : BaseVmActivity<AudioBookDetailViewModel, ActivityAudioBookDetailBinding>() {

    /**
     * Adapter for the series strip; each entity carries its own isSelected flag, which convertPlus
     * reads to show the playing indicator.
     */
    private lateinit var seriesAdapter: BaseBindingAdapter<ItemSeriesDarkBinding, AudioBookSeriesEntity>

    /**
     * Adapter for the description images, fed with the image URLs from the detail info.
     */
    private lateinit var adapter: BaseBindingAdapter<ItemSimpleImageBinding, String>

    /**
     * Dismissed, if set, once a permitted episode starts playing.
     */
    private var dialog: DialogFragment? = null

    /**
     * Index that the series click handler deselects before it selects the tapped item; it starts
     * at 0.
     */
    var curPosition = 0

    override fun getViewBinding(): ActivityAudioBookDetailBinding {
        return ActivityAudioBookDetailBinding.inflate(layoutInflater)
    }

    override fun initView() {
        adapter = object : BaseBindingAdapter<ItemSimpleImageBinding, String>() {
            override fun convertPlus(binding: ItemSimpleImageBinding, item: String) {
                // the last two numbers in the image url give width and height
                val size = try {
                    // Every digit run in the URL is collected in order. For example,
                    // ".../2_640x480.png" yields ["2","640","480"], so the width is 640, the
                    // height is 480 and the ratio is "640:480".
                    val list = mutableListOf<String>()
                    "\\d+".toRegex().findAll(item).forEach {
                        list.add(it.value)
                    }
                    // A URL with fewer than two digit runs makes an index negative, which throws
                    // into the catch and gives "1:1". A digit run too large for Int parses to null
                    // and becomes 1.
                    val height = list[list.size - 1].toIntOrNull() ?: 1
                    val width = list[list.size - 2].toIntOrNull() ?: 1
                    // A zero side cannot form a usable ratio, so it is routed to the "1:1"
                    // fallback.
                    if (width == 0 || height == 0) {
                        throw IllegalArgumentException()
                    }
                    "$width:$height"
                } catch (e: Exception) {
                    "1:1"
                }
                // The ratio is set on the ConstraintLayout params before loading, so the view
                // reserves a height that matches the image's proportions.
                val imageLayoutParams = binding.ivImage.layoutParams as ConstraintLayout.LayoutParams
                imageLayoutParams.dimensionRatio = size
                binding.ivImage.layoutParams = imageLayoutParams
                binding.ivImage.loadImage(item, ImageOptions())
            }
        }
        binding.rvDescImage.adapter = adapter
        seriesAdapter =
            object : BaseBindingAdapter<ItemSeriesDarkBinding, AudioBookSeriesEntity>(mutableListOf<AudioBookSeriesEntity>()) {

                override fun convert(
                    holder: VBViewHolder<ItemSeriesDarkBinding>, item: AudioBookSeriesEntity
                ) {
                    // The spacer vEmpty is shown only on the last position in data, so extra space
                    // follows just the final item.
                    super.convert(holder, item)
                    holder.binding?.vEmpty?.visibility =
                        if (holder.layoutPosition != data.size - 1) View.GONE else View.VISIBLE
                }

                override fun convertPlus(binding: ItemSeriesDarkBinding, item: AudioBookSeriesEntity) {
                    binding.rvSeries.isSelected = item.isSelected
                    if (item.isSelected) {
                        // Only a playState of 0 runs the animation; any other value stops it. The
                        // playState observer in initObserver rebinds every item, so this check
                        // runs again on each change.
                        if (PlayManager.playState.value == 0) {
                            binding.lavSeries.playAnimation()
                        } else {
                            binding.lavSeries.cancelAnimation()
                        }
                        binding.lavSeries.visibility = View.VISIBLE
                    } else {
                        // INVISIBLE keeps the indicator's space in the layout, so unselected items
                        // keep the same width as the selected one.
                        binding.lavSeries.visibility = View.INVISIBLE
                        binding.lavSeries.cancelAnimation()
                    }
                    binding.tvSeries.text = item.desc
                }

            }
        // The third argument, reverseLayout, is true, so position 0 is drawn at the far end of the
        // row and later items toward its start.
        binding.rvSeries.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true)
        binding.rvSeries.adapter = seriesAdapter
        // Deselects the item at curPosition and selects the tapped one, rebinding both. It then
        // opens the player on the tapped series' seriesResourceId and closes this page.
        seriesAdapter.setOnItemClickListener { _, _, position ->
            seriesAdapter.data[curPosition].isSelected = false
            seriesAdapter.notifyItemChanged(curPosition)
            curPosition = position
            seriesAdapter.data[curPosition].run {
                isSelected = true
                seriesAdapter.notifyItemChanged(curPosition)
                PlayActivity.startActivity(
                    this@AudioBookDetailActivity,
                    seriesAdapter.data[curPosition].seriesResourceId,
                    null,
                    PAGE_ID,
                    null,
                    seriesAdapter.data[curPosition].seriesResourceId
                )
            }
            finish()
        }
    }

    override fun initData() {
        // A missing extra becomes an empty id. The detail is still requested, but series are
        // fetched only for a non-empty id; otherwise the strip and sRv are hidden.
        val mediaId = intent.getStringExtra(MEDIA_ID_KEY) ?: ""
        mViewModel.fetchMediaDetail(mediaId)
        if (mediaId.isNotEmpty()) {
            mViewModel.getSeries(mediaId)
        } else {
            binding.rvSeries.visibility = View.GONE
            binding.sRv.visibility = View.GONE
        }
    }

    override fun initObserver() {
        // Any post to this event closes the page; the Boolean value itself is ignored.
        LiveEventBus.get("start_play_activity", Boolean::class.java).observe(this) {
            finish()
        }
        mViewModel.seriesListData.observe(this) {
            // The strip and sRv are both shown only when the list has items.
            binding.rvSeries.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            binding.sRv.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            if (it.isEmpty()) return@observe
            // Preselects the entry whose seriesResourceId equals the launching media id, hands the
            // list to the adapter and scrolls to that entry.
            val curIndex = it.indexOfFirst { bean ->
                bean.seriesResourceId == intent.getStringExtra(MEDIA_ID_KEY).orEmpty()
            }
            it[curIndex].isSelected = true
            seriesAdapter.setList(it)
            binding.rvSeries.scrollToPosition(curIndex)
        }
        mViewModel.mediaDetailInfo.observe(this) {
            binding.ivBlurBg.loadImage(it.imageUrl, ImageOptions().apply { blur = true })
            // Kept in a field for use outside this observer.
            albumNameCn = it.albumNameCn
            binding.tvMediaName.text = it.name
            //封面
            binding.ivMediaImage.loadImage(
                it.imageUrl,
                ImageOptions().apply { cornersRadius = 16f.dpToPx().toInt() }
            )
            //会员
            binding.ivMark.markFlag(
                0,
                true,
                it.needVip,
                16f
            )
            binding.tvPlayCount.text = it.playCount.toString()
            // A rank of 0 leaves the text empty; otherwise, for example, 5 shows as "NO.5".
            binding.tvMediaRank.text = if (it.rank == 0) "" else "NO.${it.rank}"
            // A measure spec of 0 means UNSPECIFIED, so measuredWidth is the text's natural width,
            // which the tag budget below subtracts.
            binding.tvMediaRank.measure(0, 0)
            if (it.typeName.isNotEmpty() && it.tagIds.isNotEmpty()) {
                // Ids and names are paired by index, at most three of each. If the counts differ
                // after take(3), no tags are added and the container's visibility is left
                // unchanged.
                val typeIdArr = it.tagIds.split(",").take(3)
                val typeNameArr = it.typeName.split(",").take(3)
                // Width left for tags: screen width minus the rank text minus 52dp.
                var initWidth =
                    screenWidth - binding.tvMediaRank.measuredWidth - 52f.dpToPx()
                if (typeIdArr.size == typeNameArr.size) {
                    typeNameArr.forEachIndexed { index, typeName ->
                        val textView =
                            (SadaTextView(this).apply {
                                text = typeName
                                textSize = 12f
                                setTextColor(context.getColorCompat(R.color.text_color_three))
                                setBackgroundResource(R.drawable.shape_solid_bg_color_twenty_six_3)
                                setPadding(
                                    5f.dpToPx().toInt(),
                                    3f.dpToPx().toInt(),
                                    5f.dpToPx().toInt(),
                                    3f.dpToPx().toInt()
                                )
                            })
                        textView.measure(0, 0)
                        // Each tag costs its measured width plus its 12dp left margin. A tag that
                        // does not fit is skipped, but the loop goes on, so a shorter later tag
                        // can still fit. For example, if 12dp is 36px and the budget is 300px,
                        // tags of 120, 150 and 80px cost 156 (fits, 144 left), 186 (skipped) and
                        // 116 (fits, 28 left).
                        if (initWidth > textView.measuredWidth + 12f.dpToPx()) {
                            textView.singleClick {
                                MediaTypeActivity.startActivity(
                                    this,
                                    typeIdArr[index],
                                    PAGE_ID,
                                    "${typeName}_${index}"
                                )
                            }
                            binding.llTagContainer.addView(
                                textView,
                                LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                ).apply { leftMargin = 12f.dpToPx().toInt() })
                            initWidth -= (textView.measuredWidth + 12f.dpToPx())
                        }
                    }
                    // The spacer is shown only when a rank is shown next to the tags.
                    binding.spaceTag.visibility = if (it.rank != 0) View.VISIBLE else View.GONE
                    binding.llTagContainer.visibility = View.VISIBLE
                }
            } else {
                binding.llTagContainer.visibility = View.GONE
                binding.spaceTag.visibility = View.GONE
            }

            binding.tvMediaRank.typeface = SADA_NUMBER_TYPEFACE

            //更新
            binding.tvUpdateRule.text = it.updateRule


            //详情简介
            binding.tvMediaDesc.text = it.description
            // Posted so that the text has a layout. An ellipsis on the last visible line means the
            // description was cut, so the expand toggle is shown.
            binding.tvMediaDesc.post {
                val isThreeLines = binding.tvMediaDesc.layout.getEllipsisCount(
                    binding.tvMediaDesc.lineCount - 1
                ) > 0
                binding.tvExpandOrRetractDesc.visibility = if (isThreeLines) View.VISIBLE else View.GONE
            }

            //收藏状态
            binding.llCollectState.isSelected = it.isCollect
            binding.tvCollectStateText.setText(if (it.isCollect) R.string.collect_text else R.string.not_collect_text)
            //图片简介
            if (it.descriptionImageList.isEmpty()) {
                binding.cslDescImageContainer.visibility = View.GONE
            } else {
                adapter.setList(it.descriptionImageList)
            }
        }
        mViewModel.subEpisodeHavePermission.observe(this) {
            // Only a successful result opens the player, passing operateParams; the dialog and
            // this page are then closed.
            if (it.operateSuccess) {
                PlayActivity.startActivity(
                    this,
                    intent.getStringExtra(MEDIA_ID_KEY).orEmpty(),
                    it.operateParams,
                    PAGE_ID,
                    null,
                    intent.getStringExtra(MEDIA_ID_KEY).orEmpty()
                )
                dialog?.dismissAllowingStateLoss()
                finish()
            }
        }
        // Both events refresh the collect UI in the same way. They read isCollect from the view
        // model's current detail, not from the event payload, and pass true to orDef for a missing
        // value.
        listOf("media_collect_success", "media_un_collect_success").forEach {
            LiveEventBus.get(it, String::class.java).observe(this) { _ ->
                binding.llCollectState.isSelected = mViewModel.mediaDetailInfo.value?.isCollect.orDef(true)
                binding.tvCollectStateText.text = getString(
                    if (mViewModel.mediaDetailInfo.value?.isCollect.orDef(true)) R.string.collect_text
                    else R.string.not_collect_text
                )
            }
        }
        // Rebinding every series item on each playState change lets convertPlus start or cancel
        // the selected item's animation.
        PlayManager.playState.observe(this) {
            seriesAdapter.notifyDataSetChanged()
        }
    }

    override fun initListener() {
        binding.ivBack.singleClick {
            finish()
        }
        binding.llCollectState.singleClick {
            // Users who are not logged in are sent to the login page instead of toggling the
            // collect state.
            if (!isLogin()) {
                QuickLoginActivity.startActivity(this)
            } else {
                mViewModel.fetchCollectOrUnCollectMedia()
            }
        }
        // Unlike the series click, this opens the player for the launching id without finishing
        // this page.
        binding.llPlay.singleClick {
            PlayActivity.startActivity(
                this,
                intent.getStringExtra(MEDIA_ID_KEY).orEmpty(),
                null,
                PAGE_ID,
                null,
                intent.getStringExtra(MEDIA_ID_KEY).orEmpty()
            )
        }
        // Tapping the description delegates to the toggle's click, so both use the toggle's
        // isSelected as the expanded flag.
        binding.tvMediaDesc.singleClick {
            binding.tvExpandOrRetractDesc.performClick()
        }
        binding.tvExpandOrRetractDesc.singleClick {
            // Selected means expanded: the full text is shown with the retract label. Unselected
            // goes back to 3 lines with the expand label.
            binding.tvExpandOrRetractDesc.isSelected = !binding.tvExpandOrRetractDesc.isSelected
            if (binding.tvExpandOrRetractDesc.isSelected) {
                binding.tvExpandOrRetractDesc.setText(R.string.retract_text)
                binding.tvMediaDesc.maxLines = Integer.MAX_VALUE
            } else {
                binding.tvExpandOrRetractDesc.setText(R.string.expand_text)
                binding.tvMediaDesc.maxLines = 3
            }
        }
    }

    /**
     * Gives the base class the content container for its page state handling.
     */
    override fun providePageStateContainer(): View {
        return binding.cslMediaContent
    }

    override fun viewModelClass(): Class<AudioBookDetailViewModel> {
        return AudioBookDetailViewModel::class.java
    }

    override fun layoutRes(): Int {
        return R.layout.activity_audio_book_detail
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPageEnd in onPause for the same PAGE_ID.
        ReportDataHelper.onPageStart(PAGE_ID)
    }

    override fun onPause() {
        super.onPause()
        ReportDataHelper.onPageEnd(PAGE_ID)
        // On each pause, reports a page visit using pageInTime from the base class and the current
        // time as the leave time. Missing from-ids are reported as "0".
        ReportDataHelper.reportEvent(
            "eventPageVisit", PageLeaveReportData(
                PAGE_ID, "\u6709\u58f0\u4e66\u8be6\u60c5\u9875", pageInTime.toString(),
                System.currentTimeMillis().toString(), intent.getStringExtra(FROM_PAGE_ID_KEY) ?: "0",
                intent.getStringExtra(FROM_EVENT_ID_KEY) ?: "0", "0", intent.getStringExtra(FROM_AUDIO_ID_KEY) ?: "0"
            )
        )
    }

    /**
     * Set from each detail result; it stays "0" until one arrives.
     */
    var albumNameCn = "0"

    companion object {

        /**
         * Extra key for the media id, which several click and observer paths read back from the
         * intent.
         */
        private const val MEDIA_ID_KEY = "media_id_key"

        const val PAGE_ID = "albumDetailPage"

        private const val FROM_PAGE_ID_KEY = "from_page_id_key"

        private const val FROM_EVENT_ID_KEY = "from_event_id_key"

        private const val FROM_AUDIO_ID_KEY = "from_audio_id_key"

        /**
         * A null context does nothing. The from-ids may be null, and onPause then reports "0" for
         * each missing one.
         */
        fun startActivity(
            context: Context?, mediaId: String, fromPageId: String?, fromEventId: String?, fromAudioId: String?
        ) {
            context?.run {
                val intent = Intent(this, AudioBookDetailActivity::class.java)
                intent.putExtra(MEDIA_ID_KEY, mediaId)
                intent.putExtra(FROM_PAGE_ID_KEY, fromPageId)
                intent.putExtra(FROM_EVENT_ID_KEY, fromEventId)
                intent.putExtra(FROM_AUDIO_ID_KEY, fromAudioId)
                this.startActivity(intent)
            }
        }
    }
}
