// Glide stand-in: com.bumptech.glide.k is RequestBuilder (minified): E is load(String), a apply, D listener, C into(ImageView), transformScaled a downsample strategy with its transformation.
package com.bumptech.glide

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestListener

/**
 * A RequestBuilder subclass whose short-named members call the real builder methods and cast each
 * chained result back to k.
 */
@Suppress("UNCHECKED_CAST")
open class k(glide: Glide, requests: Requests, transcodeClass: Class<*>, context: Context) :
    RequestBuilder<Any>(glide, requests.manager, transcodeClass as Class<Any>, context) {
    fun E(model: Any?): k = load(model) as k
    fun transformScaled(strategy: DownsampleStrategy, transformation: Transformation<Bitmap>, required: Boolean): Any =
        if (required) downsample(strategy).transform(transformation) else downsample(strategy).optionalTransform(transformation)
    fun a(options: BaseRequestOptions<*>): k = apply(options) as k
    fun D(listener: RequestListener<*>?): k = listener(listener as RequestListener<Any>?) as k
    fun C(view: ImageView) = into(view)
}
