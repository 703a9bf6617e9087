// Stand-in for the minified DataStore corruption handler (W1.a_2): c() gives the data that replaces corrupt data.
package W1

import androidx.datastore.core.CorruptionException

interface a_2 {
    fun c(ex: CorruptionException): Any?
}
