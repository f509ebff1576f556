// Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary.ExpandableTextView): text collapsed to a few
// lines with an ellipsis; a tap expands or collapses it and stores the state in the bound model.
package com.ctetin.expandabletextviewlibrary

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.ctetin.expandabletextviewlibrary.app.StatusType
import com.ctetin.expandabletextviewlibrary.model.ExpandableStatusFix

open class ExpandableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    private var model: ExpandableStatusFix? = null
    private var expanded = false

    init {
        // A tap anywhere on the view toggles it, and no expand or collapse link is shown, unlike
        // the library.
        setOnClickListener {
            expanded = !expanded
            model?.status = if (expanded) StatusType.STATUS_EXPAND else StatusType.STATUS_CONTRACT
            applyState()
        }
    }

    fun bind(model: ExpandableStatusFix?) {
        this.model = model
        expanded = model?.status == StatusType.STATUS_EXPAND
    }

    fun setContent(content: String?) {
        text = content
        applyState()
    }

    private fun applyState() {
        maxLines = if (expanded) Int.MAX_VALUE else 4
        ellipsize = if (expanded) null else TextUtils.TruncateAt.END
    }
}
