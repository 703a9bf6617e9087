// Play services stand-in: gms.AvailabilityState.shown touches the services availability class, to probe that it loads.
package gms

object AvailabilityState {
    @JvmStatic val shown: Any get() = com.google.android.gms.common.GoogleApiAvailabilityLight.getInstance()
}
