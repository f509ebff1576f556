/*
 * Shows a bottom sheet that lists VIP packages from the activity-scoped VipModel and starts a VIP
 * order for the chosen package. setupData asks the model for packages while a loading overlay is
 * visible. setupViews observes vipItemLiveList, filters and sorts it, fills a horizontal list and
 * preselects the first item. The pay button and the retention dialog both go through startPay,
 * which either creates an order or sends the user to log in. Pay results arrive over Bus channels
 * and are acted on only when checkPayForVip ties them to an order this dialog started; each
 * matched result reports the pay state to the model.
 */
package com.zennefen.music.view.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennefen.music.CommonApplicationManager
import com.zennefen.music.R
import com.zennefen.music.databinding.ViewVipDialogLayoutBinding
import com.zennefen.music.ext.payForMusic
import com.zennefen.music.ext.safeShowDialog
import com.zennefen.music.ext.setHighlightedText
import com.zennefen.music.multi_load.VipItemAdapter
import com.zennefen.music.ui.main.vip.VipModel
import com.zennefen.music.ui.pay.BasePayViewModel
import com.zennefen.music.ui.web.WebViewActivity
import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.base.BaseDialog
import com.lanbetix.common.zennefen.domain.PayEntity
import com.lanbetix.common.zennefen.domain.VipItemData
import com.lanbetix.common.zennefen.language.MultiLanguageUtil
import com.lanbetix.common.zennefen.manager.isUserLogin
import com.lanbetix.common.zennefen.utils.Bus
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener

class BottomVipDialog constructor(
    val handleContext: Context,
    val function: () -> Unit
) :
    BaseDialog<ViewVipDialogLayoutBinding>() {

    // The system recreates a shown dialog (a turn of the phone, a process restored) through a
    // constructor without arguments; onCreate closes that copy.
    constructor() : this(BaseApplicationManager.mBaseApp, {})

    /**
     * Assigned in onCreate from the hosting activity's ViewModelProvider, so the same model
     * outlives this dialog; reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: VipModel
    /**
     * The package startPay buys. It stays null until the list delivers a nonempty enabled list or
     * the user taps an item, and while it is null startPay does nothing.
     */
    private var selectVipItemData: VipItemData? = null

    override fun isCancel(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity())[VipModel::class.java]
        // Set on every creation, overwriting whatever value the shared model held before.
        viewModel.paymentType = "1"
        // A copy the system recreated lacks what its opener gave it, so it closes instead of showing.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is shown, so sizing happens here. Full width,
        // content height and bottom gravity place it along the screen's lower edge, with a
        // transparent window background.
        dialog?.window?.let { window ->
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            window.setGravity(Gravity.BOTTOM)
            window.setDimAmount(0.6f)
            window.setWindowAnimations(R.style.BottomDialogAnimation)
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onStop() {
        super.onStop()
    }


    override fun observeViewModel() {
        super.observeViewModel()
        // This observer is tied to viewLifecycleOwner, while the cancel and failure observers
        // below use the fragment itself as owner.
        Bus.observe<String>(BaseApplicationManager.operateFun.paySuccessChannel(), viewLifecycleOwner) {
            if (checkPayForVip(it)) {
                context?.let { ctx ->
                    safeShowDialog(ctx as FragmentActivity) {
                        CenterVipSuccessDialog().show(childFragmentManager)
                    }
                }
                // After a matching success, user info is refreshed and the pay state reported, in
                // that order.
                viewModel.getUserInfo()
                viewModel.uploadPayState()
            }
        }
        Bus.observe<String>(BaseApplicationManager.operateFun.payCancelChannel(), this) {
            if (checkPayForVip(it)) {
                // The retention dialog waits until this fragment is resumed before it is shown.
                // Its continue callback reruns startPay with whatever package is still selected.
                lifecycleScope.launchWhenResumed {
                    CenterPayRetentionDialog().apply {
                        payContinue = {
                            startPay()
                        }
                    }.show(childFragmentManager)
                }
                viewModel.uploadPayState()
            }
        }
        Bus.observe<String>(BaseApplicationManager.operateFun.payFailedChannel(), this) {
            if (checkPayForVip(it)) {
                viewModel.uploadPayState()
            }
        }
    }

    override fun setupData() {
        binding.loading.zennefenLoadingParent.visibility = View.VISIBLE
        viewModel.getVipPack(false)
    }

    @SuppressLint("SetTextI18n")
    override fun setupViews() {
        // The language check changes only the agreement's font size and highlighted phrase. Both
        // branches open the same policy URL.
        if (MultiLanguageUtil.apiLanguage == "uy") {
            with(binding) {
                tvAgreement.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.0f)
                tvAgreement.setHighlightedText(getString(R.string.pay_agreement), "«سېتىۋېلىش ۋە ئەزالار چۈشەندۈرۈلۈشى»",
                    ContextCompat.getColor(requireContext(), R.color.color_09c583_60)
                ) {
                    WebViewActivity.startActivity(requireActivity(), "«سېتىۋېلىش ۋە ئەزالار چۈشەندۈرۈلۈشى»",
                        BaseApplicationManager.operateFun.vipServicePolicyUrl())
                }

            }
        }else {
            with(binding) {
                tvAgreement.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f)
                tvAgreement.setHighlightedText(getString(R.string.pay_agreement), "《购买及会员须知》",
                    ContextCompat.getColor(requireContext(), R.color.color_09c583_60)
                ) {
                    WebViewActivity.startActivity(requireActivity(), "《购买及会员须知》",
                        BaseApplicationManager.operateFun.vipServicePolicyUrl())
                }

            }
        }


        // With reverseLayout set to true, adapter item 0 sits at the end edge (the right in
        // left-to-right layouts), and later items run back toward the start.
        binding.rvVip.layoutManager = LinearLayoutManager(handleContext, RecyclerView.HORIZONTAL, true)

        val adapter = VipItemAdapter(mutableListOf<VipItemData>(), handleContext)
        adapter.setOnItemClickListener(object : VipItemAdapter.OnItemClickListener {
            override fun onItemClick(item: VipItemData) {
                // A tap only changes the selection and the shown price; payment still waits for
                // llPay.
                binding.tvPayPrice.text = item.amount
                selectVipItemData = item
            }
        })

        binding.rvVip.adapter = adapter

        // Observed with the fragment as owner. The overlay hides on every emission, and a null
        // emission leaves the list and selection as they were.
        viewModel.vipItemLiveList.observe(this) { list ->

            binding.loading.zennefenLoadingParent.visibility = View.GONE

            if (list == null) return@observe

            //是否能够选择
            //权重从大到小排列
            val finalList = list.filter { it.is_enable == "1" }.sortedByDescending { it.weight.toIntOrNull() ?: 0 }

            adapter.setData(finalList)

            // With an empty result, any earlier selection and price are kept.
            if (finalList.isNotEmpty()) {
                selectVipItemData = finalList[0]
                binding.tvPayPrice.text = finalList[0].amount
            }
        }

    }

    override fun listener() {
        super.listener()
        binding.ivOff.setDebouncedClickListener {
            dismissAllowingStateLoss()
        }


        binding.llPay.setDebouncedClickListener {

            startPay()
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewVipDialogLayoutBinding {
        // Inflates with the fragment's layoutInflater and no parent, so the window size comes from
        // onStart instead.
        return ViewVipDialogLayoutBinding.inflate(layoutInflater)
    }

    fun show(manager: FragmentManager) {
        // Always uses the same tag, "BottomVipDialog".
        super.show(manager, "BottomVipDialog")
    }

    private fun startPay() {
        // The selected id fills both product_id and packageIdId.
        val id = selectVipItemData?.id ?: return

        if (isUserLogin()) {
            // checkPayForVip accepts a result only when CommonApplicationManager.payEntity.from
            // equals this same "BottomVipDialog" string, so both strings must change together.
            viewModel.createOrder(
                PayEntity(
                    product_type = BasePayViewModel.PRODUCT_TYPE_VIP,
                    product_id = id,
                    payFor = BasePayViewModel.PAY_FOR_VIP,
                    packageIdId = id,
                    targetName = selectVipItemData?.name ?: "",
                    from = "BottomVipDialog"
                ),
            )
        } else {
            // The login type is recorded before the login screen opens. No order is created on
            // this path, so nothing resumes payment after login.
            BaseApplicationManager.setLoginType("2")
            activity?.let {
                BaseApplicationManager.operateFun.intentToLogin(it)
            }
        }
    }

    // 判断该次支付是否为本弹窗发起的VIP支付
    private fun checkPayForVip(payStr: String?): Boolean = if (payStr?.payForMusic() == BasePayViewModel.PAY_FOR_VIP
        && CommonApplicationManager.payEntity?.from == "BottomVipDialog") {
        // Both tests must pass. A null payload makes the left side null, and another screen's
        // payEntity fails the second test even for a VIP payment.
        true
    } else {
        false
    }
}
