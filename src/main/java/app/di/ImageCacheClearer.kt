package app.di

import com.bumptech.glide.Glide
import com.obrolio.android.ObroLioApp
import kotlinx.coroutines.withContext

class ImageCacheClearer(
    private val app: ObroLioApp,
) {
    suspend fun clear() {
        // Need to do a two step cache clear: memory on the calling thread, disk on a background dispatcher
        val glide = Glide.get(app)
        glide.clearMemory()
        // Call clear() from the main thread. Glide's clearMemory requires it, while clearDiskCache
        // must run off it.
        withContext(Wc.U_2.a) { Glide.get(app).clearDiskCache() }
    }
}
