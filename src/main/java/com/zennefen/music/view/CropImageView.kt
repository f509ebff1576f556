package com.zennefen.music.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView
import com.zennefen.music.R

/**
 * Image under a fixed crop frame (attrs CropImageView: cropFocusWidth/Height, mask and border):
 * drag to move and pinch to zoom the image; getCropBitmap returns the part inside the frame.
 */
class CropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    interface OnDragListener {
        fun onDrag()
    }

    var focusWidth = 0
    var focusHeight = 0
    private var maskColor = 0
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val focus = RectF()
    private val imgMatrix = Matrix()
    private var dragListener: OnDragListener? = null
    private var lastX = 0f
    private var lastY = 0f
    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(d: ScaleGestureDetector): Boolean {
            imgMatrix.postScale(d.scaleFactor, d.scaleFactor, d.focusX, d.focusY)
            changed()
            return true
        }
    })

    init {
        val d = resources.displayMetrics.density
        context.obtainStyledAttributes(attrs, R.styleable.CropImageView).apply {
            focusWidth = getDimensionPixelSize(R.styleable.CropImageView_cropFocusWidth, (250 * d).toInt())
            focusHeight = getDimensionPixelSize(R.styleable.CropImageView_cropFocusHeight, (250 * d).toInt())
            maskColor = getColor(R.styleable.CropImageView_cropMaskColor, 0xAF000000.toInt())
            borderPaint.color = getColor(R.styleable.CropImageView_cropBorderColor, Color.WHITE)
            borderPaint.strokeWidth = getDimension(R.styleable.CropImageView_cropBorderWidth, d)
            recycle()
        }
        scaleType = ScaleType.MATRIX
    }

    fun setOnDragListener(listener: OnDragListener?) {
        dragListener = listener
    }

    override fun setImageDrawable(drawable: android.graphics.drawable.Drawable?) {
        super.setImageDrawable(drawable)
        fitImage()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fitImage()
    }

    /** Scales the image to cover the frame and centres it on the frame. */
    private fun fitImage() {
        val dw = drawable?.intrinsicWidth ?: return
        val dh = drawable.intrinsicHeight
        if (width == 0 || dw <= 0 || dh <= 0) return
        focus.set((width - focusWidth) / 2f, (height - focusHeight) / 2f, (width + focusWidth) / 2f, (height + focusHeight) / 2f)
        val s = maxOf(focusWidth / dw.toFloat(), focusHeight / dh.toFloat())
        imgMatrix.setScale(s, s)
        imgMatrix.postTranslate((width - dw * s) / 2, (height - dh * s) / 2)
        imageMatrix = imgMatrix
    }

    private fun changed() {
        imageMatrix = imgMatrix
        invalidate()
        dragListener?.onDrag()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> { lastX = event.x; lastY = event.y }
            MotionEvent.ACTION_POINTER_UP -> { val i = if (event.actionIndex == 0) 1 else 0; lastX = event.getX(i); lastY = event.getY(i) }
            MotionEvent.ACTION_MOVE -> if (event.pointerCount == 1) {
                imgMatrix.postTranslate(event.x - lastX, event.y - lastY)
                lastX = event.x
                lastY = event.y
                changed()
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val mask = Path().apply {
            addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            addRect(focus, Path.Direction.CCW)
        }
        canvas.drawPath(mask, Paint().apply { color = maskColor })
        canvas.drawRect(focus, borderPaint)
    }

    /** The image inside the frame, scaled to [expectWidth] x [expectHeight]; null without an image. [isSaveRectangle] keeps the frame's rectangle. */
    fun getCropBitmap(expectWidth: Int, expectHeight: Int, isSaveRectangle: Boolean): Bitmap? {
        val d = drawable ?: return null
        if (expectWidth <= 0 || expectHeight <= 0 || focus.isEmpty) return null
        val out = Bitmap.createBitmap(expectWidth, expectHeight, Bitmap.Config.ARGB_8888)
        val c = Canvas(out)
        c.scale(expectWidth / focus.width(), expectHeight / focus.height())
        c.translate(-focus.left, -focus.top)
        c.concat(imgMatrix)
        d.draw(c)
        return out
    }
}
