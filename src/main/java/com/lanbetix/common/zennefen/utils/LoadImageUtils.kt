/*
 * Extension functions that build Glide request options and load a source either into an
 * ImageView's content or into a view's background. The options are an optional placeholder, an
 * optional error drawable, and either rounded corners (given in dp and converted to px) or a
 * circle crop. The background and blur loaders keep their current Glide target in a view tag and
 * clear the previous target before storing the new one, so a late result from an earlier request
 * cannot overwrite a newer one. The blur loader also keeps its coroutine Job under a second tag
 * and cancels it when a newer bitmap arrives. The ViewGroup and RoundedCornerImageView variants
 * use a GIF request when the source is a String ending in ".gif", and otherwise decode a Bitmap.
 */
package com.lanbetix.common.zennefen.utils

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.lanbetix.common.zennefen.R
import com.lanbetix.common.zennefen.view.GlideRoundedCornersTransform
import com.lanbetix.common.zennefen.view.RoundedCornerImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Because `when` takes the first match, cornerRadius wins over isOval: cornerRadius 8f with isOval
 * true gives rounded corners and no circle. Passing null for placeImage or errorImage leaves that
 * option unset.
 */
fun ImageView.loadImage(
    source: Any?,
    placeImage: Int? = R.drawable.error_music,
    errorImage: Int? = R.drawable.error_music,
    cornerRadius: Float = 0f,
    isOval: Boolean = false
) {
    val options = RequestOptions()
        .apply {
            placeImage?.let { placeholder(it) }
            errorImage?.let { error(it) }
            when {
                // The px value is truncated by toInt, so a conversion result of 10.7 gives
                // RoundedCorners a radius of 10.
                cornerRadius > 0 -> transform(
                    RoundedCorners(
                        DisplayUtils.dpToPx(context, cornerRadius).toInt()
                    )
                )

                isOval -> circleCrop()
            }
        }
    // Glide's disallowHardwareConfig keeps the decoded bitmap out of hardware memory, where its
    // pixels could not be read directly.
    Glide.with(context)
        .load(source)
        .apply(options)
        .disallowHardwareConfig()
        .into(this)
}

/**
 * Same option building as loadImage, but the result goes to the background drawable instead of the
 * image. By default there is no placeholder, so the old background stays visible until the new one
 * is ready.
 */
fun ImageView.loadBg(
    source: Any?,
    placeImage: Int? = null,
    errorImage: Int? = R.drawable.error_music,
    cornerRadius: Float = 0f,
    isOval: Boolean = false,
    radius: Int = 15
) {
    val options = RequestOptions()
        .apply {
            placeImage?.let { placeholder(it) }
            errorImage?.let { error(it) }
            when {
                cornerRadius > 0 -> transform(
                    RoundedCorners(
                        DisplayUtils.dpToPx(context, cornerRadius).toInt()
                    )
                )

                isOval -> circleCrop()
            }
        }

    // 取出之前的加载并取消，晚到的旧图不会盖住新图
    (getTag(R.id.background_target) as? Target<*>)?.let { Glide.with(context).clear(it) }
    // The Target returned by `into` is stored so that the next call on this view can find and
    // clear it; a tag of any other type fails the `as?` cast and is ignored.
    setTag(R.id.background_target, Glide.with(context)
        .load(source)
        .apply(options)
        .into(object : SimpleTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                background = resource
            }
        }))
}

/**
 * Per-corner overload. Unlike the single-radius version, isOval is checked first here. Any
 * positive corner applies CenterCrop and then per-corner rounding; corners left at 0 stay square.
 * For example, topLeft 8f with the others at 0 rounds only the top-left corner. The px values are
 * passed as Float without truncation.
 */
fun ImageView.loadImage(
    source: Any?,
    placeImage: Int? = R.drawable.error_music,
    errorImage: Int? = R.drawable.error_music,
    topLeft: Float = 0f,
    topRight: Float = 0f,
    bottomRight: Float = 0f,
    bottomLeft: Float = 0f,
    isOval: Boolean = false,
) {
    val options = RequestOptions()
        .apply {
            placeImage?.let { placeholder(it) }
            errorImage?.let { error(it) }
            when {
                isOval -> {
                    circleCrop()
                }

                topLeft > 0 || topRight > 0 || bottomRight > 0 || bottomLeft > 0 -> {
                    transform(
                        MultiTransformation(
                            CenterCrop(),
                            GlideRoundedCornersTransform(
                                DisplayUtils.dpToPx(context, topLeft),
                                DisplayUtils.dpToPx(context, topRight),
                                DisplayUtils.dpToPx(context, bottomRight),
                                DisplayUtils.dpToPx(context, bottomLeft),
                            )
                        )
                    )
                }
            }
        }

    // The qualified `this@loadImage` is the receiving ImageView.
    Glide.with(context)
        .load(source)
        .apply(options)
        .disallowHardwareConfig()
        .into(this@loadImage)
}

/**
 * Loads the source as a Bitmap, blurs it with BitmapUtils.fastBlur on Dispatchers.Default, and
 * shows the result as the image on the main thread. No placeholder or error drawable is set.
 */
fun ImageView.loadJpgWithBlur(
    source: Any?,
    cornerRadius: Float = 0f,
    isOval: Boolean = false,
    radius: Int = 15
) {
    // This only catches exceptions thrown while the request is built and started; failures inside
    // the later callbacks or inside the coroutine are outside this block.
    try {
        RequestOptions()
            .apply {
                when {
                    cornerRadius > 0 -> transform(
                        RoundedCorners(
                            DisplayUtils.dpToPx(context, cornerRadius).toInt()
                        )
                    )

                    isOval -> circleCrop()
                }
            }.let { options ->
                // 取出之前的加载并取消，晚到的旧图不会再开始模糊
                (getTag(R.id.blur_target) as? Target<*>)?.let { Glide.with(context).clear(it) }
                // Bitmap output with hardware config disallowed, so fastBlur receives a bitmap
                // whose pixels it can read.
                setTag(R.id.blur_target, Glide.with(context)
                    .asBitmap()
                    .disallowHardwareConfig()
                    .load(source)
                    .apply(options)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // 取出之前的模糊任务并取消
                            val previousJob = getTag(R.id.blur_job) as Job?
                            previousJob?.cancel()

                            // A fresh scope is created for each result, so it is tied to no
                            // lifecycle; the Job stored in the tag is the only handle for
                            // cancelling it. Because withContext checks for cancellation, a
                            // cancelled job does not get to set its blurred bitmap.
                            val job = CoroutineScope(Dispatchers.Default).launch {
                                val blurredBitmap = BitmapUtils.fastBlur(resource, radius)
                                withContext(Dispatchers.Main) {
                                    setImageBitmap(blurredBitmap)
                                }
                            }

                            // 将Job存储到ImageView的标签中
                            setTag(R.id.blur_job, job)
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            // On failure the image is cleared so an earlier blurred bitmap is not
                            // left showing.
                            setImageBitmap(null)
                            super.onLoadFailed(errorDrawable)
                        }
                    }))
            }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Sets the view's background. Here the placeholder and error drawables are non-null and always
 * applied, and cornerRadius again takes precedence over isOval.
 */
fun ViewGroup.loadImage(
    source: Any?,
    placeImage: Int = R.drawable.error_music,
    errorImage: Int = R.drawable.error_music,
    cornerRadius: Float = 0f,
    isOval: Boolean = false
) {
    val options = RequestOptions()
        .placeholder(placeImage)
        .error(errorImage)
        .apply {
            when {
                cornerRadius > 0 -> transform(RoundedCorners(DisplayUtils.dpToPx(context, cornerRadius).toInt()))
                isOval -> circleCrop()
            }
        }

    // Target for non-GIF sources. The bitmap is wrapped in a BitmapDrawable using this view's
    // resources.
    val commonGlideListener = object : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            background = BitmapDrawable(resources, resource)
        }

        override fun onLoadStarted(placeholder: Drawable?) {
            background = placeholder
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            background = errorDrawable
        }

        // When Glide clears the request, the background is switched back to the placeholder so the
        // view stops referencing a bitmap that Glide may reuse.
        override fun onLoadCleared(placeholder: Drawable?) {
            background = placeholder
        }
    }

    // 取出之前的加载并取消，复用的view上晚到的旧图不会盖住新图
    (getTag(R.id.background_target) as? Target<*>)?.let { Glide.with(context).clear(it) }
    setTag(R.id.background_target, when{
        // ignoreCase is true, so "cover.GIF" takes this branch, while "cover.gif?size=2" does not
        // and goes to the bitmap branch.
        source !=null && source is String && source.endsWith(".gif", true) ->{
            Glide.with(context)
                .asGif()
                .load(source)
                .apply(options)
                .disallowHardwareConfig()
                .into(object : CustomTarget<GifDrawable>() {
                    override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
                        background = resource
                        // The GifDrawable is started here because it is shown through a custom
                        // target rather than through Glide's own ImageView handling.
                        resource.start()
                    }

                    override fun onLoadStarted(placeholder: Drawable?) {
                        background = placeholder
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        background = errorDrawable
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        background = placeholder
                    }
                })
        }

        else -> {
            // 加载bitmap图片（包括jpg, png, jpeg, webp等格式）
            Glide.with(context)
                .asBitmap()
                .load(source)
                .apply(options)
                .disallowHardwareConfig()
                .into(commonGlideListener)
        }
    })
}

/**
 * The body matches the ViewGroup variant: it sets the background, not the image, and uses the same
 * background_target tag.
 */
fun RoundedCornerImageView.loadImage(
    source: Any?,
    placeImage: Int = R.drawable.error_music,
    errorImage: Int = R.drawable.error_music,
    cornerRadius: Float = 0f,
    isOval: Boolean = false
) {
    val options = RequestOptions()
        .placeholder(placeImage)
        .error(errorImage)
        .apply {
            when {
                cornerRadius > 0 -> transform(RoundedCorners(DisplayUtils.dpToPx(context, cornerRadius).toInt()))
                isOval -> circleCrop()
            }
        }

    val commonGlideListener = object : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            background = BitmapDrawable(resources, resource)
        }

        override fun onLoadStarted(placeholder: Drawable?) {
            background = placeholder
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            background = errorDrawable
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            background = placeholder
        }
    }

    // 取出之前的加载并取消，复用的view上晚到的旧图不会盖住新图
    (getTag(R.id.background_target) as? Target<*>)?.let { Glide.with(context).clear(it) }
    setTag(R.id.background_target, when{
        // Same GIF detection rule as the ViewGroup variant: a String source with a
        // case-insensitive ".gif" ending.
        source !=null && source is String && source.endsWith(".gif", true) ->{
            Glide.with(context)
                .asGif()
                .load(source)
                .apply(options)
                .disallowHardwareConfig()
                .into(object : CustomTarget<GifDrawable>() {
                    override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
                        background = resource
                        // The animation has to be started explicitly, just as in the ViewGroup
                        // variant.
                        resource.start()
                    }

                    override fun onLoadStarted(placeholder: Drawable?) {
                        background = placeholder
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        background = errorDrawable
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        background = placeholder
                    }
                })
        }

        else -> {
            // 加载bitmap图片（包括jpg, png, jpeg, webp等格式）
            Glide.with(context)
                .asBitmap()
                .load(source)
                .apply(options)
                .disallowHardwareConfig()
                .into(commonGlideListener)
        }
    })
}
