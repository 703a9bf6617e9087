package app.checkin7

import com.obrolio.android.core.model.analytics.SalonDetailsSource
import com.obrolio.android.core.model.home.StartingPoint
import com.obrolio.android.core.model.webservices.result.Salon
import com.obrolio.android.home.ui.fragment.HomeFragment
import app.reflect.internal.FunctionReferenceBase

class SalonDetailsSelectedLambda(
    arity: Int,
    flags: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String,
) : FunctionReferenceBase(arity, flags, owner, receiver, name, signature), Function3<Int, Salon, SalonDetailsSource, Unit> {
    /**
     * The receiver must be a HomeFragment or the cast throws. The three arguments are packed into
     * a SalonDetails starting point, with p1 as salonId.
     */
    override fun invoke(p1: Int, p2: Salon, p3: SalonDetailsSource) {
        (receiver as HomeFragment).homeViewModel.selectStartingPoint(
            StartingPoint.SalonDetails(
                salonId = p1,
                salon = p2,
                source = p3,
            ),
        )
    }
}
