/*
 * Renders a home-page theme section made of a title, a header button that opens the theme list,
 * and a nested list of theme cards. bindViewHolder sets the title and keeps a local copy for the
 * click handlers. It then wires the header button and attaches a new adapter over the section's
 * MusicThemeListData. Each card shows its name, its background, and the covers of its first three
 * tracks when it has at least three. Tapping a card uploads an analytics event and then starts
 * ThemeListActivity for that theme.
 */
package com.zennefen.music.multi_load.provider

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zennefen.music.databinding.ItemHomePopularBinding
import com.zennefen.music.databinding.ItemPopularBinding
import com.zennefen.music.multi_load.ZennefenBindingAdapter
import com.zennefen.music.multi_load.ZennefenBindingProvider
import com.zennefen.music.multi_load.ProviderEnum
import com.zennefen.music.ui.themelist.ThemeListActivity
import com.lanbetix.common.zennefen.net.bean.MusicThemeListData
import com.lanbetix.common.zennefen.utils.BigDataUtil
import com.lanbetix.common.zennefen.utils.DisplayUtils
import com.lanbetix.common.zennefen.utils.loadImage
import com.lanbetix.common.zennefen.utils.setDebouncedClickListener
import org.json.JSONObject

class ThemeMultiProvider : ZennefenBindingProvider<ItemHomePopularBinding, ThemePlateEntity>(
    ProviderEnum.THEME_PROVIDER.TYPE
) {

    /**
     * Holds the title of the section bound most recently. The click handlers use the title of
     * their own section, captured when bound.
     */
    var title = ""

    override fun bindViewHolder(binding: ItemHomePopularBinding, item: ThemePlateEntity) {
        binding.tvPlaylist.text = item.providerTitle
        title = item.providerTitle
        val sectionTitle = item.providerTitle

        //全部
        binding.llPlaylist.setDebouncedClickListener {
            // On an empty section the button does nothing, which also keeps the [0] lookup below
            // from running on an empty list.
            if (item.musicThemeListDataList.isNotEmpty()) {
                //埋点 - 点击模块更多点击
                val params = JSONObject().also {
                    it.put("elementType", "按钮")
                    it.put("elementId", "themeSongMore")
                    it.put("sourcePage", "首页")
                    // The header button sends an empty position and empty link content, unlike the
                    // card clicks below.
                    it.put("position", "")
                    it.put("linkContent", "")
                }
                BigDataUtil.uploadOnClickEvent("ElementClick", params)

                // The button opens the section's first theme and passes the section title, not
                // that theme's name.
                ThemeListActivity.start(context, item.musicThemeListDataList[0], sectionTitle, from = "homePage")
            }
        }


        binding.rvPopular.adapter = object : ZennefenBindingAdapter<ItemPopularBinding, MusicThemeListData>(item.musicThemeListDataList) {
            override fun bindViewHolder(binding: ItemPopularBinding, item: MusicThemeListData) {
                binding.tvListName.text = item.name

                // Track details are filled only when there are at least three tracks. A null list
                // or one of two tracks is skipped, and with five tracks only the first three are
                // used. When skipped, these views are not set during this bind.
                item.music_list?.takeIf {
                    it.size >= 3
                }?.run {
                    // Only the first track's name is shown, while the second and third tracks add
                    // just their covers.
                    binding.tvList1.text = this[0].music_name
                    binding.ivList1.loadImage(this[0].cover, cornerRadius = 10f)
                    binding.ivList2.loadImage(this[1].cover, cornerRadius = 10f)
                    binding.ivList3.loadImage(this[2].cover, cornerRadius = 10f)
                }

                binding.ivBg.loadImage(item.bg_img)

                binding.constraintPlaylist.setDebouncedClickListener {
                    //埋点 - 点击主题歌单
                    val params = JSONObject().also {
                        it.put("elementType", "模版")
                        it.put("elementId", "themeSong")
                        it.put("sourcePage", "首页")
                        it.put("position", getItemPosition(item).toString())
                        it.put("linkContent", item.name)
                    }
                    BigDataUtil.uploadOnClickEvent("ElementClick", params)

                    ThemeListActivity.start(context, item, sectionTitle, from = "homePage")
                }

                // Uses the same 15 dp margin call as the genre tiles, with this card's index and
                // the number of themes in the section.
                setRvMargin(
                    binding.constraintPlaylist, getItemPosition(item), data.size,
                    margin = DisplayUtils.dpToPx(context, 15f)
                )

            }

            override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemPopularBinding {
                return ItemPopularBinding.inflate(inflater, parent, false)
            }
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemHomePopularBinding {
        return ItemHomePopularBinding.inflate(inflater, parent, false)
    }
}
