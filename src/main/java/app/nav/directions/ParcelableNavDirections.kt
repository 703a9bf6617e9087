/*
 * Carries a navigation action id with its argument Bundle, hands both out through the q2.E_2
 * accessors c() and a(), and writes them into a Parcel. equals and hashCode combine both fields,
 * so two instances match only when their ids match and their bundles compare equal.
 */
package app.nav.directions

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.home.model.DirectionsParcelCreator

class ParcelableNavDirections(override val actionId: Int, override val arguments: Bundle) : q2.E_2, Parcelable {
    override fun a(): Bundle = arguments
    override fun c(): Int = actionId
    override fun describeContents(): Int = 0
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParcelableNavDirections) return false
        if (actionId != other.actionId) return false
        if (arguments != other.arguments) return false
        return true
    }
    override fun hashCode(): Int {
        var result = actionId.hashCode()
        result = result * 31 + arguments.hashCode()
        return result
    }
    override fun toString(): String = "ParcelableNavDirections(actionId=$actionId, arguments=$arguments)"
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The int goes in before the bundle, and whatever reads this parcel must take them back in
        // that order.
        dest.writeInt(actionId)
        dest.writeBundle(arguments)
    }
    companion object { @JvmField val CREATOR = DirectionsParcelCreator(5) }
}
