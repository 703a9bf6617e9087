// Stand-in for the minified datatransport Encoding constructor: c_2(name) is the real Encoding.of(name).
package e4

import com.google.android.datatransport.Encoding

fun c_2(name: String): Encoding = Encoding.of(name)
