/*
 * Configures a BindingAdapter for recommended words. It registers a layout resolver for the
 * RecommendWords type, then installs the shared binder and a click handler on the keyword text.
 */
package com.zennefen.music.view

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.zennefen.music.R
import com.lanbetix.common.zennefen.net.bean.RecommendWords
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

internal class RecommendKeywordSetup(private val view: SearchGuideView) :
    (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        val layout = R.layout.item_search_recommend_keywords
        // Interface types and class types are kept in separate pools
        if (Modifier.isInterface(RecommendWords::class.java.modifiers)) {
            adapter.interfacePool.put(typeOf<RecommendWords>(), RecommendLayoutForInterface(layout))
        } else {
            adapter.typePool.put(typeOf<RecommendWords>(), RecommendLayoutForType(layout))
        }
        // RecommendKeywordBind is an object holding no state, so one instance serves every
        // adapter.
        adapter.onBind(RecommendKeywordBind)
        adapter.onClick(R.id.btv_content, block = RecommendKeywordClick(view))
    }
}
