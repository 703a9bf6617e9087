// Stand-in for Dagger's minified DoubleCheck: b wraps a provider in dagger.internal.DoubleCheck.
package wc

import dagger.internal.DoubleCheck

object b_2 {
    @JvmStatic
    fun b(provider: f_2): f_2 {
        val scoped: dagger.internal.Provider<Any> = DoubleCheck.provider<Any>(provider)
        return object : f_2 {
            override fun get(): Any = scoped.get()
        }
    }
}
