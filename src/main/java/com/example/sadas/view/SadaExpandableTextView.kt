package com.example.sadas.view

import android.content.Context
import android.util.AttributeSet
import com.ctetin.expandabletextviewlibrary.ExpandableTextView

/** The comment text that folds to a few lines and expands on a tap. */
class SadaExpandableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ExpandableTextView(context, attrs)
