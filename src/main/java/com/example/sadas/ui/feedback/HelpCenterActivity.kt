/*
 * Shows a help center screen with a horizontal strip of help categories, a vertical list of help
 * entries for the chosen category, and buttons for back, feedback and customer service. initView
 * builds both adapters, initData asks the view model to load, and initObserver fills the strip
 * from allDataList and the entry list from helpList. The selected index mCurTitlePoi is shared by
 * the strip's highlighting, its click handler and changeTitleItemChoose. On first load it stays 0
 * unless the launch intent carries a category id found in the list.
 */
package com.example.sadas.ui.feedback

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.sadas.R
import com.example.sadas.SadaApplication
import com.example.sadas.api.domain.HelpItemData
import com.example.sadas.api.domain.HelpTitleData
import com.example.sadas.base.BaseVmActivity
import com.example.sadas.brvah.base.BaseBindingHolderAdapter
import com.example.sadas.brvah.base.VBViewHolder
import com.example.sadas.databinding.ActivityHelpCenterBinding
import com.example.sadas.databinding.ItemHelpBinding
import com.example.sadas.databinding.ItemProblemTypeTitleBinding
import com.example.sadas.ext.getScreenWidth
import com.example.sadas.ext.requestWeChatCustomerService
import com.example.sadas.ext.singleClick
import com.example.sadas.report_data.ReportDataHelper
import com.example.sadas.report_data.entity.ClickReportData
import com.example.sadas.ui.web.WebActivity
import com.example.sadas.utils.dpToPx
import com.example.sadas.utils.getSpValue

class HelpCenterActivity: BaseVmActivity<HelpCenterViewModel, ActivityHelpCenterBinding>() {

    private lateinit var mTitleAdapter: BaseBindingHolderAdapter<ItemProblemTypeTitleBinding, HelpTitleData>

    /**
     * Index of the selected category in the strip; changed by clicks or by matching mDefaultId
     * when data arrives.
     */
    var mCurTitlePoi = 0

    private lateinit var mHelpAdapter: BaseBindingHolderAdapter<ItemHelpBinding,HelpItemData>

    /**
     * Category id from the launch intent; -1 means none, so the first category stays selected.
     */
    private var mDefaultId = -1

    override fun viewModelClass(): Class<HelpCenterViewModel> {
        return HelpCenterViewModel::class.java
    }

    override fun layoutRes(): Int {
        return R.layout.activity_help_center
    }

    override fun needInjectLoadingView(): Boolean = true

    override fun getViewBinding(): ActivityHelpCenterBinding =
        ActivityHelpCenterBinding.inflate(layoutInflater)

    override fun initView() {
        changeStatusBarDarkMode(true)
        mDefaultId = intent.getIntExtra(POSITION_TYPE_ID,-1)

        // reverseLayout is true, so position 0 sits at the far edge where the layout starts, not
        // the left.
        binding.rvHelpTitle.layoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,true)

        mTitleAdapter = object : BaseBindingHolderAdapter<ItemProblemTypeTitleBinding, HelpTitleData>(arrayListOf()) {

            override fun convertPlus(
                holder: VBViewHolder<ItemProblemTypeTitleBinding>,
                bd: ItemProblemTypeTitleBinding,
                item: HelpTitleData
            ) {
                // Position compared with mCurTitlePoi to decide bold text, selected state and
                // underline visibility.
                val curPoi = holder.layoutPosition+headerLayoutCount

                bd.tvName.isSelected = curPoi == mCurTitlePoi
                bd.vLine.visibility = if(curPoi == mCurTitlePoi) View.VISIBLE else View.INVISIBLE

                bd.tvName.text = item.name
                bd.tvName.paint.isFakeBoldText = curPoi == mCurTitlePoi

                // Rebinds only the old and new selected rows, loads entries for the clicked
                // category, then scrolls it near the centre: on a 1080 px screen a 200 px item
                // gets offset (1080 - 200) / 2 = 440.
                holder.itemView.singleClick {
                    // Must run before mCurTitlePoi is reassigned so the previous row redraws
                    // without its highlight.
                    notifyItemChanged(mCurTitlePoi)
                    mCurTitlePoi = curPoi
                    changeTitleItemChoose(item.id)
                    notifyItemChanged(mCurTitlePoi)

                    (binding.rvHelpTitle.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                        mCurTitlePoi, (holder.itemView.context.getScreenWidth() - holder.itemView.width) / 2
                    )

                }
            }
        }

        binding.rvHelpTitle.adapter = mTitleAdapter

        mHelpAdapter = object : BaseBindingHolderAdapter<ItemHelpBinding, HelpItemData>(arrayListOf()) {
            override fun convertPlus(
                holder: VBViewHolder<ItemHelpBinding>,
                binding: ItemHelpBinding,
                item: HelpItemData
            ) {
                val curPoi = holder.layoutPosition + headerLayoutCount

                binding.tvHelpTitle.text = item.name
                holder.itemView.singleClick {
                    WebActivity.startActivity(this@HelpCenterActivity,item.url,"")
                }
                // only the first item gets a top margin
                val params = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
                // The margin is set on every bind, so a recycled view that once held the first
                // entry loses its 20 dp top margin.
                params.topMargin = (if(curPoi == 0) 20f else 0f).dpToPx().toInt()
                holder.itemView.layoutParams = params
            }
        }

        binding.rvHelpList.adapter = mHelpAdapter
    }

    override fun initData() {
        mViewModel.getHelpCenterData()
    }

    override fun initListener() {

        binding.ivBack.singleClick {
            onBackPressed()
        }

        binding.rlFeedback.singleClick {
            ProblemFeedbackActivity.startActivity(this)
        }

        binding.rlService.singleClick {
            // Records the click with the reporting helper before opening WeChat customer service.
            ReportDataHelper.reportEvent("eventClick",ClickReportData("我的客服"))
            SadaApplication.wxApi.requestWeChatCustomerService()
        }
    }

    override fun initObserver() {

        mViewModel.helpList.observe(this) {
            mHelpAdapter.setList(it)
        }

        mViewModel.allDataList.observe(this){ list->
            if(list.isNullOrEmpty()) {
                binding.rvHelpTitle.visibility = View.GONE
                return@observe
            }else {
                binding.rvHelpTitle.visibility = View.VISIBLE
            }
            mTitleAdapter.setList(list)
            // If no category matches mDefaultId, mCurTitlePoi keeps its current value.
            if(mDefaultId != -1) {
                for(index in list.indices) {
                    if(list[index].id == mDefaultId) {
                        mCurTitlePoi = index
                        break
                    }
                }
            }
            // Loads entries for the selected category. An id of -1 takes the cached problems path
            // in changeTitleItemChoose.
            changeTitleItemChoose(list[mCurTitlePoi].id)
        }
    }

    /**
     * Loading and error states are drawn over the entry list, and retry simply reloads.
     */
    override fun providePageStateContainer(): View = binding.rvHelpList

    override fun pageStateErrorRetryAction() {
        initData()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so returning from the feedback screen refreshes the unread dot
        // from shared preferences.
        binding.vRedPoint.visibility = if(!getSpValue("feedback_reply_unread_key",false)) View.GONE else View.VISIBLE
    }

    /**
     * A real id asks the view model to fetch, and the result arrives through the helpList
     * observer. With -1 it reads problems of the cached category at mCurTitlePoi directly, and a
     * null result is passed to setList.
     */
    fun changeTitleItemChoose(helpTypeId:Int = -1) {
        if(helpTypeId != -1) {
            mViewModel.getHelpListById(helpTypeId)
        } else {
            val list = mViewModel.allDataList.value?.get(mCurTitlePoi)?.problems
            mHelpAdapter.setList(list)
        }
    }

    companion object {

        private const val POSITION_TYPE_ID = "POSITION_TYPE_ID"

        /**
         * A null context does nothing. The default jumpType of -1 opens with no preselected
         * category.
         */
        fun startActivity(context: Context?, jumpType:Int = -1) {
            if (context == null) return
            context.startActivity(Intent(context, HelpCenterActivity::class.java).apply {
                putExtra(POSITION_TYPE_ID, jumpType)
            })
        }
    }
}
