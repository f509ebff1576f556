/*
 * Hosts one VipFragment in frame_root and restyles its own title bar and status bar as content
 * scrolls. Base-class hooks create the binding, set up the window and immersion bar, and attach
 * the fragment in setupViews. setupImmersionBar stores the insets controller that
 * onScrollChangeListenerHandle later uses to switch status-bar icon brightness. The scroll
 * callback switches between two looks: a transparent header with light appearance at the very top,
 * and an opaque dark header once scrolled. The from property reports the companion tag as this
 * host's identity.
 */
package com.zennefen.music.ui.vip

import android.graphics.Color
import android.view.View
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.widget.NestedScrollView
import com.gyf.immersionbar.ImmersionBar
import com.zennefen.music.R
import com.zennefen.music.base.BaseDownloadActivity
import com.zennefen.music.databinding.ActivityVipPayBinding
import com.zennefen.music.ui.main.vip.VipFragment
import com.zennefen.music.ui.main.vip.VipModel
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener

class VipPayActivity : BaseDownloadActivity<ActivityVipPayBinding, VipModel>(),
    VipFragmentCallbackListener {

    companion object {
        /**
         * Returned through from as this host's identifier.
         */
        val tag: String = "VipPayActivity"
    }

    /**
     * Assigned in setupImmersionBar and null until then, so before that the scroll handler's
     * ?.apply skips the icon change.
     */
    private var controller: WindowInsetsControllerCompat? = null

    private lateinit var vipFragment: VipFragment

    override fun isDarkFont() = false
    override val from: String
        get() = tag
    override fun getViewModelClass(): Class<VipModel> = VipModel::class.java

    override fun getViewBinding(): ActivityVipPayBinding {
        return ActivityVipPayBinding.inflate(layoutInflater)
    }

    override fun getDownloadView(): Pair<View?, Boolean> {
        return binding.rlTitleBar to true
    }

    override fun setupWindow() {
        window.statusBarColor = Color.TRANSPARENT
        // A light status-bar appearance means dark icons, which matches the transparent header
        // state used at scroll position zero.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
    }

    override fun setupImmersionBar() {
        ImmersionBar.with(this, false)
            .navigationBarColor(com.lanbetix.common.zennefen.R.color.color_navi)
            .init()
        controller = WindowInsetsControllerCompat(window, window.decorView)
    }

    override fun setupData() {
        super.setupData()
    }

    override fun setupViews() {
        vipFragment = VipFragment()
        switchContent(R.id.frame_root, null, vipFragment, "vipFragment")
    }

    override fun setListener() {
        super.setListener()
        binding.ivBack.setDebouncedClickListener {
            finish()
        }
    }

    override fun setObserveViewModel() {

    }

    override fun onScrollChangeListenerHandle(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Only the exact top (scrollY 0) restores the transparent header, and any offset, for
        // example scrollY 1, makes it opaque. Each call sets every style again, so repeated events
        // in the same state give the same result.
        if (scrollY == 0) {
            binding.tvTitle.setTextColor(getColor(R.color.color_0d0f0b))
            window.statusBarColor = Color.TRANSPARENT
            controller?.apply {
                isAppearanceLightStatusBars = true
            }
            binding.rlTitleBar.setBackgroundColor(getColor(R.color.transparent))
            binding.ivBack.setBackgroundResource(R.drawable.icon_back_dark)
        } else {
            binding.tvTitle.setTextColor(getColor(R.color.color_ebecea_90))
            // The status bar takes the header's dark color so the two read as one bar, and the
            // next step turns on light icons so they stay visible.
            window.statusBarColor = getColor(R.color.color_0d0f0b)
            controller?.apply {
                isAppearanceLightStatusBars = false
            }
            binding.rlTitleBar.setBackgroundColor(getColor(R.color.color_0d0f0b))
            binding.ivBack.setBackgroundResource(R.drawable.ic_search_back)
        }
    }

}
