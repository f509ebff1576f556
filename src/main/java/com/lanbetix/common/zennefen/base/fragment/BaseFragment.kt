package com.lanbetix.common.zennefen.base.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.kingja.loadsir.core.LoadService
import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.R
import com.lanbetix.common.zennefen.base.viewmodel.BaseViewModel
import com.lanbetix.common.zennefen.databinding.LayoutMusicLoadingBinding
import com.lanbetix.common.zennefen.load.ErrorPage
import com.lanbetix.common.zennefen.load.LoadStatus
import com.lanbetix.common.zennefen.load.NetErrorPage
import com.lanbetix.common.zennefen.load.getLoadSir
import com.lanbetix.common.zennefen.load.setLoadStatus
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener

/**
 * Fragment 基类，支持 LoadSir 状态切换，与 BaseDialogFragment 同一套流程
 */
abstract class BaseFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment() {

    lateinit var binding: VB
        protected set

    lateinit var viewModel: VM
        protected set

    private var loadService: LoadService<Any>? = null

    private lateinit var loadingBinding: LayoutMusicLoadingBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = getViewBinding(inflater, container)
        loadingBinding = LayoutMusicLoadingBinding.inflate(inflater, container, false)
        return FrameLayout(inflater.context).apply {
            addView(binding.root)
            addView(loadingBinding.root, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply { gravity = Gravity.CENTER })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[getViewModelClass()]
        setupBundle()
        setupViews()
        setupData()
        setObserveViewModel()
        setListener()
        setLoadingObserver()
    }

    open fun setupBundle() {}
    open fun setupViews() {}
    open fun setupData() {}
    open fun setListener() {}
    open fun setObserveViewModel() {}

    abstract fun getViewModelClass(): Class<VM>

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    open fun onPageLoadFinish() {}

    // 加载状态变化回调
    open fun onPageLoadSate(loadState: LoadStatus) {}

    open fun onPageContentProvide(): View? = null

    open fun onPageErrorRetry() {}

    open fun setNoPageLayout(): Int = R.layout.layout_no_data_page

    open fun setErrorPageLayout(): Int = R.layout.layout_error_page

    open fun setNetErrorPageLayout(): Int = R.layout.layout_net_error_page

    // binding 是否已创建
    fun isInitialized(): Boolean = this::binding.isInitialized

    /**
     * 在子 FragmentManager 中切换: 目标未添加时添加，已添加时显示，当前的隐藏
     */
    protected fun switchContent(containerId: Int, currentFragment: Fragment?, targetFragment: Fragment, tag: String) {
        try {
            val transaction = childFragmentManager.beginTransaction()
            currentFragment?.let {
                if (!targetFragment.isAdded && childFragmentManager.findFragmentByTag(tag) == null) {
                    transaction.hide(it).add(containerId, targetFragment, tag)
                } else {
                    transaction.hide(it).show(targetFragment)
                }
            } ?: transaction.replace(containerId, targetFragment, tag)
            transaction.commitAllowingStateLoss()
            childFragmentManager.executePendingTransactions()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    protected fun removeFragment(mFragment: Fragment) {
        try {
            val activity = activity ?: return
            if (activity.isFinishing || activity.isDestroyed) return
            childFragmentManager.beginTransaction().remove(mFragment).commitAllowingStateLoss()
            childFragmentManager.executePendingTransactions()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    private fun setLoadingObserver() {
        loadService = onPageContentProvide()?.let {
            getLoadSir(setNoPageLayout(), setErrorPageLayout(), setNetErrorPageLayout()).register(it) { onPageErrorRetry() }
        }
        for (page in listOf(ErrorPage::class.java, NetErrorPage::class.java)) {
            loadService?.setCallBack(page) { _, view ->
                view?.findViewById<View>(R.id.tv_local)?.setDebouncedClickListener { BaseApplicationManager.operateFun.localIntent() }
                view?.findViewById<View>(R.id.tv_retry)?.setDebouncedClickListener { onPageErrorRetry() }
            }
        }
        viewModel.showLoading.observe(viewLifecycleOwner) { show ->
            loadingBinding.flLoading.visibility = if (show) View.VISIBLE else View.GONE
        }
        viewModel.loadingState.observe(viewLifecycleOwner) { status ->
            if (status == LoadStatus.LOADING_SUCCESS) onPageLoadFinish()
            onPageLoadSate(status)
            loadService?.setLoadStatus(status)
        }
    }
}
