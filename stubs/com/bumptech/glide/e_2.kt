// Glide stand-in: com.bumptech.glide.e_2 is the GlideBuilder (minified) that an app module's applyOptions receives.
package com.bumptech.glide

open class e_2(@JvmField val builder: GlideBuilder = GlideBuilder())
