/*
 * Shows a bitmap scaled to fit and centered in the view, with a draggable red crop rectangle over
 * it, and cuts the matching region out of the bitmap on request. Loading an image sets a flag so
 * the next onDraw, once the view has a size, recenters the box. Touches pick a band with
 * getResizeEdge on down, then each move delta goes through resizeCropRect. getCropResult repeats
 * onDraw's fit-scale and offset math to map the box back to bitmap pixels, so the two must stay in
 * step.
 */
package com.zennefen.music.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import java.io.FileNotFoundException

import kotlin.ranges.coerceIn

class OldCropImageView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private var bitmap: Bitmap? = null
    private val paint = Paint().apply {
        color = Color.RED
        strokeWidth = 5f
        style = Paint.Style.STROKE
    }

    /**
     * Set on every new image and cleared by the first onDraw after it; centering waits for onDraw
     * because width and height are zero before layout.
     */
    private var isFirstLoad = true // 标志位，用于标识首次加载图片

    // 裁剪框的初始状态
    private var cropRect = RectF(100f, 100f, 500f, 500f)
    /**
     * Assigning a new point recenters the box at its current size and redraws; changing x or y on
     * the existing point bypasses this setter, which is why updateCropRectCenter calls
     * updateCropRect itself.
     */
    var cropCenter = PointF(0f, 0f)
        set(value) {
            field = value
            updateCropRect()
            invalidate() // 更新视图
        }

    private var isResizing = false
    private var isMoving = false
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    /**
     * Half-width, in view pixels, of the touch band around each edge: a band spans 40 on both
     * sides of the edge, 80 in all.
     */
    private val margin = 40f // 裁剪框边框的拖动范围
    /**
     * Chosen on ACTION_DOWN and held for the whole gesture, so a drag keeps resizing the same edge
     * even after the finger leaves its band.
     */
    private var resizeEdge = ResizeEdge.NONE

    enum class ResizeEdge {
        NONE, LEFT, TOP, RIGHT, BOTTOM, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, MOVE
    }

    // 设置要裁剪的Bitmap
    fun setImageBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
        isFirstLoad = true
        invalidate() // 重绘
    }

    // 设置要裁剪的Uri
    @Throws(FileNotFoundException::class)
    fun setImageUri(uri: Uri) {
        // decodeStream returns null for data it cannot decode, leaving no bitmap so onDraw draws
        // nothing; openInputStream throws FileNotFoundException for a missing Uri.
        bitmap = BitmapFactory.decodeStream(context.contentResolver.openInputStream(uri))
        isFirstLoad = true
        invalidate() // 重绘
    }

    // 更新裁剪框的位置
    private fun updateCropRect() {
        // Keeps the current size and places the box around cropCenter. Example: with the initial
        // 400x400 box and center (540, 960), the box becomes left 340, top 760, right 740, bottom
        // 1160.
        val halfWidth = cropRect.width() / 2
        val halfHeight = cropRect.height() / 2

        cropRect.left = cropCenter.x - halfWidth
        cropRect.top = cropCenter.y - halfHeight
        cropRect.right = cropCenter.x + halfWidth
        cropRect.bottom = cropCenter.y + halfHeight
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bitmap?.let { bmp ->
            val widthScale = width.toFloat() / bmp.width
            val heightScale = height.toFloat() / bmp.height
            // The smaller scale fits the whole bitmap inside the view without distortion. Example:
            // a 2000x1000 bitmap in a 1080x1920 view gives 0.54 and 1.92, so scale 0.54, drawn
            // size 1080x540, xOffset 0, yOffset 690.
            val scale = minOf(widthScale, heightScale)

            val xOffset = ((width - bmp.width * scale) / 2f)
            val yOffset = ((height - bmp.height * scale) / 2f)

            // save and restore confine the translate and scale to the bitmap, so the crop
            // rectangle below is drawn in plain view coordinates.
            canvas.save()
            canvas.translate(xOffset, yOffset)
            canvas.scale(scale, scale)

            canvas.drawBitmap(bmp, 0f, 0f, null)
            canvas.restore()

            // 如果是首次加载，居中裁剪框
            if (isFirstLoad) {
                // Runs before drawRect so the first frame after loading already shows the centered
                // box.
                updateCropRectCenter(xOffset, yOffset, scale)
                isFirstLoad = false
            }

            canvas.drawRect(cropRect, paint)
        }
    }

    // 将裁剪框居中显示
    private fun updateCropRectCenter(xOffset: Float, yOffset: Float, scale: Float) {
        val centerX = (width / 2).toFloat()
        val centerY = (height / 2).toFloat()

        cropCenter.x = centerX
        cropCenter.y = centerY
        updateCropRect()
    }

    /**
     * Returning true for every event keeps the rest of the gesture coming after ACTION_DOWN.
     * Deltas are measured from the previous event, so lastTouchX and lastTouchY must be updated
     * after each applied move.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                resizeEdge = getResizeEdge(event.x, event.y)
                if (resizeEdge != ResizeEdge.NONE) {
                    isResizing = true
                } else if (cropRect.contains(event.x, event.y)) {
                    isMoving = true
                }
                lastTouchX = event.x
                lastTouchY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                if (isResizing) {
                    resizeCropRect(event.x - lastTouchX, event.y - lastTouchY)
                    lastTouchX = event.x
                    lastTouchY = event.y
                    invalidate() // 更新视图
                } else if (isMoving) {
                    moveCropRect(event.x - lastTouchX, event.y - lastTouchY)
                    lastTouchX = event.x
                    lastTouchY = event.y
                    invalidate() // 更新视图
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isResizing = false
                isMoving = false
                resizeEdge = ResizeEdge.NONE
            }
        }
        return true
    }

    /**
     * Corners are tested first, so a touch inside both the left and top bands is TOP_LEFT. Side
     * bands count only between the other axis's edges, without the margin. Any other point, inside
     * or outside the box, yields MOVE, never NONE.
     */
    private fun getResizeEdge(x: Float, y: Float): ResizeEdge {
        return when {
            x in (cropRect.left - margin)..(cropRect.left + margin) &&
                    y in (cropRect.top - margin)..(cropRect.top + margin) -> ResizeEdge.TOP_LEFT
            x in (cropRect.right - margin)..(cropRect.right + margin) &&
                    y in (cropRect.top - margin)..(cropRect.top + margin) -> ResizeEdge.TOP_RIGHT
            x in (cropRect.left - margin)..(cropRect.left + margin) &&
                    y in (cropRect.bottom - margin)..(cropRect.bottom + margin) -> ResizeEdge.BOTTOM_LEFT
            x in (cropRect.right - margin)..(cropRect.right + margin) &&
                    y in (cropRect.bottom - margin)..(cropRect.bottom + margin) -> ResizeEdge.BOTTOM_RIGHT
            x in (cropRect.left - margin)..(cropRect.left + margin) &&
                    y in (cropRect.top..cropRect.bottom) -> ResizeEdge.LEFT
            x in (cropRect.right - margin)..(cropRect.right + margin) &&
                    y in (cropRect.top..cropRect.bottom) -> ResizeEdge.RIGHT
            y in (cropRect.top - margin)..(cropRect.top + margin) &&
                    x in (cropRect.left..cropRect.right) -> ResizeEdge.TOP
            y in (cropRect.bottom - margin)..(cropRect.bottom + margin) &&
                    x in (cropRect.left..cropRect.right) -> ResizeEdge.BOTTOM
            else -> ResizeEdge.MOVE
        }
    }

    /**
     * Each moved edge is first stopped at the opposite edge, then clamped to 0..width or
     * 0..height. Example: right 500 dragged by dx 700 in a 1080-wide view gives 1200, clamped to
     * 1080.
     */
    private fun resizeCropRect(dx: Float, dy: Float) {
        when (resizeEdge) {
            ResizeEdge.LEFT -> {
                cropRect.left = (cropRect.left + dx).coerceAtMost(cropRect.right)
                // Only the moved edge is held to the view bounds. A moved edge stops at the
                // opposite edge, so the rectangle is not inverted.
                if (cropRect.left < 0) cropRect.left = 0f
            }
            ResizeEdge.TOP -> {
                cropRect.top = (cropRect.top + dy).coerceAtMost(cropRect.bottom)
                if (cropRect.top < 0) cropRect.top = 0f
            }
            ResizeEdge.RIGHT -> {
                cropRect.right = (cropRect.right + dx).coerceAtLeast(cropRect.left)
                if (cropRect.right > width) cropRect.right = width.toFloat()
            }
            ResizeEdge.BOTTOM -> {
                cropRect.bottom = (cropRect.bottom + dy).coerceAtLeast(cropRect.top)
                if (cropRect.bottom > height) cropRect.bottom = height.toFloat()
            }
            ResizeEdge.TOP_LEFT -> {
                cropRect.left = (cropRect.left + dx).coerceAtMost(cropRect.right)
                cropRect.top = (cropRect.top + dy).coerceAtMost(cropRect.bottom)
                if (cropRect.left < 0) cropRect.left = 0f
                if (cropRect.top < 0) cropRect.top = 0f
            }
            ResizeEdge.TOP_RIGHT -> {
                cropRect.right = (cropRect.right + dx).coerceAtLeast(cropRect.left)
                cropRect.top = (cropRect.top + dy).coerceAtMost(cropRect.bottom)
                if (cropRect.right > width) cropRect.right = width.toFloat()
                if (cropRect.top < 0) cropRect.top = 0f
            }
            ResizeEdge.BOTTOM_LEFT -> {
                cropRect.left = (cropRect.left + dx).coerceAtMost(cropRect.right)
                cropRect.bottom = (cropRect.bottom + dy).coerceAtLeast(cropRect.top)
                if (cropRect.left < 0) cropRect.left = 0f
                if (cropRect.bottom > height) cropRect.bottom = height.toFloat()
            }
            ResizeEdge.BOTTOM_RIGHT -> {
                cropRect.right = (cropRect.right + dx).coerceAtLeast(cropRect.left)
                cropRect.bottom = (cropRect.bottom + dy).coerceAtLeast(cropRect.top)
                if (cropRect.right > width) cropRect.right = width.toFloat()
                if (cropRect.bottom > height) cropRect.bottom = height.toFloat()
            }
            ResizeEdge.MOVE -> {
                cropRect.left += dx
                cropRect.top += dy
                cropRect.right += dx
                cropRect.bottom += dy
            }
            else -> {}
        }
    }

    private fun moveCropRect(dx: Float, dy: Float) {
        cropRect.left += dx
        cropRect.top += dy
        cropRect.right += dx
        cropRect.bottom += dy
    }

    /**
     * Returns null when no bitmap is set; the mapping uses the view's current width and height,
     * the same ones onDraw used.
     */
    fun getCropResult(): Bitmap? {
        return bitmap?.let { bmp ->
            val widthScale = width.toFloat() / bmp.width
            val heightScale = height.toFloat() / bmp.height
            val scale = minOf(widthScale, heightScale)

            // Each edge subtracts the offset onDraw used and divides by the scale. Example: with
            // scale 0.54 and yOffset 690, a top of 760 maps to (760 - 690) / 0.54 ≈ 129.6 bitmap
            // pixels, and a left of 340 maps to about 629.6.
            val left = (cropRect.left - (width - bmp.width * scale) / 2f) / scale
            val top = (cropRect.top - (height - bmp.height * scale) / 2f) / scale
            val right = (cropRect.right - (width - bmp.width * scale) / 2f) / scale
            val bottom = (cropRect.bottom - (height - bmp.height * scale) / 2f) / scale

            // Left and top are held at most one pixel inside the bitmap, and right and bottom at
            // least one pixel beyond them, so the width and height passed on are at least one.
            val validLeft = left.coerceIn(0f, bmp.width.toFloat() - 1)
            val validTop = top.coerceIn(0f, bmp.height.toFloat() - 1)
            // Example: in a 2000-pixel-wide bitmap, left 629.6 and right 1370.4 pass unchanged;
            // the conversion to Int then gives x 629 and width 740.
            val validRight = right.coerceIn(validLeft + 1, bmp.width.toFloat())
            val validBottom = bottom.coerceIn(validTop + 1, bmp.height.toFloat())

            // A crop box smaller than one pixel reaches createBitmap as a one-pixel size.
            val res =   Bitmap.createBitmap(bmp, validLeft.toInt(), validTop.toInt(),
                (validRight - validLeft).toInt(), (validBottom - validTop).toInt())
            res
        }
    }
}
