// Glide stand-in: com.bumptech.glide.load.data.l is InputStreamRewinder.Factory (minified).
package com.bumptech.glide.load.data

typealias l = InputStreamRewinder.Factory
