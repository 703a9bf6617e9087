// Glide stand-in: misc.ContextLoaderFactory is the minified context-bound loader factories of Glide's default registry, by kind.
package misc

import android.content.Context
import com.bumptech.glide.GlideComponent
import com.bumptech.glide.load.model.DirectResourceLoader
import com.bumptech.glide.load.model.MediaStoreFileLoader
import com.bumptech.glide.load.model.ResourceUriLoader
import com.bumptech.glide.load.model.stream.MediaStoreImageThumbLoader
import com.bumptech.glide.load.model.stream.MediaStoreVideoThumbLoader

class ContextLoaderFactory(context: Context, kind: Int, unused: Boolean) : GlideComponent {
    /**
     * Any kind outside 3 to 9 gives the video thumbnail loader factory; the boolean argument is
     * ignored.
     */
    override val real: Any = when (kind) {
        3 -> DirectResourceLoader.assetFileDescriptorFactory(context)
        4 -> DirectResourceLoader.drawableFactory(context)
        5 -> DirectResourceLoader.inputStreamFactory(context)
        6 -> MediaStoreFileLoader.Factory(context)
        7 -> ResourceUriLoader.newAssetFileDescriptorFactory(context)
        8 -> ResourceUriLoader.newStreamFactory(context)
        9 -> MediaStoreImageThumbLoader.Factory(context)
        else -> MediaStoreVideoThumbLoader.Factory(context)
    }
}
