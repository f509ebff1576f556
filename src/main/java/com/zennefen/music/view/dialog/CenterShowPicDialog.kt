/*
 * Shows a full-screen pager of images with a horizontal indicator strip, opened on a chosen image.
 * The same picList feeds both the ImagePagerAdapter pages and the IndAdapter strip, so a page
 * position is also an index into the list the indicator reads from. setupViews builds both, links
 * them through a page-change callback and jumps to the requested image. onStart stretches the
 * window, and tapping an image or the root closes the dialog.
 */
package com.zennefen.music.view.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.zennefen.music.databinding.ViewCenterShowPicDialogLayoutBinding
import com.zennefen.music.multi_load.ImagePagerAdapter
import com.zennefen.music.multi_load.IndAdapter
import com.lanbetix.common.zennefen.base.BaseDialog
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener

/**
 * picList is handed to both adapters and read by the page callback; data names the entry to open
 * first.
 */
class CenterShowPicDialog(val picList: MutableList<String>, val  data: String) : BaseDialog<ViewCenterShowPicDialogLayoutBinding>() {

    // The system recreates a shown dialog (a turn of the phone, a process restored) through a
    // constructor without arguments; onCreate closes that copy.
    constructor() : this(mutableListOf(), "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system recreated lacks what its opener gave it, so it closes instead of showing.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun setupViews() {
        // 设置 RecyclerView 的 LayoutManager 为水平方向列表
        val layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL // 设置水平滚动
        }
        binding.rvInd.layoutManager = layoutManager

        // Both adapters take the same list, which keeps indicator entries and pages in the same
        // order.
        val indAdapter = IndAdapter(picList)
        binding.rvInd.adapter = indAdapter


        val imagePagerAdapter = ImagePagerAdapter(picList)
        // Any image tap closes the dialog; the clicked item's data is not used.
        imagePagerAdapter.setOnItemClickListener(object : ImagePagerAdapter.OnItemClickListener {
            override fun onItemClick(data: String) {
                dismiss()
            }

        })
        binding.viewpager2.adapter = imagePagerAdapter

        // 监听 ViewPager2 的页面变化
        binding.viewpager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Looks up the selected page's string in picList and passes it to the indicator, so
            // the strip follows each swipe; this relies on picList still matching the pager's
            // items.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                indAdapter.setCurrentPic(picList[position])
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // indexOf finds the first equal entry, so with duplicates the pager opens at the earliest
        // one; if data is absent it returns -1, which ViewPager2 clamps to the first page. Passing
        // false jumps without a scroll animation, and the callback is registered above so it is in
        // place before the jump.
        binding.viewpager2.setCurrentItem(picList.indexOf(data), false)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        val window = dialog.window ?: return

        // MATCH_PARENT in both directions fills the screen, so the pager and the tappable root
        // cover the whole window.
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        window.setLayout(layoutParams.width, layoutParams.height)
        window.setGravity(Gravity.CENTER)
        window.setDimAmount(0.6f)

        window.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun isCancelable() = true

    override fun setupData() {
        super.setupData()
    }

    override fun listener() {
        super.listener()


        // Taps on the root close the dialog too; taps on the pager images go through the adapter
        // listener set in setupViews.
        binding.root.setDebouncedClickListener {
            dismiss()
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewCenterShowPicDialogLayoutBinding = ViewCenterShowPicDialogLayoutBinding.inflate(
        layoutInflater
    )

    fun show(manager: FragmentManager) {
        super@CenterShowPicDialog.show(manager, "CenterShowPicDialog")
    }


}
