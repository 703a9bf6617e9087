package app.imagetarget

import com.bumptech.glide.request.RequestFutureTarget
import com.bumptech.glide.request.target.Target

/** Receives an image at its original size; cancelling it cancels the request. */
class FutureImageTarget : RequestFutureTarget<Any>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
