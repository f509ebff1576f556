/*
 * Shows the user's order history as a list, fed by OrderModel's live data, and draws each order
 * either as a VIP row or as a product row. setupData starts the first load with
 * getOrderList(false). Pull-to-refresh calls getOrderList(true), and the adapter's load-more hook
 * calls getMoreData. Only orders with status "1" or "3" reach the list, and two bus events close
 * the screen.
 */
package com.zennefen.music.ui.order

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zennefen.music.R
import com.zennefen.music.base.BaseDownloadActivity
import com.zennefen.music.databinding.ActivityOrderListBinding
import com.zennefen.music.databinding.ItemOrderBinding
import com.zennefen.music.multi_load.SingleItemAdapter
import com.zennefen.music.multi_load.setLoadCondition
import com.lanbetix.common.zennefen.domain.OrderItemData
import com.lanbetix.common.zennefen.utils.loadImage
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener

class OrderListActivity : BaseDownloadActivity<ActivityOrderListBinding, OrderModel>() {

    /**
     * This is lateinit, so loadRv must assign it before any observer in setObserveViewModel fires,
     * or access throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: SingleItemAdapter<ItemOrderBinding, OrderItemData>

    /**
     * A retry after a page error reruns the first load, getOrderList(false), and not the
     * pull-to-refresh call.
     */
    override fun onPageErrorRetry() {
        setupData()
    }

    override fun getDownloadView(): Pair<View?, Boolean> {
        return Pair(binding.rlTitleBar, true)
    }

    override fun getViewBinding(): ActivityOrderListBinding {
        return ActivityOrderListBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        loadRv()
        binding.page.setOnRefreshListener { viewModel.getOrderList(true) }
        // The refresh layout's own load-more is turned off, and paging goes through the adapter's
        // loadMoreModule set up in loadRv.
        binding.page.setEnableLoadMore(false)
    }

    private fun loadRv() {
        adapter = object : SingleItemAdapter<ItemOrderBinding, OrderItemData>(needLoadMore = true) {
            override fun bindViewHolder(binding: ItemOrderBinding, item: OrderItemData) {
                binding.apply {
                    // Rows with product_type "1" use a fixed local VIP icon, which becomes the
                    // refund icon for status "3". All other rows load the order's own cover.
                    if (item.product_type == "1") {
                        // Both branches set ivRefund and all three selected flags, so a recycled
                        // row never keeps the look of the order it showed before.
                        if (item.order_status == "3"){
                            ivCover.loadImage(R.drawable.icon_vip_refund)
                            ivRefund.visibility =View.VISIBLE
                            tvName.isSelected=false
                            tvTime.isSelected=false
                            tvPrice.isSelected=false
                        }else{
                            ivCover.loadImage(R.drawable.icon_vip)
                            ivRefund.visibility =View.GONE
                            tvName.isSelected=true
                            tvTime.isSelected=true
                            tvPrice.isSelected=true
                        }

                    } else {
                        ivCover.loadImage(item.cover)
                        if (item.order_status == "3") {
                            ivRefund.visibility = View.VISIBLE
                            tvName.isSelected = false
                            tvTime.isSelected = false
                            tvPrice.isSelected = false
                        } else {
                            ivRefund.visibility = View.GONE
                            tvName.isSelected = true
                            tvTime.isSelected = true
                            tvPrice.isSelected = true
                        }
                    }
                    // A null product name becomes empty text. The amount is shown after a yuan
                    // sign, so 30 appears as ¥30.
                    tvName.text = item.product_name.orEmpty()
                    tvTime.text = item.create_time
                    tvPrice.text = "¥${item.order_amount}"
                }
            }

            override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemOrderBinding {
                return ItemOrderBinding.inflate(inflater, parent, false)
            }
        }
        // Rows that getMoreData produces are appended by the moreLiveData observer.
        adapter.loadMoreModule.setOnLoadMoreListener { viewModel.getMoreData() }
        binding.rvOrder.adapter = adapter
    }

    override fun setupData() {
        viewModel.getOrderList(false)
    }

    override fun setListener() {
        binding.ivBack.setDebouncedClickListener { finish() }
    }

    override fun setObserveViewModel() {
        with(viewModel) {
            homeListLiveData.observe(this@OrderListActivity) {
                // This replaces the whole list and keeps only statuses "1" and "3". For example, a
                // page with statuses 1, 2 and 3 shows two rows.
                adapter.setList(it.filter { it.order_status == "1" || it.order_status == "3"})
            }
            moreLiveData.observe(this@OrderListActivity) {
                // The same filter applies when appending, so a batch can add fewer rows than it
                // held, or none at all.
                adapter.addData(it.filter { it.order_status == "1" || it.order_status == "3"})
            }
            loadMoreCondition.observe(this@OrderListActivity) { adapter.setLoadCondition(it) }
            // When true, this plays only the refresh animation and does not call the refresh
            // listener, so no second request starts. When false, it ends the refresh.
            refreshCondition.observe(this@OrderListActivity) { if(it) binding.page.autoRefreshAnimationOnly() else binding.page.finishRefresh() }
        }
        // go_return closes the page only when it carries true. go_listen closes it with RESULT_OK
        // whatever value it carries.
        LiveEventBus.get("go_return", Boolean::class.java).observe(this) {
            if (it) finish()
        }
        LiveEventBus.get("go_listen", Boolean::class.java).observe(this) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun getViewModelClass(): Class<OrderModel> = OrderModel::class.java

    override fun onPageContentProvide(): View = binding.page

    override fun setNoDataPage(): Int = com.lanbetix.common.zennefen.R.layout.layout_no_data_page_order

    override fun isDarkFont(): Boolean = false
}
