/*
 * Builds the "me" page as a four-row multi-type list (account header, common menu, custom song
 * menus, footer) and keeps those rows in sync with the view model and with app-wide Bus events.
 * The four entity objects are shared with their item providers, so each update changes an entity's
 * fields and then notifies that entity's fixed row index. On resume, a logged-in user triggers
 * getUserInfo, and the header and menus redraw when userInfoCondition emits true; otherwise both
 * are refreshed directly. Song menu results arrive through songMenuListData, while many unrelated
 * events only re-query the list. Page analytics and the one-time scan guide run only while the
 * host reports that this page is selected.
 */
package com.zennefen.music.ui.main.me

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.lifecycle.FragmentLifecycle
import com.app.hubert.guide.lifecycle.V4ListenerFragment
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.RelativeGuide
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zennefen.music.R
import com.zennefen.music.databinding.FragmentMeBinding
import com.zennefen.music.ui.main.MainFragmentCallBack
import com.zennefen.music.ui.scan.ScanActivity
import com.zennefen.music.ui.setup.SetUpActivity
import com.zennefen.music.ui.songmenu.dialog.CreateSongMenuDialog
import com.zennefen.music.ui.songmenu.dialog.SongEditDialog
import com.zennefen.music.ui.songmenu.edit.SongMenuEditActivity
import com.lanbetix.common.zennefen.base.fragment.BaseFragment
import com.lanbetix.common.zennefen.domain.PlayEntityData
import com.lanbetix.common.zennefen.language.MultiLanguageUtil
import com.lanbetix.common.zennefen.manager.isUserLogin
import com.lanbetix.common.zennefen.manager.isVip
import com.lanbetix.common.zennefen.manager.userAvatar
import com.lanbetix.common.zennefen.manager.userName
import com.lanbetix.common.zennefen.manager.vipExpiredDate
import com.lanbetix.common.zennefen.net.bean.SongMenuEntity
import com.lanbetix.common.zennefen.utils.BigDataUtil
import com.lanbetix.common.zennefen.utils.Bus
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener
import com.lanbetix.common.zennefen.utils.shareApp
import com.lanbetix.common.zennefen.utils.MMKVUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import timber.log.Timber

/**
 * Fragment tied to MeModel; the view model supplies user info, song menu lists and deletion
 * results.
 */
class MeFragment : BaseFragment<FragmentMeBinding, MeModel>() {

    /**
     * Set in onAttach only when the host implements MainFragmentCallBack; while null, analytics
     * and the scan guide are skipped.
     */
    private var callBackListener: MainFragmentCallBack? = null
    /**
     * Kept in a field so the delayed coroutine in showGuideUIScan can remove the guide it showed.
     */
    var guideScan: Controller? = null

    var meAdapter: BaseProviderMultiAdapter<MultiItemEntity>? = null
    /**
     * These same instances are put into the adapter list and handed to the providers, so mutating
     * a field and notifying its row redraws it.
     */
    private var headerEntity = MeHeaderEntity(0)
    var commonMenuEntity = CommonMenuEntity(1)
    var customMenuEntity = CustomMenuEntity(2)
    private var footerEntity = MeFooterEntity(3)

    override fun getViewModelClass(): Class<MeModel> = MeModel::class.java

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMeBinding {
        return FragmentMeBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        super.setupViews()
        initView()
        initRecycleView()
    }

    override fun setupData() {
        super.setupData()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Skipped when the fragment has no context.
        context?.let {
            // With languageType 1 the button reads switch2chinese; any other value shows
            // switch2uy.
            binding.mtSwitchlang.text = it.getString(
                if (MultiLanguageUtil.languageType == 1)
                    R.string.switch2chinese
                else
                    R.string.switch2uy
            )
        }
    }

    private fun initRecycleView() {
        meAdapter = object : BaseProviderMultiAdapter<MultiItemEntity>() {
            // The view type comes from each entity's itemType, which selects the provider that
            // binds the row.
            override fun getItemType(data: List<MultiItemEntity>, position: Int): Int {
                return data[position].itemType
            }
        }
        meAdapter?.addItemProvider(HeaderProvider(headerEntity))
        meAdapter?.addItemProvider(FooterProvider(footerEntity))
        meAdapter?.addItemProvider(CommonMenuProvider(commonMenuEntity))

        //歌单创建按钮监听
        meAdapter?.addItemProvider(CustomMenuProvider(customMenuEntity).apply {
            // Each lambda here is called by CustomMenuProvider; the fragment supplies dialogs,
            // navigation and the guide.
            showCreateListener = {
                showCreateSongDialog()
            }
            showScanUI = {
                openScanActivity()
            }
            showSongEditDialog = { model ->
                SongEditDialog(model).apply {
                    // Deleting goes through the view model; the deleteSongMenuData observer then
                    // re-queries the list.
                    deleteSongInfoListener = { this@MeFragment.viewModel.deleteSongMenu(it.id ?: "") }
                    // Edit opens the song menu editor (name, cover) for this menu.
                    editSongInfoListener = { SongMenuEditActivity.start(requireContext(), it) }
                }.show(childFragmentManager, "SongEditDialog")
            }
            // Receives the view the guide should highlight; tryShowGuideView decides whether to
            // show it.
            showGuideView = {
                tryShowGuideView(it)
            }
        })
        // This order fixes the rows: header 0, common menu 1, custom menu 2, footer 3. The
        // notifyItemChanged calls elsewhere depend on these indexes.
        meAdapter?.setList(listOf(headerEntity, commonMenuEntity, customMenuEntity, footerEntity))
        binding.recycleMe.adapter = meAdapter
    }

    /**
     * 重新刷新歌单列表数据
     * */
    private fun refreshSongMenuData() {
        // The four arguments pass through unchanged; the result comes back through
        // songMenuListData rather than a return value.
        viewModel.querySongMenuList(1, 1, 1, 1)
    }

    override fun setListener() {
        binding.mtSwitchlang.setDebouncedClickListener {
            MultiLanguageUtil.switchLanguage()
        }
        binding.ivConnect.setDebouncedClickListener {
            // Nothing opens here; whoever observes SHOW_CONNECT_DEVICE on the Bus handles it.
            Bus.post("SHOW_CONNECT_DEVICE", true)
        }
        binding.ivSetUp.setDebouncedClickListener {
            startActivity(Intent(requireActivity(), SetUpActivity::class.java))
        }
        binding.ivShare.setDebouncedClickListener {
            // An ElementClick analytics event is uploaded before the share sheet opens.
            val jsonObject = JSONObject()
            jsonObject.put("elementType", "按钮")
            jsonObject.put("elementId", "share")
            jsonObject.put("sourcePage", "我的页")
            jsonObject.put("position", "")
            jsonObject.put("linkContent", "")
            BigDataUtil.uploadOnClickEvent("ElementClick", jsonObject)
            shareApp(context, childFragmentManager)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun setObserveViewModel() {

        //显示全局播放底部top变化监听
        Bus.observe<Int>("FLOAT_GLOBE_HEIGHT_CHANGED", viewLifecycleOwner) {
            // Only a changed height updates footer padding and redraws row 3, so repeated posts of
            // the same value cost nothing.
            if (it != footerEntity.paddingBottom) {
                Timber.d("我的页面高度设置成功 高度是$it ")
                footerEntity.paddingBottom = it
                meAdapter?.notifyItemChanged(3)
            }
        }

        //监听用户信息改变
        viewModel.userInfoCondition.observe(viewLifecycleOwner) {
            if (it) {
                refreshAccountInfo()
                refreshSongMenuData()
                // Resetting to false stops the same true value from triggering another refresh
                // when LiveData redelivers it to a new observer, for example after the view is
                // recreated.
                viewModel.userInfoCondition.postValue(false)
            }
        }

        viewModel.songMenuListData.observe(viewLifecycleOwner) {
            // A null list is ignored, leaving the current rows as they are.
            it?.let { list ->
                updateSongMenuList(list)
            }
        }

        // This and the following Bus events all lead to one action: query the song menu list
        // again.
        Bus.observe<String>("REFRESH_SONG_LIST", this) {
            refreshSongMenuData()
        }

        viewModel.deleteSongMenuData.observe(viewLifecycleOwner) {
            refreshSongMenuData()
        }

        Bus.observe<String>("DELETE_MUSIC_SUCCESS_FROM_EDIT", this) {
            refreshSongMenuData()
        }

        Bus.observe<String>("DELETE_MUSIC_SUCCESS_FROM_LIST", this) {
            refreshSongMenuData()
        }

        Bus.observe<Pair<Int, Int>>("COLLECT_STATE_CHANGED", this) {
            refreshSongMenuData()
        }

        Bus.observe<Pair<LongArray, Boolean>>("COLLECT_STATE_BATCH_CHANGED", this) {
            refreshSongMenuData()
        }

        Bus.observe<Boolean>("DOWNLOAD_FINISH", this) {
            refreshSongMenuData()
        }

        // Reports page start again once the player activity is destroyed, under the same selection
        // check as onResume.
        Bus.observe<Boolean>("PLAYER_ACTIVITY_IS_DESTROY", viewLifecycleOwner) {
            onPageStart()
        }

    }

    private fun showCreateSongDialog() {
        val createSongMenuDialog = CreateSongMenuDialog()
        // The list is re-queried only when the dialog reports a creation through its callback.
        createSongMenuDialog.createMenuStateListener = {
            refreshSongMenuData()
        }
        createSongMenuDialog.show(childFragmentManager, "CreateSongMenuDialog")
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshAccountInfo() {
        // An empty avatar string becomes null before it is stored in the header.
        val avatarUrl = if (userAvatar.isNotEmpty()) userAvatar else null
        // A logged-out user sees the login_click prompt in place of a name.
        headerEntity.name = if (isUserLogin()) userName else getString(R.string.login_click)
        headerEntity.avatarUrl = avatarUrl
        headerEntity.isLogin = isUserLogin()
        headerEntity.isVip = isVip()
        // For VIP users, vipExpiredDate is inserted into the vip_expiry_date format string;
        // everyone else gets login_not_vip.
        headerEntity.vipNotice =
            if (isVip()) String.format(getString(R.string.vip_expiry_date), vipExpiredDate) else getString(
                R.string.login_not_vip
            )
        // The "refresh" payload asks for a partial rebind of row 0 instead of a full rebind.
        meAdapter?.notifyItemChanged(0, "refresh")

    }

    private fun tryShowGuideView(view: View) {
        // Returns when the fragment is not visible or when the target view is not shown on screen.
        if (!isVisible) return
        if (view.isShown) {
            showGuideUIScan(view)
        }
    }

    private fun showGuideUIScan(it: View) {
        try {
            // Each check below returns silently, and any exception thrown inside the try is caught
            // and dropped.
            if (callBackListener?.isSelectMinePage() != true) return
            //是否显示过引导
            val isGuideScan = MMKVUtil.mmkv.decodeBool("guideScanLocalMusic", false)
            if (isGuideScan) return
            // Requires the fragment root to have a parent and grandparent, that is, to sit inside
            // an attached hierarchy.
            binding.root.parent?.parent ?: return
            if (activity == null || requireActivity().isFinishing) return
            if (it.parent == null) return
            if (it.isShown) {
                // Positions are measured in units of one twenty-eighth of the view width. For a
                // 280 px wide view the unit is 10, so x1 must be between 1 and 170.
                val width = it.width / 28F
                val location = IntArray(2)
                it.getLocationInWindow(location)
                val x1 = location[0]
                val y1 = location[1]
                Timber.d("我的引导测试  x1=$x1 y1=$y1")
                // Shows nothing unless the view's window position is positive and its left edge is
                // within 17 units.
                if (y1 <= 0 || x1 <= 0 || x1 > width * 17) return
                guideScan = NewbieGuide.with(this)
                    .setLabel("guideScanLocalMusic")
                    .addGuidePage(GuidePage.newInstance().addHighLight(
                        it,
                        object : RelativeGuide(R.layout.guide_scan_local_music_layout, 5) {
                            override fun offsetMargin(
                                marginInfo: MarginInfo?,
                                viewGroup: ViewGroup?,
                                mview: View?
                            ) {
                                context?.let {
                                    if (marginInfo != null) {
                                        // Shifts the guide layout up by 13 units and left by 40
                                        // units; with a unit of 10 that is 130 px up and 400 px
                                        // left.
                                        marginInfo.topMargin -= (width * 13).toInt()
                                        marginInfo.leftMargin -= (width * 40).toInt()
                                    }
                                }
                            }
                        })
                        .setOnLayoutInflatedListener { view, controller ->
                            view.setOnClickListener { controller.remove() }
                        }
                    )
                    .setShowCounts(1)
                    .build()
                MMKVUtil.put("guideScanLocalMusic", true)
                guideScan?.show()
                // 3 秒后自动关闭引导
                viewModel.viewModelScope.launch(Dispatchers.Default) {
                    // After 3000 ms the guide is removed on the main thread, because removing it
                    // touches views.
                    delay(3000)
                    withContext(Dispatchers.Main) {
                        guideScan?.remove()
                    }
                }

            }
        } catch (e: Exception) {
        }
    }

    @Deprecated("Deprecated in Java")
    @SuppressLint("RestrictedApi")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Any V4ListenerFragment found under this tag first gets no-op lifecycle callbacks and is
        // then removed synchronously, so removing it fires none of its own handlers.
        val v4ListenerFragment =
            childFragmentManager.findFragmentByTag("listener_fragment") as? V4ListenerFragment
        if (v4ListenerFragment != null) {
            v4ListenerFragment.setFragmentLifecycle(object : FragmentLifecycle {
                override fun onDestroyView(v4ListenerFragment: V4ListenerFragment?) {}
                override fun onDestroy(v4ListenerFragment: V4ListenerFragment?) {}
            })
            //移除该 fragment
            childFragmentManager.beginTransaction().remove(v4ListenerFragment).commitNow()
        }
    }

    private fun updateSongMenuList(it: List<SongMenuEntity>) {
        // The list is copied into a new mutable list on a background dispatcher; only the notify
        // of row 2 runs back on the main thread.
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            customMenuEntity.entity = it.toMutableList()
            withContext(Dispatchers.Main) {
                meAdapter?.notifyItemChanged(2, "refresh")
            }
        }
    }

    private fun openScanActivity() {
        context?.let {
            // The scan screen receives an entry with songType 3 and blank cover, name and a total
            // of 0.
            val mItem = PlayEntityData().apply {
                songType = 3
                cover = ""
                name = ""
                total = 0
            }
            ScanActivity.start(it, mItem)
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged in: fetch fresh user info and let the userInfoCondition observer redraw. Logged
        // out: refresh the header and song menus right away.
        if (isUserLogin()) {
            viewModel.getUserInfo()
        } else {
            refreshAccountInfo()
            refreshSongMenuData()
        }
        onPageStart()
    }


    private fun onPageStart() {
        val listener = callBackListener
        // Analytics start is sent only while the host reports this page as selected, using the
        // host's childFromPageId as the source page.
        if (listener != null && listener.isSelectMinePage()) {
            BigDataUtil.onPageStart("myPage", listener.childFromPageId())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves the listener null when the host does not implement
        // MainFragmentCallBack.
        callBackListener = context as? MainFragmentCallBack
    }

    override fun onStop() {
        super.onStop()
        // Mirrors onPageStart and stops "myPage" only while this page is selected.
        if (callBackListener?.isSelectMinePage() == true) {
            BigDataUtil.onPageStop("myPage")
        }
    }
}
