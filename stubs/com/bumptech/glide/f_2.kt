// Glide stand-in: com.bumptech.glide.f_2 is GlideContext (minified), wrapped; h is its experiments, whose flags map answers containsKey through isEnabled.
package com.bumptech.glide

import android.content.Context

class f_2(@JvmField val context: GlideContext) {
    val applicationContext: Context get() = context.applicationContext
    val h: Experiments get() = Experiments(context.experiments)

    class Experiments(private val experiments: GlideExperiments) {
        val flags: Map<Any?, Any?>
            get() = object : AbstractMap<Any?, Any?>() {
                override val entries: Set<Map.Entry<Any?, Any?>> get() = emptySet()
                @Suppress("UNCHECKED_CAST")
                override fun containsKey(key: Any?): Boolean = key is Class<*> && experiments.isEnabled(key as Class<out GlideExperiments.Experiment>)
            }
    }
}
