// Stand-in for the minified encoder the sessions transport is given (kind 28): writes the event as its text, UTF-8.
package E5

import com.google.android.datatransport.Transformer

class l(private val kind: Int, private val owner: Any?) : Transformer<Any?, ByteArray> {
    override fun apply(input: Any?): ByteArray = input.toString().toByteArray(Charsets.UTF_8)
}
