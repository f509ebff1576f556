/*
 * Binds each entry of the user function list. It shows or hides the red dot from the item's flag
 * and picks a title string and an icon by the item's numeric id. Titles are read through the
 * fragment's resources, so binding needs the fragment attached to a context.
 */
package com.example.sadas.ui.user

import android.view.View
import com.example.sadas.R
import com.example.sadas.brvah.base.BaseBindingAdapter
import com.example.sadas.databinding.ListItemUserFunctionBinding
import com.example.sadas.entity.UserFunctionInfo

internal class UserFunctionAdapter(list: MutableList<UserFunctionInfo>, private val fragment: UserFragment) : BaseBindingAdapter<ListItemUserFunctionBinding, UserFunctionInfo>(list) {

    override fun convertPlus(binding: ListItemUserFunctionBinding, item: UserFunctionInfo) {
        // This is set on every bind, so a recycled row never keeps the previous item's dot.
        binding.tvListItemUserFunctionRedpoint.visibility = if (item.showReadPoint) View.VISIBLE else View.GONE
        // Ids 0 to 7 each map to one title and one icon. Any other id matches no branch, so the
        // row keeps whatever text and image its recycled views last held. For example, id 4 shows
        // the download title with the download icon.
        when (item.id) {
            0 -> {
                binding.tvListItemUserFunction.text = fragment.getString(R.string.message)
                binding.ivListItemUserFunction.setImageResource(R.drawable.ic_user_notice)
            }
            1 -> {
                binding.tvListItemUserFunction.text = fragment.getString(R.string.pay_history_text)
                binding.ivListItemUserFunction.setImageResource(R.drawable.ic_user_buy_record)
            }
            2 -> {
                binding.tvListItemUserFunction.text = fragment.getString(R.string.already_buy_text)
                binding.ivListItemUserFunction.setImageResource(R.drawable.ic_user_buy)
            }
            3 -> {
                binding.tvListItemUserFunction.text = fragment.getString(R.string.already_collect_text)
                binding.ivListItemUserFunction.setImageResource(R.drawable.ic_user_collect)
            }
            4 -> {
                binding.tvListItemUserFunction.text = fragment.getString(R.string.mydownload)
                binding.ivListItemUserFunction.setImageResource(R.drawable.ic_user_download)
            }
            5 -> {
                binding.tvListItemUserFunction.text = fragment.getString(R.string.top_rank_list_text)
                binding.ivListItemUserFunction.setImageResource(R.drawable.ic_user_top_rank)
            }
            6 -> {
                binding.tvListItemUserFunction.text = fragment.getString(R.string.close_in_time_text)
                binding.ivListItemUserFunction.setImageResource(R.drawable.ic_user_time)
            }
            7 -> {
                binding.tvListItemUserFunction.text = fragment.getString(R.string.help_and_feedback)
                binding.ivListItemUserFunction.setImageResource(R.drawable.ic_user_help_center)
            }
        }
    }
}
