/*
 * Displays one song list: the PlayEntityData and source tag are read from the launching Intent,
 * the header is styled by songType, and a PlayListFragment is hosted in frame_content. The header
 * and list sit inside a CusScrollLayout whose closed offset is set once, by a one-shot
 * global-layout listener, after the first measure. Drag priority on that layout is switched
 * between the outer layout and the inner list by scroll-finish events, the song count and fragment
 * callbacks. LiveEventBus events reload the fragment, close the screen, or fill in header fields
 * that the entity lacked.
 */
package com.zennefen.music.ui.playlist

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewTreeObserver
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zennefen.music.R
import com.zennefen.music.base.BaseGlobeActivity
import com.zennefen.music.databinding.ActivityPlayListLayoutBinding
import com.zennefen.music.ui.scan.ScanActivity
import com.zennefen.music.ui.vip.VipPayActivity
import com.zennefen.music.view.CusScrollLayout
import com.lanbetix.common.zennefen.domain.PlayEntityData
import com.lanbetix.common.zennefen.manager.isUserLogin
import com.lanbetix.common.zennefen.manager.isVip
import com.lanbetix.common.zennefen.net.bean.MusicListData
import com.lanbetix.common.zennefen.utils.DisplayUtils
import com.lanbetix.common.zennefen.utils.loadImage
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener
import timber.log.Timber

class PlayListActivity : BaseGlobeActivity<ActivityPlayListLayoutBinding, PlayViewModel>(), PlayListFragment.OnFragmentBackListener {
    /**
     * Stays null when the "entity" extra is missing; then no header is filled and no fragment is
     * created.
     */
    private var entity: PlayEntityData? = null

    /**
     * Cached song count; any value of zero or less makes the outer scroll layout always keep drag
     * priority.
     */
    private var mCount: Int = 0

    /**
     * Kept so that the delete event can ask the fragment to reload its data.
     */
    private var playListFragment: PlayListFragment? = null
    /**
     * Holds the exact listener instance that was registered, because removeOnGlobalLayoutListener
     * needs that same reference to unregister it.
     */
    private lateinit var mViewListener: ViewTreeObserver.OnGlobalLayoutListener

    override fun getGlobeView(): View {
        return binding.consRoot
    }

    override fun getViewModelClass(): Class<PlayViewModel> {
        return PlayViewModel::class.java
    }

    override fun getViewBinding(): ActivityPlayListLayoutBinding {
        return ActivityPlayListLayoutBinding.inflate(layoutInflater)
    }

    override fun getDownloadView(): Pair<View?, Boolean> {
        // Local song lists (type 3) have no download view
        if (entity?.songType == 3) {
            return Pair(null, false)
        }
        // Every other song type uses the title bar as the download view, with the flag set to
        // true.
        return Pair(binding.consTitle, true)
    }

    override fun setupViews() {
        super.setupViews()

        // Read before initUI and before the fragment is built, since both depend on it.
        entity = intent.getParcelableExtra("entity")
        val from = intent.getStringExtra("from") ?: ""
        // Stored in the inherited fromPage field and passed to the fragment as well.
        fromPage = from
        initUI()
        initScroll()

        entity?.let { Entity ->
            val fragment = PlayListFragment.newInstance(fromPage, Entity)
            playListFragment = fragment
            switchContent(
                R.id.frame_content,
                null,
                fragment,
                "playListFragment"
            )
        }


    }


    private fun initUpload() {
        entity?.let { entity ->
            when (entity.songType) {
                1 -> {
                }
            }
        }
    }

    override fun setupData() {
        super.setupData()
    }

    override fun setObserveViewModel() {
        super.setObserveViewModel()

        // The String payload is ignored; any delete reported from the edit screen makes the list
        // reload.
        LiveEventBus.get("DELETE_MUSIC_SUCCESS_FROM_EDIT", String::class.java)
            .observe(this) {
                playListFragment?.reFreshData()
            }

        // Closes this screen whatever Boolean value is posted.
        LiveEventBus.get("go_listen", Boolean::class.java)
            .observe(this) {
                this@PlayListActivity.finish()
            }

        LiveEventBus.get("refresh_ui", MusicListData::class.java)
            .observe(this) {
                // Applies only when an entity exists but arrived without a name; the cover is
                // replaced only if the entity also had none.
                if (entity != null
                    && entity?.name.isNullOrEmpty()
                    && it != null
                ) {
                    if (entity?.cover.isNullOrEmpty()) {
                        binding.imgHeader.loadImage(it.cover)
                    }
                    if (entity?.name.isNullOrEmpty()) {
                        binding.mtName.text = it?.title
                    }
                    // Types 5 and 4 both show the posted background, but each gets its own title
                    // string instead of the list name.
                    if (entity?.songType == 5) {
                        binding.mtTitle.text = getString(R.string.author_type)
                        binding.imgBg.loadImage(it.background)
                        binding.frameBgRoot.visibility = View.VISIBLE
                    } else if (entity?.songType == 4) {
                        binding.mtTitle.text = getString(R.string.song_type)
                        binding.imgBg.loadImage(it.background)
                        binding.frameBgRoot.visibility = View.VISIBLE
                    }
                }
            }

    }

    override fun onResume() {
        super.onResume()
        initUpload()
    }

    /**
     * Example: a total of 0 sets mCount to 0 and forces drag priority to true; a positive total
     * leaves priority unchanged until the next scroll-finish event. A null total is stored as 0.
     */
    private fun updateCount(total: Int?) {
        binding.mtNum.text = String.format(resources.getString(R.string.num_songs), total)
        mCount = total ?: 0
        if (mCount <= 0) binding.layoutScroll.setDragPriority(true)
    }


    override fun setListener() {
        super.setListener()
        binding.imgBack.setDebouncedClickListener {
            finish()
        }
        binding.clGo.setDebouncedClickListener {
            startActivity(Intent(this, ScanActivity::class.java))
        }
        binding.mtGoVip.setDebouncedClickListener {
            startActivity(Intent(this, VipPayActivity::class.java))
        }

    }

    private fun initScroll() {
        // Wraps onGlobalLayoutOnce, so the stored reference is the one later removed.
        mViewListener = ViewTreeObserver.OnGlobalLayoutListener {
            onGlobalLayoutOnce(this)
        }
        // Tells the custom layout which child view's touches it should treat as the scrollable
        // content.
        binding.layoutScroll?.setValidChildTouchView(binding.frameContent)
        val viewTreeObserver = binding.layoutScroll.viewTreeObserver
        viewTreeObserver?.addOnGlobalLayoutListener(mViewListener);

        binding.layoutScroll.setOnScrollChangedListener(object :
            CusScrollLayout.OnScrollChangedListener {
            override fun onScrollProgressChanged(currentProgress: Float) {
                Timber.d("滚动改变 状态：${currentProgress}")
            }

            // With mCount 5, a CLOSED status gives the outer layout drag priority and an OPEN
            // status passes it to the list; with mCount 0 the outer layout always keeps it.
            override fun onScrollFinished(currentStatus: CusScrollLayout.Status?) {
                Timber.d("滚动完成 状态：${currentStatus}")
                if (mCount <= 0) {
                    binding.layoutScroll.setDragPriority(true)
                } else {
                    binding.layoutScroll.setDragPriority(currentStatus == CusScrollLayout.Status.CLOSED)
                }
            }

            override fun onChildScroll(top: Int) {

            }

        })

        // Returns false, so touches on the content frame are never consumed here and still reach
        // the fragment's views.
        binding.frameContent.setOnTouchListener { _, _ -> false }
    }

    /**
     * Worked numbers: when clGo is visible (songType 3) the offset is 241dp, otherwise 124dp,
     * converted to pixels and truncated to Int. The listener is removed before setToClosed, so the
     * offset is applied only on the first layout pass.
     */
    private fun onGlobalLayoutOnce(activity: PlayListActivity) {
        var dp: Float = DisplayUtils.dpToPx(activity, 124F)
        if (binding.clGo.visibility == View.VISIBLE) {
            dp = DisplayUtils.dpToPx(activity, 241F)
        }
        val viewTreeObserver = binding.layoutScroll.viewTreeObserver
        viewTreeObserver?.removeOnGlobalLayoutListener(mViewListener)
        binding.layoutScroll.setToClosed(dp.toInt())
    }

    /**
     * Types 1, 2, 3 and 7 each get their own placeholder and center icon, and viewBg appears only
     * when a cover URL is present. Any other type gets just the custom placeholder. Afterwards the
     * name fills both text views, the count updates, types 4 and 5 show the background frame, and
     * clGo shows only for type 3.
     */
    private fun initUI() {
        entity?.let {
            when (it.songType) {
                1 -> {
                    binding.imgHeader.loadImage(
                        it.cover,
                        null,
                        R.drawable.shape_bg_like_default_r4
                    )
                    binding.imgCenter.visibility = View.VISIBLE
                    binding.imgCenter.setImageResource(R.drawable.ic_like)
                    if (!it.cover.isNullOrEmpty()) {
                        binding.viewBg.visibility = View.VISIBLE
                    }
                }

                2 -> {
                    binding.imgHeader.loadImage(
                        it.cover,
                        null,
                        R.drawable.shape_bg_current_default_r4
                    )
                    if (!it.cover.isNullOrEmpty()) {
                        binding.viewBg.visibility = View.VISIBLE
                    }
                    binding.imgCenter.visibility = View.VISIBLE
                    binding.imgCenter.setImageResource(R.drawable.ic_current)
                }

                3 -> {
                    binding.imgHeader.loadImage(
                        it.cover,
                        null,
                        R.drawable.shape_bg_local_default_r4
                    )
                    binding.imgCenter.visibility = View.VISIBLE
                    binding.imgCenter.setImageResource(R.drawable.ic_local)
                    if (!it.cover.isNullOrEmpty()) {
                        binding.viewBg.visibility = View.VISIBLE
                    }
                }

                7 -> {
                    binding.imgHeader.loadImage(
                        it.cover,
                        null,
                        R.drawable.ic_custom_song_default
                    )
                    binding.imgCenter.visibility = View.VISIBLE
                    binding.imgCenter.setImageResource(R.drawable.ic_custom_song)
                    if (!it.cover.isNullOrEmpty()) {
                        binding.viewBg.visibility = View.VISIBLE
                    }
                }

                else -> {
                    binding.imgHeader.loadImage(
                        it.cover,
                        null,
                        R.drawable.ic_custom_song_default
                    )
                }
            }
            binding.mtName.text = it.name
            updateCount(it.total)
            binding.mtTitle.text = it.name
            if (entity?.songType == 5 || entity?.songType == 4) {
                binding.imgBg.loadImage(it.background)
                binding.frameBgRoot.visibility = View.VISIBLE
            }
        }
        // Runs even when entity is null, in which case clGo is hidden.
        binding.clGo.visibility = if (entity?.songType == 3) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Three states: logged out, logged in without VIP, and VIP. Only the VIP state hides the
     * go-VIP button and uses the VIP icon and background. The logged-in non-VIP state is the only
     * one that shows the expired notice text. isShow controls only whether the VIP title row is
     * visible.
     */
    fun showVipUI(isShow: Boolean) {
        if (isUserLogin()) {
            if (!isVip()) {
                binding.imgVipBg.setBackgroundResource(R.drawable.img_vip_bg_def)
                binding.mtGoVip.visibility = View.VISIBLE
                binding.imgVip.loadImage(R.drawable.ic_playlist_vip)
                binding.tvVipNotice.text = getString(R.string.vip_local_notice_time_out)
            } else {
                binding.mtGoVip.visibility = View.GONE
                binding.tvVipNotice.text = getString(R.string.vip_local_notice)
                binding.imgVip.loadImage(R.drawable.icon_home_vip)
                binding.imgVipBg.setBackgroundResource(R.drawable.img_tab_vip_bg_weiyu)
            }
        } else {
            binding.imgVipBg.setBackgroundResource(R.drawable.img_vip_bg_def)
            binding.mtGoVip.visibility = View.VISIBLE
            binding.imgVip.loadImage(R.drawable.ic_playlist_vip)
            binding.tvVipNotice.text = getString(R.string.vip_local_notice)
        }

        binding.llVipTitle.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Fragment callback: once the list is at its top, the outer layout takes drag priority back.
     */
    override fun onScrollToTop() {
        binding.layoutScroll.setDragPriority(true)
    }

    /**
     * The fragment reports its current item count, which updates the label and mCount.
     */
    override fun dataChangeListener(count: Int) {
        updateCount(count)
    }

    /**
     * While the inner list is being dragged, the outer layout gives up priority. Any state other
     * than 0 or 2 is ignored.
     */
    override fun dragListener(dragActionState: Int) {
        // 0: idle, 2: dragging
        when (dragActionState) {
            0 -> {
                binding.layoutScroll.setDragPriority(true)
            }

            2 -> {
                binding.layoutScroll.setDragPriority(false)
            }
        }
    }

    override fun setCurrentPageId(pageId: String) {
        // Stored in the inherited currentPage field.
        currentPage = pageId
    }

    companion object {
        /**
         * The extra keys "entity" and "from" must match the keys read in setupViews.
         */
        @JvmStatic
        fun start(context: Context, entity: PlayEntityData, from: String) {
            val intent = Intent(context, PlayListActivity::class.java)
                .putExtra("entity", entity)
                .putExtra("from", from)
            context.startActivity(intent)
        }
    }
}
