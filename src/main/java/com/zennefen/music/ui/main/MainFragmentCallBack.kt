package com.zennefen.music.ui.main

/*
* 首页相关回调
*/
interface MainFragmentCallBack {
    /*
    * 描述:选中的是不是首页
    */
    fun isSelectHomePage():Boolean
    /*
    * 描述:选中的是不是VIP页面
    */
    fun isSelectVipPage():Boolean
    /*
    * 描述:选中的是不是搜索页面
    */
    fun isSelectSearchPage():Boolean
    /*
    * 描述:选中的是不是我的页面
    */
    fun isSelectMinePage(): Boolean

    //子页面来源的页面id
    fun childFromPageId(): String
}
