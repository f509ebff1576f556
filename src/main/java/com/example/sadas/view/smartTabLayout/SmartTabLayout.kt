package com.example.sadas.view.smartTabLayout

import android.content.Context
import android.util.AttributeSet

/** The app's tab strip: the SmartTabLayout library's, under the app's name. */
class SmartTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.ogaclejapan.smarttablayout.SmartTabLayout(context, attrs)
