/*
 * Wraps Glide in ImageView extension functions and standalone bitmap fetchers. The loadImage
 * overloads build a request, shape it with ImageOptions through formatOptions, and hand it to
 * Glide with the view as the target. The String and Int overloads also add optional blur and
 * success/failure callbacks. The getBitmap functions instead load into a fixed-size CustomTarget
 * on the application context and report a Bitmap or null. Exceptions thrown while a request is
 * being built are caught and logged, not propagated.
 */
package com.example.sadas.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.example.sadas.R
import com.example.sadas.SadaApplication
import com.lzx.starrysky.utils.orDef
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.MaskTransformation

/**
 * A null url still goes through Glide: it takes the failure path, so onFailure runs and the
 * fallback drawable shows when one is set.
 */
fun ImageView.loadImage(
    url: String?,
    imageOptions: ImageOptions? = null,
    onSuccess: (() -> Unit)? = null,
    onFailure: (() -> Unit)? = null
) {
    // Only exceptions thrown synchronously while building or starting the request land in the
    // catch; failures during the asynchronous load arrive in onLoadFailed instead.
    try {
        Glide.with(this)
            .load(url)
            .apply(
                formatOptions(imageOptions).run {
                    // Blur is layered onto the formatted options with apply only when orDef() on
                    // the nullable flag yields true; otherwise the options pass through unchanged.
                    if (imageOptions?.blur.orDef()) {
                        apply(RequestOptions.bitmapTransform(BlurTransformation(25, 2)))
                    } else {
                        this
                    }
                }
            )
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    onSuccess?.invoke()
                    // Returning false lets Glide go on to set the drawable on the view itself; the
                    // callback only observes the result.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false here likewise leaves Glide to show the error or fallback
                    // drawable.
                    onFailure?.invoke()
                    return false
                }

            })
            .into(this)
    } catch (e: Exception) {
        // The catch only logs, so onFailure is not called for exceptions caught here.
        LogHelper.e("ImageLoader", "图片加载异常")
    }
}


/**
 * Follows the same flow as the url overload, plus cache controls applied on the request builder.
 * For example, DiskCacheStrategy.NONE with skipMemoryCache = true makes every call decode the
 * resource again instead of reusing a cached copy.
 */
fun ImageView.loadImage(
    @DrawableRes resourceId: Int,
    imageOptions: ImageOptions? = null,
    onSuccess: (() -> Unit)? = null,
    onFailure: (() -> Unit)? = null,
    diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC,
    skipMemoryCache: Boolean = false,
) {
    try {
        Glide.with(this)
            .load(resourceId)
            .apply(
                formatOptions(imageOptions).run {
                    if (imageOptions?.blur.orDef()) {
                        apply(RequestOptions.bitmapTransform(BlurTransformation(25, 2)))
                    } else {
                        this
                    }
                }
            )
            .diskCacheStrategy(diskCacheStrategy)
            .skipMemoryCache(skipMemoryCache)
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    onSuccess?.invoke()
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    onFailure?.invoke()
                    return false
                }

            })
            .into(this)
    } catch (e: Exception) {
        LogHelper.e("ImageLoader", "图片加载异常")
    }
}

/**
 * Builds request options with a fixed precedence: circleCrop, then any positive per-corner radius,
 * then cornersRadius, then plain CenterCrop. Example: topLeftRadius = 8f with cornersRadius = 20
 * takes the per-corner branch and yields corners of 8, 0, 0, 0, so cornersRadius is ignored.
 */
private fun formatOptions(
    imageOptions: ImageOptions?,
) = when {
    // No transformation is set here, so into(ImageView) may fall back to Glide's scale-type based
    // default.
    imageOptions == null -> RequestOptions()
    else -> RequestOptions()
        .placeholder(imageOptions.placeholder)
        .error(imageOptions.error)
        .fallback(imageOptions.fallback)
        .run {
            when {
                imageOptions.circleCrop -> {
                    // CenterCrop runs first so the circle is cut from a square crop that fills the
                    // view.
                    transform(MultiTransformation(CenterCrop(), CircleCrop()))
                }

                // A single positive corner is enough to select this branch.
                imageOptions.topLeftRadius > 0
                        || imageOptions.topRightRadius > 0
                        || imageOptions.bottomLeftRadius > 0
                        || imageOptions.bottomRightRadius > 0 -> {
                    // GranularRoundedCorners takes its corners clockwise (topLeft, topRight,
                    // bottomRight, bottomLeft), which is why bottomRight is passed before
                    // bottomLeft.
                    transform(
                        MultiTransformation(
                            CenterCrop(),
                            GranularRoundedCorners(
                                imageOptions.topLeftRadius,
                                imageOptions.topRightRadius,
                                imageOptions.bottomRightRadius,
                                imageOptions.bottomLeftRadius
                            )
                        )
                    )
                }

                else -> {
                    // Reached only when circleCrop is false and no per-corner radius is positive.
                    if (imageOptions.cornersRadius > 0) {
                        transform(
                            MultiTransformation(
                                CenterCrop(),
                                RoundedCorners(imageOptions.cornersRadius)
                            )
                        )
                    } else {
                        transform(CenterCrop())
                    }
                }
            }
        }
}

/**
 * Crops the image to fill the view, then cuts it to the shape of the mask drawable. Until the load
 * finishes, the fixed mask_image placeholder is shown. There is no listener, so load failures are
 * not reported.
 */
fun ImageView.loadMaskImage(imageUrl: String, maskDrawableResId: Int) {
    try {
        Glide.with(this)
            .load(imageUrl)
            .placeholder(R.drawable.mask_image)
            .apply(
                RequestOptions.bitmapTransform(
                    MultiTransformation(
                        CenterCrop(),
                        MaskTransformation(maskDrawableResId)
                    )
                )
            )
            .into(this)
    } catch (e: Exception) {
        LogHelper.e("ImageLoader", "图片加载异常")
    }

}

/**
 * Takes neither blur nor callbacks; only formatOptions shaping is applied to the drawable.
 */
fun ImageView.loadImage(
    drawable: Drawable?,
    imageOptions: ImageOptions? = null
) {
    try {
        Glide.with(this)
            .load(drawable)
            .apply(formatOptions(imageOptions))
            .into(this)
    } catch (e: Exception) {
        LogHelper.e("ImageLoader", "图片加载异常")
    }
}

/**
 * Uses the application context, so the request is not tied to any screen's lifecycle.
 * CustomTarget(width, height) asks Glide for a bitmap of that size. onGet receives the bitmap, or
 * null on load failure or on a synchronous exception.
 */
fun String.getBitmap(width: Int, height: Int, onGet: (Bitmap?) -> Unit) {
    try {
        Glide.with(SadaApplication.application).asBitmap()
            .load(this)
            .into(object : CustomTarget<Bitmap>(width, height) {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    onGet.invoke(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    onGet.invoke(null)
                }

                // Left empty, so the caller gets no notice when Glide clears the resource.
                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
    } catch (e: Exception) {
        // Reports null here, so callers handle both failure kinds through the same null check.
        onGet.invoke(null)
    }
}

/**
 * Same as String.getBitmap, but loads a resource id instead of a url string.
 */
fun getBitmap(resId: Int, width: Int, height: Int, onGet: (Bitmap?) -> Unit) {
    try {
        Glide.with(SadaApplication.application).asBitmap()
            .load(resId)
            .into(object : CustomTarget<Bitmap>(width, height) {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    onGet.invoke(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    onGet.invoke(null)
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
    } catch (e: Exception) {
        onGet.invoke(null)
    }
}
