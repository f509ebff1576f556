/*
 * Provides a base dialog fragment whose subclasses supply a view binding and a view model class,
 * and which adds a shared loading overlay and an optional page-state container. onCreateView
 * inflates the subclass binding and the loading layout, then wraps them in a FrameLayout.
 * onViewCreated resolves the view model, runs the subclass init hooks in a fixed order and
 * subscribes to the view model's loading and content-status streams. Those streams drive the
 * overlay's visibility and, when a container was provided, the LoadService states. The dialog uses
 * a transparent theme and is stretched to full width in onStart.
 */
package com.example.sadas.base

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.example.sadas.R
import com.example.sadas.databinding.LayoutLoadingBinding
import com.example.sadas.loadsir.LoadContentStatus
import com.example.sadas.loadsir.getLoadSir
import com.example.sadas.loadsir.setLoadContentStatus
import com.kingja.loadsir.core.LoadService

/**
 * 基于dialog的封装
 * vm
 * vb
 * needInjectLoadingView
 * 加载进来的时候会自动调用initData()方法
 *
 */
abstract class BaseVmDialogFragment<VM : BaseViewModel, T : ViewBinding> : AppCompatDialogFragment() {

    /**
     * Assigned in onViewCreated through initViewModel, so reading it before then throws for an
     * uninitialized lateinit property.
     */
    lateinit var mViewModel: VM
        protected set

    lateinit var binding: T
        protected set

    /**
     * Always inflated, but added to the wrapper only when needInjectLoadingView returns true;
     * otherwise changeLoadingShowState toggles a view that is not in the tree.
     */
    private lateinit var loadingBinding: LayoutLoadingBinding

    /**
     * Stays null unless providePageStateContainer returns a view, and status updates then skip it
     * through the safe call.
     */
    private var loadSirService: LoadService<Any?>? = null

    //进入时间
    protected var pageInTime = 0L

    abstract fun layoutRes(): Int
    abstract fun viewModelClass(): Class<VM>
    protected abstract fun getViewBinding(inflater: LayoutInflater,container: ViewGroup?): T

    open fun needInjectLoadingView(): Boolean {
        return false
    }

    /**
     * 是否使用activity的viewmodel
     */
    open fun isUseParentViewModel(): Boolean {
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


    /**
     * Builds a plain Dialog with the TransparentDialog theme; its width is set later in onStart.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.TransparentDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is created first so that injectProgress can add its root as the first child,
        // beneath the loading layout.
        binding = getViewBinding(inflater,container)
        loadingBinding = LayoutLoadingBinding.inflate(inflater,container,false)
        // A null return means the fragment has no view, and onViewCreated is then not called.
        return injectProgress(binding,loadingBinding)
    }


    /**
     * 简单粗暴直接就拿
     */
    private fun initViewModel() {
        // The owner is requireActivity() or this fragment, depending on isUseParentViewModel; get
        // returns the instance already held in that owner's store for the class, if there is one.
        mViewModel =
            ViewModelProvider(if (isUseParentViewModel()) requireActivity() else this).get(
                viewModelClass()
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model must come first, because every hook after it and initCommonObserver may
        // read mViewModel.
        initViewModel()
        initView()
        // Unlike the fragment bases, initData runs at once here, before listeners and observers
        // are registered.
        initData()
        initListener()
        initObserver()
        initCommonObserver()
        initPageState()
    }

    override fun onStart() {
        super.onStart()
        // Set after super.onStart has shown the dialog, so the size applies to the live window:
        // full width, with the height wrapping the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume, so it marks the latest return to the dialog rather than the
        // first opening.
        pageInTime = System.currentTimeMillis() //记录进入时间
    }

    fun changeLoadingShowState(show: Boolean) {
        loadingBinding.clPageLoadingRoot.visibility = if (show) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    // 重新show
    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
    }

    /**
     * 允许状态丢失地关闭
     */
    override fun dismiss() {
        // Every dismiss, including calls from subclasses, goes through dismissAllowingStateLoss,
        // so closing after the state is saved does not throw.
        dismissAllowingStateLoss()
    }
    /**
     * 通用的加载状态观察
     */
    private fun initCommonObserver() {
        mViewModel.pageLoadingShow.observe(viewLifecycleOwner) {
            changeLoadingShowState(it)
        }
        // The fragment itself is the owner here; SUCCESS calls onPageLoadSuccess before the status
        // is forwarded to the LoadService.
        mViewModel.loadContentStatus.observe(this) {
            if (it == LoadContentStatus.SUCCESS) {
                onPageLoadSuccess()
            }
            loadSirService?.setLoadContentStatus(it)
        }
    }

    /**
     * 初始化的时候注册页面状态容器
     */
    private fun initPageState() {
        if (providePageStateContainer() == null) {
            return
        }
        // providePageStateContainer is called twice, so it has to return the same view both times;
        // the block passed to register is the retry callback.
        loadSirService = getLoadSir().register(providePageStateContainer()!!) {
            pageStateErrorRetryAction()
        }
    }


    /***
     * 魂体分离，加入loading
     */
    private fun injectProgress(contentBinding: ViewBinding, loadingBinding: LayoutLoadingBinding): View? {
        // The wrapper stays null when there is no context.
        var wrapper: ViewGroup? = null
        context?.let {
            wrapper = FrameLayout(it).apply {
                addView(contentBinding.root)
                // 是否包裹loading布局
                if (needInjectLoadingView()) {
                    // Added after the content so that it draws on top, centred, at full width and
                    // with its height wrapped.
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

}
