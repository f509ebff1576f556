/*
 * Shows the signed-in user's purchase records as a paged list backed by PayRecordViewModel.
 * initData asks for the first page, and the observers either replace the adapter's rows (first
 * page) or append them (later pages), while the adapter's load-more callback requests the next
 * page. Login-state events on Bus either reload the list or switch the page to the not-login
 * state. The RecyclerView is the area LoadSir covers with loading, empty and error views, and its
 * retry action reruns the first-page load.
 */
package com.example.sadas.ui.pay_record

import android.content.Context
import android.content.Intent
import android.view.View
import com.example.sadas.R
import com.example.sadas.base.BaseVmActivity
import com.example.sadas.brvah.base.SimpleBaseBindingAdapter
import com.example.sadas.databinding.ActivityPayRecordBinding
import com.example.sadas.databinding.ItemPayRecordBinding
import com.example.sadas.entity.PayRecordInfo
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.setLoadMoreStatus
import com.example.sadas.ext.singleClick
import com.example.sadas.loadsir.LoadContentStatus
import com.example.sadas.loadsir.getLoadSir
import com.example.sadas.store.isLogin
import com.example.sadas.ui.login.QuickLoginActivity
import com.example.sadas.utils.Bus

class PayRecordActivity : BaseVmActivity<PayRecordViewModel, ActivityPayRecordBinding>() {

    /**
     * Created in initView; the observers and the load-more callback all use it, so initView must
     * have run before any of them fires.
     */
    private lateinit var adapter: SimpleBaseBindingAdapter<ItemPayRecordBinding, PayRecordInfo>

    override fun getViewBinding(): ActivityPayRecordBinding =
        ActivityPayRecordBinding.inflate(layoutInflater)

    override fun initView() {
        changeStatusBarDarkMode(true)

        // Starts empty; rows arrive only through setList and addData in initObserver.
        adapter = object : SimpleBaseBindingAdapter<ItemPayRecordBinding, PayRecordInfo>(data = arrayListOf()) {
            override fun convertPlus(
                binding: ItemPayRecordBinding,
                item: PayRecordInfo
            ) {
                // Puts the record amount into the how_much_money_text template.
                binding.tvPayAmount.text =
                    String.format(context.getStringCompat(R.string.how_much_money_text),item.amount)
                binding.tvPayGoodsName.text = item.goodsName
                binding.tvPayTimeText.text = item.timeText
            }
        }
        // The footer state after each page comes back through loadMoreStatus, not from this
        // callback.
        adapter.onLoadMoreListener = {
            mViewModel.fetchPayRecordMorePageData()
        }

        binding.rvPayRecordList.adapter = adapter
    }

    override fun viewModelClass() = PayRecordViewModel::class.java

    override fun initData() {
        mViewModel.fetchPayRecordFirstPageData()
    }

    override fun initListener() {
        binding.ivBack.singleClick {
            finish()
        }
    }

    override fun initObserver() {
        mViewModel.payRecordFirstPageData.observe(this) {
            adapter.setList(it)
        }
        mViewModel.payRecordMorePageData.observe(this) {
            adapter.addData(it)
        }
        mViewModel.loadMoreStatus.observe(this) {
            adapter.setLoadMoreStatus(it)
        }

        // true reloads the first page; false puts the whole page into the not-login state.
        Bus.observe<Boolean>("user_login_state_changed", this){
            if(it){
                initData()
            }else{
                mViewModel.loadContentStatus.value = LoadContentStatus.NOT_LOGIN
            }
        }
    }

    override fun layoutRes() = R.layout.activity_pay_record

    /**
     * LoadSir covers the list itself with its state views, not the whole screen.
     */
    override fun providePageStateContainer(): View? = binding.rvPayRecordList

    override fun pageStateErrorRetryAction() {
        initData()
    }

    override fun initPageState() {
        if (providePageStateContainer() == null) {
            return
        }
        // Replaces the base setup so the state views are built with the goto_home_buy_text string;
        // retry reruns the first-page load.
        val sir = getLoadSir(getStringCompat(R.string.goto_home_buy_text))
        loadSirService = sir.register(providePageStateContainer()!!) {
            pageStateErrorRetryAction()
        }
    }

    companion object {
        /**
         * 启动“购买记录”页
         * @param context 上下文对象
         */
        fun startActivity(context: Context?) {
            context?.let {
                // A logged-out user is sent to quick login, and this page is not opened.
                if (!isLogin()) {
                    QuickLoginActivity.startActivity(it)
                    return
                }
                it.startActivity(Intent(it, PayRecordActivity::class.java))
            }
        }
    }
}
