/*
 * Gives pages a cube-like turn: pages more than one width away are hidden, and a visible page
 * rotates about the edge facing the centre.
 */
package com.example.sadas.a_novel.view

import android.view.View
import androidx.viewpager.widget.ViewPager

class MyTransformer : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        if (position < -1) {
            page.alpha = 0f
        } else if (position <= 0) {
            page.alpha = 1f
            // At position -0.5, rotationY = -45 degrees; 0 leaves the page flat.
            page.pivotX = page.width.toFloat()
            page.pivotY = page.height * 0.5f
            // 设置旋转角度
            page.rotationY = 90 * position
        } else if (position <= 1) {
            page.alpha = 1f
            page.pivotX = 0f
            page.pivotY = page.height * 0.5f
            page.rotationY = 90 * position
        } else {
            page.alpha = 0f
        }
    }
}
