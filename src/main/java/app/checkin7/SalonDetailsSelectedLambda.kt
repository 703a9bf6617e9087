package app.checkin7

import com.obrolio.android.core.model.analytics.SalonDetailsSource
import com.obrolio.android.core.model.home.StartingPoint
import com.obrolio.android.core.model.webservices.result.Salon
import com.obrolio.android.home.ui.fragment.HomeFragment
import kotlin.jvm.internal.Lambda

class SalonDetailsSelectedLambda(
    arity: Int,
    flags: Int,
    owner: Class<*>,
    val receiver: Any?,
    name: String,
    signature: String,
) : Lambda<Unit>(arity), Function3<Int, Salon, SalonDetailsSource, Unit> {
    /**
     * The receiver must be a HomeFragment or the cast throws. The three arguments are packed into
     * a SalonDetails starting point, with p1 as the list position.
     */
    override fun invoke(p1: Int, p2: Salon, p3: SalonDetailsSource) {
        (receiver as HomeFragment).viewModel.selectStartingPoint(
            StartingPoint.SalonDetails(
                listPosition = p1,
                salon = p2,
                source = p3,
            ),
        )
    }
}
