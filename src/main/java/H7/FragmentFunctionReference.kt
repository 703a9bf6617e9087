/*
 * Callback of two untyped arguments bound to a HomeFragment. It casts its receiver and arguments,
 * then dispatches on kind: 21 calls showWaitList with an Int and a List, and 22 calls showCheckIn
 * with a Salon and a CheckedInSource. Other kinds throw.
 */
package H7

import com.obrolio.android.core.model.analytics.CheckedInSource
import com.obrolio.android.core.model.webservices.result.Salon
import com.obrolio.android.home.ui.fragment.HomeFragment
import kotlin.jvm.internal.Lambda

/**
 * A two-argument function standing for a HomeFragment show method (the home screen's callbacks); [kind]
 * names the method.
 */
class FragmentFunctionReference(
    arity: Int,
    val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : Lambda<Unit>(arity), Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        val fragment = receiver as HomeFragment
        when (kind) {
            21 -> fragment.showWaitList(p1 as Int, p2 as List<*>)
            22 -> fragment.showCheckIn(p1 as Salon, p2 as CheckedInSource)
            else -> throw IllegalArgumentException("No home callback of kind $kind")
        }
    }
}
