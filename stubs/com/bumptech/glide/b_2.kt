// Glide stand-in: com.bumptech.glide.b_2 is Glide (minified), wrapped; b/d/e/i are its bitmap pool, context, array pool and retriever, a(context) is Glide.get, c(view) Glide.with(view).
package com.bumptech.glide

import android.content.Context
import android.view.View

class b_2(@JvmField val glide: Glide) {
    val b get() = glide.bitmapPool
    val d: f_2 get() = f_2(glide.glideContext)
    val e get() = glide.arrayPool
    val i: Retriever get() = Retriever(glide.requestManagerRetriever)

    class Retriever(private val retriever: com.bumptech.glide.manager.RequestManagerRetriever) {
        fun c(context: Context): Requests = Requests(retriever.get(context))
    }

    companion object {
        @JvmStatic
        fun c(view: View): Requests = Requests(Glide.with(view))

        @JvmStatic
        fun a(context: Context): b_2 = b_2(Glide.get(context))
    }
}

/** a RequestManager with its glide (a) and context (b) */
class Requests(@JvmField val manager: RequestManager) {
    val a: Glide get() = manager.glide
    val b: Context get() = manager.context
}
