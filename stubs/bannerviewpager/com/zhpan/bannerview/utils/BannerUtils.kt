// Stand-in for BannerViewPager (com.zhpan.bannerview.utils.BannerUtils): a pager position as an index into the list.
package com.zhpan.bannerview.utils

object BannerUtils {
    @JvmStatic
    fun getRealPosition(position: Int, pageSize: Int) = if (pageSize == 0) 0 else (position + pageSize) % pageSize
}
