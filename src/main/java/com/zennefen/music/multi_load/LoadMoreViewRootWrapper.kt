/*
 * A FrameLayout whose type lets LoadDecoration pick out the load-more footer root.
 */
package com.zennefen.music.multi_load

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class LoadMoreViewRootWrapper(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs)
