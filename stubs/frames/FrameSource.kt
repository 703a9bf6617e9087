// Glide stand-in: frames.FrameSource is the minified file-descriptor frame source of Glide's video decoder.
package frames

import com.bumptech.glide.GlideComponent

class FrameSource(@JvmField val kind: Int) : GlideComponent {
    override val real: Any = kind
}
