/*
 * Runs a gold-points exchange page with two lists: a horizontal list of VIP-day offers that can be
 * bought with points, and a list of point records. initData asks the view model for page data. The
 * observer stores the user's points in mMineGolds and then fills both adapters, so each gift
 * button's enabled state is judged against the latest balance. Confirming an offer in the confirm
 * dialog calls doExchangeVip. The block passed to that call posts a user_info_update event,
 * reloads the page data and shows a success dialog. A question icon opens a popup tip placed just
 * under it.
 */
package com.example.sadas.ui.task

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.sadas.R
import com.example.sadas.api.domain.ExchangeGiftInfo
import com.example.sadas.api.domain.GoldRecordInfo
import com.example.sadas.base.BaseVmActivity
import com.example.sadas.brvah.base.BaseBindingHolderAdapter
import com.example.sadas.brvah.base.VBViewHolder
import com.example.sadas.databinding.ActivityExchangeGiftAndDetailBinding
import com.example.sadas.databinding.ItemGoldExchangeVipBinding
import com.example.sadas.databinding.ItemPointsRecordBinding
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.singleClick
import com.example.sadas.store.isUy
import com.example.sadas.store.userLanguage
import com.example.sadas.ui.feedback.HelpCenterActivity
import com.example.sadas.ui.task.dialog.GoldExchangeConfirmDialog
import com.example.sadas.ui.task.dialog.GoldExchangeSuccessDialog
import com.example.sadas.utils.LogHelper
import com.example.sadas.utils.dpToPx
import com.jeremyliao.liveeventbus.LiveEventBus

class ExchangeGiftAndDetailActivity :
    BaseVmActivity<ExchangeAndDetailViewModel, ActivityExchangeGiftAndDetailBinding>() {
    private lateinit var mGiftAdapter: BaseBindingHolderAdapter<ItemGoldExchangeVipBinding, ExchangeGiftInfo>
    private lateinit var mRecordAdapter: BaseBindingHolderAdapter<ItemPointsRecordBinding, GoldRecordInfo>
    /**
     * The points balance from the latest page data, and zero until the first result arrives. Gift
     * rows read it at bind time, so rows bound before any data keep their exchange button
     * disabled.
     */
    var mMineGolds = 0

    companion object {
        fun startActivity(context: Context?) {
            context?.startActivity(Intent(context, ExchangeGiftAndDetailActivity::class.java))
        }
    }

    override fun layoutRes(): Int = R.layout.activity_exchange_gift_and_detail

    override fun needInjectLoadingView(): Boolean = true

    override fun providePageStateContainer(): View = binding.cslContainer

    /**
     * The error-state retry reruns the same initial request.
     */
    override fun pageStateErrorRetryAction() {
        initData()
    }

    override fun getViewBinding(): ActivityExchangeGiftAndDetailBinding =
        ActivityExchangeGiftAndDetailBinding.inflate(
            layoutInflater
        )

    override fun initView() {
        changeStatusBarDarkMode(true)
        // Read once here and captured by the gift adapter, so the digit view chosen per row does
        // not follow a later language change while this page is open.
        val isUyLanguage = "uy" == userLanguage
        mGiftAdapter = object : BaseBindingHolderAdapter<ItemGoldExchangeVipBinding, ExchangeGiftInfo>(){
            override fun convertPlus(
                holder: VBViewHolder<ItemGoldExchangeVipBinding>,
                binding: ItemGoldExchangeVipBinding,
                item: ExchangeGiftInfo
            ) {
                // This position picks each card's background and its outer margins.
                val pos = holder.layoutPosition + headerLayoutCount
                binding.tvVipDays.text = item.days.toString()
                binding.tvVipDaysUy.text = item.days.toString()
                binding.tvVipDaysUy.isVisible = isUyLanguage
                binding.tvVipDays.isVisible = !isUyLanguage
                binding.tvDescName.text = item.name
                binding.tvExchangeNum.text = item.points.toString()
                //未兑换且不超过目前持有的才可以兑换
                binding.tvExchange.isEnabled = (!item.isEx && item.points <= mMineGolds)
                binding.tvExchange.text =  getStringCompat(context,
                    if (item.isEx) R.string.already_exchange_txt else R.string.exchange_txt
                )
                binding.ivVipBg.setImageResource(
                    when (pos) {
                        // Position 0 gets the first background, 1 the second, and every later card
                        // the last one.
                        0 -> R.drawable.bg_vip_exchange_first
                        1 -> R.drawable.bg_vip_exchange_second
                        else -> R.drawable.bg_vip_exchange_last
                    }
                )
                binding.tvExchange.singleClick {
                    val dialog = GoldExchangeConfirmDialog.newInstance(item.days, item.points)
                    dialog.setOnConfirmExchangeEvent {
                        // The days of the clicked item are sent. Inside the block, the bus event
                        // tells other listeners to refresh user info, and the page data is
                        // reloaded so balances and exchanged flags update.
                        mViewModel.doExchangeVip(item.days){
                            LiveEventBus.get("user_info_update", Boolean::class.java).post(true)
                            mViewModel.refreshExChangePage()

                            GoldExchangeSuccessDialog.newInstance(item.days).show(supportFragmentManager,"")
                        }
                    }
                    dialog.show(supportFragmentManager,"")
                }

                (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // The list is laid out in reverse, so position 0 sits at the right edge. With
                    // three cards, position 0 gets right 20dp and left 9dp, position 1 gets 9dp on
                    // both sides, and position 2 gets right 9dp and left 20dp. This pads only the
                    // two outer ends.
                    this.rightMargin =
                        dpToPx(if (pos == 0) 20f else 9f).toInt()
                    this.leftMargin =
                        dpToPx(if (pos == itemCount - 1) 20f else 9f).toInt()
                    holder.itemView.layoutParams = this
                }
            }
        }
        // The third argument reverses the layout, so the first offer appears at the right end.
        binding.rvGift.layoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,true)
        binding.rvGift.adapter = mGiftAdapter

        mRecordAdapter = object : BaseBindingHolderAdapter<ItemPointsRecordBinding, GoldRecordInfo>(){
            override fun convertPlus(
                holder: VBViewHolder<ItemPointsRecordBinding>,
                binding: ItemPointsRecordBinding,
                item: GoldRecordInfo
            ) {
                val pos = holder.layoutPosition + headerLayoutCount
                // A month header is shown only on rows whose month is non-empty, which groups the
                // records under it.
                binding.tvMonth.isVisible = !item.month.isNullOrEmpty()
                binding.tvMonth.text = item.month
                binding.tvName.text = item.describe
                binding.tvTime.text = item.createTime
                // A change value of 2 marks a deduction and selects the styled state of the points
                // text. For Uyghur the minus sign goes in the separate tvMinusUy view and the
                // unsigned format is used. Otherwise the format carries the minus sign. Any other
                // change value uses the add format.
                binding.tvPoints.isSelected = item.change == 2


                binding.tvPoints.text = String.format(getStringCompat(this@ExchangeGiftAndDetailActivity,
                    if (item.change == 2) {
                        if (isUy())R.string.some_gold else R.string.minus_some_gold
                    } else R.string.add_some_gold
                ), item.num)
                binding.tvMinusUy.isVisible = item.change == 2 && isUy()
                // The divider is hidden and the end tip is shown only on the last row.
                binding.vLine.isVisible = pos != itemCount - 1
                binding.tvLastTip.isVisible = pos==itemCount-1
            }
        }
        binding.rvRecord.adapter = mRecordAdapter
    }

    override fun initListener() {
        binding.ivBack.singleClick {
            finish()
        }
        binding.ivHelpCenter.singleClick {
            HelpCenterActivity.startActivity(this)
        }
        binding.ivPointsProblem.singleClick {
            // These are the icon's screen coordinates. The popup is anchored 4dp below the icon's
            // bottom edge at the icon's left x.
            val location = IntArray(2)
            it.getLocationOnScreen(location)
            val downX = location[0]
            val downY = location[1] + it.height + dpToPx(4f).toInt()
            showTipWindow(it, downX, downY)
        }
    }

    override fun initData() {
        mViewModel.getExchangePageData()
    }

    override fun initObserver() {
        // The balance is assigned before setList so that the rebinding rows compare item points
        // against the new value.
        mViewModel.taskExchangePageData.observe(this) {
            mMineGolds = it.points
            binding.tvMinePoints.text = it.points.toString()
            // The gift list is hidden when there are no offers.
            binding.rvGift.isVisible = it.exList.isNotEmpty()
            mGiftAdapter.setList(it.exList)
            mRecordAdapter.setList(it.pointsDetail)
        }
    }

    override fun viewModelClass(): Class<ExchangeAndDetailViewModel> = ExchangeAndDetailViewModel::class.java


    /**
     * The tip view is measured with unspecified specs to get its natural size before it is shown,
     * since the WRAP_CONTENT window has no size until it is displayed.
     */
    private fun showTipWindow(anchorView: View, downX: Int, downY: Int) {
        val tipView = LayoutInflater.from(this).inflate(R.layout.popwindow_gold_record_tip, null)
        //创建PopupWindow
        val popWindow = PopupWindow(
            tipView,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        // Together with the transparent background drawable, this lets a touch outside the popup
        // dismiss it.
        popWindow.isOutsideTouchable = true

        val backDrawable = ColorDrawable(Color.parseColor("#00000000"))

        popWindow.setBackgroundDrawable(backDrawable)

        tipView.measure(
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val windowWidth = tipView.measuredWidth
        val windowHeight = tipView.measuredHeight

        LogHelper.d("tipWindow", "window width=${windowWidth}, height=$windowHeight")

        tipView.findViewById<ImageView>(R.id.ivCloseTip).apply {
            setOnClickListener {
                popWindow.dismiss()
            }
        }

        //重新计算x y 坐标
        val targetWindowX = downX - (windowWidth - dpToPx(40f).toInt())
        val targetWindowY = downY

        // The window x is shifted left by the width minus 40dp, so the icon lines up 40dp from the
        // window's right edge. For example, downX 900, width 600 and 40dp = 120px give x = 900 -
        // 480 = 420. The arrow then gets margin 480 to point at the icon. If that x is 0 or less,
        // the arrow margin falls back to downX instead.
        tipView.findViewById<View>(R.id.ivTriangle).apply {
            val params = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                this.marginStart = if (targetWindowX > 0) {
                    windowWidth - dpToPx(40f).toInt()
                } else {
                    downX
                }
            }
            this.layoutParams = params

        }

        // NO_GRAVITY makes the x and y absolute screen positions; the anchor view only supplies
        // the window token.
        popWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, targetWindowX, targetWindowY)
    }
}
