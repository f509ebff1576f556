/*
 * Shows the purchasable VIP packages, remembers the chosen one, and places an order for it through
 * the view model when the pay button is tapped. Package data comes in through
 * viewModel.vipItemLiveList. It is filtered to enabled items and sorted by weight, and the first
 * item becomes the default selection and fills the price label. Payment results come back on Bus
 * channels for success, cancel and failure. Each handler acts only when the event maps to the VIP
 * pay type and the stored CommonApplicationManager.payEntity carries this screen's tag. Text
 * sizes, the agreement link label and the header background depend on
 * MultiLanguageUtil.apiLanguage and on whether the host reports itself as VipPayActivity.
 */
package com.zennefen.music.ui.main.vip

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.hubert.guide.lifecycle.FragmentLifecycleAdapter
import com.app.hubert.guide.lifecycle.V4ListenerFragment
import com.zennefen.music.CommonApplicationManager
import com.zennefen.music.R
import com.zennefen.music.databinding.FragmentVipMusicBinding
import com.zennefen.music.ext.payForMusic
import com.zennefen.music.ext.safeShowDialog
import com.zennefen.music.ext.setHighlightedText
import com.zennefen.music.multi_load.VipAdapter
import com.zennefen.music.ui.pay.BasePayViewModel
import com.zennefen.music.ui.vip.VipFragmentCallbackListener
import com.zennefen.music.ui.vip.VipPayActivity
import com.zennefen.music.ui.web.WebViewActivity
import com.zennefen.music.view.dialog.CenterPayRetentionDialog
import com.zennefen.music.view.dialog.CenterVipSuccessDialog
import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.base.fragment.BaseFragment
import com.lanbetix.common.zennefen.domain.PayEntity
import com.lanbetix.common.zennefen.domain.VipItemData
import com.lanbetix.common.zennefen.language.MultiLanguageUtil
import com.lanbetix.common.zennefen.manager.isUserLogin
import com.lanbetix.common.zennefen.utils.Bus
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener

class VipFragment : BaseFragment<FragmentVipMusicBinding,VipModel>() {
    /**
     * Host activity, cast in onAttach. It is null when the host does not implement the interface,
     * and then scroll events are not forwarded and isVipPayActivity returns false.
     */
    private var listener:VipFragmentCallbackListener ?=null
    private var vipAdapter:VipAdapter? = null
    /**
     * Package that the next startPay call orders. The list observer sets a default and item taps
     * replace it.
     */
    private var selectVipItem:VipItemData?=null
    override fun getViewModelClass(): Class<VipModel> = VipModel::class.java

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentVipMusicBinding {
        return FragmentVipMusicBinding.inflate(inflater,container,false)
    }

    override fun onPageContentProvide(): View {
        return binding.consRoot
    }

    override fun onPageLoadFinish() {

    }

    /**
     * Reloads packages with false, while the first load in setupData passes true.
     */
    override fun onPageErrorRetry() {
        viewModel.getVipPack(false)
    }

    /**
     * The two language branches differ only in text size (10 vs 12 dip), the agreement label
     * constant and the weight of tvSure. Both agreement links open the same vipServicePolicyUrl
     * and pass the label that is highlighted.
     */
    override fun setupViews() {
        if (MultiLanguageUtil.apiLanguage == "uy") {
            binding.tvListen.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
            binding.tvListenVip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
            binding.tvDownload.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
            binding.tvRingtone.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
            binding.tvAgreement.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
            binding.tvAgreement.setHighlightedText(getString(R.string.pay_agreement),Agreement_Name_for_reading_Uyghur, ContextCompat.getColor(requireContext(),R.color.color_09c583_60)){
                WebViewActivity.startActivity(requireActivity(),Agreement_Name_for_reading_Uyghur,
                    BaseApplicationManager.operateFun.vipServicePolicyUrl())
            }
            binding.tvSure.setTypeface(binding.tvSure.typeface, Typeface.NORMAL)
        } else {
            binding.tvListen.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            binding.tvListenVip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            binding.tvDownload.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            binding.tvRingtone.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            binding.tvAgreement.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            binding.tvAgreement.setHighlightedText(getString(R.string.pay_agreement),Agreement,ContextCompat.getColor(requireContext(),R.color.color_09c583_60)){
                WebViewActivity.startActivity(requireActivity(),Agreement, BaseApplicationManager.operateFun.vipServicePolicyUrl())
            }
            binding.tvSure.setTypeface(binding.tvSure.typeface, Typeface.BOLD)
        }
        // Reads listener, which onAttach has already assigned, to pick the background variant.
        setTopBgCover()
        val linearLayoutManager = LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false)
        binding.rvVip.layoutManager = linearLayoutManager
        // Starts with an empty list. The vipItemLiveList observer fills it through setData.
        val adapter = VipAdapter(ArrayList<VipItemData>())
        adapter.setOnItemClickListener(object : VipAdapter.OnItemClickListener{
            override fun onItemClick(data: VipItemData) {
               // The price label updates even when the tapped item is already selected. The early
               // return only skips reassigning selectVipItem, and it compares items by id.
               binding.tvPayPrice.text = data.amount
                if (selectVipItem!=null&&selectVipItem?.id==data.id){
                    return
                }
                selectVipItem = data
            }

        })
        vipAdapter = adapter
        binding.rvVip.adapter = vipAdapter
    }

    override fun onPause() {
        super.onPause()
    }

    override fun setupData() {
        viewModel.getVipPack(true)
    }

    override fun setListener() {
        binding.nestedScrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            listener?.onScrollChangeListenerHandle(binding.nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY)

        }
        binding.llPay.setDebouncedClickListener {
            startPay()
        }

    }




    override fun setObserveViewModel() {
        // A null or empty emission leaves the adapter and the selection untouched. Otherwise
        // enabled items are sorted by weight, highest first, and a weight that does not parse
        // counts as 0. For example, weights "5", "abc" and "10" become the order 10, 5, "abc".
        viewModel.vipItemLiveList.observe(this) {
            if (it.isNullOrEmpty()){
                return@observe
            }
            val newlist = it.filter { item->
                //0:不可用 1:可用
                item.is_enable == "1"
            }.sortedByDescending{item->item.weight.toIntOrNull() ?: 0}
            vipAdapter?.setData(newlist)
            // When filtering removes every item, the adapter gets the empty list, but
            // selectVipItem and the price label keep their previous values.
            if (newlist.isEmpty()){
                return@observe
            }
            // Each new emission resets the selection to the highest-weight item and overrides any
            // earlier tap.
            selectVipItem = newlist[0]
            binding.tvPayPrice.text = newlist[0].amount
        }
        // Success is observed with viewLifecycleOwner, while cancel and failure use the fragment
        // itself as owner. After the dialog is shown, user info is refreshed and the pay state is
        // uploaded.
        Bus.get(BaseApplicationManager.operateFun.paySuccessChannel(),String::class.java).observe(viewLifecycleOwner){
           if (checkPayForVip(it)){
               context?.let { ctx ->
                   safeShowDialog(ctx as FragmentActivity){
                       CenterVipSuccessDialog().show(childFragmentManager)
                   }
               }
               viewModel.getUserInfo()
               viewModel.uploadPayState()

           }
        }
        Bus.get(BaseApplicationManager.operateFun.payCancelChannel(),String::class.java).observe(this) {
            if (checkPayForVip(it)){

                // The retention dialog waits until the fragment is resumed. Its payContinue
                // callback reruns startPay with whatever item is selected at that time.
                // uploadPayState below runs immediately and does not wait for the dialog.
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
        // Failure only reports the pay state and shows no UI.
        Bus.get(BaseApplicationManager.operateFun.payFailedChannel(),String::class.java).observe(this){
            if (checkPayForVip(it)){
                viewModel.uploadPayState()

            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Looks for a V4ListenerFragment left in the child manager under this tag. It swaps in an
        // empty lifecycle adapter, then removes the fragment with commitNow so the removal
        // finishes before this method returns.
        val oldFloatFragment = childFragmentManager.findFragmentByTag("listener_fragment")
        (oldFloatFragment as? V4ListenerFragment)?.apply {
            setFragmentLifecycle(object :FragmentLifecycleAdapter(){
            })
            this@VipFragment.childFragmentManager.beginTransaction().remove(this).commitNow()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? VipFragmentCallbackListener


    }

    /**
     * Compares the host's from value with VipPayActivity.tag. It is false when listener is null.
     */
    private fun isVipPayActivity() = listener?.from == VipPayActivity.tag





    private fun setTopBgCover(){
        if (MultiLanguageUtil.apiLanguage == "uy") {
            binding.bgCover.setBackgroundResource(if (isVipPayActivity())R.drawable.img_vippage_bg_ug_act else R.drawable.img_vippage_bg_ug)
        }else{
            binding.bgCover.setBackgroundResource(if (isVipPayActivity())R.drawable.img_vippage_bg_act else R.drawable.img_vippage_bg)
        }

    }


    /**
     * Does nothing until a package is selected. When logged in, it creates an order that uses the
     * selected id as both product_id and packageIdId, and sets from to getTags(), the value
     * checkPayForVip later matches. When logged out, it sets login type "3" and opens login, and
     * nothing here resumes the purchase afterwards.
     */
    fun startPay(){
        val selectedId = selectVipItem?.id
        if (selectedId!=null){
            if (isUserLogin()){
                viewModel.createOrder(PayEntity( product_type = BasePayViewModel.PRODUCT_TYPE_VIP,product_id = selectedId, payFor = BasePayViewModel.PAY_FOR_VIP, packageIdId = selectedId, targetName = selectVipItem?.name.orEmpty(), from = getTags()))
            }else {
                BaseApplicationManager.setLoginType("3")
                activity?.let { act->
                    BaseApplicationManager.operateFun.intentToLogin(act)

                }





            }

        }

    }

    /**
     * Both checks must pass: the event id maps to the VIP pay type through payForMusic, and the
     * stored payEntity.from equals this screen's tag. An instance therefore reacts only to
     * payments started under its own tag. A null id yields false.
     */
    private fun checkPayForVip(audioId:String?):Boolean{
        return audioId?.payForMusic() == BasePayViewModel.PAY_FOR_VIP && CommonApplicationManager.payEntity?.from == getTags()
    }

    /**
     * These are literal strings. They are not taken from VipPayActivity.tag, and startPay and
     * checkPayForVip must both use this method to stay consistent.
     */
    private fun getTags():String = if (isVipPayActivity()) "VipPayActivity" else "VipFragment"

    /**
     * Agreement link labels, one per language branch. Each is highlighted inside
     * R.string.pay_agreement and also passed to WebViewActivity when the link is tapped.
     */
    companion object {
        private const val Agreement_Name_for_reading_Uyghur = "\u00ab\u0633\u06d0\u062a\u0649\u06cb\u06d0\u0644\u0649\u0634 \u06cb\u06d5 \u0626\u06d5\u0632\u0627\u0644\u0627\u0631 \u0686\u06c8\u0634\u06d5\u0646\u062f\u06c8\u0631\u06c8\u0644\u06c8\u0634\u0649\u00bb"
        private const val Agreement = "\u300a\u8d2d\u4e70\u53ca\u4f1a\u5458\u987b\u77e5\u300b"
    }
}
