/*
 * Shows a listening-time leaderboard and, for logged-in users, a separate row with the user's own
 * standing. initView builds a binding adapter that styles each RankInfo row. initData asks
 * RankViewModel to fetch. initObserver pushes the view model's date text, list and own-rank
 * LiveData into the views. The adapter field is lateinit, so initView must run before rankList
 * emits, or setList would fail.
 */
package com.example.sadas.ui.rank

import android.content.Context
import android.content.Intent
import android.view.View
import com.example.sadas.R
import com.example.sadas.base.BaseVmActivity
import com.example.sadas.brvah.base.BaseBindingAdapter
import com.example.sadas.databinding.ActivityRankBinding
import com.example.sadas.databinding.ItemRankBinding
import com.example.sadas.entity.RankInfo
import com.example.sadas.ext.getColorCompat
import com.example.sadas.ext.getStringCompat
import com.example.sadas.ext.singleClick
import com.example.sadas.store.isLogin
import com.example.sadas.typeface.SADA_NUMBER_TYPEFACE
import com.example.sadas.utils.ImageOptions
import com.example.sadas.utils.loadImage

class RankActivity : BaseVmActivity<RankViewModel, ActivityRankBinding>() {

    companion object {
        /**
         * A null context is ignored, so callers holding a nullable context need no check of their
         * own.
         */
        fun startActivity(context: Context?) {
            context?.startActivity(Intent(context, RankActivity::class.java))
        }
    }

    private lateinit var adapter: BaseBindingAdapter<ItemRankBinding, RankInfo>

    override fun getViewBinding(): ActivityRankBinding {
        return ActivityRankBinding.inflate(layoutInflater)
    }

    override fun layoutRes(): Int = R.layout.activity_rank

    override fun viewModelClass(): Class<RankViewModel> = RankViewModel::class.java

    override fun initView() {
        // Only visibility depends on login; meRankInfo is still observed and bound either way.
        binding.llMeRankInfoContainer.visibility =
            if (isLogin()) View.VISIBLE else View.GONE
        adapter = object : BaseBindingAdapter<ItemRankBinding, RankInfo>() {
            override fun convertPlus(
                binding: ItemRankBinding,
                item: RankInfo
            ) {
                // The first row gets rounded top corners and the last row rounded bottom corners,
                // so the rows read as one card; a one-item list has both flags set and gets the
                // top-rounded shape because first is checked first.
                binding.flRoot.setBackgroundResource(
                    when {
                        item.first -> R.drawable.shape_solid_bg_color_three_top_left_right_15
                        item.last -> R.drawable.shape_solid_bg_color_three_bottom_left_right_15
                        else -> R.drawable.shape_solid_bg_color_three
                    }
                )
                // Ranks 1 to 3 each get their own rounded highlight; any other rank falls back to
                // the plain row background.
                binding.llRankInfoContainer.setBackgroundResource(
                    when (item.rank) {
                        1 -> R.drawable.shape_solid_bg_color_thirty_two_round
                        2 -> R.drawable.shape_solid_bg_color_thirty_three_round
                        3 -> R.drawable.shape_solid_bg_color_thirty_four_round
                        else -> R.drawable.shape_solid_bg_color_three
                    }
                )
                binding.ivVipTag.visibility = if (item.isVip) View.VISIBLE else View.GONE

                // Rows ranked 3 or better use text_color_three and lower rows use
                // text_color_twenty_one; tvUsername and tvRank below use the same split.
                binding.tvListenTime.setTextColor(
                    getColorCompat(
                        R.color.text_color_three.takeIf { item.rank <= 3 }
                            ?: R.color.text_color_twenty_one))
                binding.tvListenTime.typeface = SADA_NUMBER_TYPEFACE
                // totalListenTime arrives from RankViewModel as whole minutes in text form, so it
                // is only inserted into the minutes string.
                binding.tvListenTime.text = String.format(
                    getStringCompat(R.string.how_much_minutes_text), item.totalListenTime)
                binding.tvUsername.setTextColor(
                    getColorCompat(
                        R.color.text_color_three.takeIf { item.rank <= 3 }
                            ?: R.color.text_color_twenty_one))
                binding.tvUsername.text = item.username
                // A missing avatar reaches here as an empty string from the view model.
                binding.ivUserHeadPic.loadImage(
                    item.userHeadPicUrl, ImageOptions().apply {
                        placeholder = R.drawable.ic_user_head_pic_default
                        circleCrop = true
                    })
                // The condition is written the other way round but gives the same split as the
                // texts above: rank 4 and below gets text_color_twenty_one.
                binding.tvRank.setTextColor(
                    getColorCompat(
                        R.color.text_color_twenty_one.takeIf { item.rank > 3 }
                            ?: R.color.text_color_three))
                binding.tvRank.typeface = SADA_NUMBER_TYPEFACE
                binding.tvRank.text = item.rank.toString()
            }
        }
        binding.rvRankList.adapter = adapter
    }

    override fun initListener() {
        binding.ivBack.singleClick { finish() }
    }

    override fun initData() {
        // Starts the load; results arrive only through the LiveData observed in initObserver.
        mViewModel.fetchRankList()
    }

    override fun initObserver() {
        mViewModel.rankDateText.observe(this) {
            binding.tvRankDateText.typeface = SADA_NUMBER_TYPEFACE
            binding.tvRankDateText.text = it
        }
        mViewModel.rankList.observe(this) {
            // Each emission replaces the whole list rather than appending to it.
            adapter.setList(it)
        }
        // Fills the own-rank row, which initView hides when the user is not logged in; the values
        // come from the response's top-level user fields, not from the matching list entry.
        mViewModel.meRankInfo.observe(this) {
            binding.tvMeListenTime.typeface = SADA_NUMBER_TYPEFACE
            binding.tvMeListenTime.text = String.format(
                getStringCompat(R.string.how_much_minutes_text), it.totalListenTime)
            binding.tvMeUsername.text = it.username
            binding.ivMeUserHeadPic.loadImage(
                it.userHeadPicUrl, ImageOptions().apply {
                    placeholder = R.drawable.ic_user_head_pic_default
                    circleCrop = true
                })
            binding.ivMeVipTag.visibility =
                if (it.isVip) View.VISIBLE else View.GONE
            binding.tvMeRank.typeface = SADA_NUMBER_TYPEFACE
            // Rank 0 means the user is not on the list
            binding.tvMeRank.text =
                it.rank.takeIf { r -> r != 0 }?.toString()
                    ?: getStringCompat(R.string.not_in_top_rank_text)
        }
    }
}
