package app.support2

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestBuilderAccess
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.util.concurrent.Executor

// Glide's RequestBuilder members under the minified names TaggedHolder calls.

/** listener(listener). */
fun <T> RequestBuilder<T>.v(listener: RequestListener<T>?): RequestBuilder<T> = listener(listener)

/** into(target, listener, executor); the options are the builder's own. */
fun <T, Y : Target<T>> RequestBuilder<T>.B(target: Y, listener: RequestListener<T>?, options: RequestBuilder<T>, executor: Executor): Y =
    RequestBuilderAccess.into(options, target, listener, executor)
