// Glide stand-in: com.bumptech.glide.f_2 is GlideContext (minified); h is its experiments, whose flags map answers containsKey through isEnabled.
package com.bumptech.glide

typealias f_2 = GlideContext

val GlideContext.h: GlideExperiments get() = experiments

val GlideExperiments.flags: Map<Any?, Any?>
    get() = object : AbstractMap<Any?, Any?>() {
        override val entries: Set<Map.Entry<Any?, Any?>> get() = emptySet()
        override fun containsKey(key: Any?): Boolean = key is Class<*> && isEnabled(key as Class<out GlideExperiments.Experiment>)
    }
