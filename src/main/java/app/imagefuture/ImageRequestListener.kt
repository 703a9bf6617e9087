/*
 * Bridges a Glide load into a future: a failed load completes the completer with an exception, a
 * ready image completes it with the resource, and both callbacks return false so Glide still
 * notifies the target.
 */
package app.imagefuture

import app.futures.FutureCompleter
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** Completes [completer] with the loaded image, or with the load's failure. */
class ImageRequestListener(private val completer: FutureCompleter) : RequestListener<Any> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Any>, isFirstResource: Boolean): Boolean {
        // Glide may pass no exception, so a fallback keeps the future from failing without a
        // cause.
        completer.setException(e ?: GlideException("Image load failed"))
        return false
    }

    override fun onResourceReady(resource: Any, model: Any, target: Target<Any>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        completer.set(resource)
        return false
    }
}
