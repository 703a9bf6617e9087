// Glide stand-in: com.bumptech.glide.i_2 is Registry (minified); its minified members hand on to Registry's append/register (unwrapping merged GlideComponent classes), g is the header-parser list.
package com.bumptech.glide

import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.data.DataRewinder
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder

/** A merged Glide component class: real is the Glide object its kind stands for. */
interface GlideComponent {
    val real: Any
}

private fun unwrap(x: Any): Any = (x as? GlideComponent)?.real ?: x

@Suppress("UNCHECKED_CAST")
class i_2 : Registry() {
    /** the header parsers: items.add registers a parser */
    @JvmField val g = HeaderParsers(this)

    fun e(): List<ImageHeaderParser> = imageHeaderParsers
    fun a(data: Class<*>, encoder: Any) { append(data as Class<Any>, unwrap(encoder) as Encoder<Any>) }
    fun b(resource: Class<*>, encoder: Any) { append(resource as Class<Any>, unwrap(encoder) as ResourceEncoder<Any>) }
    fun c(model: Class<*>, data: Class<*>, factory: Any) { append(model as Class<Any>, data as Class<Any>, unwrap(factory) as ModelLoaderFactory<Any, Any>) }
    fun d(bucket: String, data: Class<*>, resource: Class<*>, decoder: Any) {
        append(bucket, data as Class<Any>, resource as Class<Any>, unwrap(decoder) as ResourceDecoder<Any, Any>)
    }
    fun h(factory: Any) { register(unwrap(factory) as DataRewinder.Factory<*>) }
    fun i(resource: Class<*>, transcode: Class<*>, transcoder: Any) {
        register(resource as Class<Any>, transcode as Class<Any>, unwrap(transcoder) as ResourceTranscoder<Any, Any>)
    }

    class HeaderParsers(private val registry: Registry) {
        val items: MutableList<Any> = object : java.util.AbstractList<Any>() {
            override val size: Int get() = registry.imageHeaderParsers.size
            override fun get(index: Int): Any = registry.imageHeaderParsers[index]
            override fun add(element: Any): Boolean { registry.register(unwrap(element) as ImageHeaderParser); return true }
        }
    }
}
