// Glide stand-in: com.bumptech.glide.b_2 is Glide (minified), wrapped; b/d/e/i are its bitmap pool, context, array pool and retriever, a(context) is Glide.get, c(view) Glide.with(view).
package com.bumptech.glide

import android.view.View

class b_2(@JvmField val glide: Glide) {
    val b get() = glide.bitmapPool
    val d: f_2 get() = glide.glideContext
    val e get() = glide.arrayPool
    val i get() = glide.requestManagerRetriever

    companion object {
        @JvmStatic
        fun c(view: View): RequestManager = Glide.with(view)

        @JvmStatic
        fun a(context: android.content.Context): b_2 = b_2(Glide.get(context))
    }
}

/** RequestManager's glide and context, as the minified a and b */
val RequestManager.a: Glide get() = glide
val RequestManager.b: android.content.Context get() = context

fun com.bumptech.glide.manager.RequestManagerRetriever.c(context: android.content.Context): RequestManager = get(context)
