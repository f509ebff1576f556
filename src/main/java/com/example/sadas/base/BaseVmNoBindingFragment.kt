/*
 * Provides the lazy-loading fragment base for screens inflated from a layout resource instead of a
 * view binding. onCreateView either inflates layoutRes directly or, when needInjectLoadingView is
 * true, builds a FrameLayout that holds that layout and the loading layout, and keeps the loading
 * root in clPageLoadingRoot. The view model, init hooks, status observers and page-state
 * registration then follow the same order as in BaseVmFragment. initData waits for the first
 * onResume.
 */
package com.example.sadas.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.example.sadas.R
import com.example.sadas.loadsir.LoadContentStatus
import com.example.sadas.loadsir.getLoadSir
import com.example.sadas.loadsir.setLoadContentStatus
import com.kingja.loadsir.core.LoadService

/**
 * 基于baseVmFragment增强
 * 懒加载方式
 */
abstract class BaseVmNoBindingFragment<VM : BaseViewModel> : Fragment() {

    /**
     * Assigned in onViewCreated and scoped to this fragment.
     */
    protected lateinit var mViewModel: VM

    /**
     * Holds the inflated layoutRes content in both branches of onCreateView; when the loading
     * layout is injected, it is the wrapper's child, not the wrapper.
     */
    lateinit var mView: View

    //懒加载
    protected var lazyLoaded = false
        private set

    /**
     * Assigned only inside injectProgress; changeLoadingShowState checks its lateinit state.
     */
    lateinit var clPageLoadingRoot: FrameLayout

    protected var loadSirService: LoadService<Any?>? = null

    //进入时间
    protected var pageInTime = 0L


    protected abstract fun layoutRes(): Int

    protected abstract fun viewModelClass(): Class<VM>

    open fun needInjectLoadingView(): Boolean {
        return false
    }

    /**
     * True once onCreateView has inflated the layout; false before that, or when injectProgress
     * had no context.
     */
    fun checkMViewInitialized(): Boolean {
        return this::mView.isInitialized
    }


    // 界面状态容器  也就加载时候和失败时候 用来包裹的容器
    open fun providePageStateContainer(): View? {
        return null
    }
    // 页面状态重试
    open fun pageStateErrorRetryAction() {
    }

    //加载成功
    open fun onPageLoadSuccess() {}

    //加载错误
    open fun onPageLoadError() {}

    // 初始化
    open fun initView() {

    }

    // 数据初始化
    open fun initData() {

    }

    // 监听初始化
    open fun initListener() {

    }

    // 观察者初始化
    open fun initObserver() {

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without the loading wrapper, clPageLoadingRoot is never assigned and
        // changeLoadingShowState does nothing.
        return if (needInjectLoadingView()) {
            injectProgress(layoutRes())
        } else {
            // Passing container with attachToRoot false resolves the root's layout params against
            // the parent without adding the view to it.
            mView = inflater.inflate(layoutRes(), container, false)
            mView
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //直接拿
        mViewModel = ViewModelProvider(this).get(viewModelClass())

        // Runs after the view model is set, so each hook can read mViewModel.
        initView()
        initListener()
        initObserver()
        initCommonObserver()
        initPageState()
    }


    override fun onResume() {
        super.onResume()
        // initData runs only on the first resume of this instance, after the observers are in
        // place.
        if (!lazyLoaded) {
            lazyLoaded = true
            initData()
        }
        pageInTime = System.currentTimeMillis() //记录进入时间
    }

    fun changeLoadingShowState(show: Boolean) {
        // This guard keeps a pageLoadingShow update from touching the uninitialized property when
        // the loading layout was not built.
        if (!this::clPageLoadingRoot.isInitialized) return
        clPageLoadingRoot.visibility = if (show) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * 通用的加载状态观察
     */
    private fun initCommonObserver() {
        mViewModel.pageLoadingShow.observe(viewLifecycleOwner) {
            changeLoadingShowState(it)
        }
        mViewModel.loadContentStatus.observe(viewLifecycleOwner) {
            if (it == LoadContentStatus.SUCCESS) {
                onPageLoadSuccess()
            }
            if (it == LoadContentStatus.ERROR) {
                onPageLoadError()
            }
            loadSirService?.setLoadContentStatus(it)
        }
    }

    open fun initPageState() {
        if (providePageStateContainer() == null) {
            return
        }
        loadSirService = getLoadSir().register(providePageStateContainer()!!) {
            pageStateErrorRetryAction()
        }
    }


    /***
     * 魂体分离，加入loading
     */
    private fun injectProgress(layoutRes: Int): View? {
        var wrapper: ViewGroup? = null
        context?.let {
            wrapper = FrameLayout(it).apply {

                // Inflated with a null parent, so the XML layout params of the root are dropped;
                // addView then gives it FrameLayout's default params, which match the parent in
                // both dimensions.
                mView = View.inflate(it, layoutRes, null)
                addView(mView)
                // Layout params are set by hand for the same reason: the overlay is full width,
                // wraps its height and is centred.
                View.inflate(it, R.layout.layout_loading, null).apply {
                    // 作为一个包裹的 布局文件的来处理
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.CENTER
                    }

                    // Kept so that changeLoadingShowState can toggle this view later.
                    clPageLoadingRoot = findViewById(R.id.clPageLoadingRoot)
                    // The loading layout starts hidden when it is added.
                    visibility = View.GONE
                }.also { loadingView ->
                    addView(loadingView)
                }
            }
        }
        return wrapper
    }

    /**
     * Lets callers check before touching mViewModel, which stays unset until onViewCreated.
     */
    fun isViewModelInitialized(): Boolean {
        return this::mViewModel.isInitialized
    }

}
