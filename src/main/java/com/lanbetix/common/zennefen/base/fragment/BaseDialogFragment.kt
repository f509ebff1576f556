/*
 * Builds dialog fragments that pair a subclass binding and ViewModel with a loading overlay and
 * optional LoadSir page states. onCreateView wraps the content and a loading layout in one
 * FrameLayout. onViewCreated then obtains the ViewModel, runs the setup hooks in order and only
 * afterwards wires the observers. The ViewModel's showLoading toggles the overlay, while
 * loadingState drives the LoadSir status, which exists only when onPageContentProvide returns a
 * view. Child-fragment helpers swap or remove fragments inside the dialog with commits that
 * tolerate state loss.
 */
package com.lanbetix.common.zennefen.base.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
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
 * DialogFragment 基类，支持 LoadSir 状态切换
 */
abstract class BaseDialogFragment<VB : ViewBinding, VM : BaseViewModel> : DialogFragment() {

    // ViewBinding 实例
    var binding: VB? = null
        /**
         * Only subclasses may replace it; it is null before onCreateView and after onDestroyView.
         */
        protected set

    // ViewModel 实例
    lateinit var viewModel: VM
        /**
         * Assigned at the start of onViewCreated, so every hook can use it, but reading it in
         * onCreateView throws.
         */
        protected set

    // LoadSir 服务类，用于控制页面加载状态
    private var loadService: LoadService<Any>? = null

    // 加载态布局绑定
    private lateinit var loadingBinding: LayoutMusicLoadingBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //绑定ViewBinding
        binding = getViewBinding(inflater, container)
        //绑定加载态
        loadingBinding = LayoutMusicLoadingBinding.inflate(inflater, container, false)
        // The returned root is the wrapper from createLoadingPageView, not the binding's root; it
        // is null only when no context is attached.
        return createLoadingPageView(binding!!, loadingBinding)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the ViewModel is not shared with the host activity.
        viewModel = ViewModelProvider(this)[getViewModelClass()]
        setupBundle()
        setupViews()
        setupData()
        setObserveViewModel()
        setListener()
        // Runs after the hooks, so views built in setupViews already exist when
        // onPageContentProvide is consulted.
        setLoadingObserver()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(isCancel())
        dialog.setCanceledOnTouchOutside(isCancel())
        return dialog
    }

    open fun setupBundle() {}
    open fun setupViews() {}
    open fun setupData() {}
    open fun setListener() {}
    open fun setObserveViewModel() {}

    /**
     * 获取对应的 ViewModel 类型
     */
    abstract fun getViewModelClass(): Class<VM>

    /**
     * 模板类，
     * 子类必须实现该方法，返回对应的 ViewBinding 实例。
     */
    abstract fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): VB

    /**
     * 页面数据加载成功时回调。
     */
    open fun onPageLoadFinish() {}

    /**
     * 请使用此功能[LoadSir]包裹主内容区，切换加载页和主页面。
     */
    open fun onPageContentProvide(): View? = null

    /**
     * 页面错误时点击重试回调，可由子类重写。
     */
    open fun onPageErrorRetry() {}

    /**
     * 控制该弹窗是否能dimss
     */
    open fun isCancel(): Boolean = true

    /**
     * 创建加载页 + 内容页布局容器
     */
    private fun createLoadingPageView(
        contentBinding: ViewBinding,
        loadingBinding: LayoutMusicLoadingBinding
    ): View? {
        context?.let {
            val rootView = FrameLayout(it)
            // Content is added first and the loading layout second, so the overlay draws on top,
            // centered and wrapping its height.
            rootView.addView(contentBinding.root)
            rootView.addView(
                loadingBinding.root,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER
                }
            )
            return rootView
        }
        return null
    }

    /**
     * 初始化 LoadSir 加载状态监听逻辑，封装页面加载、重试、本地跳转等操作。
     */
    private fun setLoadingObserver() {
        // onPageContentProvide is called twice: the view from the second call is the one
        // registered, and a null from it throws.
        if (onPageContentProvide() != null) {
            // The page is registered with the no-data layout, and a reload from LoadSir calls
            // onPageErrorRetry.
            loadService = getLoadSir(R.layout.layout_no_data_page).register(onPageContentProvide()!!) {
                onPageErrorRetry()
            }
            // Both error pages are wired the same way: the local button calls the app-wide
            // localIntent and retry calls onPageErrorRetry, each debounced; a missing view id is
            // skipped.
            loadService?.setCallBack(ErrorPage::class.java) { _, view ->
                val localView = view?.findViewById<View>(R.id.tv_local)
                localView?.setDebouncedClickListener { BaseApplicationManager.operateFun.localIntent() }
                val retryView = view?.findViewById<View>(R.id.tv_retry)
                retryView?.setDebouncedClickListener { onPageErrorRetry() }
            }
            loadService?.setCallBack(NetErrorPage::class.java) { _, view ->
                val localView = view?.findViewById<View>(R.id.tv_local)
                localView?.setDebouncedClickListener { BaseApplicationManager.operateFun.localIntent() }
                val retryView = view?.findViewById<View>(R.id.tv_retry)
                retryView?.setDebouncedClickListener { onPageErrorRetry() }
            }
        }
        // Whether the overlay is shown or hidden, the LoadSir page is reset to success, so
        // progress shows through the overlay rather than LoadSir.
        viewModel.showLoading.observe(viewLifecycleOwner) { show ->
            loadingBinding.flLoading.visibility = if (show) View.VISIBLE else View.GONE
            loadService?.setLoadStatus(LoadStatus.LOADING_SUCCESS)
        }
        // onPageLoadFinish runs before the status is applied; with no registered page the status
        // is ignored but the callback still fires.
        viewModel.loadingState.observe(viewLifecycleOwner) { status ->
            if (status == LoadStatus.LOADING_SUCCESS) onPageLoadFinish()
            loadService?.setLoadStatus(status)
        }
    }

    /**
     * 移除指定的子 Fragment。
     */
    protected fun removeFragment(mFragment: Fragment) {
        try {
            // Does nothing when detached or when the activity is finishing or destroyed; any error
            // is printed rather than thrown.
            val activity = activity ?: return
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
            childFragmentManager.beginTransaction()
                .remove(mFragment).commitAllowingStateLoss()
            childFragmentManager.executePendingTransactions()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * 替换内容区域的 Fragment。
     *
     * @param layoutId   容器布局 ID
     * @param from       前一个 Fragment，可为null
     * @param to         即将切换到的 Fragment
     * @param tag        目标 Fragment 对应的 tag（用于后续查找）
     */
    protected fun switchContent(layoutId: Int, from: Fragment?, to: Fragment, tag: String) {
        try {
            val activity = activity ?: return
            if (activity.isFinishing) return
            with(childFragmentManager.beginTransaction()) {
                // With no previous fragment the container is replaced outright; otherwise the
                // previous one is hidden and the target is added once (checked by isAdded and tag)
                // or just shown, keeping both instances alive.
                if (from == null) {
                    replace(layoutId, to, tag)
                    commitAllowingStateLoss()
                } else {
                    if (!to.isAdded && childFragmentManager.findFragmentByTag(tag) == null) {
                        hide(from).add(layoutId, to, tag).commitAllowingStateLoss()
                    } else {
                        hide(from).show(to).commitAllowingStateLoss()
                    }
                }
                // Applies the commit at once; any exception in this block is ignored.
                childFragmentManager.executePendingTransactions()
            }
        } catch (ignore: Exception) {
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Same sizing as BaseDialog: a 720 px wide screen gives 648, with wrapped height,
            // centered on a transparent background.
            val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the content binding is cleared; loadingBinding stays referenced.
        binding = null
    }
}
