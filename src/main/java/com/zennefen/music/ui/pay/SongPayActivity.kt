/*
 * Shows one song's cover, title and price, and lets the user buy that song. setupBundle reads the
 * MusicType extra into musicType, and every later step needs it. If it is null, every
 * musicType?.run block is skipped: nothing is filled in, no price is queried, and startPay does
 * nothing. onResume asks the view model for the price, and the songPriceLiveData observer either
 * shows the price or closes the screen. startPay creates an order tagged with this screen's tag.
 * The success, cancel and failure events from Bus are acted on only when checkPayForVip matches
 * both that tag and the single-song pay type.
 */
package com.zennefen.music.ui.pay

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.just.agentweb.AgentWebUtils
import com.zennefen.music.CommonApplicationManager
import com.zennefen.music.R
import com.zennefen.music.base.BaseDownloadActivity
import com.zennefen.music.databinding.ActivitySongPayBinding
import com.zennefen.music.ext.payForMusic
import com.zennefen.music.ext.payProductId
import com.zennefen.music.ext.setHighlightedText
import com.zennefen.music.manager.MediaManager
import com.zennefen.music.ui.main.vip.VipModel
import com.zennefen.music.ui.web.WebViewActivity
import com.zennefen.music.view.dialog.CenterPayRetentionDialog
import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.domain.PayEntity
import com.lanbetix.common.zennefen.language.MultiLanguageUtil
import com.lanbetix.common.zennefen.manager.ToastManager
import com.lanbetix.common.zennefen.manager.isUserLogin
import com.lanbetix.common.zennefen.net.bean.MusicType
import com.lanbetix.common.zennefen.utils.Bus
import com.lanbetix.common.zennefen.utils.DisplayUtils
import com.lanbetix.common.zennefen.utils.loadImage
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener

class SongPayActivity : BaseDownloadActivity<ActivitySongPayBinding, VipModel>() {

    companion object {
        /**
         * Intent extra key that startActivity writes and setupBundle reads back as a parcelable
         * MusicType.
         */
        val MUSIC_TYPE = "MUSIC_TYPE"

        /**
         * With a null context the intent is still built, but the safe call means nothing is
         * launched.
         */
        fun startActivity(context: Context?, musicType: MusicType) {
            val intent = Intent(context, SongPayActivity::class.java)
            intent.putExtra(MUSIC_TYPE, musicType)
            context?.startActivity(intent)
        }
    }

    //页面别名
    private val tag = "SongPayActivity"
    /**
     * Stays null until setupBundle runs, and stays null if the extra is missing.
     */
    private var musicType: MusicType? = null

    override fun onPageContentProvide(): View = binding.consContent

    /**
     * setupData only calls super, so the retry effectively re-requests the price for the current
     * song.
     */
    override fun onPageErrorRetry() {
        setupData()
        musicType?.run {
            viewModel.queryMusicPrice(music_id)
        }
    }

    override fun getViewBinding(): ActivitySongPayBinding =
        ActivitySongPayBinding.inflate(layoutInflater)

    //页面存在下载功能,指定下载依附布局
    override fun getDownloadView(): Pair<View, Boolean> {
        // The download UI attaches to the title bar.
        return Pair(binding.rlTitleBar, true)
    }

    override fun getViewModelClass(): Class<VipModel> = VipModel::class.java

    override fun setupWindow() {
        // Content is drawn behind the system bars, which is why the agreement row later adds the
        // navigation bar height to its bottom margin.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false
    }

    override fun isDarkFont(): Boolean {
        return false
    }

    /**
     * 页面参数 页面启动具体参数
     */
    override fun setupBundle() {
        super.setupBundle()
        musicType = intent.getParcelableExtra(MUSIC_TYPE)
    }

    /**
     * iImmersionBar 初始化沉浸式
     */
    override fun setupImmersionBar() {
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.navigationBarColor(com.lanbetix.common.zennefen.R.color.color_navi)
        immersionBar.init()
        val windowInsetsControllerCompat =
            WindowInsetsControllerCompat(window, window.decorView)
        // At scroll offset 0 the title bar and status bar are transparent over the cover. At any
        // other offset, even 1px, they turn solid color_0d0f0b and the back icon changes. Both
        // branches keep the same title color and dark status bar icons.
        binding.nestedScrollView.setOnScrollChangeListener { v, _, scrollY, _, _ ->
            binding.apply {
                if (scrollY == 0) {
                    tvTitle.setTextColor(getColor(R.color.color_ebecea_90))
                    window.statusBarColor = Color.TRANSPARENT
                    windowInsetsControllerCompat.isAppearanceLightStatusBars = false
                    binding.rlTitleBar.setBackgroundColor(getColor(R.color.transparent))
                    binding.ivBack.background = getDrawable(R.drawable.icon_backarrow)
                } else {
                    tvTitle.setTextColor(getColor(R.color.color_ebecea_90))
                    window.statusBarColor = getColor(R.color.color_0d0f0b)
                    windowInsetsControllerCompat.isAppearanceLightStatusBars = false
                    binding.rlTitleBar.setBackgroundColor(getColor(R.color.color_0d0f0b))
                    binding.ivBack.background = getDrawable(R.drawable.ic_search_back)
                }
            }
        }
    }

    /**
     * 初始化控件
     */
    override fun setupViews() {
        // Fills the header from the launch argument, with left corners rounded on the small cover.
        musicType?.run {
            binding.tvSong.text = music_name
            binding.tvAuthor.text = author
            binding.bgCover.loadImage(cover)
            binding.ivCover.loadImage(cover, topLeft = 2.62f, bottomLeft = 2.62f)
        }
        // When apiLanguage is "uy", the pay row is laid out right to left, the agreement text is
        // 10dip and this highlighted phrase is used. Otherwise the row is left to right, the text
        // is 12dip and the other phrase is used. Both branches open the same policy URL, with the
        // phrase as the page title.
        if (MultiLanguageUtil.apiLanguage == "uy") {
            binding.llPayType.layoutDirection = View.LAYOUT_DIRECTION_RTL
            binding.tvAgreement.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
            val highLightText = "«سېتىۋېلىش ۋە ئەزالار چۈشەندۈرۈلۈشى»"
            binding.tvAgreement.setHighlightedText(
                getString(R.string.pay_agreement),
                highLightText,
                ContextCompat.getColor(this, R.color.color_09c583_60)
            ) {
                WebViewActivity.startActivity(
                    this@SongPayActivity,
                    highLightText,
                    BaseApplicationManager.operateFun.vipServicePolicyUrl()
                )
            }
        } else {
            binding.llPayType.layoutDirection = View.LAYOUT_DIRECTION_LTR
            binding.tvAgreement.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            val highLightText = "《购买及会员须知》"
            binding.tvAgreement.setHighlightedText(
                getString(R.string.pay_agreement),
                highLightText,
                ContextCompat.getColor(this, R.color.color_09c583_60)
            ) {
                WebViewActivity.startActivity(
                    this@SongPayActivity,
                    highLightText,
                    BaseApplicationManager.operateFun.vipServicePolicyUrl()
                )
            }
        }
        // Runs after the first layout, so that the navigation bar height can be read from the
        // attached view. Margins are converted from dp to px, so the bottom margin is 15dp plus
        // the bar height.
        binding.llAgreement.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val layoutParams = binding.llAgreement.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.bottomMargin = AgentWebUtils.dp2px(BaseApplicationManager.mBaseApp, 15f) +
                    DisplayUtils.getNavigationBarHeight(binding.llAgreement, this@SongPayActivity)
                layoutParams.topMargin = AgentWebUtils.dp2px(BaseApplicationManager.mBaseApp, 10f)
                layoutParams.leftMargin = AgentWebUtils.dp2px(BaseApplicationManager.mBaseApp, 16f)
                layoutParams.rightMargin = AgentWebUtils.dp2px(BaseApplicationManager.mBaseApp, 16f)

                binding.llAgreement.layoutParams = layoutParams
                // Removing the listener keeps this one-shot. Assigning layoutParams requests
                // another layout, which would otherwise call this again on every pass.
                binding.llAgreement.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }

        })
    }

    /**
     * 请求数据
     */
    override fun setupData() {
        super.setupData()
    }

    /**
     * The price is re-queried on every return to the screen, for example after the login page. If
     * the song has been bought by then, the observer closes the screen.
     */
    override fun onResume() {
        super.onResume()
        musicType?.run {
            viewModel.queryMusicPrice(music_id)
        }
    }

    /**
     * 注册/绑定 点击事件
     */
    override fun setListener() {
        super.setListener()
        binding.ivBack.setDebouncedClickListener {
            finish()
        }
        binding.llPay.setDebouncedClickListener {
            startPay()
        }
    }

    /**
     * 注册 LiveData 响应方法
     */
    override fun setObserveViewModel() {
        // The result is a map keyed by music_id. A null map is ignored. An entry with price_type 2
        // closes the screen if is_buy is set, and otherwise shows single_price in both price
        // views. A missing entry or any other price_type shows a toast and closes the screen.
        viewModel.songPriceLiveData.observe(this) {
            musicType?.run {
                if (it == null) return@observe
                val data = it[music_id]
                if (data != null && data.price_type == 2) {
                    if (data.is_buy) {
                        finish()
                    } else {
                        binding.tvPrice.text = data.single_price
                        binding.tvPayPrice.text = data.single_price
                    }
                } else {
                    ToastManager.showCustomToast(R.string.song_dont_need_buy)
                    finish()
                }
            }
        }
        //支付成功
        Bus.observeNormal<String>(this, BaseApplicationManager.operateFun.paySuccessChannel()) {
            // On success, the price cache is updated for the paid product and the state is
            // uploaded. The toast and finish then go through safeShowDialog.
            if (checkPayForVip(it)) {
                //更新音乐购买价格
                MediaManager.notifyPayChanged(it.payProductId())
                //更新状态
                viewModel.uploadPayState()
                safeShowDialog {
                    ToastManager.showCustomToast(this, getString(R.string.pay_finish))
                    finish()
                }
            }
        }
        //支付取消
        Bus.observeNormal<String>(this, BaseApplicationManager.operateFun.payCancelChannel()) {
            if (checkPayForVip(it)) {
                // launchWhenResumed holds the retention dialog until this screen is resumed, since
                // the cancel event can arrive while the payment UI is still in front. Choosing to
                // continue calls startPay again.
                lifecycleScope.launchWhenResumed {
                    CenterPayRetentionDialog().apply {
                        //继续支付回调
                        payContinue = { startPay() }
                    }.show(supportFragmentManager)
                }
                //上报状态
                viewModel.uploadPayState()
            }
        }
        //支付失败
        Bus.observeNormal<String>(this, BaseApplicationManager.operateFun.payFailedChannel()) {
            // A failure only uploads the state; the screen stays open so the user can retry.
            if (checkPayForVip(it)) {
                viewModel.uploadPayState()
            }
        }
    }

    /**
     * 开始支付
     */
    fun startPay() {
        // Does nothing when musicType is null. A logged-in user gets an order whose PayEntity
        // carries the single-song product and pay type, the song id, two empty strings and this
        // screen's tag. Otherwise loginType is set to "2" before the login page opens, and
        // onResume re-queries the price on return.
        musicType?.run {
            if (isUserLogin()) {
                viewModel.createOrder(
                    PayEntity(
                        BasePayViewModel.PRODUCT_SINGLE_MUSIC,
                        music_id,
                        BasePayViewModel.PAY_FOR_SINGLE_MUSIC,
                        "",
                        "",
                        tag
                    )
                )
            } else {
                //跳转登录页
                BaseApplicationManager.loginType = "2"
                BaseApplicationManager.operateFun.intentToLogin(this@SongPayActivity)
            }
        }
    }

    /**
     * 支付回调校验
     */
    private fun checkPayForVip(extra: String): Boolean {
        // Both checks must pass. For example, a pay event of another pay type, or one whose
        // CommonApplicationManager.payEntity has a different from value, returns false and the bus
        // handlers ignore it.
        if (extra.payForMusic() == BasePayViewModel.PAY_FOR_SINGLE_MUSIC &&
            CommonApplicationManager.payEntity?.from == tag
        ) return true
        return false
    }
}
