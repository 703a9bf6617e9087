// DataStore stand-in: W1.F_2 is DataStore's internal state of its data (UnInitialized G_2, Data b_2, ReadException i_2, Final h); the data flow maps it to values.
package W1

sealed class F_2

/** No data read yet. */
object G_2 : F_2()

/** The current data, [a]. */
class b_2(@JvmField val a: Any?) : F_2()

/** Reading failed with [a]. */
class i_2(@JvmField val a: Throwable) : F_2()

/** The store was closed with [a]. */
class h(@JvmField val a: Throwable) : F_2()
