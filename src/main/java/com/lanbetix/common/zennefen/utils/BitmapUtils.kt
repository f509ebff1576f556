/*
 * Box-blurs a mutable ARGB_8888 copy and leaves the source untouched; one helper averages each
 * line, run first over rows, then over columns with the strides swapped.
 */
package com.lanbetix.common.zennefen.utils

import android.graphics.Bitmap

object BitmapUtils {
    // 盒式模糊 横竖各一遍
    fun fastBlur(source: Bitmap, radius: Int): Bitmap {
        val bitmap = source.copy(Bitmap.Config.ARGB_8888, true)
        // A radius below 1 skips filtering and returns the plain copy.
        if (radius < 1) return bitmap
        val w = bitmap.width
        val h = bitmap.height
        val pix = IntArray(w * h)
        bitmap.getPixels(pix, 0, w, 0, 0, w, h)
        blur(pix, w, h, radius, 1, w)
        // With len=h, lines=w, step=w and lineStep=1, each line is a column.
        blur(pix, h, w, radius, w, 1)
        bitmap.setPixels(pix, 0, w, 0, 0, w, h)
        return bitmap
    }

    // 沿一个方向: len 个像素一行, lines 行, step 行内步长, lineStep 行间步长
    private fun blur(pix: IntArray, len: Int, lines: Int, r: Int, step: Int, lineStep: Int) {
        val row = IntArray(len)
        for (l in 0 until lines) {
            val base = l * lineStep
            // Copying the line first keeps averages based on unblurred neighbours rather than on
            // pixels already written.
            for (i in 0 until len) row[i] = pix[base + i * step]
            for (i in 0 until len) {
                var a = 0; var rr = 0; var g = 0; var b = 0
                val from = maxOf(0, i - r)
                val to = minOf(len - 1, i + r)
                for (j in from..to) {
                    val p = row[j]
                    a += p ushr 24; rr += p shr 16 and 0xff; g += p shr 8 and 0xff; b += p and 0xff
                }
                // The window is clipped at the edges: with r=2, i=0 averages pixels 0..2, so n=3.
                val n = to - from + 1
                pix[base + i * step] = (a / n shl 24) or (rr / n shl 16) or (g / n shl 8) or (b / n)
            }
        }
    }
}
