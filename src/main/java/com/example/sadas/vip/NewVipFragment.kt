/*
 * Shows the membership tab: a header that follows login and membership state, and two horizontal
 * lists fed by NewVipViewModel, one opening PlayActivity and one opening ReadActivity. initData
 * starts the header refresh and both list loads. initObserver pushes the view model's LiveData
 * into the header and adapters, and it rebuilds the header on login, profile and payment bus
 * events. The list observers assume initView has already created the lateinit adapters. Clicks and
 * edge swipes lead to login, purchase or list pages, and onResume and onPause bracket a page-visit
 * report keyed by PAGE_ID.
 */
package com.example.sadas.vip

import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.sadas.R
import com.example.sadas.a_audio_book.ui.PlayActivity
import com.example.sadas.a_novel.ui.ReadActivity
import com.example.sadas.base.BaseVmFragment
import com.example.sadas.brvah.base.BaseBindingAdapter
import com.example.sadas.databinding.FragmentVipNewBinding
import com.example.sadas.databinding.ListItemVipHorizontalBinding
import com.example.sadas.ext.getColorCompat
import com.example.sadas.ext.getScreenWidth
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.markFlag
import com.example.sadas.ext.payFor
import com.example.sadas.ext.singleClick
import com.example.sadas.ext.singleInvoke
import com.example.sadas.report_data.ReportDataHelper
import com.example.sadas.report_data.entity.PageLeaveReportData
import com.example.sadas.report_data.entity.TemplateReportData
import com.example.sadas.store.isLogin
import com.example.sadas.store.isUy
import com.example.sadas.typeface.SADA_UY_TYPEFACE
import com.example.sadas.ui.login.QuickLoginActivity
import com.example.sadas.utils.Bus
import com.example.sadas.utils.ImageOptions
import com.example.sadas.utils.LogHelper
import com.example.sadas.utils.dpToPx
import com.example.sadas.utils.loadImage
import com.example.sadas.vip.entity.HomeDataVipContentEntity
import com.example.sadas.vip.viewmodel.NewVipViewModel

/**
 * 会员分页
 */
class NewVipFragment : BaseVmFragment<NewVipViewModel, FragmentVipNewBinding>() {
    /**
     * Source page tag passed to every report and navigation call in this fragment, and to
     * ReportDataHelper page start and end.
     */
    val PAGE_ID = "memberPage"
    /**
     * Assigned in initView. Observers and item clicks read it, so it must exist before list data
     * arrives, or access throws UninitializedPropertyAccessException.
     */
    private lateinit var audioBookAdapter: BaseBindingAdapter<ListItemVipHorizontalBinding, HomeDataVipContentEntity>
    private lateinit var novelAdapter: BaseBindingAdapter<ListItemVipHorizontalBinding, HomeDataVipContentEntity>

    override fun layoutRes() = R.layout.fragment_vip_new

    override fun viewModelClass() = NewVipViewModel::class.java

    /**
     * Header first, then both list requests. The two loadData calls are independent, and their
     * results come back through audioBookListData and novelListData.
     */
    override fun initData() {
        super.initData()
        initHeadUiData()
        mViewModel.loadData(1)
        mViewModel.loadData(0)
    }

    /**
     * Logged-in users get their header from fetchUserInfo, whose result lands in the userInfo
     * observer. Guests get the guest header at once. This runs again on every login, profile or
     * payment bus event, so each branch must overwrite whatever the other one left.
     */
    private fun initHeadUiData() {
        if (isLogin()) {
            mViewModel.fetchUserInfo()
        } else {
            binding.tvNickName.text = getString(R.string.not_login_text)
            // Cancels any avatar request still in flight, so a late load from an earlier session
            // cannot replace the default image set next.
            Glide.with(this)
                .clear(binding.ivUserHeadPic)
            binding.ivUserHeadPic.setImageResource(R.drawable.ic_user_head_pic_default_not_login)
            setNotLoginAndNotVipUi()
        }
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.userInfo.observe(this) { userInfo ->
            if (isLogin()) {
                val isVip = userInfo.isMember
                binding.tvNickName.text = userInfo.nickname
                // Members get the highlighted colours, renewal button and member benefit icons.
                // Logged-in non-members fall back to the same UI as guests.
                if (isVip) {
                    binding.tvNickName.setTextColor(
                        getColorCompat(context, R.color.text_color_fifty_three)
                    )
                    binding.tvVipExpireTime.setTextColor(
                        getColorCompat(context, R.color.text_color_fifty_four)
                    )
                    binding.tvVipExpireTime.setTextColor(
                        getColorCompat(context, R.color.text_color_fifty_four)
                    )
                    binding.cslHeadBg.setBackgroundResource(R.drawable.ic_vip_head_vip_bg)
                    binding.tvOpenVipTipLeft.setTextColor(
                        getColorCompat(context, R.color.text_color_fifty_one)
                    )
                    binding.tvOpenVipTipRight.setTextColor(
                        getColorCompat(context, R.color.text_color_fifty_one)
                    )
                    // Fills the placeholder in the localized expiry format string with
                    // memberExpireTime as supplied.
                    binding.tvVipExpireTime.text = String.format(
                        getStringCompat(context, R.string.vip_expire_time_text),
                        userInfo.memberExpireTime
                    )
                    // Both branches set the same left text; only the right tip's visibility
                    // depends on isUy.
                    if (isUy()) {
                        binding.tvOpenVipTipLeft.text =
                            getStringCompat(context, R.string.vip_enjoy_benefits_text)
                        binding.tvOpenVipTipRight.visibility = View.VISIBLE
                    } else {
                        binding.tvOpenVipTipLeft.text =
                            getStringCompat(context, R.string.vip_enjoy_benefits_text)
                        binding.tvOpenVipTipRight.visibility = View.GONE
                    }

                    binding.ivYssmft.setImageResource(R.drawable.icon_yssmft_vip)
                    binding.ivDjmfs.setImageResource(R.drawable.icon_djmfs_vip)
                    binding.ivXsmfk.setImageResource(R.drawable.icon_xsmfk_vip)
                    binding.ivQcwgg.setImageResource(R.drawable.icon_qcwgg_vip)
                    binding.tvOpenVip.setBackgroundResource(R.drawable.ic_button_vip_ljxf)
                    binding.tvOpenVip.text =
                        getStringCompat(context, R.string.immediate_renewal_text)
                    binding.tvOpenVip.setTextColor(
                        getColorCompat(context, R.color.text_color_fifty_one)
                    )

                    // setNotLoginAndNotVipUi hides this as INVISIBLE, so it keeps its layout space
                    // in both states.
                    binding.ivVipUserBg.visibility = View.VISIBLE
                } else {
                    setNotLoginAndNotVipUi()
                }

                // Runs for members and non-members alike; the default placeholder shows until the
                // URL loads.
                binding.ivUserHeadPic.loadImage(
                    userInfo.headPicUrl,
                    ImageOptions().apply {
                        circleCrop = true
                        placeholder = R.drawable.ic_user_head_pic_default
                    }
                )
            }
        }

        // Each emission replaces the whole list.
        mViewModel.audioBookListData.observe(this) { data ->
            audioBookAdapter.setList(data)
        }

        mViewModel.novelListData.observe(this) { data ->
            novelAdapter.setList(data)

        }

        // All three bus events only rebuild the header; the lists are not reloaded.
        Bus.observe<Boolean>("user_login_state_changed", this) {
            initHeadUiData()
        }
        Bus.observe<Boolean>("user_info_update", this) {
            initHeadUiData()
        }

        // Only a payFor result of "1" refreshes the header; any other result is ignored.
        Bus.observe<String>("sada_pay_success", this) { result ->
            if (payFor(result) == "1") {
                initHeadUiData()
            }
        }
    }

    override fun initListener() {
        super.initListener()
        // The name area and the header open quick login only for guests; for logged-in users these
        // taps do nothing.
        binding.llNickName.singleClick {
            if (!isLogin()) {
                if (context != null) {
                    QuickLoginActivity.startActivity(context!!)
                }
            }
        }
        binding.cslHead.singleClick {
            if (!isLogin()) {
                if (context != null) {
                    QuickLoginActivity.startActivity(context!!)
                }
            }
        }

        // Logged-in users go to VipActivity with -1 and the fixed arguments shown; guests are sent
        // to login first.
        binding.tvOpenVip.singleClick {
            if (context != null) {
                if (isLogin()) {
                    VipActivity.startActivity(
                        context,
                        -1,
                        PAGE_ID,
                        null,
                        null,
                        "self",
                        "0",
                        "1"
                    )
                } else {
                    QuickLoginActivity.startActivity(context!!)
                }
            }
        }

        // The int argument matches what the edge swipes below pass: 0 from the audiobook list, 1
        // from the novel list.
        binding.llMoreAudioBook.singleClick {
            HotListActivity.startActivity(context, 0, PAGE_ID, null, null)
        }
        binding.llMoreNovel.singleClick {
            HotListActivity.startActivity(context, 1, PAGE_ID, null, null)
        }

        // Local flags captured by the scroll and gesture listeners below. Each is true only while
        // the last item of its list is completely visible.
        var isAtLeftEdgeAudioBook = false
        var isAtLeftEdgeNovel = false
        // **添加滚动监听器**
        binding.rvAudioBook.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                // With 8 items, the flag turns true once position 7 is fully on screen. With no
                // items, itemCount - 1 is -1, which equals the NO_POSITION value the layout
                // manager returns, so the flag is also true for an empty list.
                isAtLeftEdgeAudioBook = (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1)
            }
        })
        binding.rvNovel.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                // Same rule, applied to the novel list.
                isAtLeftEdgeNovel = (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1)
            }
        })

        binding.rvAudioBook.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            // The detector only watches the events; returning false leaves scrolling and item
            // clicks to RecyclerView.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                gestureDetector.onTouchEvent(e)
                return false
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

            // Built together with this listener object, before the first touch reaches
            // onInterceptTouchEvent.
            private val gestureDetector: GestureDetectorCompat =
                GestureDetectorCompat(binding.rvAudioBook.context, object : GestureDetector.SimpleOnGestureListener() {
                    // distanceX is the change since the previous onScroll callback, not since the
                    // gesture began. A single step must therefore fall below -30 pixels to count.
                    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                        // 只有当滑动到最左侧且继续向左滑动时触发
                        if (isAtLeftEdgeAudioBook && distanceX < -30) {
                            LogHelper.e("滑动到最左边跳转 会员热播有声书界面")
                            // 避免触发两次事件
                            binding.rvAudioBook.singleInvoke {
                                HotListActivity.startActivity(
                                    context,
                                    0,
                                    PAGE_ID,
                                    null,
                                    null
                                )
                            }
                        }
                        // Returning false leaves the gesture unconsumed.
                        return false
                    }
                })
        })
        // Mirrors the audiobook listener, using the novel flag and opening HotListActivity with 1.
        binding.rvNovel.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                gestureDetector.onTouchEvent(e)
                return false
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

            private val gestureDetector: GestureDetectorCompat =
                GestureDetectorCompat(binding.rvNovel.context, object : GestureDetector.SimpleOnGestureListener() {
                    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                        // 只有当滑动到最左侧且继续向左滑动时触发
                        if (isAtLeftEdgeNovel && distanceX < -30) {
                            LogHelper.e("滑动到最左边跳转 会员精选小说界面")
                            // 避免触发两次事件
                            binding.rvNovel.singleInvoke {
                                HotListActivity.startActivity(
                                    context,
                                    1,
                                    PAGE_ID,
                                    null,
                                    null
                                )
                            }
                        }
                        return false
                    }
                })
        })

    }

    override fun initView() {
        super.initView()
        // The SADA_UY_TYPEFACE and the two spacers are applied only when isUy is true; otherwise
        // the spacers are removed from the layout.
        if (isUy()) {
            binding.tvVipAudioBookTextLeft.typeface = SADA_UY_TYPEFACE
            binding.tvVipAudioBookTextRight.typeface = SADA_UY_TYPEFACE
            binding.tvVipNovelTextLeft.typeface = SADA_UY_TYPEFACE
            binding.tvVipNovelTextRight.typeface = SADA_UY_TYPEFACE
            binding.spaceAudioBook.visibility = View.VISIBLE
            binding.spaceNovel.visibility = View.VISIBLE
        } else {
            binding.spaceAudioBook.visibility = View.GONE
            binding.spaceNovel.visibility = View.GONE
        }

        binding.rvAudioBook.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvNovel.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Both adapters bind the same item layout. They differ only in the order of the mark and
        // width calls.
        audioBookAdapter = object : BaseBindingAdapter<ListItemVipHorizontalBinding, HomeDataVipContentEntity>(arrayListOf()) {
            override fun convertPlus(
                binding: ListItemVipHorizontalBinding,
                item: HomeDataVipContentEntity
            ) {
                binding.ivCover.loadImage(item.posterUrl, ImageOptions().apply {
                    cornersRadius = dpToPx(10f).toInt()
                })

                binding.tvName.text = item.name

                binding.fmContainer.updateLayoutParams<ViewGroup.LayoutParams> {
                    // Fits three items across the screen after 54dp is taken off. On a 1080px
                    // screen at density 3, (1080 - 162) / 3 gives 306px per item.
                    width = ((getScreenWidth(context) - dpToPx(54f)) / 3).toInt()
                }
                binding.ivMark.markFlag(0, true, item.needVip, 10f)
            }
        }

        novelAdapter = object :
            BaseBindingAdapter<ListItemVipHorizontalBinding, HomeDataVipContentEntity>(arrayListOf()) {
            override fun convertPlus(
                binding: ListItemVipHorizontalBinding,
                item: HomeDataVipContentEntity
            ) {
                binding.ivCover.loadImage(item.posterUrl, ImageOptions().apply {
                    cornersRadius = dpToPx(10f).toInt()
                })

                binding.tvName.text = item.name
                binding.ivMark.markFlag(0, true, item.needVip, 10f)
                binding.fmContainer.updateLayoutParams<ViewGroup.LayoutParams> {
                    width = ((getScreenWidth(context) - dpToPx(54f)) / 3).toInt()
                }
            }
        }

        binding.rvAudioBook.adapter = audioBookAdapter
        binding.rvNovel.adapter = novelAdapter

        // Reports the click before navigating. position indexes adapter.data directly and also
        // forms the event id; for example, position 2 gives "会员热播有声书_2".
        audioBookAdapter.setOnItemClickListener { adapter, view, position ->
            ReportDataHelper.reportEvent(
                "eventClickRecommend",
                TemplateReportData(
                    PAGE_ID,
                    "会员热播有声书",
                    "15",
                    position.toString(),
                    "album",
                    audioBookAdapter.data[position].nameCn
                )
            )
            // The album id is passed both as the target and as fromAudioId.
            PlayActivity.startActivity(
                context,
                audioBookAdapter.data[position].id,
                null,
                fromPageId = PAGE_ID,
                fromEventId = "会员热播有声书_$position",
                fromAudioId = audioBookAdapter.data[position].id,
            )

        }

        // Same pattern for novels, opening ReadActivity with the novel id.
        novelAdapter.setOnItemClickListener { adapter, view, position ->
            ReportDataHelper.reportEvent(
                "eventClickRecommend",
                TemplateReportData(
                    PAGE_ID,
                    "会员精选小说",
                    "16",
                    position.toString(),
                    "novel",
                    novelAdapter.data[position].nameCn
                )
            )
            ReadActivity.startActivity(
                context,
                novelId = novelAdapter.data[position].id,
                fromPageId = PAGE_ID,
                fromEventId = "会员精选小说_$position",
                fromAudioId = novelAdapter.data[position].id
            )
        }
    }

    /**
     * Shared by guests and logged-in non-members. It resets every view the member branch changes
     * except the nickname text and avatar, which the callers set themselves.
     */
    private fun setNotLoginAndNotVipUi() {
        binding.ivVipUserBg.visibility = View.INVISIBLE
        binding.tvNickName.setTextColor(
            getColorCompat(context, R.color.text_color_five)
        )
        binding.tvVipExpireTime.setTextColor(
            getColorCompat(context, R.color.text_color_fifty)
        )
        binding.tvVipExpireTime.text = getStringCompat(context, R.string.not_is_vip_text)
        binding.cslHeadBg.setBackgroundResource(R.drawable.ic_vip_head_bg)
        binding.tvOpenVipTipLeft.setTextColor(
            getColorCompat(context, R.color.text_color_seven)
        )
        binding.tvOpenVipTipLeft.text =
            getStringCompat(context, R.string.open_vip_enjoy_benefits_text)
        binding.tvOpenVipTipRight.visibility = View.GONE
        binding.ivYssmft.setImageResource(R.drawable.icon_yssmft)
        binding.ivDjmfs.setImageResource(R.drawable.icon_djmfs)
        binding.ivXsmfk.setImageResource(R.drawable.icon_xsmfk)
        binding.ivQcwgg.setImageResource(R.drawable.icon_qcwgg)
        binding.tvOpenVip.setBackgroundResource(R.drawable.ic_button_vip_ljkt)
        binding.tvOpenVip.text = getStringCompat(context, R.string.open_immediately_text)
        binding.tvOpenVip.setTextColor(
            getColorCompat(context, R.color.text_color_three)
        )
    }

    /**
     * Starts page timing each time the fragment resumes; onPause ends it.
     */
    override fun onResume() {
        super.onResume()
        ReportDataHelper.onPageStart(PAGE_ID)
    }

    override fun onPause() {
        super.onPause()
        ReportDataHelper.onPageEnd(PAGE_ID)
        // The visit record pairs pageInTime, inherited from the base class, with the current time
        // as the leave time.
        ReportDataHelper.reportEvent(
            "eventPageVisit",
            PageLeaveReportData(
                PAGE_ID,
                "会员专区页",
                pageInTime.toString(),
                System.currentTimeMillis().toString(),
                "mainPage",
                "0",
                "0",
                "0"
            )
        )
    }

    /**
     * Inflates without attaching; the container attaches the view later.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentVipNewBinding.inflate(inflater, container, false)

    companion object {
        private const val SELECT_VIP_PACKAGE_ID_KEY = "select_vip_package_id_key"
        // Stores the package id in the arguments under SELECT_VIP_PACKAGE_ID_KEY. The framework
        // keeps arguments when it recreates the fragment.
        fun newInstance(selectVipPackageId: Int): NewVipFragment {
            val fragment = NewVipFragment()
            val bundle = Bundle()
            bundle.putInt(SELECT_VIP_PACKAGE_ID_KEY, selectVipPackageId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
