// Glide stand-ins: mediastore.ScopedFileFactory is Glide's scoped-storage media uri loader factory, LoadOptions.timeout the http timeout option.
package mediastore

import android.content.Context
import com.bumptech.glide.GlideComponent
import com.bumptech.glide.load.model.stream.QMediaStoreUriLoader

class ScopedFileFactory(context: Context, dataClass: Class<*>) : GlideComponent {
    override val real: Any =
        if (dataClass == java.io.InputStream::class.java) QMediaStoreUriLoader.InputStreamFactory(context)
        else QMediaStoreUriLoader.FileDescriptorFactory(context)
}

object LoadOptions {
    @JvmField val timeout: com.bumptech.glide.load.Option<Int> = com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.TIMEOUT
}
