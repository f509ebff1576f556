/*
 * Renders the profile header row of a multi-type list from a MeHeaderEntity. A full bind fills the
 * views through refreshData and attaches debounced click handlers. A payload bind only calls
 * refreshData, so it updates text, images and visibility without attaching handlers again. Clicks
 * on the name or avatar open login or the person screen, depending on isLogin. Clicks on the
 * forward arrow or VIP date open the VIP payment screen.
 */
package com.zennefen.music.ui.main.me

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zennefen.music.R
import com.zennefen.music.databinding.ItemMeHeaderBinding
import com.zennefen.music.multi_load.ZennefenBindingProvider
import com.zennefen.music.ui.person.PersonActivity
import com.zennefen.music.ui.vip.VipPayActivity
import com.lanbetix.common.zennefen.BaseApplicationManager
import com.lanbetix.common.zennefen.utils.loadImage
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener

class HeaderProvider(multiItemEntity: MeHeaderEntity) :
    ZennefenBindingProvider<ItemMeHeaderBinding, MultiItemEntity>(multiItemEntity.itemType) {

    /**
     * This partial-update path reruns refreshData for any payload and ignores the payload
     * contents.
     */
    override fun bindViewHolder(binding: ItemMeHeaderBinding, item: MultiItemEntity, payloads: List<Any>) {
        item as MeHeaderEntity
        refreshData(binding, item)
    }

    override fun bindViewHolder(binding: ItemMeHeaderBinding, item: MultiItemEntity) {
        item as MeHeaderEntity
        refreshData(binding, item)
        listOf<View>(binding.mtName, binding.imgHeader).forEach { view ->
            view.setDebouncedClickListener {
                // When clicked, the handler reads isLogin from the item instance passed to this
                // full bind, not from any later payload bind.
                if (!item.isLogin) {
                    // Records a login type on the shared application manager before handing off to
                    // the login flow.
                    BaseApplicationManager.setLoginType("1")
                    BaseApplicationManager.operateFun.intentToLogin(context)
                } else {
                    context.startActivity(Intent(context, PersonActivity::class.java))
                }
            }
        }
        listOf<View>(binding.imgForward, binding.mtVipDate).forEach { view ->
            view.setDebouncedClickListener {
                context.startActivity(Intent(context, VipPayActivity::class.java))
            }
        }
    }

    /**
     * Each call writes every view, so a reused holder keeps nothing from an earlier item. isLogin
     * controls the VIP date and forward arrow; isVip controls imgVip, imgVipBg and the background
     * and arrow drawables.
     */
    private fun refreshData(binding: ItemMeHeaderBinding, item: MeHeaderEntity) {
        binding.imgHeader.loadImage(
            item.avatarUrl, errorImage = R.drawable.img_me_header
        )
        binding.mtName.text = item.name
        binding.mtVipDate.visibility = if (item.isLogin) View.VISIBLE else View.GONE
        binding.imgForward.visibility = if (item.isLogin) View.VISIBLE else View.GONE
        binding.mtVipDate.text = item.vipNotice
        binding.imgVip.visibility = if (item.isVip) View.VISIBLE else View.GONE
        binding.imgBg.setImageResource(
            if (item.isVip) R.drawable.ic_me_header_login else R.drawable.ic_me_header_login_out
        )
        binding.imgVipBg.visibility = if (item.isVip) View.VISIBLE else View.GONE
        binding.imgForward.setImageResource(
            if (item.isVip) R.drawable.ic_me_forward_member else R.drawable.ic_me_forward
        )
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMeHeaderBinding {
        return ItemMeHeaderBinding.inflate(inflater, parent, false)
    }
}
