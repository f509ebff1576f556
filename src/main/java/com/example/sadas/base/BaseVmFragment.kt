/*
 * Gives plain fragments the same binding, view model and loading-overlay setup, with initData
 * deferred to the first onResume. onCreateView wraps the subclass binding, and optionally the
 * loading layout, in a FrameLayout. onViewCreated resolves a fragment-scoped view model and runs
 * initView, initListener and initObserver. It then subscribes to the view model's loading and
 * status streams and registers the optional page-state container. Status updates call
 * onPageLoadSuccess or onPageLoadError, and are forwarded to the LoadService when one exists.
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
import androidx.viewbinding.ViewBinding
import com.example.sadas.databinding.LayoutLoadingBinding
import com.example.sadas.loadsir.LoadContentStatus
import com.example.sadas.loadsir.getLoadSir
import com.example.sadas.loadsir.setLoadContentStatus
import com.kingja.loadsir.core.LoadService

/**
 * 基于Fragment增强
 */
abstract class BaseVmFragment<VM : BaseViewModel, T : ViewBinding> : Fragment() {

    lateinit var mViewModel: VM
        protected set

    // 懒加载
    protected var lazyLoaded = false
        /**
         * Set once by onResume just before initData; this class never resets it, so initData runs
         * once per fragment instance even when the view is recreated.
         */
        private set

    // ViewBinding 这样也不需要用id从视图中获取
    lateinit var binding: T
        protected set
    private lateinit var loadingBinding: LayoutLoadingBinding
    /**
     * Protected, so subclasses can drive the LoadService directly; it is null when no container is
     * provided.
     */
    protected var loadSirService: LoadService<Any?>? = null

    //进入时间
    protected var pageInTime = 0L

    /**
     * The JvmName keeps this function from clashing on the JVM with the getPageInTime getter that
     * Kotlin generates for the property.
     */
    @JvmName("pageInTimeValue")
    fun getPageInTime() = pageInTime

    protected abstract fun layoutRes(): Int
    protected abstract fun viewModelClass(): Class<VM>
    protected abstract fun getViewBinding(inflater: LayoutInflater,container: ViewGroup?): T

    open fun needInjectLoadingView(): Boolean {
        return false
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
        // The binding exists before injectProgress runs, so its root can become the wrapper's
        // first child.
        binding = getViewBinding(inflater,container)
        loadingBinding = LayoutLoadingBinding.inflate(inflater,container,false)
        return injectProgress(binding,loadingBinding)

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //直接拿
        mViewModel = ViewModelProvider(this).get(viewModelClass())
        // mViewModel is set just above and scoped only to this fragment, so initView and the later
        // hooks can use it.
        initView()
        initListener()
        initObserver()
        initCommonObserver()
        initPageState()
    }


    override fun onResume() {
        super.onResume()
        // On the first resume only, initData runs after onViewCreated has attached the observers,
        // so values that the view model emits are already being watched.
        if (!lazyLoaded) {
            lazyLoaded = true
            initData()
        }
        // Updated on every resume, not only the first one.
        pageInTime = System.currentTimeMillis() //记录进入时间
    }

    fun changeLoadingShowState(show: Boolean) {
        loadingBinding.clPageLoadingRoot.visibility = if (show) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * 通用的加载状态观察
     */
    private fun initCommonObserver() {
        // Both observers use viewLifecycleOwner, so they are removed when the view is destroyed
        // and added again in the next onViewCreated.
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
            // Forwarded after the callbacks; this is skipped when no container was registered.
            loadSirService?.setLoadContentStatus(it)
        }
    }

    /**
     * Open, so a subclass can replace the registration; the block passed to register is the retry
     * callback that calls pageStateErrorRetryAction.
     */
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
    private fun injectProgress(contentBinding: ViewBinding, loadingBinding: LayoutLoadingBinding): View? {
        // The wrapper stays null when there is no context, and the fragment then has no view.
        var wrapper: ViewGroup? = null
        context?.let {
            wrapper = FrameLayout(it).apply {
                addView(contentBinding.root)

                // 是否包裹loading布局
                if (needInjectLoadingView()) {
                    addView(loadingBinding.root, FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.CENTER
                    })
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
