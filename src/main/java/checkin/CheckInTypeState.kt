package checkin

import kotlin.enums.EnumEntries

/**
 * The enums' entries list, built once from values() (kotlin.enums.enumEntries); the debug settings'
 * option enums build theirs with it.
 */
object CheckInTypeState {
    @JvmStatic
    fun <E : Enum<E>> entriesOf(values: Array<E>): EnumEntries<E> = Fc.b_2(values)
}
