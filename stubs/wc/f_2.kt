// Stand-in for Dagger's minified Provider: a dagger.internal.Provider of any value.
package wc

fun interface f_2 : dagger.internal.Provider<Any>
