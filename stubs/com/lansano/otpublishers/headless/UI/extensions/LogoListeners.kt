// OneTrust stand-ins: UI.extensions.b_2 and a_2 are the logo request listeners; b_2 falls back to the fallback url (or the placeholder) when the logo fails, a_2 logs the fallback's failure.
package com.lansano.otpublishers.headless.UI.extensions

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lansano.otpublishers.headless.Internal.Log.OTLogger

class b_2(
    private val placeholder: Int,
    private val view: ImageView,
    private val navigatedFrom: String,
    private val url: String?,
    private val fallbackUrl: String?,
) : RequestListener<Any> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Any>, isFirstResource: Boolean): Boolean {
        OTLogger.c("OneTrust", 3, "Logo shown for $navigatedFrom failed for url $url")
        if (fallbackUrl.isNullOrEmpty()) {
            view.setImageResource(placeholder)
        } else {
            app.helpers.AppHelpers.loadLogo(placeholder, view, null, fallbackUrl, navigatedFrom)
        }
        return true
    }

    override fun onResourceReady(resource: Any, model: Any, target: Target<Any>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        OTLogger.c("OneTrust", 3, "Logo shown for $navigatedFrom for url $url")
        return false
    }
}

class a_2(private val navigatedFrom: String, private val fallbackUrl: String?) : RequestListener<Any> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Any>, isFirstResource: Boolean): Boolean {
        OTLogger.c("OneTrust", 3, "Logo shown for $navigatedFrom failed for url $fallbackUrl")
        return false
    }

    override fun onResourceReady(resource: Any, model: Any, target: Target<Any>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        OTLogger.c("OneTrust", 3, "Logo shown for $navigatedFrom for url $fallbackUrl")
        return false
    }
}
