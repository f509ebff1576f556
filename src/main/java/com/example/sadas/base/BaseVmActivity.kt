/*
 * Base activity that owns a view model and a view binding, builds the screen around them and
 * reacts to the view model's shared LiveData. onCreate registers the activity with
 * SadaActivityManager, creates the view model, and inflates the content and the loading overlay.
 * It then sets the wrapped content and calls the init hooks in a fixed order before attaching
 * LoadSir page state. pageLoadingShow toggles the overlay and loadContentStatus drives the LoadSir
 * service. Subclasses override the open hooks to supply a state container, a retry action and
 * their own setup.
 */
package com.example.sadas.base

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.example.sadas.R
import com.example.sadas.SadaActivityManager
import com.example.sadas.databinding.LayoutLoadingBinding
import com.example.sadas.loadsir.LoadContentStatus
import com.example.sadas.loadsir.getLoadSir
import com.example.sadas.loadsir.setLoadContentStatus
import com.example.sadas.store.getUserLanguage
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.core.LoadService
import com.umeng.analytics.MobclickAgent
import java.util.Locale

abstract class BaseVmActivity<VM : BaseViewModel, T : ViewBinding> : FragmentActivity() {


    /**
     * Null unless providePageStateContainer returns a view; status updates are dropped while it is
     * null.
     */
    protected var loadSirService: LoadService<Any>? = null


    open fun needInjectLoadingView(): Boolean = false


    open fun providePageStateContainer(): View? = null


    open fun pageStateErrorRetryAction() {}


    open fun onPageLoadSuccess() {}


    /**
     * providePageStateContainer is called twice, so it must return the same non-null view both
     * times or the second call throws. Retries from the LoadSir pages go to
     * pageStateErrorRetryAction.
     */
    open fun initPageState() {
        if (providePageStateContainer() == null) {
            return
        }
        loadSirService = getLoadSir().register(providePageStateContainer()!!) {
            this@BaseVmActivity.pageStateErrorRetryAction()
        }
    }


    lateinit var binding: T
        protected set


    open lateinit var mViewModel: VM
        protected set


    private lateinit var loadingBinding: LayoutLoadingBinding


    protected var pageInTime: Long = 0

    protected abstract fun viewModelClass(): Class<VM>
    protected abstract fun getViewBinding(): T
    protected abstract fun layoutRes(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered first, so the manager knows this activity before any view model work looks up
        // the top activity.
        SadaActivityManager.addActivity(this)

        // Scoped to this activity, so the same instance survives configuration changes.
        mViewModel = ViewModelProvider(this).get(viewModelClass())

        binding = getViewBinding()

        loadingBinding = LayoutLoadingBinding.inflate(layoutInflater)


        changeStatusBarDarkMode(false)


        // Content is set before the init hooks so they work on views already in the window.
        setContentView(injectLoadingView(binding, loadingBinding))

        initView()
        initData()
        initListener()
        initObserver()
        // Observers only receive values once the activity is started, after onCreate returns, so
        // the loadSirService assigned by initPageState below is in place before the first status
        // arrives.
        initCommonObserver()
        initPageState()
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
        // Timestamp of the latest resume, kept for subclasses.
        pageInTime = System.currentTimeMillis()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the addActivity call from onCreate.
        SadaActivityManager.removeActivity(this)

        MobclickAgent.onPause(this)
    }


    // Applies the user's chosen language to the activity's context.
    override fun attachBaseContext(newBase: Context) {
        // This is newBase's own configuration object, so setLocale changes it in place.
        val configuration: Configuration = newBase.resources.configuration

        val locale = Locale(getUserLanguage())

        configuration.setLocale(locale)

        // From API 24 a new context is built from the changed configuration. Older versions update
        // newBase's resources directly and keep newBase.
        val context = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            newBase.createConfigurationContext(configuration)
        } else {
            newBase.resources.updateConfiguration(configuration, newBase.resources.displayMetrics)

            newBase
        }

        super.attachBaseContext(context)
    }


    private fun changeLoadingShowState(show: Boolean) {
        // Without the injected overlay this toggles a detached view and has no visible effect.
        loadingBinding.clPageLoadingRoot.visibility = if (show) View.VISIBLE else View.GONE
    }


    open fun initView() {

    }


    open fun hideBar(): Boolean {
        return false
    }


    fun changeStatusBarDarkMode(dark: Boolean) {
        ImmersionBar.with(this)
            .statusBarDarkFont(dark)
            .navigationBarColor(R.color.bg_color_three)
            .navigationBarDarkIcon(true)
            .hideBar(if (hideBar()) BarHide.FLAG_HIDE_BAR else BarHide.FLAG_SHOW_BAR)
            .init()
    }


    open fun showInputMethod(editText: EditText) {
        editText.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    open fun initData() {
    }

    open fun initListener() {
    }

    open fun initObserver() {
    }

    private fun initCommonObserver() {
        mViewModel.pageLoadingShow.observe(this) { isShow -> changeLoadingShowState(isShow) }
        mViewModel.loadContentStatus.observe(this) { status ->
            if (status == LoadContentStatus.SUCCESS) {
                onPageLoadSuccess()
            }
            loadSirService?.setLoadContentStatus(status)
        }
    }


    // Wraps the content in a FrameLayout and optionally overlays the centered loading view.
    private fun injectLoadingView(contentBinding: ViewBinding, loadingBinding: LayoutLoadingBinding): View {
        val rootView = FrameLayout(this)
        rootView.addView(contentBinding.root)
        // Added after the content, the overlay is drawn on top of it, centered, full width and as
        // tall as its own content.
        if (needInjectLoadingView()) {
            val lp = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            lp.gravity = Gravity.CENTER
            rootView.addView(loadingBinding.root, lp)
        }

        return rootView
    }


}
