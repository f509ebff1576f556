/*
 * A sheet listing the sub-episodes of one video, which the user taps to pick one. newInstance
 * stores the video id, the landscape flag and the id of the sub-episode being played in the
 * arguments. The landscape flag then sets the side the sheet docks to, its size, its background
 * and its animation. initData asks the ShortVideoListViewModel for the list. The observer marks
 * the playing item and feeds the list to the adapter, and each row forwards its VideoInfo to the
 * click listener set by the caller.
 */
package com.example.sadas.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.example.sadas.R
import com.example.sadas.SadaActivityManager
import com.example.sadas.a_short_video.viewmodel.ShortVideoListViewModel
import com.example.sadas.base.BaseVmDialogFragment
import com.example.sadas.brvah.base.BaseBindingAdapter
import com.example.sadas.databinding.DialogShortVideoSubEpisodeListBinding
import com.example.sadas.databinding.ItemShortVideoSubEpisodeIndexBinding
import com.example.sadas.entity.VideoInfo
import com.example.sadas.ext.isCharge
import com.example.sadas.ext.screenHeight
import com.example.sadas.ext.screenWidth
import com.example.sadas.ext.singleClick
import com.lzx.starrysky.utils.orDef

class ShortVideoSubEpisodeIndexListDialogFragment : BaseVmDialogFragment<ShortVideoListViewModel, DialogShortVideoSubEpisodeListBinding>() {
  private lateinit var adapter: BaseBindingAdapter<ItemShortVideoSubEpisodeIndexBinding, VideoInfo>
  private var onSubEpisodeIndexClickListener: ((VideoInfo) -> Unit)? = null

  fun setOnSubEpisodeIndexClickListener(listener: (VideoInfo) -> Unit) { onSubEpisodeIndexClickListener = listener }

  override fun getViewBinding(
    inflater: LayoutInflater,
    container: ViewGroup?
  ): DialogShortVideoSubEpisodeListBinding {
    return DialogShortVideoSubEpisodeListBinding.inflate(inflater, container, false)
  }

  override fun initView() {
    // In landscape the sheet sits on the right edge, so the left corners are rounded; in portrait
    // it sits at the bottom, so the top corners are.
    binding.clRoot.setBackgroundResource(
      if (isLandscapeMode()) R.drawable.shape_solid_bg_color_three_left_top_bottom_15
      else R.drawable.shape_solid_bg_color_three_top_left_right_15
    )

    adapter = object : BaseBindingAdapter<ItemShortVideoSubEpisodeIndexBinding, VideoInfo>(
      mutableListOf()
    ) {
      override fun convertPlus(
        binding: ItemShortVideoSubEpisodeIndexBinding,
        item: VideoInfo
      ) {
        binding.clVideoIndexContainer.isSelected = item.isPlaying
        // The lock icon shows only for charged view modes, and its enabled state follows whether
        // the item has a URL.
        binding.ivLockState.visibility = if (item.viewMode.isCharge()) View.VISIBLE else View.GONE
        binding.ivLockState.isEnabled = item.url.isNotEmpty()
        binding.tvVideoIndexText.text = item.index.toString()
        binding.lavVideoPlaying.visibility = if (item.isPlaying) View.VISIBLE else View.GONE

        // The sheet is not dismissed here, so closing it after a pick is left to the listener.
        binding.cslContainer.singleClick {
          onSubEpisodeIndexClickListener?.invoke(item)
        }
      }
    }

    binding.rvShortVideoSubEpisodeIndexList.adapter = adapter
  }

  override fun initData() {
    // A missing argument sends an empty id to the fetch.
    val videoId = arguments?.getString(VIDEO_ID_KEY) ?: ""
    mViewModel.fetchSpecificVideoList(videoId)
  }

  override fun initObserver() {
    // A list that arrives again, for example after a retry, goes through the same marking and
    // setList.
    mViewModel.specificVideoList.observe(this) { videoList ->
      val fromSubEpisodeVideoId = arguments?.getString(FROM_SUB_EPISODE_VIDEO_ID_KEY)
      // Mark the current playing sub episode
      videoList?.firstOrNull { it.subEpisodeVideoId == fromSubEpisodeVideoId }?.let {
        // Only the first matching item is marked; with no id or no match, no row shows as playing.
        // The flag is set on the item object itself and nothing here clears it.
        it.isPlaying = true
      }
      adapter.setList(videoList)
    }
  }

  /**
   * Make page state widget within recyclerview
   */
  override fun providePageStateContainer(): View {
    return binding.rvShortVideoSubEpisodeIndexList
  }

  /**
   * Override retry action to fetch list data
   */
  override fun pageStateErrorRetryAction() {
    // Retrying reads the arguments again and repeats the fetch.
    initData()
  }

  override fun onStart() {
    super.onStart()
    // Without a top activity the size falls back to 1080 by 1920.
    val screenWidth = SadaActivityManager.topActivity?.screenWidth ?: 1080
    val screenHeight = SadaActivityManager.topActivity?.screenHeight ?: 1920
    if (isLandscapeMode()) {
      // coerceAtLeast takes the longer side, so the size does not depend on how the dimensions are
      // reported. With 1920 as the longer side the landscape width is 1920 × 0.46 = 883.2,
      // truncated to 883 px; the portrait height below is 1920 × 0.5 = 960 px.
      dialog?.window?.setLayout(((screenWidth.coerceAtLeast(screenHeight) * 0.46).toInt()), ViewGroup.LayoutParams.MATCH_PARENT)
    } else {
      dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ((screenWidth.coerceAtLeast(screenHeight) * 0.5).toInt()))
    }
  }

  /**
   * Remove the animation effect.
   */
  override fun onStop() {
    super.onStop()
    dialog?.window?.setWindowAnimations(0)
  }

  /**
   * Hook to restore the animation effect.
   */
  override fun onResume() {
    super.onResume()
    this.view?.postDelayed({
      // The restored style must match the one chosen in onCreateView, or the dismiss would slide
      // the wrong way.
      dialog?.window?.setWindowAnimations(if (isLandscapeMode()) R.style.RightInOutLeftAnimation else R.style.UpInOutDownAnimation)
    }, 500)
  }

  override fun initListener() {
  }

  /**
   * Determine which animation to use with the indication from [IS_LANDSCAPE_MODE_KEY]
   */
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    dialog?.window?.let {
      it.attributes = it.attributes?.apply {
        windowAnimations = if (isLandscapeMode()) R.style.RightInOutLeftAnimation else R.style.UpInOutDownAnimation
        // In landscape the sheet docks at the end edge and slides from the right; otherwise it
        // docks at the bottom.
        gravity = if (isLandscapeMode()) Gravity.END else Gravity.BOTTOM
      }
    }
    return super.onCreateView(inflater, container, savedInstanceState)
  }

  private fun isLandscapeMode(): Boolean {
    // Landscape mode is read from the arguments on every call; a missing flag is resolved by
    // orDef.
    return arguments?.getBoolean(IS_LANDSCAPE_MODE_KEY).orDef()
  }

  override fun layoutRes(): Int {
    return R.layout.dialog_short_video_sub_episode_list
  }

  override fun viewModelClass(): Class<ShortVideoListViewModel> = ShortVideoListViewModel::class.java

  fun show(manager: FragmentManager) {
    super.show(manager, "ShortVideoSubEpisodeIndexListDialogFragment")
  }

  companion object {
    private const val VIDEO_ID_KEY = "video_id_key"
    /**
     * Note that the value of this key differs from the constant's name; the two only need to stay
     * unique within the bundle.
     */
    private const val IS_LANDSCAPE_MODE_KEY = "is_landscape_video_key"
    private const val FROM_SUB_EPISODE_VIDEO_ID_KEY = "from_sub_episode_video_id_key"

    fun newInstance(
      videoId: String,
      isLandscapeMode: Boolean,
      fromSubEpisodeVideoId: String,
    ): ShortVideoSubEpisodeIndexListDialogFragment {
      val fragment = ShortVideoSubEpisodeIndexListDialogFragment()
      val bundle = Bundle()
      bundle.putString(VIDEO_ID_KEY, videoId)
      bundle.putBoolean(IS_LANDSCAPE_MODE_KEY, isLandscapeMode)
      bundle.putString(FROM_SUB_EPISODE_VIDEO_ID_KEY, fromSubEpisodeVideoId)
      fragment.arguments = bundle

      return fragment
    }
  }
}
