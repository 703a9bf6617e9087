// Stand-in for the minified OnContextAvailableListener: a is androidx.activity.contextaware.OnContextAvailableListener.onContextAvailable.
package f

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener

interface a_2 : OnContextAvailableListener {
    fun a(accountRef: d.o_2)

    override fun onContextAvailable(context: Context) = a(context)
}
