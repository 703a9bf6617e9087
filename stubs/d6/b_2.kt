// Stand-in for a minified merged class of helpers (d6.b_2); Q is the analytics parameter for a text value (null is left out of the event).
package d6

import app.analytics.params.wrap
import app.analytics.source.Value

object b_2 {
    @JvmStatic
    fun Q(value: String?): Value = wrap(value)
}
