/*
 * Hosts a two-page pager: page 0 is a CustomCommonFragment built from the tabId/tabName arguments,
 * and page 1 is the NovelShelfFragment. A single floating button, ivBackBookStore, switches
 * between the two pages. Its tag holds the icon resource currently shown, and replaceFragment
 * reads that tag as the page state. Scroll callbacks from either child slide the button aside and
 * dim it, then restore it when scrolling stops. Bus channels can switch the page from elsewhere,
 * and a logout sends the user back to the store page.
 */
package com.example.sadas.a_novel.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.sadas.R
import com.example.sadas.a_novel.view.MyTransformer
import com.example.sadas.a_novel.view.ViewPagerScroller
import com.example.sadas.a_novel.viewmodel.NovelViewModel
import com.example.sadas.base.BaseFragmentPagerAdapter
import com.example.sadas.base.BaseVmFragment
import com.example.sadas.databinding.FragmentNovelBinding
import com.example.sadas.ext.singleClick
import com.example.sadas.report_data.ReportDataHelper
import com.example.sadas.report_data.entity.ClickReportData
import com.example.sadas.store.isLogin
import com.example.sadas.ui.custom_common.CustomCommonFragment
import com.example.sadas.ui.custom_common.OnNovelStoreScrollListener
import com.example.sadas.ui.login.QuickLoginActivity
import com.example.sadas.utils.Bus
import com.shuyu.gsyvideoplayer.utils.CommonUtil

class NovelFragment :
    BaseVmFragment<NovelViewModel, FragmentNovelBinding>() {
    companion object {
        const val TAB_ID = "tabId"
        const val TAB_NAME = "tabName"

        /**
         * Puts tabId and tabName in the arguments Bundle, so initView can read them even when the
         * framework recreates the fragment.
         */
        fun newInstance(
            tabId: Int,
            tabName: String
        ) =
            NovelFragment().apply {
                arguments = Bundle().apply {
                    putInt(TAB_ID, tabId)
                    putString(TAB_NAME, tabName)
                }
            }
    }

    /**
     * Both children are assigned in initView and used in initListener, so initView must run first
     * or the lateinit access throws.
     */
    private lateinit var mNovelStoreFlexibleFragment: CustomCommonFragment
    private lateinit var mNovelShelfFragment: NovelShelfFragment

    override fun viewModelClass(): Class<NovelViewModel> {
        return NovelViewModel::class.java
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentNovelBinding {
        return FragmentNovelBinding.inflate(inflater, container, false)
    }

    override fun layoutRes(): Int {
        return R.layout.fragment_novel
    }

    override fun initView() {
        super.initView()
        // The fallback of 2 applies only when arguments is null. If a Bundle exists without the
        // key, getInt returns 0.
        val tabId = arguments?.getInt(TAB_ID) ?: 2
        val tabName = arguments?.getString(TAB_NAME) ?: ""
        mNovelStoreFlexibleFragment = CustomCommonFragment.newInstance(tabId, tabName)
        mNovelShelfFragment = NovelShelfFragment.newInstance()
        binding.vp.setPageTransformer(true, MyTransformer())
        binding.vp.adapter = BaseFragmentPagerAdapter(
            childFragmentManager,
            listOf(mNovelStoreFlexibleFragment, mNovelShelfFragment)
        )
        // There are only two pages, so this keeps both fragments alive and switching pages never
        // recreates them.
        binding.vp.offscreenPageLimit = 2
        ViewPagerScroller(context).initViewPagerScroll(binding.vp)
        // Opens on the store page with the shelf icon, and sets the tag that the click handler
        // compares against.
        replaceFragment(R.drawable.ic_my_novel_shelf)
    }


    override fun initListener() {
        super.initListener()
        // Both children get the same handlers. While scrolling, the button moves 65dp (converted
        // to pixels) to the right and fades to alpha 0.4 over 400 ms. When scrolling stops, it
        // returns to offset 0 and full alpha.
        mNovelStoreFlexibleFragment.mOnNovelStoreScrollListener = object :
            OnNovelStoreScrollListener {
            override fun onScrollStop() {
                binding.ivBackBookStore.clearAnimation()
                binding.ivBackBookStore.animate().translationX(0f).alpha(1f).setDuration(400)
                    .start()
            }

            override fun onScrolling() {
                binding.ivBackBookStore.clearAnimation()
                binding.ivBackBookStore.animate()
                    .translationX(CommonUtil.dip2px(activity, 65f).toFloat()).alpha(0.4f)
                    .setDuration(400).start()
            }
        }
        mNovelShelfFragment.mOnNovelShelfScrollListener = object :
            NovelShelfFragment.OnNovelShelfScrollListener {
            override fun onScrollStop() {
                binding.ivBackBookStore.clearAnimation()
                binding.ivBackBookStore.animate().translationX(0f).alpha(1f).setDuration(400)
                    .start()
            }

            override fun onScrolling() {
                binding.ivBackBookStore.clearAnimation()
                binding.ivBackBookStore.animate()
                    .translationX(CommonUtil.dip2px(activity, 65f).toFloat()).alpha(0.4f)
                    .setDuration(400).start()
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        // Any icon id posted here is treated as a page choice. Only ic_my_novel_shelf selects the
        // store page, and every other id selects the shelf page and is shown as the icon.
        Bus.observe<Int>(channel = "replace_novel_shelf", owner = this) {
            replaceFragment(it)
        }
        binding.ivBackBookStore.singleClick {
            binding.ivBackBookStore.clearAnimation()
            // The shelf icon means the store page is showing, so this click opens the shelf. A
            // logged-out user is sent to login instead and the page does not change.
            if (binding.ivBackBookStore.tag == R.drawable.ic_my_novel_shelf) {
                requireActivity().apply {
                    if (!isLogin()) {
                        QuickLoginActivity.startActivity(this)
                        return@singleClick
                    }
                    ReportDataHelper.reportEvent(
                        "eventClick",
                        ClickReportData("我的书架")
                    )
                    replaceFragment(R.drawable.ic_back_book_store)
                }

            } else {
                replaceFragment(R.drawable.ic_my_novel_shelf)
            }
        }

        Bus.observe<Boolean>(channel = "user_login_state_changed", owner = this) {
            // Only a logout (false) while the shelf page is showing forces a return to the store.
            // A login changes nothing.
            if (!it && binding.ivBackBookStore.tag == R.drawable.ic_back_book_store) {
                replaceFragment(R.drawable.ic_my_novel_shelf)
            }
        }
    }

    /**
     * 切换书城和书架
     * @param iconRes 按钮图标资源 id
     */
    private fun replaceFragment(iconRes: Int) {
        // For example, passing ic_back_book_store stores it as the tag, shows it, and moves to
        // page 1.
        binding.ivBackBookStore.tag = iconRes
        binding.ivBackBookStore.setImageResource(iconRes)
        if (iconRes == R.drawable.ic_my_novel_shelf) {
            binding.vp.currentItem = 0
        } else {
            binding.vp.currentItem = 1
        }
    }
}
