/*
 * Loads four bundled fonts from the app assets on first access and reuses each Typeface
 * afterwards. SYNCHRONIZED makes concurrent first reads create only one instance.
 * SadaApplication.application must be set before first access.
 */
package com.example.sadas.typeface

import android.graphics.Typeface
import com.example.sadas.SadaApplication

val SADA_UY_TYPEFACE: Typeface by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    Typeface.createFromAsset(SadaApplication.application.assets, "fonts/uy_font.TTF")
}


val SADA_NUMBER_TYPEFACE: Typeface by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    Typeface.createFromAsset(SadaApplication.application.assets, "fonts/number_rank_font.TTF")
}

val SADA_KARAK_TYPEFACE: Typeface by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    Typeface.createFromAsset(SadaApplication.application.assets, "fonts/karak.ttf")
}


val SADA_UKIJ_TYPEFACE: Typeface by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    Typeface.createFromAsset(SadaApplication.application.assets, "fonts/ukijkyt.ttf")
}
