/*
 * Configures a BindingAdapter for the history keyword list. It registers a layout resolver for
 * String models, then installs the bind handler and a click handler on the keyword text.
 */
package com.zennefen.music.view

import com.drake.brv.BindingAdapter
import com.zennefen.music.R
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

internal class KeywordHistorySetup(private val view: SearchGuideView) :
    (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        val layout = R.layout.item_history_recommend_keywords
        // Interface types and class types are kept in separate pools
        if (Modifier.isInterface(String::class.java.modifiers)) {
            adapter.interfacePool.put(typeOf<String>(), HistoryLayoutForInterface(layout))
        } else {
            adapter.typePool.put(typeOf<String>(), HistoryLayoutForType(layout))
        }
        adapter.onBind(KeywordHistoryBind(adapter, view))
        // Only taps on btv_content start a search; the toggle icon has its own listener set in
        // KeywordHistoryBind.
        adapter.onClick(R.id.btv_content, block = HistoryKeywordClick(view))
    }
}
