// Glide stand-in: rewind.RewinderFactory is Glide's data rewinder factories by kind: 0 byte buffers, 2 file descriptors.
package rewind

import com.bumptech.glide.GlideComponent
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder
import com.bumptech.glide.load.resource.bytes.ByteBufferRewinder

class RewinderFactory(kind: Int) : GlideComponent {
    override val real: Any = if (kind == 0) ByteBufferRewinder.Factory() else ParcelFileDescriptorRewinder.Factory()
}
