package app.util

import androidx.lifecycle.ViewModelStoreOwner

/** The initializer of a view model owner's lazy: runs [producer] on first read; kind tells the screens apart. */
class LazyInitializer(private val kind: Int, private val producer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = producer() as ViewModelStoreOwner
}
