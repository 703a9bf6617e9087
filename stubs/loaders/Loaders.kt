// Glide stand-ins: the minified model-loader factories and encoders of Glide's default registry, each handing on to the real Glide class its kind stands for.
package loaders

import android.content.ContentResolver
import android.content.res.AssetManager
import android.content.res.Resources
import com.bumptech.glide.GlideComponent
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.ByteArrayLoader
import com.bumptech.glide.load.model.ByteBufferEncoder
import com.bumptech.glide.load.model.ByteBufferFileLoader
import com.bumptech.glide.load.model.FileLoader
import com.bumptech.glide.load.model.ResourceLoader
import com.bumptech.glide.load.model.StringLoader
import com.bumptech.glide.load.model.UnitModelLoader
import com.bumptech.glide.load.model.UriLoader
import com.bumptech.glide.load.model.UrlUriLoader
import com.bumptech.glide.load.resource.transcode.BitmapDrawableTranscoder

typealias UrlModel = com.bumptech.glide.load.model.GlideUrl

class LoaderFactories(kind: Int) : GlideComponent {
    override val real: Any = when (kind) {
        2 -> ByteArrayLoader.ByteBufferFactory()
        4 -> ByteArrayLoader.StreamFactory()
        5 -> ByteBufferEncoder()
        6 -> ByteBufferFileLoader.Factory()
        8 -> FileLoader.FileDescriptorFactory()
        9 -> FileLoader.StreamFactory()
        11 -> StringLoader.AssetFileDescriptorFactory()
        12 -> StringLoader.FileDescriptorFactory()
        13 -> StringLoader.StreamFactory()
        14 -> UrlUriLoader.StreamFactory()
        else -> UnitModelLoader.Factory.getInstance<Any>()
    }

    companion object {
        @JvmField val unit = UnitModelLoader.Factory.getInstance<Any>()
    }
}

/** a File loader factory over the opener the inner factory stands for */
class FileLoaderFactory(kind: Int, opener: LoaderFactories) : GlideComponent {
    override val real: Any = opener.real
}

/** 0: asset file descriptors, 1: streams, 2: uris, 3: the BitmapDrawable transcoder */
class ResourceComponents(resources: Resources, kind: Int) : GlideComponent {
    override val real: Any = when (kind) {
        0 -> ResourceLoader.AssetFileDescriptorFactory(resources)
        1 -> ResourceLoader.StreamFactory(resources)
        2 -> ResourceLoader.UriFactory(resources)
        else -> BitmapDrawableTranscoder(resources)
    }
}

/** 0: asset file descriptors, 1: streams from android_asset uris */
class AssetLoaderFactory(assets: AssetManager, kind: Int) : GlideComponent {
    override val real: Any = if (kind == 1) AssetUriLoader.StreamFactory(assets) else AssetUriLoader.FileDescriptorFactory(assets)
}

/** 0: asset file descriptors, 1: file descriptors, 2: streams from content uris */
class ContentLoaderFactory(resolver: ContentResolver, kind: Int) : GlideComponent {
    override val real: Any = when (kind) {
        0 -> UriLoader.AssetFileDescriptorFactory(resolver)
        1 -> UriLoader.FileDescriptorFactory(resolver)
        else -> UriLoader.StreamFactory(resolver)
    }
}
