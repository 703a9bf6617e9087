// Stand-in for the minified ActionOnlyNavDirections: directions with an action id and no arguments.
package q2

import android.os.Bundle

data class a_2(val id: Int) : E_2 {
    override fun a(): Bundle = Bundle()

    override fun c(): Int = id
}
