/*
 * Glide transformation that redraws the bitmap at its source size, ignoring outWidth and
 * outHeight, with four separate corner radii. The area outside the rounded path is left unpainted.
 * The disk cache key includes all four radii, so results made with different radii are cached
 * separately.
 */
package com.lanbetix.common.zennefen.view

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class GlideRoundedCornersTransform(
    private val topLeft: Float = 0f,
    private val topRight: Float = 0f,
    private val bottomRight: Float = 0f,
    private val bottomLeft: Float = 0f
) : BitmapTransformation() {

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Any change to the radii changes this string, so cached output from other radii is not
        // reused.
        val id = "GlideRoundedCornersTransform:$topLeft,$topRight,$bottomRight,$bottomLeft"
        messageDigest.update(id.toByteArray(Charsets.UTF_8))
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        return roundCrop(pool, toTransform)
    }

    private fun roundCrop(pool: BitmapPool, source: Bitmap): Bitmap {
        val paint = Paint().apply {
            isAntiAlias = true
            // Drawing a path with a bitmap shader fills the path with the source pixels at their
            // own coordinates, so no scaling takes place.
            shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }

        val bitmap = pool.get(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        val rect = RectF(0f, 0f, source.width.toFloat(), source.height.toFloat())
        // The array holds x and y radius pairs, clockwise from top-left. Example: topLeft = 8
        // gives an 8×8 circular arc at that corner.
        val radii = floatArrayOf(
            topLeft, topLeft,
            topRight, topRight,
            bottomRight, bottomRight,
            bottomLeft, bottomLeft
        )

        val path = Path().apply {
            addRoundRect(
                rect,
                radii,
                Path.Direction.CW
            )
        }

        canvas.drawPath(path, paint)
        return bitmap
    }
}
