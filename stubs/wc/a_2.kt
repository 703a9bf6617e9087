// Stand-in for Dagger's minified DelegateFactory: hands on to dagger.internal.DelegateFactory.
package wc

import dagger.internal.DelegateFactory

class a_2 : f_2 {
    val factory = DelegateFactory<Any>()

    override fun get(): Any = factory.get()

    companion object {
        /** DelegateFactory.setDelegate: points [delegate] at [provider]; may be set once. */
        @JvmStatic
        fun a(delegate: f_2, provider: f_2) {
            DelegateFactory.setDelegate(( delegate as a_2).factory, provider)
        }
    }
}
