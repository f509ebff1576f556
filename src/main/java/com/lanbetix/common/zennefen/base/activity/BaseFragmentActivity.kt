/*
 * Builds each screen by wrapping the subclass's binding root and a centred loading overlay in one
 * FrameLayout, obtaining the ViewModel, styling the system bars, registering a settings-result
 * launcher and then running the subclass hooks in a fixed order. The ViewModel's showLoading
 * toggles that overlay, while loadingState drives a LoadSir service wrapped around the view
 * returned by onPageContentProvide. When getDownloadView asks for it, a floating download bar is
 * added to the window's root view, shown only while downloads are active, and its measured height
 * is published through floatDownloadHeight. Fragment helpers commit and execute transactions at
 * once, printing any exception instead of rethrowing it.
 */
package com.lanbetix.common.zennefen.base.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.core.LoadService
import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.R
import com.lanbetix.common.zennefen.base.viewmodel.BaseViewModel
import com.lanbetix.common.zennefen.databinding.LayoutFloatDownloadMusicBinding
import com.lanbetix.common.zennefen.databinding.LayoutMusicLoadingBinding
import com.lanbetix.common.zennefen.language.MultiLanguageUtil
import com.lanbetix.common.zennefen.load.ErrorPage
import com.lanbetix.common.zennefen.load.LoadStatus
import com.lanbetix.common.zennefen.load.NetErrorPage
import com.lanbetix.common.zennefen.load.getLoadSir
import com.lanbetix.common.zennefen.load.setLoadStatus
import com.lanbetix.common.zennefen.utils.Bus
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener

/**
 * BaseFragmentActivity: 基类 Activity，集成了 ViewBinding、ViewModel、LoadSir 页面控制、多语言配置、
 * 沉浸式状态栏、悬浮下载条以及权限设置跳转等多项通用功能。
 *
 * 主要作用：
 * 1. 封装页面初始化逻辑（由子类提供 ViewBinding 实例和 ViewModel 的 Class）。
 * 2. 注入多语言配置的 Context，并在收到 "recreate" 事件时重建页面。
 * 3. 设置沉浸式状态栏（ImmersionBar）并设置状态栏及导航栏颜色样式。
 * 4. 管理 LoadingView、ErrorView 等全局页面加载状态切换。
 * 5. 提供权限跳转 Intent，配合 Activity Result API 进行设置权限后的结果处理。
 * 6. 提供一系列生命周期钩子方法，供子类重写，执行初始化、事件监听、观察 ViewModel 等操作。
 * 7. 支持 Fragment 的切换 / 移除逻辑封装。
 *
 * 使用约束：
 * - 必须继承自 FragmentActivity。
 * - 子类需实现 getViewBinding、getViewModelClass、getDownloadView 和 toggleDownload 方法。
 *
 * 注意事项：
 * - 所有核心初始化操作放在 [initializeComponents]，可通过覆写相关方法扩展。
 */
abstract class BaseFragmentActivity<VB : ViewBinding, VM : BaseViewModel> : FragmentActivity() {

    /**
     * Stays null when onPageContentProvide returns null, and every LoadSir call below is then
     * skipped through the safe calls.
     */
    private var loadService: LoadService<Any>? = null

    lateinit var binding: VB
        protected set

    lateinit var viewModel: VM
        protected set

    /**
     * Only one callback is held at a time; it receives the result code of the settings screen
     * launched through settingsLauncher.
     */
    var callback: SettingsResultCallback? = null

    /**
     * Receives the bar's height only after the bar has been laid out, and is never set when
     * getDownloadView().second is false.
     */
    var floatDownloadHeight: MutableLiveData<Int> = MutableLiveData()

    /**
     * 子类实现方法：返回对应页面的 ViewBinding 实例
     * @return VB 泛型子类 Binding 实例
     */
    abstract fun getViewBinding(): VB

    /**
     * 子类实现方法：返回对应的 ViewModel Class 类型
     * @return VM 泛型子类 ViewModel Class
     */
    abstract fun getViewModelClass(): Class<VM>

    /**
     * 子类实现方法：first 为悬浮下载条所在位置上方的视图（为 null 时放在状态栏下方），second 表示是否显示悬浮下载条
     */
    abstract fun getDownloadView():Pair<View?,Boolean>

    /**
     * Activity 创建时的初始化流程
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindow() // 初始化窗口配置（全屏设置等）
        // setupWindow runs before the binding is created, so window changes made there apply
        // before any view exists.
        binding = getViewBinding()
        // Must be inflated before setContentView, because createLoadingPageView adds its root, and
        // before setLoadingObserver reads flLoading.
        loadingBinding = LayoutMusicLoadingBinding.inflate(layoutInflater)
        // 设置页面布局、Loading 页面关联
        setContentView(createLoadingPageView(binding, loadingBinding))
        // 初始化 ViewModel
        viewModel = ViewModelProvider(this).get(getViewModelClass())
        // 设置状态栏和权限跳转回调
        setupImmersionBar()
        // Registration happens in onCreate because the Activity Result API requires launchers to
        // be registered before the activity reaches STARTED.
        setIntentLauncher()
        // 初始化业务逻辑（数据加载、监听注册等）
        initializeComponents()
    }

    /**
     * ActivityResultLauncher 配置（用于权限跳转等操作）
     */
    lateinit var settingIntent: Intent
    lateinit var settingsLauncher: ActivityResultLauncher<Intent>
    override fun attachBaseContext(newBase: Context) {
        // Runs before onCreate, so getString and other resource lookups later in this class use
        // the context from MultiLanguageUtil.
        super.attachBaseContext(MultiLanguageUtil.createConfigurationContext(newBase))
    }
    /**
     * Initialized only in addDownloadView, so updateDownloadProgress and the visibility observer
     * may run only after that call.
     */
    lateinit var floatDownloadBinding: LayoutFloatDownloadMusicBinding
    /**
     * The hooks run after the ViewModel exists, and the loading observers are attached only after
     * the subclass has set up views, data and listeners.
     */
    private fun initializeComponents() {
        setupBundle()            // 初始化 Bundle 数据
        setupViews()             // 初始化视图布局
        setupData()              // 初始化业务数据
        setObserveViewModel()    // 监听 ViewModel 变化
        setListener()            // 设置点击监听与交互
        setLoadingObserver()     // 监听加载状态
        handleDownloadView()
    }
    private fun handleDownloadView(){
        if (getDownloadView().second){
            // getDownloadView is evaluated again here, and this call supplies the anchor view.
            addDownloadView(getDownloadView().first)
            // 仅在存在进行中的下载任务时显示悬浮下载条
            BaseApplicationManager.downloadManager.floatDownloadShow.observe(this@BaseFragmentActivity){
                // Both conditions must hold: with 5 total and active downloads the bar is visible,
                // and with a total of 0 it is gone whatever hasActiveDownloads returns.
                floatDownloadBinding.root.visibility =if (BaseApplicationManager.downloadManager.getTotalDownloadCount() > 0 && BaseApplicationManager.downloadManager.hasActiveDownloads()) View.VISIBLE else View.GONE
                updateDownloadProgress()
            }
        }
    }

    /**
     * 添加悬浮下载条：contentView 为空时放在状态栏下方，否则放在 contentView 下方
     */
    private fun addDownloadView(contentView: View?) {
        floatDownloadBinding = LayoutFloatDownloadMusicBinding.inflate(layoutInflater)
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.TOP
        floatDownloadBinding.root.layoutParams = layoutParams
        // With no anchor the bar is added at once and, after the next layout pass, pushed down by
        // the status bar height before its height is published.
        if (contentView == null) {
            // rootView is the window's top view above the FrameLayout passed to setContentView, so
            // the bar floats over the whole page content.
            val rootView = binding.root.rootView as ViewGroup
            rootView.addView(floatDownloadBinding.root)
            floatDownloadBinding.root.post {
                layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this)
                floatDownloadBinding.root.layoutParams = layoutParams
                floatDownloadHeight.value = floatDownloadBinding.root.height
            }
        } else {
            // Waits for the anchor's first layout so its size is known; for example, height 120
            // and top 48 give a topMargin of 168.
            contentView.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    layoutParams.topMargin = contentView.height + contentView.top
                    floatDownloadBinding.root.layoutParams = layoutParams
                    val rootView = binding.root.rootView as ViewGroup
                    rootView.addView(floatDownloadBinding.root)
                    floatDownloadBinding.root.post {
                        floatDownloadHeight.value = floatDownloadBinding.root.height
                    }
                    // Removing the listener makes this body run once, so the bar is added to the
                    // root only once.
                    contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
        floatDownloadBinding.root.setDebouncedClickListener {
            toggleDownload()
        }
        // Starts hidden; only the floatDownloadShow observer in handleDownloadView makes it
        // visible.
        floatDownloadBinding.root.visibility =  View.GONE
    }

    private fun updateDownloadProgress(){
        // For example, 2 active out of 5 total gives "(2/5) " followed by the download_progress
        // text.
        floatDownloadBinding.tvProgress.text = "(${BaseApplicationManager.downloadManager.getActiveDownloadCount()}/${BaseApplicationManager.downloadManager.getTotalDownloadCount()}) " + getString(R.string.download_progress)
    }

    /**
     * 初始化跳转权限 Intent 与对应的 Result 回调
     */
    private fun setIntentLauncher() {
        // Points to this app's details page in system settings; callers start it with
        // settingsLauncher.launch(settingIntent).
        this.settingIntent =
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.parse("package:$packageName")
            }
        settingsLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            callback?.onResult(result.resultCode)
        }
    }

    /**
     * 子类可重写此方法来自定义无数据页面的布局
     */
    open fun setNoDataPage(): Int {
        // The layout id returned here is passed to getLoadSir as the page used for the no-data
        // state.
        return R.layout.layout_no_data_page
    }

    private lateinit var loadingBinding: LayoutMusicLoadingBinding

    /**
     * 监听加载状态、错误状态的全局事件，统一处理 LoadingView 和 PageError 的显示控制
     */
    private fun setLoadingObserver() {
        // The event payload is ignored; recreate reruns attachBaseContext and onCreate, so the
        // language context and the whole setup are rebuilt.
        Bus.with<Boolean>("recreate", this) {
            recreate()
        }

        val targetView = onPageContentProvide()
        loadService = targetView?.let {
            // The second lambda is LoadSir's reload callback, so retry taps on its pages also end
            // in onPageErrorRetry.
            getLoadSir(setNoDataPage()).register(it) {
                onPageErrorRetry()
            }
        }
        // 错误页面按钮事件绑定
        loadService?.setCallBack(ErrorPage::class.java) { _, view ->
            view?.findViewById<View?>(R.id.tv_local)?.setDebouncedClickListener {
                BaseApplicationManager.operateFun.localIntent()
            }
            view?.findViewById<View>(R.id.tv_retry)?.setDebouncedClickListener {
                onPageErrorRetry()
            }
        }
        // 网络错误页面事件绑定
        loadService?.setCallBack(NetErrorPage::class.java) { _, view ->
            view?.findViewById<View?>(R.id.tv_local)?.setDebouncedClickListener {
                BaseApplicationManager.operateFun.localIntent()
            }
            view?.findViewById<View>(R.id.tv_retry)?.setDebouncedClickListener {
                onPageErrorRetry()
            }
        }
        // The overlay is toggled independently of the LoadSir state, so both can be visible
        // together.
        viewModel.showLoading.observe(this) {
            loadingBinding.flLoading.isVisible = it
        }
        // 监听全局加载状态变化
        viewModel.loadingState.observe(this) { status ->
            if (status == LoadStatus.LOADING_SUCCESS) {
                // onPageLoadFinish runs before LoadSir switches to the success state.
                onPageLoadFinish()
            }
            loadService?.setLoadStatus(status)
        }
    }

    /**
     * 创建一个统一的 Loading 页面视图
     */
    private fun createLoadingPageView(binding: ViewBinding, loadingBinding: LayoutMusicLoadingBinding): FrameLayout {
        val frameLayout = FrameLayout(this)
        // The binding root is added first, so the loading overlay added next is drawn above it,
        // centred and only as tall as its content.
        frameLayout.addView(binding.root)
        frameLayout.addView(
            loadingBinding.root, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }
        )
        return frameLayout
    }

    /**
     * Fragment 替换辅助方法，封装切换逻辑
     *
     * @param containerId 容器布局的 id
     * @param currentFragment 当前显示的 Fragment（可为 null）
     * @param targetFragment 要切换到的 Fragment
     * @param tag 目标 Fragment 的 tag
     */
    protected fun switchContent(
        containerId: Int,
        currentFragment: Fragment?,
        targetFragment: Fragment,
        tag: String
    ) {
        try {
            val transaction = supportFragmentManager.beginTransaction()
            currentFragment?.let {
                when {
                    // The target is added only if it is not yet added and no fragment carries its
                    // tag; otherwise the existing target is shown, so returning to an earlier tab
                    // reuses its instance.
                    !targetFragment.isAdded && supportFragmentManager.findFragmentByTag(tag) == null -> {
                        transaction.hide(it).add(containerId, targetFragment, tag)
                    }
                    else -> transaction.hide(it).show(targetFragment)
                }
            } ?: transaction.replace(containerId, targetFragment, tag)
            // Allows committing after onSaveInstanceState, at the cost that this change may be
            // missing from a restored state.
            transaction.commitAllowingStateLoss()
            // Applies the transaction now, so isAdded and findFragmentByTag reflect it on the next
            // switchContent call.
            supportFragmentManager.executePendingTransactions()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * 移除 Fragment 的辅助方法
     *
     * @param fragment 要移除的 Fragment
     */
    protected fun removeFragment(fragment: Fragment) {
        try {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.remove(fragment)
            // Committed and executed at once, like switchContent, and any Throwable is printed
            // instead of rethrown.
            transaction.commitAllowingStateLoss()
            supportFragmentManager.executePendingTransactions()
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }

    /**
     * 在页面处于 RESUMED 状态时执行 action，否则等到 RESUMED 后再执行
     */
    fun FragmentActivity.safeShowDialog(action: () -> Unit) {
        // Uses the receiver activity's lifecycle; when it is not yet RESUMED, launchWhenResumed
        // suspends the action until it is resumed, and it does not run if the scope is cancelled
        // first.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            action()
        } else {
            lifecycleScope.launchWhenResumed {
                action()
            }
        }
    }

    /**
     * 结果回调接口，权限跳转完成后的返回结果
     */
    interface SettingsResultCallback {
        fun onResult(resultCode: Int)
    }

    /**
     * 设置权限跳转返回结果的监听
     */
    fun setSettingsResultCallback(callback: SettingsResultCallback) {
        // Replaces any earlier callback, and the launcher result in setIntentLauncher is delivered
        // only to this one.
        this.callback = callback
    }

    /**
     * 提供需要由 LoadSir 管理加载状态的内容视图
     */
    open fun onPageContentProvide(): View? = null

    /**
     * 页面错误态点击重试时触发
     */
    open fun onPageErrorRetry() {}

    /**
     * 页面加载成功后触发，可配合 LoadSir 做一些完成后的 UI 处理
     */
    open fun onPageLoadFinish() {}

    /**
     * 配置沉浸式状态栏样式
     */
    open fun setupImmersionBar() {
        // Makes the bars transparent, picks status bar icon colour from isDarkFont and applies
        // color_navi to the navigation bar; subclasses overriding this replace the whole setup.
        ImmersionBar.with(this, false).apply {
            transparentBar()
            statusBarDarkFont(isDarkFont())
            navigationBarColor(R.color.color_navi)
            fullScreen(false)
            init()
        }
    }

    /**
     * 判断是否使用深色状态栏图标
     */
    open fun isDarkFont(): Boolean = false

    /**
     * 初始化窗口配置，可在子类中重写
     */
    open fun setupWindow() {}

    /**
     * 初始化 Bundle 参数
     */
    open fun setupBundle() {}

    /**
     * 初始化视图逻辑
     */
    open fun setupViews() {}

    /**
     * 初始化页面数据
     */
    open fun setupData() {}

    /**
     * 观察 ViewModel 数据变化
     */
    open fun setObserveViewModel() {}

    /**
     * 设置事件监听逻辑
     */
    open fun setListener() {}

    /**
     * 点击悬浮下载条时触发
     */
    abstract fun toggleDownload()

}
