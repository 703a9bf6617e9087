// Stand-in for the minified Gson ObjectConstructor: l is construct.
package m5

import com.google.gson.internal.ObjectConstructor

interface a_2 : ObjectConstructor<Any> {
    fun l(): Any

    override fun construct(): Any = l()
}
